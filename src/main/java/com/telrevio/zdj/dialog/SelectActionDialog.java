/*
 * Bottom sheet offering village-head actions such as transferring or accepting the post, promoting
 * or removing a deputy, and clearing villagers. setType picks which of the three radio buttons
 * show and their labels, then shows the dialog. Checking a button stores an action code in
 * clildtype, and the confirm text passes that code to the listener and dismisses.
 */
package com.telrevio.zdj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.telrevio.zdj.R;
import com.telrevio.zdj.base.BaseDialog;

/**
 * 选择动作对话框
 */
public class SelectActionDialog extends BaseDialog implements CompoundButton.OnCheckedChangeListener {

    private RadioButton rb_ali, rb_weixin, rb_crash;
    /**
     * type is the mode passed to setType; clildtype is the action code reported on confirm and
     * starts equal to the mode.
     */
    private String type = "";
    private String clildtype = "";
    private OnSelectActionListener onSelectActionListener;

    /**
     * Touches the radio buttons, so it must run after initDialog. type is assigned before rb_ali
     * is checked, so if the check fires onCheckedChanged, that handler already sees the new mode.
     * If rb_ali was already checked, no event fires and clildtype stays equal to type.
     */
    public void setType(String type) {
        this.type = type;
        clildtype = type;
        rb_ali.setChecked(true);
        if (type.equals("1")) {
            rb_ali.setVisibility(View.VISIBLE);
            rb_weixin.setVisibility(View.GONE);
            rb_crash.setVisibility(View.GONE);
            rb_ali.setText("转让村长职务");
        } else if (type.equals("2")) {
            rb_weixin.setVisibility(View.GONE);
            rb_crash.setVisibility(View.GONE);
            rb_ali.setVisibility(View.VISIBLE);
            rb_ali.setText("接受村长职务");
        } else if (type.equals("3")) {
            rb_weixin.setVisibility(View.VISIBLE);
            rb_ali.setVisibility(View.VISIBLE);
            rb_crash.setVisibility(View.VISIBLE);
            rb_ali.setText("解除副村长");
            rb_weixin.setText("清理村民");
            rb_crash.setText("转让村长职务");
        } else if (type.equals("4")) {
            rb_weixin.setVisibility(View.GONE);
            rb_crash.setVisibility(View.GONE);
            rb_ali.setVisibility(View.VISIBLE);
            rb_ali.setText("清退村民");
        } else {
            rb_weixin.setVisibility(View.VISIBLE);
            rb_crash.setVisibility(View.VISIBLE);
            rb_ali.setVisibility(View.VISIBLE);
            rb_ali.setText("提拔副村长");
            rb_weixin.setText("清理村民");
            rb_crash.setText("转让村长职务");
        }
        showDialog();
    }

    public SelectActionDialog(Context context) {
        super(context);
    }

    @Override
    public Dialog initDialog(Context context) {
        View dialogView = View.inflate(context, R.layout.dialog_select_action, null);
        rb_ali = (RadioButton) dialogView.findViewById(R.id.rb_ali);
        rb_weixin = (RadioButton) dialogView.findViewById(R.id.rb_weixin);
        rb_crash = (RadioButton) dialogView.findViewById(R.id.rb_crash);
        TextView tvCancel = (TextView) dialogView.findViewById(R.id.tv_cancel);
        TextView tvShoping = (TextView) dialogView.findViewById(R.id.tv_shoping);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });
        tvShoping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener has no null check, so setSelectActionListener must be called before
                // the confirm text is tapped.
                onSelectActionListener.selectType(clildtype);
                dismissDialog();
            }
        });
        rb_ali.setOnCheckedChangeListener(this);
        rb_weixin.setOnCheckedChangeListener(this);
        rb_crash.setOnCheckedChangeListener(this);
        // Gives a default selection; type is still "" at this point, so the handler leaves
        // clildtype unchanged.
        rb_ali.setChecked(true);
        return initMatchDialog(dialogView, context, Gravity.BOTTOM
                , android.R.style.Animation_InputMethod);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (!b) {
            return;
        }
        // rb_ali reports "3" or "5" in those modes, rb_weixin reports "4" in modes 3 and 5, and
        // rb_crash always reports "1". E.g. in mode "5", tapping the third button gives "1" and
        // going back to the first gives "5". In modes 1, 2 and 4 only rb_ali shows, so the mode
        // itself is reported.
        switch (compoundButton.getId()) {
            case R.id.rb_ali:
                if (type.equals("3")) {
                    clildtype = "3";
                } else if (type.equals("5")) {
                    clildtype = "5";
                }
                break;
            case R.id.rb_weixin:
                if (type.equals("3")) {
                    clildtype = "4";
                } else if (type.equals("5")) {
                    clildtype = "4";
                }
                break;
            case R.id.rb_crash:
                clildtype = "1";
                break;
        }
    }

    public void setSelectActionListener(OnSelectActionListener onSelectActionListener) {
        this.onSelectActionListener = onSelectActionListener;
    }

    public interface OnSelectActionListener {
        void selectType(String type);
    }
}
