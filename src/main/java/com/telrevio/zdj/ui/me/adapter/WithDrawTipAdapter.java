/*
 * Shows each tip string in tv_tip, one row per list entry.
 */
package com.telrevio.zdj.ui.me.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrevio.zdj.R;

import java.util.List;

public class WithDrawTipAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public WithDrawTipAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        // The string goes straight to setText with no formatting.
        helper.setText(R.id.tv_tip,item);
    }
}
