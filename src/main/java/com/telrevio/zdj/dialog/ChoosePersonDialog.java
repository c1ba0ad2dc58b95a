/*
 * Shows a full-screen dialog for picking one of two cards, a boy card that sets sex to 1 and a
 * girl card that sets 2. Tapping a card records the value, highlights that card and opens a
 * confirm popup at the bottom of the screen. Confirm closes the popup and the dialog, then passes
 * the value to the listener. Cancel closes only the popup, so the highlight stays. Back and
 * outside touches cannot cancel the dialog. reset clears the choice to 0 for reuse.
 */
package com.telrevio.zdj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telrevio.zdj.R;
import com.telrevio.zdj.base.BaseDialog;
import com.telrevio.zdj.listener.ChoosePersonListener;
import com.telrevio.zdj.utils.AtyUtils;

public class ChoosePersonDialog extends BaseDialog {
    /**
     * 0 means no choice, 1 comes from rbNan and 2 from rbNv. This value is what chooseResult
     * receives.
     */
    private int sex = 0;
    LinearLayout rbNan, rbNv;
    private ChoosePersonListener mListener;
    /**
     * A new popup is built each time it opens. The field lets openPopupWindow see whether one is
     * still showing.
     */
    private PopupWindow popupWindow;
    private int navigationHeight;

    public ChoosePersonDialog(Context context, ChoosePersonListener listener) {
        super(context);
        mListener = listener;
    }

    @Override
    public Dialog initDialog(Context context) {
        View view = View.inflate(context, R.layout.popwindow_choose_person, null);
        rbNan = view.findViewById(R.id.linear_nan);
        rbNv = view.findViewById(R.id.linear_nv);
        // Takes 120 px off the screen width and halves the rest, so the two cards sit side by
        // side; the height is 1.33 times the width. On a 1080 px screen each card is 480 × 638
        // (480 × 1.33 = 638.4, truncated).
        int width = (AtyUtils.getScreenWidth(context) - 120) / 2;
        int height = (int) (width * 1.33);
        ViewGroup.LayoutParams params = rbNan.getLayoutParams();
        params.width = width;
        params.height = height;
        rbNan.setLayoutParams(params);
        ViewGroup.LayoutParams paramsV = rbNv.getLayoutParams();
        paramsV.width = width;
        paramsV.height = height;
        rbNv.setLayoutParams(paramsV);
        rbNan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener a tap does nothing at all. This keeps confirm from later
                // calling chooseResult on null.
                if (mListener != null) {
                    sex = 1;
                    setSex();
                    openPopupWindow(v);
                }

            }
        });
        rbNv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    sex = 2;
                    setSex();
                    openPopupWindow(v);
                }

            }
        });

        Dialog dialog = new Dialog(context, R.style.GameDialog);
        dialog.setContentView(view);
        // Both calls together block back-press and outside-touch dismissal, so confirm in the
        // popup is the only exit shown.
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

    /**
     * Any value other than 1 highlights the girl card, including 0, so use reset rather than this
     * method to clear both cards.
     */
    public void setSex() {
        if (sex == 1) {
            rbNan.setBackground(context.getResources().getDrawable(R.drawable.shape_game_boy_ch));
            rbNv.setBackground(context.getResources().getDrawable(R.drawable.shape_game_girl_un));
        } else {
            rbNan.setBackground(context.getResources().getDrawable(R.drawable.shape_game_boy_un));
            rbNv.setBackground(context.getResources().getDrawable(R.drawable.shape_game_girl_ch));
        }
    }

    /**
     * Restores the state before any choice: no value and both cards unhighlighted.
     */
    public void reset() {
        sex = 0;
        rbNan.setBackground(context.getResources().getDrawable(R.drawable.shape_game_boy_un));
        rbNv.setBackground(context.getResources().getDrawable(R.drawable.shape_game_girl_un));
    }

    private void openPopupWindow(View mParent) {
        // Stops a second popup from stacking when a card is tapped while one is already showing.
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        // Reads the platform navigation-bar height and uses it as the y offset from the bottom, so
        // the popup sits above that bar.
        int resId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        navigationHeight = context.getResources().getDimensionPixelSize(resId);
        View wmView = LayoutInflater.from(context).inflate(R.layout.popwindow_select_sex, null);
        TextView comfirm = wmView.findViewById(R.id.tv_confirm);
        TextView cancel = wmView.findViewById(R.id.tv_cancel);
        popupWindow = new PopupWindow(wmView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.GameDialog);
        popupWindow.showAtLocation(mParent, Gravity.BOTTOM, 0, navigationHeight);
        comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the popup, then the dialog, and only then reports the value held at the
                // moment confirm is tapped.
                popupWindow.dismiss();
                dismissDialog();
                mListener.chooseResult(sex);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel leaves sex and the highlight unchanged, so tapping a card again reopens
                // the popup with that state.
                popupWindow.dismiss();
            }
        });
    }
}
