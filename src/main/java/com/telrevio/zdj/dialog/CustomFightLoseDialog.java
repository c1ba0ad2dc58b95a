/*
 * Shows a full-screen dialog with a single restart button that cannot be dismissed by back-press
 * or an outside touch. A tap calls the listener's fightLoseCallBack, if one was given, and then
 * closes the dialog.
 */
package com.telrevio.zdj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.telrevio.zdj.R;
import com.telrevio.zdj.base.BaseDialog;
import com.telrevio.zdj.listener.CustomFightLoseListener;

public class CustomFightLoseDialog extends BaseDialog {

    private CustomFightLoseListener mListener;

    public CustomFightLoseDialog(Context context, CustomFightLoseListener listener) {
        super(context);
        this.mListener = listener;
    }

    @Override
    public Dialog initDialog(Context context) {
        View view = View.inflate(context, R.layout.dialog_custom_lose, null);
        TextView tvRestart = view.findViewById(R.id.tv_restart);
        tvRestart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.fightLoseCallBack();
                }
                // This call sits outside the null check, so a tap closes the dialog whether or not
                // a listener exists. Because cancelling is disabled below, this button is the only
                // exit the dialog offers.
                dismissDialog();
            }
        });

        Dialog dialog = new Dialog(context, R.style.GameDialog);
        dialog.setContentView(view);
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

}
