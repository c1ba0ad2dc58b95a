/*
 * Result dialog shown at the end of a fight. setData fills the title and text from the type and
 * result codes. The single button closes the dialog and calls the listener. Because the dialog
 * cannot be cancelled, that callback always runs before the player can leave.
 */
package com.telrevio.zdj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.telrevio.zdj.R;
import com.telrevio.zdj.base.BaseDialog;
import com.telrevio.zdj.listener.DialogCallBackListener;

/**
 * Result of a flag raid (type 1, VillagePlunderActivity) or a random attack (type 2,
 * RandomAttackActivity): the stars won (result 1) or lost to the other side (result 2, also after
 * fleeing). Only its button closes it, and the button calls back, which ends the fight screen.
 */
public class RewardStartDialog extends BaseDialog {
    /**
     * Kept from initDialog so setData can fill them in after construction.
     */
    private TextView tvTitle;
    private TextView tvContent;
    /**
     * Null while initDialog runs and assigned right after super; it is read only on click.
     */
    private DialogCallBackListener listener;

    public RewardStartDialog(Context context, DialogCallBackListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public Dialog initDialog(Context context) {
        View view = View.inflate(context, R.layout.dialog_reward_start, null);
        tvTitle = view.findViewById(R.id.tv_title);
        tvContent = view.findViewById(R.id.tv_content);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                if (listener != null) {
                    listener.callback();
                }
            }
        });
        Dialog dialog = initMatchDialog(view, context, Gravity.CENTER, android.R.style.Animation_Toast);
        // Back presses and outside touches are blocked, so the confirm button and its callback are
        // the only way to close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * @param num    stars won or lost
     * @param result 1 won, 2 lost
     * @param type   1 flag raid, 2 random attack
     */
    public void setData(int num, int result, int type) {
        // Any type other than 1 is labelled as a random attack.
        String fight = type == 1 ? "夺旗" : "随机攻击";
        // Any result other than 1 takes the loss branch; for example, setData(3, 2, 1) shows the
        // flag-raid failure title and says the other side got 3 stars.
        if (result == 1) {
            tvTitle.setText(fight + "胜利");
            tvContent.setText("获得" + num + "颗星");
        } else {
            tvTitle.setText(fight + "失败");
            tvContent.setText("对方获得" + num + "颗星");
        }
    }
}
