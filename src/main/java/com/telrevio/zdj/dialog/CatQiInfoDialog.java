/*
 * Shows read-only details of one numbered draw. initDialog looks up a period label, five
 * reward-percentage labels, five count labels and a close icon that only dismisses the dialog.
 * setData fills every label from one RecordItemBean: it wraps each percentage in a reward prefix
 * and a "%" suffix, and shortens long counts into a "w" form. The class takes no listener, so
 * closing is the only action.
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
import com.telrevio.zdj.ui.game.bean.RecordItemBean;

public class CatQiInfoDialog extends BaseDialog {
    /**
     * The suffixes 1 to 5 pair these labels with getBilv1 to getBilv5 and getMaoshow1 to
     * getMaoshow5 of the bean.
     */
    private TextView tvBilv1, tvBilv2, tvBilv3, tvBilv4, tvBilv5;
    private TextView qiNum;
    private TextView tvPerson1, tvPerson2, tvPerson3, tvPerson4, tvPerson5;

    public CatQiInfoDialog(Context context) {
        super(context);
    }

    @Override
    public Dialog initDialog(Context context) {
        View view = View.inflate(context, R.layout.dialog_cat_qiinfo, null);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing reports nothing to the caller.
                dismissDialog();
            }
        });
        qiNum = view.findViewById(R.id.tv_qinum);
        tvBilv1 = view.findViewById(R.id.tv_bilv1);
        tvBilv2 = view.findViewById(R.id.tv_bilv2);
        tvBilv3 = view.findViewById(R.id.tv_bilv3);
        tvBilv4 = view.findViewById(R.id.tv_bilv4);
        tvBilv5 = view.findViewById(R.id.tv_bilv5);
        tvPerson1 = view.findViewById(R.id.tv_person1);
        tvPerson2 = view.findViewById(R.id.tv_person2);
        tvPerson3 = view.findViewById(R.id.tv_person3);
        tvPerson4 = view.findViewById(R.id.tv_person4);
        tvPerson5 = view.findViewById(R.id.tv_person5);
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
     * Each count string shows as-is when it is 1 to 4 characters long. At 5 characters only its
     * first character plus "w" is shown, so "12345" appears as "1w"; at 6 or more the characters
     * above the ten-thousands plus "w", so "123456" appears as "12w". An empty string leaves the
     * previous text in place. A null string throws.
     */
    public void setData(RecordItemBean bean) {
        // Each percentage is joined into the text as the getter returns it, so no rounding or
        // formatting is applied here.
        tvBilv1.setText("奖励:" + bean.getBilv1() + "%");
        tvBilv2.setText("奖励:" + bean.getBilv2() + "%");
        tvBilv3.setText("奖励:" + bean.getBilv3() + "%");
        tvBilv4.setText("奖励:" + bean.getBilv4() + "%");
        tvBilv5.setText("奖励:" + bean.getBilv5() + "%");
        // Wraps the period number as "第N期开奖".
        qiNum.setText("第" + bean.getQinum() + "期开奖");
        String person1 = bean.getMaoshow1();
        // For length 5, substring(0, 1) equals substring(0, length - 4), so every count of five or
        // more characters simply drops its last four characters. The result is cut, not rounded:
        // "19999" shows "1w" and "1234567" shows "123w".
        if (person1.length() == 5) {
            tvPerson1.setText(person1.substring(0, 1) + "w");
        } else if (person1.length() >= 1 && person1.length() < 5) {
            tvPerson1.setText(person1);
        } else if (person1.length() >= 6) {
            tvPerson1.setText(person1.substring(0, person1.length() - 4) + "w");
        }
        String person2 = bean.getMaoshow2();
        // Same rule as the first count, applied to the second label.
        if (person2.length() == 5) {
            tvPerson2.setText(person2.substring(0, 1) + "w");
        } else if (person2.length() >= 1 && person2.length() < 5) {
            tvPerson2.setText(person2);
        } else if (person2.length() >= 6) {
            tvPerson2.setText(person2.substring(0, person2.length() - 4) + "w");
        }
        String person3 = bean.getMaoshow3();
        // The checks here come in a different order from the first two counts, but the length
        // ranges do not overlap, so the outcome is the same.
        if (person3.length() >= 1 && person3.length() < 5) {
            tvPerson3.setText(person3);
        } else if (person3.length() == 5) {
            tvPerson3.setText(person3.substring(0, 1) + "w");
        } else if (person3.length() >= 6) {
            tvPerson3.setText(person3.substring(0, person3.length() - 4) + "w");
        }
        String person4 = bean.getMaoshow4();
        // Same disjoint length ranges as the third count.
        if (person4.length() >= 1 && person4.length() < 5) {
            tvPerson4.setText(person4);
        } else if (person4.length() == 5) {
            tvPerson4.setText(person4.substring(0, 1) + "w");
        } else if (person4.length() >= 6) {
            tvPerson4.setText(person4.substring(0, person4.length() - 4) + "w");
        }
        String person5 = bean.getMaoshow5();
        // Same rule again for the fifth label. An empty string still matches no branch.
        if (person5.length() >= 1 && person5.length() < 5) {
            tvPerson5.setText(person5);
        } else if (person5.length() == 5) {
            tvPerson5.setText(person5.substring(0, 1) + "w");
        } else if (person5.length() >= 6) {
            tvPerson5.setText(person5.substring(0, person5.length() - 4) + "w");
        }
    }
}
