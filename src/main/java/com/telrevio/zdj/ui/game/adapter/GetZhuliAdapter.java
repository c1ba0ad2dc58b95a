/*
 * Inflates the given layout for each item and binds no data, so each row shows only what the
 * layout itself defines.
 */
package com.telrevio.zdj.ui.game.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrevio.zdj.base.BaseBean;

import java.util.List;

public class GetZhuliAdapter extends BaseQuickAdapter<BaseBean, BaseViewHolder> {
    public GetZhuliAdapter(int layoutResId, @Nullable List<BaseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BaseBean item) {

    }
}
