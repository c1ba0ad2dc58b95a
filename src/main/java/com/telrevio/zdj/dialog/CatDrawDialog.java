/*
 * Shows a withdrawal dialog: setData turns a coupon count and the rates in a CatSetBean into an
 * amount, a rate line and a minimum-threshold label. Tapping the money text calls the listener and
 * closes the dialog. setData writes to views that initDialog looks up, so it relies on initDialog
 * having run.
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
import com.telrevio.zdj.listener.DialogCallBackListener;
import com.telrevio.zdj.ui.game.bean.CatSetBean;

public class CatDrawDialog extends BaseDialog {

    private DialogCallBackListener mListener;
    private TextView tvDrawNum;
    private TextView tvMinDraw, tvDrawMoney;
    private TextView tvHuilvMoney, tvHuilv;

    public CatDrawDialog(Context context, DialogCallBackListener listener) {
        super(context);
        this.mListener = listener;
    }

    @Override
    public Dialog initDialog(Context context) {
        View view = View.inflate(context, R.layout.dialog_cat_draw, null);
        tvDrawNum = view.findViewById(R.id.tv_draw_num);
        tvHuilvMoney = view.findViewById(R.id.tv_huilv_money);
        tvHuilv = view.findViewById(R.id.tv_huilv);
        tvDrawMoney = view.findViewById(R.id.tv_draw_money);
        tvMinDraw = view.findViewById(R.id.tv_min_draw);
        // Only this label is clickable. With a null listener a tap neither calls back nor closes
        // the dialog.
        tvDrawMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.callback();
                    dismissDialog();
                }
            }
        });

        Dialog dialog = new Dialog(context, R.style.SimpleDialog);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(android.R.style.Animation_InputMethod);
        return dialog;
    }

    public void setData(CatSetBean bean, int juancount) {
        // Dividing as a float keeps fractions, so 250 coupons become 2.5. A rate of 2 then gives
        // drawNum 5.0, shown as "可提取：5.0元". Both floats are printed through Java's float-to-string
        // form, so whole amounts keep a trailing ".0".
        float juanNum = (float) juancount / 100;
        float drawNum = bean.getQuanduibilv() * juanNum;
        tvDrawNum.setText("可提取：" + drawNum + "元");
        tvHuilvMoney.setText(juanNum + "券=" + drawNum + "元");
        tvHuilv.setText(bean.getQuanduibilvtip() + "   手续费" + bean.getQuanduifeilv() + "%");
        // This is integer division, so the fraction is cut off: a minimum of 1050 becomes 10. The
        // same value feeds both the button text and the threshold label.
        int draw = bean.getTixianmin() / 100;
        tvDrawMoney.setText("转提现X" + draw + "元");
        tvMinDraw.setText("满" + draw + "元转提现");
    }
}
