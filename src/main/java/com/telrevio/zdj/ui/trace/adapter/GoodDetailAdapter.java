/*
 * Shows one detail picture per row. Each item is already a full image URL; Glide loads it into
 * iv_good_pic and shows icon_empty on failure. Every bind also logs the item through Logger.
 */
package com.telrevio.zdj.ui.trace.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrevio.zdj.R;
import com.telrevio.zdj.utils.SpUtils;
import com.telrevio.zdj.widget.Logger;

import java.util.List;
import java.util.Map;

public class GoodDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private String TAG = "GoodDetailAdapter========";
    private Map<String, String> goodsbuy;

    public GoodDetailAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        String addimg = SpUtils.getSharePreStr("addImg");
        Logger.e(TAG, "===================" + item);
        // The item is loaded as it is; no stored prefix is put in front of it.
        String url = item;
        ImageView iv_pic = helper.getView(R.id.iv_good_pic);
        Glide.with(mContext)
                .load(url)
                .error(R.mipmap.icon_empty)
                .into(iv_pic);
    }
}
