/*
 * Shows a full-screen, non-cancelable box-opening dialog with two action buttons. Each button
 * plays the box_jump GIF once on the box image and then, after 800 ms, calls the
 * IncludeCallBackListener. tv_open_next forwards onClick with the tapped view, while tv_yijian
 * calls callBackOk and dismisses the dialog. The caller sets the count on the open button through
 * setOpenNum or setSYNum, and a count above 3 reveals tv_yijian. Both setters touch views assigned
 * in initDialog, so initDialog must run first or tvOpen and tvYijian are still null.
 */
package com.telrevio.zdj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.telrevio.zdj.R;
import com.telrevio.zdj.base.BaseDialog;
import com.telrevio.zdj.listener.IncludeCallBackListener;
import com.telrevio.zdj.ui.game.HuntingActivity;
import com.telrevio.zdj.utils.SpUtils;

public class OpenBoxHuntingDialog extends BaseDialog {
    private IncludeCallBackListener mLitener;
    /**
     * Holds the value last passed to setOpenNum or setSYNum, starting at 0. It only drives the
     * button label and whether tv_yijian appears.
     */
    private int conut = 0;
    private TextView tvOpen;
    private int isTest;
    private TextView tvYijian;

    public OpenBoxHuntingDialog(Context context, IncludeCallBackListener listener) {
        super(context);
        mLitener = listener;
    }

    @Override
    public Dialog initDialog(final Context context) {
        View itemView = View.inflate(context, R.layout.dialog_open_box_hunting, null);
        ImageView box = itemView.findViewById(R.id.iv_gold_box);
        tvYijian = itemView.findViewById(R.id.tv_yijian);

        isTest = SpUtils.getSharePreInt("isTest");
        LinearLayout linear_hb = itemView.findViewById(R.id.linear_hb);
        // Only the exact value 1 hides the linear_hb row; any other value leaves the row as the
        // layout inflated it.
        if(isTest == 1){
            linear_hb.setVisibility(View.GONE);
        }

        tvOpen = itemView.findViewById(R.id.tv_open_next);
        tvOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The GIF is loaded again on each tap into the same box ImageView. Both listener
                // methods return false, so Glide still sets the result on the view itself.
                Glide.with(context).asGif().load(R.drawable.box_jump).addListener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        resource.setLoopCount(1);// play the animation once
                        return false;
                    }
                }).into(box);
                // Disabling before scheduling means repeated taps within the 800 ms window queue
                // only one onClick. Nothing in this class turns the button back on.
                tvOpen.setEnabled(false);
                // The 800 ms delay lets the single-loop jump animation play before the listener
                // reacts. The tapped view is handed on unchanged.
                tvOpen.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Unlike the tv_yijian path, this path does not dismiss the dialog, so it
                        // stays showing for the listener to update or close.
                        if (null != mLitener) {
                            mLitener.onClick(v);
                        }
                    }
                }, 800);
            }
        });
        ImageView ivClose = itemView.findViewById(R.id.iv_close);
        // The close icon finishes the hosting activity rather than dismissing the dialog. The cast
        // throws ClassCastException if the context is not a HuntingActivity.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HuntingActivity) context).finish();
            }
        });
        // Like tvOpen, this button is disabled before the delay, so several taps inside 800 ms
        // schedule only one callBackOk.
        tvYijian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Glide.with(context).asGif().load(R.drawable.box_jump).addListener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        resource.setLoopCount(1);// play the animation once
                        return false;
                    }
                }).into(box);
                tvYijian.setEnabled(false);
                tvYijian.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (null != mLitener) {
                            mLitener.callBackOk();
                            // Dismissal happens only when a listener is set, and only after
                            // callBackOk has returned.
                            dismissDialog();
                        }
                    }
                }, 800);
            }
        });
        // The window fills the screen and ignores back presses and outside taps, so the dialog
        // closes only through its own buttons or when the activity finishes.
        Dialog dialog = new Dialog(context, R.style.DaZhuanPan);
        dialog.setContentView(itemView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(android.R.style.Animation_InputMethod);
        return dialog;
    }

    /**
     * Writes the number into the open button label after "打开宝箱x" and shows tv_yijian when num is
     * above 3, so 4 shows it and 3 does not. A smaller value passed later does not hide the button
     * again.
     */
    public void setOpenNum(int num){
        conut = num;

        tvOpen.setText("打开宝箱x" + conut);
        if(conut>3){
            tvYijian.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Gives the same result as setOpenNum; only the order of the visibility check and the label
     * update differs.
     */
    public void setSYNum(int num) {
        conut = num;
        if(conut>3){
            tvYijian.setVisibility(View.VISIBLE);
        }
        tvOpen.setText("打开宝箱x"+conut);
    }
}
