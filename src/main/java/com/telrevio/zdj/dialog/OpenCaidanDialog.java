/*
 * Shows a full-screen dialog that loads the luckdannew image into the box view when it is built;
 * setCdJump later reloads it as a GIF that plays once. The ad button calls callBackOk without
 * closing the dialog. The cancel button dismisses the dialog and then forwards the tapped view to
 * onClick, while the close icon only dismisses. setCdJump uses the box view found in initDialog,
 * so initDialog must run first.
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
import com.telrevio.zdj.utils.SpUtils;

public class OpenCaidanDialog extends BaseDialog {
    private IncludeCallBackListener mLitener;
    private ImageView box;
    private int count = 5;
    private int isTest;
    private TextView tvAd;
    private TextView tvCancle;

    public OpenCaidanDialog(Context context, IncludeCallBackListener listener) {
        super(context);
        mLitener = listener;
    }

    @Override
    public Dialog initDialog(final Context context) {
        View itemView = View.inflate(context, R.layout.dialog_open_cd, null);
        box = itemView.findViewById(R.id.iv_gold_box);
        Glide.with(context).asDrawable().load(R.mipmap.luckdannew).into(box);

        isTest = SpUtils.getSharePreInt("isTest");
        LinearLayout linear_hb = itemView.findViewById(R.id.linear_hb);
        // Only the exact value 1 hides linear_hb; any other stored value leaves it visible as
        // inflated.
        if(isTest == 1){
            linear_hb.setVisibility(View.GONE);
        }

        tvCancle = itemView.findViewById(R.id.tv_cancel);
        tvAd = itemView.findViewById(R.id.tv_look_ad);
        // Tapping the ad button leaves the dialog open and lets the listener decide what follows.
        // With a null listener the tap does nothing.
        tvAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mLitener) {
                    mLitener.callBackOk();
                }
            }
        });
        // Sets the ad button enabled after a 1000 ms delay, so any disabled state from the layout
        // lasts at least that long.
        tvAd.postDelayed(new Runnable() {
            @Override
            public void run() {
                tvAd.setEnabled(true);
            }
        }, 1 * 1000);
        ImageView ivClose = itemView.findViewById(R.id.iv_close);
        // Unlike cancel, the close icon does not notify the listener.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener, cancel neither dismisses nor reports, and the dialog stays
                // showing.
                if (mLitener != null) {
                    dismissDialog();
                    mLitener.onClick(v);
                }
            }
        });
        // The full-screen window ignores back presses and outside taps, so only close or cancel
        // can dismiss it from here.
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
     * Replaces the static drawable from initDialog with the same resource loaded as a GIF, limited
     * to one loop once it is ready. It uses the context field inherited from BaseDialog, not the
     * parameter of initDialog.
     */
    public void setCdJump() {
        Glide.with(context).asGif().load(R.mipmap.luckdannew).addListener(new RequestListener<GifDrawable>() {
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
    }
}
