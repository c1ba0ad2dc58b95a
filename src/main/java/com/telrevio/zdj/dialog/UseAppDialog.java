/*
 * Presents an agreement prompt filled from a HomeXyBean: a subtitle, two link labels and an HTML
 * body, in a centered window four fifths of the screen wide. Back and outside touch cannot cancel
 * it, so it ends only through its two buttons. Agreeing calls the listener's clickConfirmButton
 * and then dismisses. Declining calls ActivityCollector.removeAllActivity() and does not dismiss
 * the dialog itself. showUseAppDialog must run after initDialog has looked up the view fields.
 */
package com.telrevio.zdj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.telrevio.zdj.R;
import com.telrevio.zdj.base.BaseDialog;
import com.telrevio.zdj.listener.HintDialogListener;
import com.telrevio.zdj.ui.me.bean.HomeXyBean;
import com.telrevio.zdj.utils.ActivityCollector;
import com.telrevio.zdj.utils.AtyUtils;

public class UseAppDialog extends BaseDialog {
    private HintDialogListener hintDialogListener;

    public UseAppDialog(Context context, HintDialogListener hintDialogListener) {
        super(context);
        this.hintDialogListener = hintDialogListener;
    }

    @Override
    public Dialog initDialog(Context context) {
        View view = View.inflate(context, R.layout.dialog_use_app, null);
        tv_title = view.findViewById(R.id.tv_title);
        tv_subtitle = view.findViewById(R.id.tv_subtitle);
        tv_service_agress = view.findViewById(R.id.tv_service_agress);
        tv_yinsi = view.findViewById(R.id.tv_yinsi);
        tv_content = view.findViewById(R.id.tv_content);
        tv_not_agree = view.findViewById(R.id.tv_not_agree);
        tv_agree = view.findViewById(R.id.tv_agree);

        tv_yinsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        tv_service_agress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        tv_not_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open here; only ActivityCollector is asked to act.
                ActivityCollector.removeAllActivity();
            }
        });

        tv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no null check, so the listener passed to the constructor must not be
                // null.
                hintDialogListener.clickConfirmButton();
                dismissDialog();
            }
        });

        Dialog mDialog = new Dialog(context, R.style.SimpleDialog);
        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(false);
        Window window = mDialog.getWindow();
        mDialog.setCancelable(false);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        // Integer math multiplies before dividing: a screen 1080 px wide gives 1080 * 4 / 5 = 864
        // px.
        lp.width = AtyUtils.getScreenWidth(context) * 4 / 5;
        // The height follows the content, so a longer agreement body makes the window taller.
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setWindowAnimations(android.R.style.Animation_InputMethod);
        return mDialog;
    }

    private TextView tv_title;
    private TextView tv_subtitle;
    private TextView tv_service_agress;
    private TextView tv_yinsi;
    private TextView tv_content;
    private TextView tv_not_agree;
    private TextView tv_agree;

    /**
     * Fills the text views from mRollingBean.getCont() and then shows the dialog; tv_title keeps
     * its layout text. Both mRollingBean and the object getCont() returns must be non-null.
     */
    public void showUseAppDialog(HomeXyBean mRollingBean) {

        tv_subtitle.setText(mRollingBean.getCont().getTip());
        tv_service_agress.setText(mRollingBean.getCont().getXieyi());
        tv_yinsi.setText(mRollingBean.getCont().getYinsi());
        // Html.fromHtml turns the body's markup into styled text instead of showing the tags
        // literally.
        tv_content.setText(Html.fromHtml(mRollingBean.getCont().getCont()));
        showDialog();
    }
}
