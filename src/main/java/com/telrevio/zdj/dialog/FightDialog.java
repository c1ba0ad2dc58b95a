/*
 * Shows the full-screen result of a fight. setState picks the win, loss or draw image and text,
 * and setReWard fills the hongbao, experience, energy and yushi rows. The OK button closes the
 * dialog and, depending on the flag given at construction, finishes the hosting fight activity. A
 * stored "isTest" preference of 1 hides the hongbao row when the view is built. setState and
 * setReWard write into views found in initDialog, so initDialog must have run first.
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
import android.widget.TextView;

import com.telrevio.zdj.R;
import com.telrevio.zdj.base.BaseDialog;
import com.telrevio.zdj.ui.game.FightActivity;
import com.telrevio.zdj.ui.game.FightLueDuoActivity;
import com.telrevio.zdj.ui.game.bean.JiangliBean;
import com.telrevio.zdj.utils.SpUtils;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

/**
 * 战斗弹窗
 */

public class FightDialog extends BaseDialog {
    //奖品列表
    //奖品信息
    private LinearLayout linearRe;
    private LinearLayout linearJy;
    private LinearLayout linearHb;
    private LinearLayout linearYs;
    private TextView tvJY;
    private TextView tvHb;
    private TextView tvYs;
    //胜利，失败，平局
    private int state = -1;
    //胜负
    private ImageView img;
    private ImageView imgState;
    //文本提示
    private TextView tvNotice;
    //显示能量
    private TextView tvNl;
    //显示能量的底
    private LinearLayout linearNl;
    //测试模式标记
    private int isTest;
    /**
     * "lueduo" or "fuchou" decides which activity the OK button finishes; any other value only
     * closes the dialog.
     */
    private String freeFlag = "";

    public FightDialog(Context context, String fightFlag) {
        super(context);
        freeFlag = fightFlag;
    }

    @Override
    public Dialog initDialog(final Context context) {
        View view = View.inflate(context, R.layout.dialog_fight, null);
        linearRe = view.findViewById(R.id.linear_reward);
        tvJY = view.findViewById(R.id.tv_jy);
        tvHb = view.findViewById(R.id.tv_hb);
        tvYs = view.findViewById(R.id.tv_ys);
        tvNl = view.findViewById(R.id.tv_nl);
        linearJy = view.findViewById(R.id.linear_jy);
        linearHb = view.findViewById(R.id.linear_hb);
        linearYs = view.findViewById(R.id.linear_ys);
        linearNl = view.findViewById(R.id.linear_nl);
        //isTest 为 1 时不显示红包
        isTest = SpUtils.getSharePreInt("isTest");
        // The row stays hidden only until setReWard, which shows it again when hongbao is above 0.
        if (isTest == 1) {
            linearHb.setVisibility(View.GONE);
        }

        tvNotice = view.findViewById(R.id.tv_notice);
        img = view.findViewById(R.id.img);
        imgState = view.findViewById(R.id.iv_state);
        TextView tvOk = view.findViewById(R.id.tv_ok);

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the host activity finishes.
                dismissDialog();
                // The context must be a FightLueDuoActivity for "lueduo" and a FightActivity for
                // "fuchou", otherwise the cast throws ClassCastException.
                if ("lueduo".equals(freeFlag)) {
                    ((FightLueDuoActivity) context).finish();
                } else if ("fuchou".equals(freeFlag)) {
                    ((FightActivity) context).finish();
                }
            }
        });

        Dialog dialog = new Dialog(context, R.style.GameDialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = MATCH_PARENT;
        params.height = MATCH_PARENT;
        window.setAttributes(params);
        window.setWindowAnimations(android.R.style.Animation_InputMethod);
        return dialog;
    }

    //状态设置
    public void setState(int s) {
        // state starts at -1; 0 is a win, 1 a loss and 2 a draw. Only 0 shows the reward list and
        // sets the notice text. 1 and 2 hide the list and show a loss or draw icon, leaving
        // tvNotice as it was. Any other value changes no view.
        state = s;
        if (state == 0) {
            img.setImageResource(R.mipmap.gongxi);
            linearRe.setVisibility(View.VISIBLE);
            imgState.setVisibility(View.GONE);
            tvNotice.setText("恭喜您战胜对手获得丰厚奖励");

        } else if (state == 1) {
            img.setImageResource(R.mipmap.shibai);
            linearRe.setVisibility(View.GONE);
            imgState.setVisibility(View.VISIBLE);
            imgState.setImageResource(R.mipmap.icon_loser);
        } else if (state == 2) {
            img.setImageResource(R.mipmap.icon_pingju);
            linearRe.setVisibility(View.GONE);
            imgState.setVisibility(View.VISIBLE);
            imgState.setImageResource(R.mipmap.icon_ren);

        }

    }

    //奖品设置
    public void setReWard(JiangliBean bean) {
        // A null bean changes nothing. A row is made visible only when its amount is above 0; a
        // zero amount leaves the row as it was, so rows shown by an earlier call stay shown.
        if (bean !=null) {
            if (bean.getHongbao() > 0) {
                linearHb.setVisibility(View.VISIBLE);
                tvHb.setText(bean.getHongbao() + "");
            }
            if (bean.getJingyan() > 0) {
                linearJy.setVisibility(View.VISIBLE);
                tvJY.setText(bean.getJingyan() + "");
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
}
