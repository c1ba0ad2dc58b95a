/*
 * Bottom sheet choosing between two pay types. Checking a radio button sets payType to "1" or "2".
 * The confirm text hands payType to the listener and leaves the dialog open, while cancel
 * dismisses it.
 */
package com.telrevio.zdj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.telrevio.zdj.R;
import com.telrevio.zdj.base.BaseDialog;

/**
 * 选择支付方式
 */
public class SelectPayTypeDialog extends BaseDialog implements CompoundButton.OnCheckedChangeListener {

    /**
     * Default "1" matches rb_ali, which initDialog checks when the dialog is built.
     */
    private String payType = "1";
    private OnSelectPayTypeListener onSelectPayTypeListener;

    public SelectPayTypeDialog(Context context) {
        super(context);
    }

    @Override
    public Dialog initDialog(Context context) {
        View dialogView = View.inflate(context, R.layout.dialog_select_pay_type, null);
        RadioButton aliPay = (RadioButton) dialogView.findViewById(R.id.rb_ali);
        RadioButton wxPay = (RadioButton) dialogView.findViewById(R.id.rb_weixin);
        TextView tvCancel = (TextView) dialogView.findViewById(R.id.tv_cancel);
        TextView tvShoping = (TextView) dialogView.findViewById(R.id.tv_shoping);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });
        tvShoping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm does not dismiss, so the listener must close the dialog itself; without
                // a listener set, tapping it fails on the null field.
                onSelectPayTypeListener.selectPayType(payType);
            }
        });
        aliPay.setOnCheckedChangeListener(this);
        wxPay.setOnCheckedChangeListener(this);
        aliPay.setChecked(true);
        return initMatchDialog(dialogView, context, Gravity.BOTTOM
                , android.R.style.Animation_InputMethod);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Only a newly checked button updates payType; the matching uncheck event of the other
        // button is ignored.
        if (!b) {
            return;
        }
        // rb_ali maps to "1" and rb_weixin to "2"; any other id leaves payType unchanged.
        switch (compoundButton.getId()) {
            case R.id.rb_ali:
                payType = "1";
                break;
            case R.id.rb_weixin:
                payType = "2";
                break;
        }
    }

    public void setOnSelectPayTypeListener(OnSelectPayTypeListener onSelectPayTypeListener) {
        this.onSelectPayTypeListener = onSelectPayTypeListener;
    }

    public interface OnSelectPayTypeListener {
        void selectPayType(String type);
    }
}
