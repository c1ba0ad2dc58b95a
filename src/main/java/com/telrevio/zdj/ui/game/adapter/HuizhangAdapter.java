/*
 * Feeds a youth banner with image paths, creating one full-size ImageView per page and loading
 * each path with Glide. Every bind reads the "addImg" preference and prepends it to the item
 * string, so items are treated as paths joined to that stored prefix.
 */
package com.telrevio.zdj.ui.game.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;
import com.telrevio.zdj.R;
import com.telrevio.zdj.utils.SpUtils;

import java.util.List;

public class HuizhangAdapter extends BannerAdapter<String, HuizhangAdapter.HuizhangHolder> {

    private Context mContext;

    public HuizhangAdapter(List<String> data, Context context) {
        super(data);
        this.mContext = context;
    }

    @Override
    public HuizhangHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The page is built in code rather than inflated, and the holder casts its root view back
        // to ImageView, so the two must stay in step.
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // CENTER draws the image unscaled in the middle of the page.
        imageView.setScaleType(ImageView.ScaleType.CENTER);

        return new HuizhangHolder(imageView);
    }

    @Override
    public void onBindView(HuizhangHolder holder, String data, int position, int size) {
        // Read on every bind, so a changed preference takes effect on the next page bound.
        String addimg = SpUtils.getSharePreStr("addImg");
        Glide.with(mContext)
                .load(addimg + data)
                .error(R.mipmap.icon_empty)
                .into(holder.imageView);

    }

    public class HuizhangHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public HuizhangHolder(View view) {
            super(view);
            imageView = (ImageView) view;
        }
    }
}
