/*
 * Shows the reward after a hunting box is opened, in a full-screen dialog that ignores back
 * presses and outside taps. setReceiveRew reveals one row for each positive amount in a
 * RewardBean. setYijian decides whether the OK button, besides dismissing, also finishes the
 * HuntingActivity that hosts the dialog. setReceiveRew uses views found in initDialog, so it must
 * be called after initDialog.
 */
package com.telrevio.zdj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrevio.zdj.R;
import com.telrevio.zdj.base.BaseDialog;
import com.telrevio.zdj.ui.game.HuntingActivity;
import com.telrevio.zdj.ui.game.bean.RewardBean;

public class OpenBoxHuntingRewDialog extends BaseDialog {
    private LinearLayout linearHb, linearYs, linearNl;
    private TextView tvHb, tvYs, tvNl;
    /**
     * Read only when OK is tapped, so setYijian can be called any time before then. False leaves
     * the activity running.
     */
    private boolean isYijian = false;

    public OpenBoxHuntingRewDialog(Context context) {
        super(context);
    }

    @Override
    public Dialog initDialog(final Context context) {
        View itemView = View.inflate(context, R.layout.dialog_open_box_hunting_rew, null);
        TextView tvOk = itemView.findViewById(R.id.tv_ok);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When true, the dialog is dismissed before the cast and finish. A context that is
                // not a HuntingActivity throws at that point.
                if (isYijian) {
                    dismissDialog();
                    ((HuntingActivity) context).finish();
                }else{
                    dismissDialog();
                }

            }
        });
        linearHb = itemView.findViewById(R.id.linear_hb);
        linearYs = itemView.findViewById(R.id.linear_ys);
        linearNl = itemView.findViewById(R.id.linear_nl);
        tvHb = itemView.findViewById(R.id.tv_hb);
        tvYs = itemView.findViewById(R.id.tv_ys);
        tvNl = itemView.findViewById(R.id.tv_nl);
        Dialog dialog = new Dialog(context, R.style.GameDialog);
        dialog.setContentView(itemView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(android.R.style.Animation_InputMethod);
        return dialog;

    }

    public void setYijian(boolean isYijian) {
        this.isYijian = isYijian;
    }

    /**
     * Rows are only ever made visible here, never hidden, so a second call on the same dialog
     * leaves every row that was shown still visible. Zero or negative amounts leave their rows as
     * inflated.
     */
    public void setReceiveRew(RewardBean bean) {
        if (bean.getHongbao() > 0) {
            linearHb.setVisibility(View.VISIBLE);
            // Dividing as a double turns 250 into "2.5" and 100 into "1.0", with no unit appended.
            double hb = (double) bean.getHongbao() / 100;
            tvHb.setText(hb + "");
        }
        if (bean.getNengliang() > 0) {
            linearNl.setVisibility(View.VISIBLE);
            tvNl.setText(bean.getNengliang() + "");
        }
        if (bean.getYushi() > 0) {
            linearYs.setVisibility(View.VISIBLE);
            tvYs.setText(bean.getYushi() + "");
        }
    }
}
