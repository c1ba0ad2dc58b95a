/*
 * Binds shop rows for character looks. Each row's price, selected or choose state comes from isbuy
 * and whether its id matches the user id set through setUserId. Its picture loads from the stored
 * addImg prefix plus the item's pic path. Unbought rows register a click on the whole
 * linear_visual area, bought but unselected rows register one on tv_state2 alone, and the selected
 * row registers none.
 */
package com.telrevio.zdj.ui.game.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrevio.zdj.R;
import com.telrevio.zdj.ui.game.bean.AllgenderBean;
import com.telrevio.zdj.utils.SpUtils;
import com.telrevio.zdj.widget.Logger;

import java.util.List;

public class VisualItemAdapter extends BaseQuickAdapter<AllgenderBean, BaseViewHolder> {
    private String uId;
    private final String addImg = SpUtils.getSharePreStr("addImg");
    private TextView attackAdd;
    private String addition;

    public VisualItemAdapter(int layoutResId, List<AllgenderBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllgenderBean item) {

        TextView tv_state0 = helper.getView(R.id.tv_state0);
        TextView tv_state1 = helper.getView(R.id.tv_state1);
        TextView tv_state2 = helper.getView(R.id.tv_state2);
        // isbuy 0 or 1 leaves exactly one of the three state views visible. Any other isbuy value
        // leaves their visibility as the recycled row had it.
        if (item.getIsbuy() == 0) {
            tv_state0.setVisibility(View.VISIBLE);
            tv_state1.setVisibility(View.GONE);
            tv_state2.setVisibility(View.GONE);
            tv_state0.setText(item.getPrice());
            helper.addOnClickListener(R.id.linear_visual);

        } else if (item.getIsbuy() == 1) {//已购买
            // setUserId doesn't redraw, so refresh the adapter after changing uId for rows to
            // re-evaluate which one is selected.
            if (item.getId().equals(uId)) {//已选中
                tv_state1.setVisibility(View.VISIBLE);
                tv_state0.setVisibility(View.GONE);
                tv_state2.setVisibility(View.GONE);
            } else {
                tv_state2.setVisibility(View.VISIBLE);
                tv_state1.setVisibility(View.GONE);
                tv_state0.setVisibility(View.GONE);
                helper.addOnClickListener(R.id.tv_state2);
            }
        }
        ImageView iv_visual = helper.getView(R.id.iv_visual);

        Logger.e("TAG",SpUtils.getSharePreStr("addImg")+" *** "+item.getPic());
        // The prefix is re-read from preferences on every bind. skipMemoryCache keeps Glide from
        // serving this picture from its in-memory cache, so each bind loads it again.
        Glide.with(mContext).asDrawable()
                .load(SpUtils.getSharePreStr("addImg") + item.getPic())
                .skipMemoryCache(true)
                .into(iv_visual);
        Logger.e("TAG",addImg+item.getPic());
        attackAdd = helper.getView(R.id.tv_attack_addition);
        // Text is cleared when the bonus is zero; a null bonus throws.
        if(!item.getJiacheng().equals("0")){
            attackAdd.setText("攻击加成"+item.getJiacheng());
        } else {
            attackAdd.setText("");
        }
    }

    public void setUserId(String uId) {
        this.uId = uId;
    }

}
