/*
 * Fixed prompt that asks for an Alipay account before a withdrawal. Cancel and confirm each close
 * the dialog and then call the matching listener method. Because back presses and outside touches
 * are turned off, one of the two buttons is the only way out.
 */
package com.telrevio.zdj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.telrevio.zdj.R;
import com.telrevio.zdj.base.BaseDialog;
import com.telrevio.zdj.listener.HintDialogListener;

/**
 * Asks the player to fill in the Alipay account for withdrawals. Confirm goes on to the
 * withdrawal screen, cancel lets the game go on; both close the dialog first.
 */
public class RemindDrawDialog extends BaseDialog {
    /**
     * Assigned after super returns; the handlers read it only when a button is tapped, so it is
     * set by then.
     */
    private HintDialogListener listener;

    public RemindDrawDialog(Context context, HintDialogListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public Dialog initDialog(Context context) {
        View view = View.inflate(context, R.layout.dialog_remind_draw, null);
        TextView tvMessage = view.findViewById(R.id.tv_hint_message);
        tvMessage.setText("提现前请先填写您的支付宝账号");
        TextView tvCancel = view.findViewById(R.id.tv_hint_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_hint_confirm);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the callback, so the callback can open another
                // screen or dialog on a clean state.
                dismissDialog();
                if (listener != null) {
                    listener.clickCancelButton();
                }
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                if (listener != null) {
                    listener.clickConfirmButton();
                }
            }
        });
        Dialog dialog = initMatchDialog(view, context, Gravity.CENTER, android.R.style.Animation_Toast);
        // Both outside touches and back presses are blocked, so every exit goes through a button
        // and its callback.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        return dialog;
    }
}
