/*
 * Banner image loader that loads each path through Glide into the given ImageView, using the
 * "addImg" preference string as a URL prefix.
 */
package com.telrevio.zdj.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.youth.banner.loader.ImageLoader;
import com.telrevio.zdj.R;
import com.telrevio.zdj.utils.SpUtils;

public class GlideImageLoader extends ImageLoader {

    /**
    *描述: 轮播图加载
    */

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The request URL is the stored "addImg" string with path appended by string
        // concatenation, so path's toString is used. When loading fails, icon_empty is shown
        // instead.
        RequestBuilder<Drawable> error = Glide.with(context)
                .load(SpUtils.getSharePreStr("addImg") + path).error(R.mipmap.icon_empty);
        error.into(imageView);
        // Logs the full built URL at error level on every image load.
        Log.e("GlideImageLoader", SpUtils.getSharePreStr("addImg") + path);


    }

}
