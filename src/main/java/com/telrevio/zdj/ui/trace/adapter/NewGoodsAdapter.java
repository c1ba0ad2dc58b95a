/*
 * Binds rows of new goods: a position counter, a subject that may be shortened, a price and a
 * small picture. The whole card is reported as a child click.
 */
package com.telrevio.zdj.ui.trace.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.telrevio.zdj.R;
import com.telrevio.zdj.ui.trace.bean.GoodsBean;
import com.telrevio.zdj.utils.AtyUtils;
import com.telrevio.zdj.utils.SpUtils;

import java.util.List;

public class NewGoodsAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {
    public NewGoodsAdapter(int layoutResId, List<GoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        // The counter is one-based over the whole list, so the third of 8 items reads "3/8".
        helper.setText(R.id.tv_num, helper.getAdapterPosition() + 1 + "/" + mData.size());
        // Subjects over 20 characters are cut to their first 16 plus "...", so a 25-character
        // subject shows 19 characters; one of 17 to 20 characters is shown whole.
        if (item.getSubject().length() > 20) {
            helper.setText(R.id.text2, item.getSubject().substring(0, 16) + "...");
        } else {
            helper.setText(R.id.text2, item.getSubject());
        }
        // shop_price is divided by 100.0 before formatting, e.g. 1250 becomes 12.5.
        helper.setText(R.id.tv_new_good_price, "￥"+AtyUtils.formatDouble(item.getShop_price()/100.0));
        RoundedImageView iv_pic = helper.getView(R.id.round_good_pic);

        // Uses the small picture path picurlsm after the stored "addImg" prefix.
        Glide.with(mContext)
                .load(SpUtils.getSharePreStr("addImg") + item.getPicurlsm())
                .error(R.mipmap.icon_empty)
                .into(iv_pic);
        helper.addOnClickListener(R.id.rela_goods);
    }
}
