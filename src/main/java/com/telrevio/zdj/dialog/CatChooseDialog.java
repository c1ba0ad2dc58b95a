/*
 * Shows a centred, full-width dialog with one cat variant and a single action button. initDialog
 * inflates the layout, caches the image and name views and wires the button, which calls the
 * listener and then closes the dialog. setChoose later fills the image and name from an index from
 * 1 to 5. It writes to views that initDialog looks up, so initDialog must have run first.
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
import android.widget.TextView;

import com.telrevio.zdj.R;
import com.telrevio.zdj.base.BaseDialog;
import com.telrevio.zdj.listener.DialogCallBackListener;

/**
 * 选择宠物弹窗
 */
public class CatChooseDialog extends BaseDialog {

    private TextView tvLookad;
    private DialogCallBackListener mListener;
    private ImageView ivCatType;
    private TextView tvCatName;
    /**
     * Last value given to setChoose. It is stored even when it matches no variant.
     */
    private int index;

    public CatChooseDialog(Context context, DialogCallBackListener listener) {
        super(context);
        this.mListener = listener;
    }

    @Override
    public Dialog initDialog(Context context) {
        View view = View.inflate(context, R.layout.dialog_choose_cat, null);
        ivCatType = view.findViewById(R.id.iv_cat_type);
        tvCatName = view.findViewById(R.id.tv_cat_name);
        tvLookad = view.findViewById(R.id.tv_look_ad);
        tvLookad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the button does nothing, and the dialog also stays open.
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

    /**
     * Maps 1 to 5 onto a drawable and a name, so setChoose(3) shows fenzcm with "粉色招财猫". Any other
     * value, such as 0 or 6, leaves the previous image and text on screen.
     */
    public void setChoose(int index) {
        this.index = index;
        if (index == 1) {
            ivCatType.setImageResource(R.drawable.heizcm);
            tvCatName.setText("黑色招财猫");
        } else if (index == 2) {
            ivCatType.setImageResource(R.drawable.lanzcm);
            tvCatName.setText("蓝色招财猫");
        } else if (index == 3) {
            ivCatType.setImageResource(R.drawable.fenzcm);
            tvCatName.setText("粉色招财猫");
        } else if (index == 4) {
            ivCatType.setImageResource(R.drawable.lvzcm);
            tvCatName.setText("绿色招财猫");
        } else if (index == 5) {
            ivCatType.setImageResource(R.drawable.hongzcm);
            tvCatName.setText("红色招财猫");
        }
    }
}
