/*
 * Shows a centered reward hint dialog with a title, a message and cancel and confirm buttons.
 * Three showHintDialog variants each store the listener and show the dialog. Cancel always
 * dismisses without a callback. Confirm calls the listener and then dismisses only while flag is
 * true; setCancelable sets flag together with the window's own cancelable state. setBackWhite
 * switches the dialog to a white background with black text.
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

public class YusiRewardDialog extends BaseDialog {
    private HintDialogListener hintDialogListener;
    private TextView tv_hint_title;
    private TextView tv_hint_message;
    private TextView tv_hint_cancel;
    private TextView tv_hint_confirm;
    // also decides whether the confirm button closes the dialog
    private boolean flag=true;
    private DialogInterface.OnDismissListener onDismissListener;
    private LinearLayout ll_back;

    public YusiRewardDialog(Context context) {
        super(context);
    }

    @Override
    public Dialog initDialog(Context context) {
        View view = View.inflate(context, R.layout.dialog_yushi_reward, null);
        ll_back = view.findViewById(R.id.ll_back);
        tv_hint_title = view.findViewById(R.id.tv_hint_title);
        tv_hint_message = view.findViewById(R.id.tv_hint_message);
        tv_hint_cancel = view.findViewById(R.id.tv_hint_cancel);
        tv_hint_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses; the listener is not told.
                dismissDialog();
            }
        });
        tv_hint_confirm = view.findViewById(R.id.tv_hint_confirm);
        tv_hint_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hintDialogListener != null) {
                    // The listener runs before the possible dismiss, so it sees the dialog still
                    // showing.
                    hintDialogListener.clickConfirmButton();
                }
                if (flag) {
                    dismissDialog();
                }
            }
        });
        return initMatchDialog(view, context, Gravity.CENTER, android.R.style.Animation_Toast);
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener=onDismissListener;
        // This goes straight to the base class's dialog, which must already exist when it is
        // called.
        dialog.setOnDismissListener(onDismissListener);
    }

    public void setCancelable(boolean flag) {
        // flag is stored even before a dialog exists, so the confirm button still follows it once
        // the dialog is built.
        this.flag=flag;
        if (dialog!=null){
            dialog.setCancelable(flag);
        }

    }
    /**
     * Only the message changes here; the title and button texts keep what an earlier call or the
     * layout gave them.
     */
    public void showHintDialog(String message, final HintDialogListener hintDialogListener) {
        tv_hint_message.setText(message);

        YusiRewardDialog.this.hintDialogListener = hintDialogListener;
        showDialog();
    }

    public void showHintDialog(String title, String message, final HintDialogListener hintDialogListener) {
        tv_hint_title.setText(title);
        tv_hint_message.setText(message);
        YusiRewardDialog.this.hintDialogListener = hintDialogListener;
        showDialog();
    }

    /**
     * The only overload that sets all four texts, so it also replaces any button labels set
     * earlier.
     */
    public void showHintDialog(String cancelText, String confirmText, String title, String message, final HintDialogListener hintDialogListener) {
        tv_hint_cancel.setText(cancelText);
        tv_hint_confirm.setText(confirmText);
        tv_hint_title.setText(title);
        tv_hint_message.setText(message);
        YusiRewardDialog.this.hintDialogListener = hintDialogListener;
        showDialog();
    }

    /**
     * Changes only colors and background, so it can be called before or after the texts are set.
     */
    public void setBackWhite() {
        ll_back.setBackgroundResource(R.drawable.shape_white_radiu10);
        tv_hint_title.setTextColor(context.getResources().getColor(R.color.black));
        tv_hint_message.setTextColor(context.getResources().getColor(R.color.black));
        tv_hint_cancel.setTextColor(context.getResources().getColor(R.color.black));
        tv_hint_confirm.setTextColor(context.getResources().getColor(R.color.black));
    }
}
