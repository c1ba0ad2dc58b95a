/*
 * Shows rewards in a full-screen dialog that cannot be cancelled, with one row for each of three
 * amounts. setRewards writes each positive amount into its row and hides any row whose amount is
 * zero or less. The OK button is the only way to close the dialog.
 */
package com.telrevio.zdj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrevio.zdj.R;
import com.telrevio.zdj.base.BaseDialog;
import com.telrevio.zdj.ui.game.bean.RewardBean;

public class ZResultJlDialog extends BaseDialog {
    private TextView ys;
    private TextView hb;
    private TextView nl;
    private ImageView ivDouble;
    private LinearLayout linearHb;
    private LinearLayout linearYs;
    private LinearLayout linearNl;
    private RelativeLayout rela1;
    private RelativeLayout rela2;
    private RelativeLayout relaAdRew;

    public ZResultJlDialog(Context context) {
        super(context);
    }

    @Override
    public Dialog initDialog(Context context) {
        View view = View.inflate(context, R.layout.dialog_zhan_jl, null);
        nl = view.findViewById(R.id.tv_nl);
        hb = view.findViewById(R.id.tv_hongbao);
        ys = view.findViewById(R.id.tv_yushi);
        linearNl = view.findViewById(R.id.linear_nl);
        linearHb = view.findViewById(R.id.linear_hb);
        linearYs = view.findViewById(R.id.linear_ys);
        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismissDialog();
            }
        });

        final Dialog mDialog = new Dialog(context, R.style.GameDialog);
        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(false);
        // Neither back nor an outside touch closes it, leaving tv_ok as the only exit.
        mDialog.setCancelable(false);
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setWindowAnimations(android.R.style.Animation_InputMethod);
        return mDialog;
    }


    public void setRewards(RewardBean bean) {
        // Rows are only ever hidden here and never made visible again, so calling setRewards a
        // second time on the same instance keeps earlier hidden rows hidden.
        if (bean.getNengliang() > 0) {

            // Appending "" turns the number into text, so setText does not take it as a resource
            // id.
            nl.setText(bean.getNengliang() + "");
        } else {
            linearNl.setVisibility(View.GONE);
        }
        if (bean.getHongbao() > 0) {
            // hongbao is given in cents
            float v = bean.getHongbao() / 100f;
            hb.setText(v + "");
        } else {
            linearHb.setVisibility(View.GONE);
        }
        if (bean.getYushi() > 0) {
            ys.setText(bean.getYushi() + "");
        } else {
            linearYs.setVisibility(View.GONE);
        }

    }

}
