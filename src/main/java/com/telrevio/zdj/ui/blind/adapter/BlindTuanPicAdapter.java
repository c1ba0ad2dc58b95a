/*
 * Shows one image per item, where each item is a drawable resource id set directly on iv_blind;
 * CZhongAdapter fills it with repeated box pictures.
 */
package com.telrevio.zdj.ui.blind.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrevio.zdj.R;

import java.util.List;

public class BlindTuanPicAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    private ImageView ivBlind;
    public BlindTuanPicAdapter(int layoutResId, List<Integer> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
         ivBlind = helper.getView(R.id.iv_blind);
        //设置图片
        ivBlind.setImageResource(item);
    }

}
