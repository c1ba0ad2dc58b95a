/*
 * Binds one fan row: it loads the avatar and shows the name, level, registration date and
 * activation state.
 */
package com.telrevio.zdj.ui.me.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.telrevio.zdj.R;
import com.telrevio.zdj.ui.me.bean.FanItemBean;

import java.util.List;

public class FanListAdapter extends BaseQuickAdapter<FanItemBean, BaseViewHolder> {
    public FanListAdapter(int layoutResId, List<FanItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FanItemBean item) {
        RoundedImageView imageView = helper.getView(R.id.riv_photo);
        // Glide loads headimgurl into the rounded image and falls back to moren_avar when the load
        // fails.
        Glide
                .with(mContext)
                .load(item.getHeadimgurl())
                .error(R.mipmap.moren_avar)
                .into(imageView);

        helper.setText(R.id.tv_name,item.getPname());
        helper.setText(R.id.tv_user_lv,"LV"+item.getLv());
        helper.setText(R.id.tv_time,item.getRegdate());
        // Only a jihuo of 1 reads as activated. Every other value, including 0, shows 未激活.
        if (item.getJihuo()==1){
            helper.setText(R.id.tv_state,"已激活");
        }else
            helper.setText(R.id.tv_state,"未激活");
    }
}
