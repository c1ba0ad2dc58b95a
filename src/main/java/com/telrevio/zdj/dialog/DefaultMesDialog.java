/*
 * Builds a centered message dialog with a single confirm button. The button notifies the stored
 * HintDialogListener, if there is one, and then closes the dialog. The showHintDialog overloads
 * set the message text and show the dialog.
 */
package com.telrevio.zdj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrevio.zdj.R;
import com.telrevio.zdj.base.BaseDialog;
import com.telrevio.zdj.listener.HintDialogListener;

/**
 * Function: 公共简单对话框
 */
public class DefaultMesDialog extends BaseDialog {
    private TextView tv_hint_title, tv_hint_message, tv_hint_confirm;
    private HintDialogListener hintDialogListener;
    private DialogInterface.OnDismissListener onDismissListener;
    private LinearLayout ll_back;

    public DefaultMesDialog(Context context) {
        super(context);
    }

    @Override
    public Dialog initDialog(Context context) {
        View v = View.inflate(context, R.layout.dialog_default_mes, null);
        ll_back = v.findViewById(R.id.ll_back);
        tv_hint_title = v.findViewById(R.id.tv_hint_title);
        tv_hint_message = v.findViewById(R.id.tv_hint_message);
        tv_hint_confirm = v.findViewById(R.id.tv_hint_confirm);
        tv_hint_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hintDialogListener != null) {
                    hintDialogListener.clickConfirmButton();
                }
                // Closes even when no listener was given.
                dismissDialog();
            }
        });
        Dialog dialog = initMatchDialog(v, context, Gravity.CENTER, android.R.style.Animation_Toast);
        return dialog;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        // Needs dialog to be non-null at this point.
        dialog.setOnDismissListener(onDismissListener);
    }

    public void showHintDialog(String message, HintDialogListener hintDialogListener) {
        tv_hint_message.setText(message);
        this.hintDialogListener = hintDialogListener;
        showDialog();
    }

    /**
     * Keeps whatever listener an earlier call stored, so a later confirm may still notify it.
     */
    public void showHintDialog(String message) {
        tv_hint_message.setText(message);
        showDialog();
    }
}
