/*
 * Shows a centered hint dialog with a message and cancel and confirm buttons, built through the
 * base class's initMatchDialog. showHintDialog sets the message and the listener for that showing,
 * then shows the dialog. Each button dismisses first and then reports to that listener.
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

public class YuelingHintDialog extends BaseDialog {
    private HintDialogListener hintDialogListener;
    private TextView tv_hint_message;
    private TextView tv_hint_cancel;
    private TextView tv_hint_confirm;

    public YuelingHintDialog(Context context) {
        super(context);
    }

    @Override
    public Dialog initDialog(Context context) {
        View view = View.inflate(context, R.layout.dialog_yueling_hint, null);
        tv_hint_message = view.findViewById(R.id.tv_hint_message);
        tv_hint_cancel = view.findViewById(R.id.tv_hint_cancel);
        tv_hint_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the button does nothing at all, not even dismiss, so the
                // dialog should be shown only through showHintDialog.
                if (hintDialogListener != null) {
                    dismissDialog();
                    hintDialogListener.clickCancelButton();
                }
            }
        });
        tv_hint_confirm = view.findViewById(R.id.tv_hint_confirm);
        tv_hint_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hintDialogListener != null) {
                    dismissDialog();
                    hintDialogListener.clickConfirmButton();
                }
            }
        });
        return initMatchDialog(view, context, Gravity.CENTER, android.R.style.Animation_Toast);
    }

    public void showHintDialog(String message, final HintDialogListener hintDialogListener) {
        tv_hint_message.setText(message);

        // Replaces any listener from an earlier showing; the button handlers read this field when
        // clicked.
        YuelingHintDialog.this.hintDialogListener = hintDialogListener;
        showDialog();
    }

}
