/*
 * Binds one membership plan card. It switches border and text colours on isSelect, and shows the
 * current price, the struck-through original price and the per-day cost, all converted from
 * hundredths.
 */
package com.telrevio.zdj.ui.me.adapter;

import android.graphics.Paint;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrevio.zdj.R;
import com.telrevio.zdj.ui.me.bean.VipClsBean;

import java.util.List;

public class VipListAdapter extends BaseQuickAdapter<VipClsBean, BaseViewHolder> {
    public VipListAdapter(int layoutResId, List<VipClsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipClsBean item) {
        LinearLayout linearLayout = helper.getView(R.id.ll_vip_bg);
        helper.setText(R.id.tv_name, item.getNm());
        // An isSelect of 1 draws the d0ab99 border and colours the name, price and symbol to
        // match. Any other value uses the 22252c shape with white text, so each bind resets both.
        if (item.getIsSelect() == 1) {
            linearLayout.setBackgroundResource(R.drawable.shape_d0ab99_border_r8);
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color_d0ab99));
            helper.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.color_d0ab99));
            helper.setTextColor(R.id.text_fuhao, mContext.getResources().getColor(R.color.color_d0ab99));
        } else {
            linearLayout.setBackgroundResource(R.drawable.shape_22252c_border_r8);
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.white));
            helper.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.white));
            helper.setTextColor(R.id.text_fuhao, mContext.getResources().getColor(R.color.white));
        }

        // Amounts are in hundredths and print as floats, so 9900 shows as "99.0".
        helper.setText(R.id.tv_price, item.getPrice() / 100.0f + "");
        helper.setText(R.id.tv_mark_price, item.getOrprice() / 100.0f + "");

        // The strike-through is applied to the original-price view's paint on every bind.
        TextView markPrice = helper.getView(R.id.tv_mark_price);
        //中划线
        markPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        helper.setText(R.id.tv_day_money, "每天" + item.getDay() / 100.0f + "元");

        // Taps on the card go to the adapter's child-click listener.
        helper.addOnClickListener(R.id.ll_vip_bg);
    }
}
