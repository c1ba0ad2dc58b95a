/*
 * Shows a group member's avatar and a shortened name, with a default avatar when loading fails.
 */
package com.telrevio.zdj.ui.blind.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.telrevio.zdj.R;
import com.telrevio.zdj.ui.blind.bean.DaiChaiDetailListBean;

import java.util.List;

public class GroupBookingAdapter extends BaseQuickAdapter<DaiChaiDetailListBean, BaseViewHolder> {
    public GroupBookingAdapter(int layoutResId, List<DaiChaiDetailListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DaiChaiDetailListBean item) {

        // Placeholder text, replaced just below by the member's name.
        helper.setText(R.id.tv_user_name,"新人");

        RoundedImageView ivUserAvar = helper.getView(R.id.iv_user_ava);

        Glide.with(mContext).load(item.getAvt())
                .error(R.mipmap.moren_avar)
                .into(ivUserAvar);

        // Names over three characters keep the first three plus two asterisks, so abcdef becomes
        // abc**.
        if(item.getNm().length()>3){
            helper.setText(R.id.tv_user_name,item.getNm().substring(0,3)+"**");
        }else {
            helper.setText(R.id.tv_user_name,item.getNm());
        }


    }
}
