/*
 * Full-screen "no opponent found" dialog that the back key and outside taps cannot close. Its OK
 * text only calls the listener and does not dismiss anything itself, so closing is up to the
 * caller; setMsg swaps the hint text.
 */
package com.telrevio.zdj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.telrevio.zdj.R;
import com.telrevio.zdj.base.BaseDialog;
import com.telrevio.zdj.listener.DialogCallBackListener;

/**
 * @desc 未寻找到对手dialog
 */
public class SearchNoDialog extends BaseDialog {

    private DialogCallBackListener mListener;
    private TextView tvHint;

    public SearchNoDialog(Context context, DialogCallBackListener listener) {
        super(context);
        mListener = listener;
    }

    @Override
    public Dialog initDialog(Context context) {
        View dialogView = View.inflate(context, R.layout.dialog_search_no, null);
        TextView tvOk = (TextView) dialogView.findViewById(R.id.tv_ok);
        // Kept as a field so setMsg can change the text after the dialog is built.
        tvHint = (TextView) dialogView.findViewById(R.id.text_hint);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    // With a null listener the OK tap does nothing, and the non-cancelable dialog
                    // offers no other way out.
                    mListener.callback();
                }
            }
        });
        Dialog dialog = new Dialog(context, R.style.GameDialog);
        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setWindowAnimations(android.R.style.Animation_InputMethod);
        return dialog;

    }

    /**
     * Uses the view assigned in initDialog; before that has run, tvHint is null.
     */
    public void setMsg(String msg) {
        tvHint.setText(msg);
    }

}
