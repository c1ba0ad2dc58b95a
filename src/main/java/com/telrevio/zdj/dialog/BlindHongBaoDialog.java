/*
 * Dialog showing one image at full width; tapping the image closes the dialog and then runs the
 * callback given at construction.
 */
package com.telrevio.zdj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.telrevio.zdj.R;
import com.telrevio.zdj.base.BaseDialog;
import com.telrevio.zdj.listener.DialogCallBackListener;

public class BlindHongBaoDialog extends BaseDialog {

    private DialogCallBackListener iDialogCallBack;

    public BlindHongBaoDialog(Context context, DialogCallBackListener callBack) {
        super(context);
        this.iDialogCallBack = callBack;
    }

    @Override
    public Dialog initDialog(Context context) {

        View view = View.inflate(context, R.layout.dialog_blind_hb_bg, null);
        ImageView imageView = view.findViewById(R.id.iv_hongbao);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no callback, the tap neither closes the dialog nor does anything else.
                if (iDialogCallBack != null) {
                    dismissDialog();
                    iDialogCallBack.callback();
                }
            }
        });
        // Unlike AutoPtDialog, the cancel and outside-touch settings are left at the Dialog
        // defaults here.
        Dialog dialog = new Dialog(context, R.style.SimpleDialog);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        // Full width and content height, centered, with the input method slide animation.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setWindowAnimations(android.R.style.Animation_InputMethod);

        return dialog;
    }

}
