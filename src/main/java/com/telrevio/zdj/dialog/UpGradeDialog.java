/*
 * Shows a full-screen reward dialog that cannot be cancelled, with up to two images and one OK
 * button. The image URL prefix is read from shared preferences when the dialog is constructed.
 * setJn later appends each list entry to that prefix and loads the result into the image views
 * through Glide. Pressing OK runs the callback listener, if one was given, and then dismisses, so
 * the caller hears of the confirmation before the window closes.
 */
package com.telrevio.zdj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telrevio.zdj.R;
import com.telrevio.zdj.base.BaseDialog;
import com.telrevio.zdj.listener.DialogCallBackListener;
import com.telrevio.zdj.utils.SpUtils;

import java.util.List;

public class UpGradeDialog extends BaseDialog {
    private DialogCallBackListener mListener;
    private ImageView jn1;
    private ImageView jn2;
    private LinearLayout linearRew;
    private TextView text;
    /**
     * Read once per instance, so an existing dialog does not pick up a prefix that changes in
     * preferences later.
     */
    private final String addImg;

    public UpGradeDialog(Context context, DialogCallBackListener mListener) {
        super(context);
        this.mListener = mListener;
        addImg = SpUtils.getSharePreStr("addImg");
    }

    @Override
    public Dialog initDialog(Context context) {
        View view = View.inflate(context, R.layout.dialog_upgrade, null);
        jn1 = view.findViewById(R.id.img1);
        jn2 = view.findViewById(R.id.img2);
        text = view.findViewById(R.id.text);
        linearRew = view.findViewById(R.id.linear_reward);
        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; when it is null the button only dismisses.
                if (mListener != null) {
                    mListener.callback();
                }
                dismissDialog();
            }
        });
        Dialog mDialog = new Dialog(context, R.style.DaZhuanPan);
        mDialog.setContentView(view);
        // Outside touch and back are both turned off, so the OK button is the only way to close
        // the dialog.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setWindowAnimations(android.R.style.Animation_InputMethod);
        return mDialog;
    }

    public void setJn(List<String> list) {
        Log.e("TAG","ATTACKS:"+addImg+list);
        // Exactly one entry hides the second image, and exactly two show both. Any other size,
        // including three or more, falls to the last branch, which hides the text and the reward
        // row.
        if (list.size() == 1) {
            // The URL is the stored prefix and the entry joined with no separator, so any needed
            // slash must come from one of them. skipMemoryCache makes Glide bypass its in-memory
            // cache for this load.
            Glide.with(context).load(addImg + list.get(0)).skipMemoryCache(true).into(jn1);

            jn2.setVisibility(View.GONE);
        } else if (list.size() == 2) {
            Glide.with(context).load(addImg +list.get(0)).skipMemoryCache(true).into(jn1);
            Glide.with(context).load(addImg +list.get(1)).skipMemoryCache(true).into(jn2);
        }else {
            // no skills to show: hide the reward section entirely
            text.setVisibility(View.GONE);
            linearRew.setVisibility(View.GONE);
        }
    }
}
