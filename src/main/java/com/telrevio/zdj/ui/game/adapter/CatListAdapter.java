/*
 * Fills each cat list row with the same fixed text whatever the item holds. It also registers
 * tv_get as a child click target, so taps on tv_get reach the adapter's item-child click listener.
 */
package com.telrevio.zdj.ui.game.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrevio.zdj.R;
import com.telrevio.zdj.base.BaseBean;

import java.util.List;

public class CatListAdapter extends BaseQuickAdapter<BaseBean, BaseViewHolder> {
    public CatListAdapter(int layoutResId, @Nullable List<BaseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BaseBean item) {
        ImageView iv_cat = helper.getView(R.id.iv_cat);
        helper.setText(R.id.tv_cat, "LV1蓝猫");
        helper.setText(R.id.tv_lanbi, "\u00a520.5蓝币");
        helper.setText(R.id.tv_bottom, "+2元/次 共可获得:6元");
        helper.setText(R.id.tv_expire, "有效期:30天");


        helper.addOnClickListener(R.id.tv_get);


    }
}
