/*
 * Lays out avatar URLs in a row and overlaps them by pulling every avatar after the first to the
 * left. Each image loads with Glide and falls back to a default avatar on error. BlindAdapter and
 * WaitChaiAdapter each build one of these per row.
 */
package com.telrevio.zdj.ui.blind.adapter;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.telrevio.zdj.R;
import com.telrevio.zdj.widget.Logger;

import java.util.List;

public class TeamPicAdapter  extends BaseQuickAdapter<String, BaseViewHolder> {
    public TeamPicAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        LinearLayout llPic = helper.getView(R.id.ll_pic);
        // New params on every bind mean a recycled view never keeps a margin meant for another
        // position.
        LinearLayout.LayoutParams params =new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        int position = helper.getAdapterPosition(); //当前项的position
        if(position ==0) {
            params.setMarginStart(0); // 第一项不偏移
        }else {
            params.setMarginStart(-20); // 其余项左移20，使头像叠放
        }
        // These margins are in pixels, so the overlap is 20 px whatever the screen density.
        llPic.setLayoutParams(params);

        RoundedImageView ivRoundPic = helper.getView(R.id.iv_round_pic);
        String imgurl = item;
        Logger.e(TAG,"imgurl====="+imgurl);

        Glide.with(mContext).load(imgurl)
                .error(R.mipmap.moren_avar)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)//缓存处理后尺寸、调整后的图片
                .into(ivRoundPic);

    }
}
