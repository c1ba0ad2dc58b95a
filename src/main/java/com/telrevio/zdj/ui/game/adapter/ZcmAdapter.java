/*
 * Inflates the given layout for each BaseBean but binds nothing, so every row shows the layout as
 * defined.
 */
package com.telrevio.zdj.ui.game.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrevio.zdj.base.BaseBean;

import java.util.List;

public class ZcmAdapter extends BaseQuickAdapter<BaseBean, BaseViewHolder> {

    public ZcmAdapter(int layoutResId, List<BaseBean> data) {
        super(layoutResId, data);
    }

    /**
     * Empty body: no item data reaches the row's views, and no click targets are registered.
     */
    @Override
    protected void convert(BaseViewHolder helper, BaseBean item) {

    }
}
