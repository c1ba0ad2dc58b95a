/*
 * Asks for an invite code and binds it through the confirmbind service call. Cancel notifies the
 * listener and closes the dialog. Confirm checks the field, sends the request on an IO thread and
 * handles the reply on the main thread. Only a reply with flag 1 calls the listener's confirm
 * callback and closes the dialog; other replies leave it open.
 */
package com.telrevio.zdj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.telrevio.zdj.R;
import com.telrevio.zdj.api.MyObserver;
import com.telrevio.zdj.app.MyApp;
import com.telrevio.zdj.base.BaseDialog;
import com.telrevio.zdj.bean.ConfirmBindBean;
import com.telrevio.zdj.listener.HintDialogListener;
import com.telrevio.zdj.ui.common.LoginActivity;
import com.telrevio.zdj.utils.AtyUtils;
import com.telrevio.zdj.utils.SpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class InviteBindDialog extends BaseDialog {

    private TextView tv_hint_cancel, tv_hint_confirm;
    /**
     * Public and also set through setHintDialogListener. When it is null, the buttons skip the
     * callbacks.
     */
    public HintDialogListener hintDialogListener;
    private EditText et_invite_code;

    public InviteBindDialog(Context context) {
        super(context);
    }

    @Override
    public Dialog initDialog(Context context) {
        View layoutView = View.inflate(context, R.layout.dialog_invite_bind, null);
        et_invite_code = (EditText) layoutView.findViewById(R.id.et_invite_code);
        tv_hint_cancel = (TextView) layoutView.findViewById(R.id.tv_hint_cancel);
        tv_hint_confirm = (TextView) layoutView.findViewById(R.id.tv_hint_confirm);
        tv_hint_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (hintDialogListener != null) {
                    hintDialogListener.clickCancelButton();
                }
                dismissDialog();
            }
        });
        tv_hint_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getConfirmBind();
            }
        });

        Dialog dialog = new Dialog(context, R.style.SimpleDialog);
        dialog.setContentView(layoutView);
        // Back press and outside touch cannot close it, so the two buttons are the ways out.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // Multiplying before dividing keeps integer precision: a 1080 px screen gives 864 px,
        // whereas computing 4 / 5 first would give 0.
        layoutParams.width = AtyUtils.getScreenWidth(context) * 4 / 5;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        window.setWindowAnimations(android.R.style.Animation_Toast);
        return dialog;
    }

    private void getConfirmBind() {
        // An empty code is rejected locally with a toast, and no request is made.
        if (AtyUtils.isTextEmpty(et_invite_code)) {
            AtyUtils.showShort(context, "请输入邀请码", false);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "setyao");
        map.put("yaocode", AtyUtils.getText(et_invite_code));
        MyApp.getService().confirmbind(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<ConfirmBindBean>(context) {
            @Override
            public void onSuccess(ConfirmBindBean confirmBindBean) {
                // The cookie and form hash from every reply are stored before the flag is checked,
                // whatever the outcome.
                SpUtils.putSharePre("MY_COOKIE", confirmBindBean.getCcccck());
                SpUtils.putSharePre("Formhash", confirmBindBean.getFormhash());
                if (confirmBindBean.getFlag() == 1) {
                    AtyUtils.showShort(context, "绑定成功", false);
                    if (hintDialogListener != null) {
                        hintDialogListener.clickConfirmButton();
                    }
                    dismissDialog();
                } else if (confirmBindBean.getFlag() == 2) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                } else {
                    // Any other flag shows the server's message and keeps the dialog open for
                    // another try.
                    AtyUtils.showShort(context, confirmBindBean.getMsg(), false);
                }
            }
        });
    }

    public void setHintDialogListener(HintDialogListener hintDialogListener) {
        this.hintDialogListener = hintDialogListener;
    }
}
