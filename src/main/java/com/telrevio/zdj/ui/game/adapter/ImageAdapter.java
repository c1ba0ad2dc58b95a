/*
 * Banner adapter showing remote images cropped to fill each page. Each image URL is built by
 * prefixing the item with the addimg value of the SpaceBean singleton at bind time. updateData
 * swaps the whole list in place and refreshes the banner.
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
import com.telrevio.zdj.ui.me.bean.SpaceBean;

import java.util.List;

public class ImageAdapter extends BannerAdapter<String, ImageAdapter.ImageHolder> {

    private Context context;

    public ImageAdapter(List<String> datas, Context context){
        super(datas);
        this.context = context;
    }

    /**
     * Clears and refills the inherited list rather than replacing it, so the banner keeps the same
     * list object. An empty argument leaves the banner with no pages.
     */
    public void updateData(List<String> datas) {
        //更新数据
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                ,ViewGroup.LayoutParams.MATCH_PARENT));
        // CENTER_CROP scales the image to cover the whole page and trims the overflow, unlike the
        // unscaled CENTER used in HuizhangAdapter.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, String data, int position, int size) {
        // The prefix is read from the singleton at bind time, so its addimg must be set before
        // pages bind for the joined path to be complete.
        SpaceBean spaceBean = SpaceBean.getInstance();
        Glide.with(context)
                .load(spaceBean.getAddimg() + data)
                .error(R.mipmap.icon_empty)
                .into(holder.imageView);
    }

    public class ImageHolder extends RecyclerView.ViewHolder{

        public ImageView imageView;

        public ImageHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView;
        }
    }
}
