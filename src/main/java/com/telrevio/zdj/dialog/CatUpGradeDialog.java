/*
 * Shows an upgrade prompt whose texts come from a CatSetBean passed to setData. setData also
 * chooses whether the buy button or a second hint is visible. Tapping the buy button calls the
 * listener and closes the dialog. setData writes to views that initDialog looks up, so it needs
 * initDialog to have run.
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

public class CatUpGradeDialog extends BaseDialog {
    private TextView tvUpgradeHint;
    private TextView tvAlreadyBuynum, tvHint, tvHint2;
    private TextView tvGoBuy;
    private DialogCallBackListener mListener;

    public CatUpGradeDialog(Context context, DialogCallBackListener listener) {
        super(context);
        this.mListener = listener;
    }

    @Override
    public Dialog initDialog(Context context) {
        View view = View.inflate(context, R.layout.dialog_cat_upgrade, null);
        tvUpgradeHint = view.findViewById(R.id.tv_upgrade_hint);
        tvAlreadyBuynum = view.findViewById(R.id.tv_alreadybuy_num);
        tvHint = view.findViewById(R.id.tv_hintText);
        tvHint2 = view.findViewById(R.id.tv_hintText2);
        tvGoBuy = view.findViewById(R.id.tv_go_buy);
        tvGoBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener a tap neither calls back nor closes the dialog.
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

    public void setData(CatSetBean bean) {
        String hint = bean.getGouwubuytip();
        // A hint longer than 15 characters is split after its eighth character. A 20-character
        // hint shows 8 characters, a line break, then the other 12. Hints of 15 or fewer
        // characters stay on one line, and a null hint throws.
        if (hint.length() > 15) {
            tvUpgradeHint.setText(hint.substring(0, 8) + "\n" + hint.substring(8, hint.length()));
        } else {
            tvUpgradeHint.setText(bean.getGouwubuytip());
        }
        tvHint.setText(bean.getGouwutip());
        tvAlreadyBuynum.setText(bean.getGouwubuynowtip());
        // Exactly one of the button and the second hint is visible after each call. Only 0 hides
        // the button, and any other value, including a negative one, shows it.
        if (bean.getCanupviplv() == 0) {
            tvGoBuy.setVisibility(View.GONE);
            tvHint2.setVisibility(View.VISIBLE);
        } else {
            tvGoBuy.setVisibility(View.VISIBLE);
            tvHint2.setVisibility(View.GONE);
        }
    }
}
