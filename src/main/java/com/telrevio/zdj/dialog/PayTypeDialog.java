/*
 * Bottom sheet for paying for a blind box. The views are built in initDialog during construction.
 * Each button closes the sheet first and then calls the listener. setFlag updates the auto entry
 * and the balance text before the sheet is shown. The payment method is taken from the radio
 * buttons at the moment of the tap.
 */
package com.telrevio.zdj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.telrevio.zdj.R;
import com.telrevio.zdj.base.BaseDialog;
import com.telrevio.zdj.listener.AutoPinListener;

/**
 * Pay sheet of a blind box: Alipay or the balance, and the entry to auto group-buying. Paying hands
 * "ali" or "yue" to payCallBack, the auto entry calls openAutoCallBack; both close the sheet. The
 * caller checks the balance and the address.
 */
public class PayTypeDialog extends BaseDialog {
    /**
     * Assigned after super returns, so it is null while initDialog runs; the click handlers read
     * it only when tapped.
     */
    private AutoPinListener listener;
    private RadioButton rbAli;
    private RadioButton rbYue;
    private TextView tvAuto;

    /**
     * @param id the blind box (mhid) the sheet pays for; the caller's callbacks carry it, the sheet
     *           itself needs nothing from it.
     */
    public PayTypeDialog(Context context, int id, AutoPinListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public Dialog initDialog(Context context) {
        View view = View.inflate(context, R.layout.dialog_pay_type, null);
        rbAli = view.findViewById(R.id.rb_ali);
        rbYue = view.findViewById(R.id.rb_yue);
        tvAuto = view.findViewById(R.id.tv_auto);
        TextView tvPay = view.findViewById(R.id.tv_pay);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        // Alipay is preselected, so tapping pay without choosing sends "ali".
        rbAli.setChecked(true);
        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                if (listener != null) {
                    // Only a checked balance option gives "yue"; every other state gives "ali",
                    // including one where neither button is checked.
                    listener.payCallBack(rbYue.isChecked() ? "yue" : "ali");
                }
            }
        });
        tvAuto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                if (listener != null) {
                    listener.openAutoCallBack();
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        // A full-width sheet docked to the bottom, using the input-method slide animation.
        return initMatchDialog(view, context, Gravity.BOTTOM, android.R.style.Animation_InputMethod);
    }

    /**
     * Called before each show: flag 1 offers the auto group-buying entry, any other value hides
     * it; balance is the current balance in yuan, shown on the balance option.
     */
    public void setFlag(int flag, float balance) {
        // The views exist from construction on, so this can be called any time after the
        // constructor; the text follows float formatting, so a balance of 10 shows as "10.0" and
        // 12.5 as "12.5".
        tvAuto.setVisibility(flag == 1 ? View.VISIBLE : View.GONE);
        rbYue.setText("余额支付（可用" + balance + "元）");
    }
}
