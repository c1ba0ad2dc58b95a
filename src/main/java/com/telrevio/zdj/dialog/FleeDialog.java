/*
 * Shows a full-screen results panel after fleeing a fight, listing what was lost. The caller
 * passes a turn flag to the constructor, then fills the panel with setLoseRe. The OK button
 * finishes the fight activity chosen by that flag and then closes the dialog. Because the OK
 * handler casts the dialog's context, the flag must match the type of activity that created it.
 */
package com.telrevio.zdj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrevio.zdj.R;
import com.telrevio.zdj.base.BaseDialog;
import com.telrevio.zdj.ui.game.FightActivity;
import com.telrevio.zdj.ui.game.FightLueDuoActivity;
import com.telrevio.zdj.ui.game.bean.NllossBean;

public class FleeDialog extends BaseDialog {

    private TextView tvJY,tvHb,tvYs,tvNl;//经验、红包、玉石、能量
    private ImageView ivLose;
    private LinearLayout linearJy,linearHb,linearYs,linearNl;
    /**
     * Read only by the OK handler: "lueduo" finishes a FightLueDuoActivity, "fuchou" finishes a
     * FightActivity, and any other value, including the default empty string, just dismisses.
     */
    private String freeFlag="";//逃跑的标志




    public FleeDialog(Context context,String turn) {
        super(context);

        this.freeFlag=turn;
    }

    @Override
    public Dialog initDialog(Context context) {
        View layoutView = View.inflate(context, R.layout.dialog_flee, null);
        tvJY= (TextView) layoutView.findViewById(R.id.tv_jy);
        tvHb= (TextView) layoutView.findViewById(R.id.tv_hb);
        tvYs= (TextView) layoutView.findViewById(R.id.tv_ys);
        tvNl= (TextView) layoutView.findViewById(R.id.tv_nl);
        ivLose= (ImageView) layoutView.findViewById(R.id.iv_loser);
        linearJy= (LinearLayout) layoutView.findViewById(R.id.linear_jy);
        linearHb= (LinearLayout) layoutView.findViewById(R.id.linear_hb);
        linearYs= (LinearLayout) layoutView.findViewById(R.id.linear_ys);
        linearNl= (LinearLayout) layoutView.findViewById(R.id.linear_nl);
        TextView tvOk= (TextView) layoutView.findViewById(R.id.tv_ok);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The literal is the receiver of equals, so a null flag falls through to the plain
                // dismiss instead of throwing.
                if("lueduo".equals(freeFlag)){
                    ((FightLueDuoActivity)context).finish();
                }else if("fuchou".equals(freeFlag)){

                    ((FightActivity)context).finish();
                }
                dismissDialog();
            }
        });

        Dialog dialog = new Dialog(context, R.style.GameDialog);
        dialog.setContentView(layoutView);
        dialog.setCanceledOnTouchOutside(false);
        // Both outside touch and back press are disabled, so the OK button is the way out shown
        // here.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.setWindowAnimations(android.R.style.Animation_InputMethod);
        return dialog;
    }
    /*
    * 全部为0时显示失败图标，大于0的项显示对应数值
    * */
    public void setLoseRe(NllossBean lose){
        // A null bean leaves every row and the lose icon in the state the layout inflated them.
        if(lose!=null){

            // The icon needs all four amounts to be exactly zero. For example, 0 energy, 0 jade, 0
            // hongbao and 3 experience shows no icon, and the experience row shows "3".
            if(lose.getNengliang()==0&&lose.getYushi()==0&&lose.getHongbao()==0&&lose.getJingyan()==0){
                ivLose.setVisibility(View.VISIBLE);
            }

            // Rows are only switched to visible here, never back to hidden. A zero or negative
            // amount leaves its row as it was.
            if(lose.getJingyan()>0){
                linearJy.setVisibility(View.VISIBLE);
                tvJY.setText(""+lose.getJingyan());
            }
            if(lose.getHongbao()>0){
                linearHb.setVisibility(View.VISIBLE);
                tvHb.setText(""+lose.getHongbao());
            }
            if(lose.getYushi()>0){
                linearYs.setVisibility(View.VISIBLE);
                tvYs.setText(""+lose.getYushi());
            }

            if(lose.getNengliang()>0){
                linearNl.setVisibility(View.VISIBLE);
                tvNl.setText(""+lose.getNengliang());
            }


        }


    }
}
