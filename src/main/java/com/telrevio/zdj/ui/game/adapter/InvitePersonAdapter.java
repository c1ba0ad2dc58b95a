/*
 * Lists invited users with avatar, name, verification label, red-packet income and invite count.
 * Income and count come from a uuid-keyed SpaceBean map supplied through setUserInfo. Rows whose
 * uuid has no entry show zero for both.
 */
package com.telrevio.zdj.ui.game.adapter;

import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.telrevio.zdj.R;
import com.telrevio.zdj.ui.trace.bean.InviteUserBean;
import com.telrevio.zdj.ui.trace.bean.SpaceBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InvitePersonAdapter extends BaseQuickAdapter<InviteUserBean, BaseViewHolder> {

    /**
     * Starts as an empty map so convert can run before setUserInfo is called.
     */
    private Map<Integer, SpaceBean> beanMap = new HashMap<>();
    public InvitePersonAdapter(int layoutResId, List<InviteUserBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, InviteUserBean item) {
        RoundedImageView imageView = helper.getView(R.id.riv_photo);
        Glide.with(mContext)
                .load(item.getHeadimgurl())
                .error(R.mipmap.moren_avar)
                .into(imageView);
        helper.setText(R.id.tv_name, item.getPname());
        if(beanMap.get(item.getUuid()) == null){
            helper.setText(R.id.tv_hb_num, "红包收入:0.0元");
        }else{
            // hbmy is held in hundredths. A value of 250 becomes 2.5 after the float division.
            helper.setText(R.id.tv_hb_num, "红包收入:" + (float)beanMap.get(item.getUuid()).getHbmy() / 100f + "元");
        }
        TextView textView = helper.getView(R.id.tv_auto_state);
        // Only auth values 0 and 1 set the text. Other values leave whatever the recycled view
        // last showed.
        if(item.getAuth() == 0){
            textView.setText("未认证");
        }else if(item.getAuth() == 1){
            textView.setText("已认证");
        }
        if(beanMap.get(item.getUuid()) == null){
            helper.setText(R.id.tv_invite_num, "邀请人数：0");
        }else{
            helper.setText(R.id.tv_invite_num, "邀请人数：" + beanMap.get(item.getUuid()).getYaonum());
        }
    }

    /**
     * Stores the caller's map reference and does not refresh rows. Callers must notify the adapter
     * for visible rows to pick up the new values.
     */
    public void setUserInfo(Map<Integer, SpaceBean> beanMap){
        this.beanMap = beanMap;
    }

}
