/*
 * A centered dialog, four fifths of the screen wide, shows an image and an OK button that closes
 * it and calls back to the listener. setImgUrl loads the image into the view found in initDialog,
 * so it must be called after that method.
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
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telrevio.zdj.R;
import com.telrevio.zdj.base.BaseDialog;
import com.telrevio.zdj.listener.DialogCallBackListener;
import com.telrevio.zdj.utils.AtyUtils;

public class TuijianDialog extends BaseDialog {

    private DialogCallBackListener mListener;
    private TextView tvOk;
    private ImageView ivHint;

    public TuijianDialog(Context context, DialogCallBackListener listener) {
        super(context);
        mListener = listener;
    }

    @Override
    public Dialog initDialog(Context context) {
        View view = View.inflate(context, R.layout.dialog_tuijian, null);
        tvOk = view.findViewById(R.id.tv_ok);
        ivHint = view.findViewById(R.id.img1);
        // With no listener the button does nothing and the dialog stays open.
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mListener!=null){
                    // The dialog is dismissed before the callback runs.
                    dismissDialog();
                    mListener.callback();
                }
            }
        });

        Dialog dialog = new Dialog(context, R.style.SimpleDialog);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams windowColor = window.getAttributes();
        windowColor.gravity = Gravity.CENTER;
        // Integer math: a 1080 pixel wide screen gives 1080 * 4 / 5 = 864.
        windowColor.width = AtyUtils.getScreenWidth(context) * 4 / 5;
        windowColor.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(windowColor);
        window.setWindowAnimations(android.R.style.Animation_InputMethod);
        return dialog;
    }

    /**
     * Loads the URL as a bitmap into the hint image.
     */
    public void setImgUrl(String imgurl){
        Glide.with(context)
                .asBitmap()
                .load(imgurl)
                .into(ivHint);
    }

}
