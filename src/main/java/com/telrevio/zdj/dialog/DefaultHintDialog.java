/*
 * Builds a centered hint dialog with a title, a message, a cancel button and a confirm button.
 * Each showHintDialog overload sets some of the texts, stores the HintDialogListener and shows the
 * dialog. Cancel always notifies and closes. Confirm notifies, and closes only while the flag set
 * through setCancelable is true. setBackWhite switches the box to a white background with black
 * text.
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
 * Function: 基础对话框
 */
public class DefaultHintDialog extends BaseDialog {
    private TextView tv_hint_title, tv_hint_message, tv_hint_cancel, tv_hint_confirm;
    private HintDialogListener hintDialogListener;
    private DialogInterface.OnDismissListener onDismissListener;
    /**
     * True by default. When false, confirm leaves the dialog open and the Android dialog itself
     * cannot be cancelled.
     */
    private boolean flag = true;
    private LinearLayout ll_back;

    public DefaultHintDialog(Context context) {
        super(context);
    }

    @Override
    public Dialog initDialog(Context context) {
        View v = View.inflate(context, R.layout.dialog_default_hint, null);
        ll_back = v.findViewById(R.id.ll_back);
        tv_hint_title = v.findViewById(R.id.tv_hint_title);
        tv_hint_message = v.findViewById(R.id.tv_hint_message);
        tv_hint_cancel = v.findViewById(R.id.tv_hint_cancel);
        // Cancel dismisses whatever the flag is.
        tv_hint_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hintDialogListener != null) {
                    hintDialogListener.clickCancelButton();
                }
                dismissDialog();
            }
        });
        tv_hint_confirm = v.findViewById(R.id.tv_hint_confirm);
        tv_hint_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hintDialogListener != null) {
                    hintDialogListener.clickConfirmButton();
                }
                // After setCancelable(false) the dialog stays up after confirm until something
                // else closes it.
                if (flag) dismissDialog();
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

    /**
     * One flag drives two things: whether the Android dialog can be cancelled and whether confirm
     * closes it. If dialog is still null, only the flag is stored.
     */
    public void setCancelable(boolean flag) {
        this.flag = flag;
        if (dialog != null) dialog.setCancelable(flag);
    }

    /**
     * Sets only the message; the title and button texts keep whatever the layout or an earlier
     * call left. Any earlier listener is replaced.
     */
    public void showHintDialog(String message, HintDialogListener hintDialogListener) {
        tv_hint_message.setText(message);
        this.hintDialogListener = hintDialogListener;
        showDialog();
    }

    public void showHintDialog(String title, String message, HintDialogListener hintDialogListener) {
        tv_hint_title.setText(title);
        tv_hint_message.setText(message);
        this.hintDialogListener = hintDialogListener;
        showDialog();
    }

    /**
     * Arguments come in this order: cancel text, confirm text, title, message.
     */
    public void showHintDialog(String cancle, String confirm, String title, String message, HintDialogListener hintDialogListener) {
        tv_hint_cancel.setText(cancle);
        tv_hint_confirm.setText(confirm);
        tv_hint_title.setText(title);
        tv_hint_message.setText(message);
        this.hintDialogListener = hintDialogListener;
        showDialog();
    }

    //背景换成白色
    public void setBackWhite(){
        // Uses a white rounded background and turns all four texts black so they stay readable;
        // context comes from the base class.
        ll_back.setBackgroundResource(R.drawable.shape_white_radiu10);
        tv_hint_title.setTextColor(context.getResources().getColor(R.color.black));
        tv_hint_message.setTextColor(context.getResources().getColor(R.color.black));
        tv_hint_cancel.setTextColor(context.getResources().getColor(R.color.black));
        tv_hint_confirm.setTextColor(context.getResources().getColor(R.color.black));
    }
}
