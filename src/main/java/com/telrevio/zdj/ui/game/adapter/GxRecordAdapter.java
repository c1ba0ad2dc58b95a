/*
 * Renders each BuyBean as one row of a contribution record list. It loads the head picture with
 * Glide, then shows the time, the amount and a status label. The amount is stored in hundredths
 * and divided by 100 before formatting. The status label depends on the item's flag and on the
 * isVip value fixed at construction.
 */
package com.telrevio.zdj.ui.game.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.telrevio.zdj.R;
import com.telrevio.zdj.ui.game.bean.BuyBean;
import com.telrevio.zdj.utils.AtyUtils;

import java.util.List;

public class GxRecordAdapter extends BaseQuickAdapter<BuyBean, BaseViewHolder> {

    /**
     * Set once in the constructor. A value of 1 makes flag-0 rows label their time as a
     * transfer-in time and show tiqutm instead of losstm.
     */
    private int isVip;

    public GxRecordAdapter(int layoutResId, List<BuyBean> data, int isVip) {
        super(layoutResId, data);
        this.isVip = isVip;
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyBean item) {
        RoundedImageView imageView = helper.getView(R.id.riv_head);
        Glide.with(mContext)
                .load(item.getHeadpic())
                .error(R.mipmap.icon_empty)
                .into(imageView);
        helper.setText(R.id.tv_time, item.getDateline());
        // A dizi of 0 marks the user's own contribution, and any other value is shown as a
        // generation count. For example, dizi 2 with jine 1550 shows "2代弟子贡献" followed by the
        // formatted 15.5 and "元".
        if (item.getDizi() == 0) {
            helper.setText(R.id.tv_name, "自己贡献" + AtyUtils.formatDouble(item.getJine() / 100.0) + "元");
        } else if (item.getDizi() != 0) {
            helper.setText(R.id.tv_name, item.getDizi() + "代弟子贡献" + AtyUtils.formatDouble(item.getJine() / 100.0) + "元");
        }
        // Flag 0 shows both the state label and the time. Flag 1 shows only the expired label and
        // does not set tv_lose_time. Any other flag shows the withdrawal time from tiqutm.
        if (item.getFlag() == 0) {
            helper.setVisible(R.id.tv_lose_time, true);
            helper.setVisible(R.id.tv_state, true);
            if(isVip == 1){
                helper.setText(R.id.tv_state, "转入时间");
                helper.setText(R.id.tv_lose_time, item.getTiqutm());
            }else{
                helper.setText(R.id.tv_state, "失效时间");
                helper.setText(R.id.tv_lose_time, item.getLosstm());
            }
        } else if (item.getFlag() == 1) {
            helper.setVisible(R.id.tv_state, true);
            helper.setText(R.id.tv_state, "已失效");
        } else {
            helper.setVisible(R.id.tv_state, true);
            helper.setText(R.id.tv_state, "提现时间");
            helper.setText(R.id.tv_lose_time, item.getTiqutm());
        }

    }
}
