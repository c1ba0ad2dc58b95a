/*
 * Shows a full-screen prize wheel: tapping the go image spins the LuckPanLayout. When the wheel
 * reports that its animation has ended, the entry at that position in the names string array
 * appears as a toast. initDialog loads those names, so endAnimation depends on initDialog having
 * run first.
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

import com.telrevio.zdj.R;
import com.telrevio.zdj.base.BaseDialog;
import com.telrevio.zdj.utils.AtyUtils;
import com.telrevio.zdj.view.LuckPanLayout;

public class LuckDrawDialog extends BaseDialog implements LuckPanLayout.AnimationEndListener {
    /**
     * The wheel's reported position indexes this array, so the position must fall within 0 to
     * length-1.
     */
    private String strs[];
    public LuckDrawDialog(Context context) {
        super(context);

    }

    @Override
    public Dialog initDialog(Context context) {
        final View view=View.inflate(context, R.layout.dialog_luck_draw,null);
        strs=context.getResources().getStringArray(R.array.names);
        final LuckPanLayout pan=view.findViewById(R.id.luckpan);
        ImageView tv_close_dialog=view.findViewById(R.id.tv_close_dialog);
        pan.setAnimationEndListener(this);
        final ImageView go=view.findViewById(R.id.go);
        go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pan.rotate(-1,1000);
            }
        });
        tv_close_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });

        android.app.Dialog dialog = new android.app.Dialog(context, R.style.DaZhuanPan);
        dialog.setContentView(view);
        // Outside taps do not close the wheel, but the back key still does, because cancelable
        // stays at its default.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width=ViewGroup.LayoutParams.MATCH_PARENT;
        params.height=ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setWindowAnimations(android.R.style.Animation_InputMethod);
        return dialog;
    }

    @Override
    public void endAnimation(int position) {
        // For example, a reported position of 2 shows the third entry of the names array.
        AtyUtils.showShort(context,strs[position],true);
    }
}
