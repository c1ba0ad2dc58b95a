/*
 * Preloads two lists of remote images into Glide's disk cache behind a full-screen, non-cancelable
 * progress dialog, then dismisses and calls the listener. The constructor starts the chain. Each
 * GIF URL is requested one at a time, and only when all have either loaded or failed does the
 * static-image list start, also one at a time. Each Glide callback issues the next request, so
 * four shared counters decide both the next index and the progress shown. Successful loads post
 * message 0 to liHandler, which redraws the bar and the "done/total" text.
 */
package com.telrevio.zdj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.telrevio.zdj.R;
import com.telrevio.zdj.base.BaseDialog;
import com.telrevio.zdj.listener.DialogCallBackListener;
import com.telrevio.zdj.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class GameProgressBarDialog extends BaseDialog {

    private ProgressBar bar;
    private TextView tvBar;
    /**
     * Both lists are replaced by the constructor arguments. Each entry is appended to aliyun to
     * form the request URL.
     */
    private List<String>picUrls=new ArrayList<>();
    private List<String>picGif=new ArrayList<>();
    private DialogCallBackListener mListener;
    private Handler fourHandler;
    private String TAG="GameProgressBarDialog====";
    /**
     * Read from shared preferences under "addImg" at construction and prefixed to every URL.
     * setBaseUrl only affects requests issued after it is called.
     */
    private String aliyun="";

    /**
     * count and cacheLoseCount are GIF successes and failures; cachePicNum and cacheLosePicNum are
     * the same for static images. Within a list, successes plus failures is the index of the next
     * item to request.
     */
    private int count=0;
    private int cacheLoseCount=0;

    private int cachePicNum=0;
    private int cacheLosePicNum=0;

    public GameProgressBarDialog(Context context,List<String>picUrls,List<String>picGif,DialogCallBackListener mListener) {
        super(context);
        this.mListener=mListener;
        this.picGif=picGif;
        this.picUrls=picUrls;
        aliyun= SpUtils.getSharePreStr("addImg");
        // Created on the constructing thread, so progress updates run on that thread's looper.
        fourHandler=new liHandler();
        initNet();
    }

    @Override
    public Dialog initDialog(Context context) {
        View layoutView = View.inflate(context, R.layout.dialog_game_pbbar, null);
        bar = (ProgressBar) layoutView.findViewById(R.id.pb_role1);
        tvBar= (TextView) layoutView.findViewById(R.id.tv_bar);
        Dialog dialog = new Dialog(context, R.style.GameDialog);
        dialog.setContentView(layoutView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.setWindowAnimations(android.R.style.Animation_InputMethod);
        return dialog;
    }
    private void initNet() {
        // Failures count toward progress, so the bar reaches its maximum when every request has
        // finished, not only when each one succeeded. For example, 2 GIFs and 3 images give a
        // maximum of 5.
        bar.setMax(picUrls.size()+picGif.size());
        setCachePic();
    }



    public class liHandler extends Handler{
        @Override
        public void handleMessage(@NonNull Message msg) {
            if(msg.what==0){
                // Sums all four counters. With 2 GIFs and 3 images, after both GIFs load, one
                // image fails and one image loads, the text reads 4/5.
                bar.setProgress(count+cacheLoseCount+cachePicNum+cacheLosePicNum);
                tvBar.setText("正在加载资源..."+(count+cacheLoseCount+cacheLosePicNum+cachePicNum)+"/"+(picUrls.size()+picGif.size()));
            }

            super.handleMessage(msg);
        }
    }

    private void setCachePic(){

             // An empty GIF list, or one whose items have all been tried, hands straight over to
             // the static images.
             if(picGif.size()==0||picGif.size()== count+cacheLoseCount){
                 setCachePicTwo();
            } else {
                 // preload() only fills the cache. DiskCacheStrategy.RESOURCE keeps the decoded
                 // result on disk, and skipMemoryCache keeps it out of memory.
                 Glide.with(context)
                         .asGif()
                         .load(aliyun + picGif.get(count+cacheLoseCount))
                         .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                         .listener(new RequestListener<GifDrawable>() {
                             @Override
                             public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {

                                 // A failed GIF is counted and skipped, so one bad URL does not
                                 // stall the chain. No progress message is sent for it.
                                 cacheLoseCount++;
                                 setCachePic();
                                 return false;
                             }
                             @Override
                             public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                                 count++;
                                 // The success that completes the GIF list moves on to the static
                                 // images without posting progress.
                                 if(count+cacheLoseCount==picGif.size()){
                                     setCachePicTwo();
                                 }else{
                                     setCachePic();
                                     fourHandler.sendEmptyMessage(0);
                                 }

                                 return false;
                             }
                         })
                         .skipMemoryCache(true)
                         .preload();
            }
    }
    private void setCachePicTwo(){
        // Mirrors the GIF check: if there are no static images, or all have been tried, the whole
        // preload ends.
        if(picUrls.size()==0||picUrls.size()==cachePicNum+cacheLosePicNum){
            // The dialog closes with or without a listener.
            dismissDialog();
            if(mListener!=null){
                // Nulling the handler stops later updates.
                fourHandler=null;
                mListener.callback();
            }
        }else{
            Glide.with(context)
                    .asDrawable()
                    .load(aliyun + picUrls.get(cachePicNum+cacheLosePicNum))
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // As with GIFs, a failed image is counted, and the chain moves on
                            // without a progress message.
                            cacheLosePicNum++;
                           setCachePicTwo();
                            return false;
                        }
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            cachePicNum++;
                            // dismissDialog runs even when the listener is null, as in the
                            // empty-list branch above.
                            if(cachePicNum+cacheLosePicNum==picUrls.size()){
                                // On the last image, the listener is called before dismissDialog,
                                // while the empty-list branch dismisses first.
                                if(mListener!=null){
                                    fourHandler=null;
                                    mListener.callback();

                                }
                                dismissDialog();
                            }else{
                                setCachePicTwo();
                                fourHandler.sendEmptyMessage(0);
                            }
                            return false;
                        }
                    })
                    .skipMemoryCache(true)
                    .preload();
        }

    }

    public void setBaseUrl(String baseUrl) {
        this.aliyun=baseUrl;
    }
}
