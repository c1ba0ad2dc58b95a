/*
 * Fills each group row from a QunBean with the group's name, its number, a full-or-empty label and
 * a rounded picture loaded with Glide.
 */
package com.telrevio.zdj.ui.trace.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.telrevio.zdj.R;
import com.telrevio.zdj.ui.me.bean.QunBean;
import com.telrevio.zdj.utils.SpUtils;

import java.util.List;

public class AboutUsQunAdapter extends BaseQuickAdapter<QunBean, BaseViewHolder> {
    public AboutUsQunAdapter(int layoutResId, List<QunBean> data) {
        super(layoutResId, data);
    }

    /**
     * tv_state shows text only when isfull is 1. The image URL is the stored "addImg" prefix plus the
     * relative picurl.
     */
    @Override
    protected void convert(BaseViewHolder helper, QunBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_num, item.getQunhao());
        if (item.getIsfull() == 1) {
            // "已满" marks the group as full.
            helper.setText(R.id.tv_state, "已满");
        } else {
            // Recycled rows need the empty text; without it a reused row would keep the label of
            // an earlier full group.
            helper.setText(R.id.tv_state, "");
        }
        RoundedImageView iv_pic = helper.getView(R.id.round_er);
        // A failed load shows the iv_empty2 placeholder instead.
        Glide.with(mContext)
                .asDrawable()
                .load(SpUtils.getSharePreStr("addImg") + item.getPicurl())
                .error(R.mipmap.iv_empty2)
                .into(iv_pic);
    }
}
