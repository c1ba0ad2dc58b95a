/*
 * Shows one advertisement image per row. Glide loads the stored "addImg" prefix plus the item's
 * pic path into iv_ad_show and shows icon_empty when loading fails.
 */
package com.telrevio.zdj.ui.trace.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrevio.zdj.R;
import com.telrevio.zdj.ui.trace.bean.AdpicBean;
import com.telrevio.zdj.utils.SpUtils;

import java.util.List;

public class AdShowAdapter extends BaseQuickAdapter<AdpicBean, BaseViewHolder> {
    public AdShowAdapter(int layoutResId, List<AdpicBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdpicBean item) {
        // No text or clicks are bound; the row is only this image.
        ImageView iv_show = helper.getView(R.id.iv_ad_show);
        Glide.with(mContext)
                .load(SpUtils.getSharePreStr("addImg") + item.getPic())
                .error(R.mipmap.icon_empty)
                .into(iv_show);
    }
}
