/*
 * Lays out ranked medal slots. Each position gets a fixed medal image and a round avatar sized
 * from the screen width. The avatar is loaded from the userList map keyed by the item string.
 * Position alone decides the medal, so the data order is the ranking order. setUserList must run
 * before any non-empty item binds.
 */
package com.telrevio.zdj.ui.game.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.telrevio.zdj.R;
import com.telrevio.zdj.utils.AtyUtils;

import java.util.List;
import java.util.Map;

public class JiangPaiAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Map<String, String> userList;

    public JiangPaiAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    public void setUserList(Map<String, String> userList) {
        this.userList = userList;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView1 = helper.getView(R.id.riv_jiangpia);
        RoundedImageView imageView2 = helper.getView(R.id.iv_riv_head);
        // Positions 0, 1 and 2 get their own medal, and every later position shares jiangpai4.
        if (helper.getLayoutPosition() == 0) {
            helper.setImageResource(R.id.riv_jiangpia, R.mipmap.jiangpai1);
        } else if (helper.getLayoutPosition() == 1) {
            helper.setImageResource(R.id.riv_jiangpia, R.mipmap.jiangpai2);
        } else if (helper.getLayoutPosition() == 2) {
            helper.setImageResource(R.id.riv_jiangpia, R.mipmap.jiangpai3);
        } else {
            helper.setImageResource(R.id.riv_jiangpia, R.mipmap.jiangpai4);
        }
        ViewGroup.LayoutParams params = imageView2.getLayoutParams();
        ViewGroup.MarginLayoutParams margin;
        // Reuses the existing params when they already carry margins. Otherwise it wraps them so a
        // bottom margin can be set.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            margin = (ViewGroup.MarginLayoutParams) params;
        } else {
            margin = new ViewGroup.MarginLayoutParams(params);
        }
        // The width is 320/2646 of the screen in integer arithmetic. On a 1080-pixel screen that
        // gives 130 pixels, and the bottom margin below becomes 130/13 = 10 pixels.
        margin.width = AtyUtils.getScreenWidth(mContext) * 320 / 2646;
        // Height equals width so the oval mask draws a circle.
        margin.height = margin.width;
        margin.setMargins(0, 0, 0, margin.width * 1 / 13);
        imageView2.setLayoutParams(margin);
        imageView2.setOval(true);
        // An empty item still gets its medal and avatar sizing but loads no picture.
        if (item.equals("")) {
            return;
        }
        // Items with no entry or an empty URL in the map load no picture.
        if (!TextUtils.isEmpty(userList.get(item))) {
            Glide.with(mContext)
                    .load(userList.get(item))
                    .into(imageView2);
        }
    }
}
