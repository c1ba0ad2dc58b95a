/*
 * Fills one list row per ChangeCodeBean. Glide loads the item's avatar into the rounded image,
 * showing a default picture if the load fails. The row also shows the item's name and registers
 * tv_add as a child click target, so the owner's child-click listener receives taps on it.
 */
package com.telrevio.zdj.ui.common;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.telrevio.zdj.R;
import com.telrevio.zdj.ui.common.bean.ChangeCodeBean;

import java.util.List;

public class OtherCodeAdapter extends BaseQuickAdapter<ChangeCodeBean, BaseViewHolder> {
    public OtherCodeAdapter(int layoutResId, List<ChangeCodeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChangeCodeBean item) {
        RoundedImageView user_pic = helper.getView(R.id.riv_user_pic);
        Glide.with(mContext).load(item.getAvat()).error(R.mipmap.moren_avar).into(user_pic);
        helper.setText(R.id.tv_name, item.getNm());
        helper.addOnClickListener(R.id.tv_add);
    }
}
