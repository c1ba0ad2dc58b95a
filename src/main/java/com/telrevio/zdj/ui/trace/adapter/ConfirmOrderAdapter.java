/*
 * Binds each line of an order being confirmed: picture, subject, chosen specification, price and
 * quantity. The minus and plus buttons are reported as child clicks. The item's type chooses
 * between two price forms. Type "1" shows the exchange amount after the ysjiage icon. Any other
 * type shows shop_price divided by 100 after a ￥ sign.
 */
package com.telrevio.zdj.ui.trace.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.telrevio.zdj.R;
import com.telrevio.zdj.ui.trace.bean.PrepareOrderBean;
import com.telrevio.zdj.utils.AtyUtils;
import com.telrevio.zdj.utils.SpUtils;

import java.util.List;

public class ConfirmOrderAdapter extends BaseQuickAdapter<PrepareOrderBean, BaseViewHolder> {
    public ConfirmOrderAdapter(int layoutResId, List<PrepareOrderBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PrepareOrderBean item) {
        RoundedImageView iv=helper.getView(R.id.tv_confirm_goods_iv);
        Glide.with(mContext)
                .load(SpUtils.getSharePreStr("addImg") + item.getPicurl())
                .error(R.mipmap.icon_empty)
                .into(iv);
        helper.setText(R.id.tv_confirm_goods_name,item.getSubject());
        helper.setText(R.id.tv_confirm_goods_type, item.getStrSpecification());
        TextView tvPrice = helper.getView(R.id.tv_shop_price);
        // Example: type "2" with shop_price 1999 shows "￥" followed by formatDouble of 19.99,
        // while type "1" shows formatDouble of duihuannum with no currency sign.
        if (item.getType().equals("1")){
            Drawable icJiage = mContext.getResources().getDrawable(R.mipmap.ysjiage);
            tvPrice.setCompoundDrawablesWithIntrinsicBounds(icJiage, null, null, null);
            // The padding is in pixels and separates the icon from the amount.
            tvPrice.setCompoundDrawablePadding(10);
            tvPrice.setText(AtyUtils.formatDouble(item.getDuihuannum()));
        }else
            helper.setText(R.id.tv_shop_price,"￥"+AtyUtils.formatDouble(item.getShop_price()/100.0));
        // String.valueOf is needed because setText given an int would treat it as a string
        // resource id.
        helper.setText(R.id.tv_goods_num, String.valueOf(item.getBuynum()));
        helper.addOnClickListener(R.id.iv_minus_goods);
        helper.addOnClickListener(R.id.iv_add_goods);
    }
}
