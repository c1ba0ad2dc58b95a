/*
 * Plays a smoke GIF once, then swaps it for the jade image after the animation's total length has
 * passed. When Glide delivers the GIF, the listener reads each frame's delay from Glide's private
 * GifDrawable state by reflection and posts the swap on handler with the summed delay. showJiangLi
 * needs the views that initDialog binds. The confirm button clears pending posts and nulls
 * handler, so a swap that has not run yet is dropped, and a GIF arriving later posts nothing.
 */
package com.telrevio.zdj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.telrevio.zdj.R;
import com.telrevio.zdj.base.BaseDialog;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/*
* 获得玉石弹窗，烟雾动画播放完后显示玉石
* */
public class GetYuShiDialog extends BaseDialog {

    private ImageView iv_smoke, iv_yushi;//烟雾  玉石
    private TextView tv_content, tv_confirm;//奖励内容 tv_content="奖励" + jiangli   点击关闭
    /**
     * Set to null by the confirm button; that null is what the GIF callback checks before posting.
     */
    private Handler handler = new Handler();
    private String jiangli;


    public GetYuShiDialog(Context context) {
        super(context);
    }

    public void showJiangLi(String jiangLi){
        this.jiangli = jiangLi;
        // The given text is placed directly after "奖励", so passing "10" shows "奖励10".
        tv_content.setText("奖励"+jiangLi);
        tv_content.setVisibility(View.VISIBLE);
    }

    @Override
    public Dialog initDialog(Context context) {
        View layoutView = View.inflate(context, R.layout.dialog_get_yushi, null);
        iv_smoke = (ImageView) layoutView.findViewById(R.id.iv_smoke);
        iv_yushi = (ImageView) layoutView.findViewById(R.id.iv_yushi);
        tv_content = (TextView) layoutView.findViewById(R.id.tv_content);
        tv_confirm = (TextView) layoutView.findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handler.removeCallbacksAndMessages(null);
                handler = null;
                dismissDialog();
            }
        });

        // Loaded from a drawable resource, and because of skipMemoryCache it is decoded afresh
        // each time the dialog is built.
        Glide.with(context).asGif().load(R.drawable.smoke).addListener(new RequestListener<GifDrawable>() {

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                // Returning false lets Glide handle the failure. The swap is never posted, so the
                // jade image keeps its layout state.
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                // 通过反射累加每一帧的延时，得到动画总时长
                int duration = 0;
                try {
                    Field stateField = GifDrawable.class.getDeclaredField("state");
                    stateField.setAccessible(true);
                    Field gifStateField = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState").getDeclaredField("frameLoader");
                    gifStateField.setAccessible(true);
                    Field gifFrameLoaderField = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader").getDeclaredField("gifDecoder");
                    gifFrameLoaderField.setAccessible(true);
                    Class gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                    // Walks GifDrawable.state, then GifState.frameLoader, then
                    // GifFrameLoader.gifDecoder to reach the decoder that holds the frame delays.
                    Object gifDecoder = gifFrameLoaderField.get(gifStateField.get(stateField.get(resource)));

                    Method getDelayMethod = gifDecoderClass.getDeclaredMethod("getDelay", int.class);
                    getDelayMethod.setAccessible(true);

                    // Sits after the reflective lookups, so if any lookup throws, the loop count
                    // is left unchanged.
                    resource.setLoopCount(1);

                    int frameCount = resource.getFrameCount();
                    // Delays are in milliseconds, matching postDelayed. For example, 20 frames at
                    // 50 ms each give 1000 ms.
                    for (int i = 0; i < frameCount; i++) {
                        int delay = (int) getDelayMethod.invoke(gifDecoder, i);
                        duration += delay;
                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }

                if (handler != null) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            iv_smoke.setVisibility(View.GONE);
                            iv_yushi.setVisibility(View.VISIBLE);
                        }
                    }, duration);
                }

                // Returning false lets Glide put the GIF into iv_smoke as usual.
                return false;
            }
        }).skipMemoryCache(true).into(iv_smoke);


        return initWrapDialog(layoutView, context, 17, android.R.style.Animation_Toast);
    }
}
