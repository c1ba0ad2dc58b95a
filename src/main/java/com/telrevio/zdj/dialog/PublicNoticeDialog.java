/*
 * Dialog in which the village head writes the notice and publishes it. Confirm does not close the
 * dialog. It calls publish, which checks that the text is not empty and then sends it with acflag
 * "publicnotice". The reply is handled on the main thread. A reply with flag 1 closes the dialog
 * and passes the published text to the listener. Flag 2 opens the login screen, and any other flag
 * shows the server's message while the dialog stays open for another try.
 */
package com.telrevio.zdj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telrevio.zdj.R;
import com.telrevio.zdj.api.MyObserver;
import com.telrevio.zdj.app.MyApp;
import com.telrevio.zdj.base.BaseBean;
import com.telrevio.zdj.base.BaseDialog;
import com.telrevio.zdj.ui.common.LoginActivity;
import com.telrevio.zdj.utils.AtyUtils;
import com.telrevio.zdj.utils.SpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 村落公告: the village head writes the notice and publishes it; once the server accepts it, the
 * listener gets the text to show on the village screen.
 */
public class PublicNoticeDialog extends BaseDialog {
    private EditText etNotice;
    /**
     * Optional and set through the setter; with none set, a successful publish only shows a toast
     * and closes.
     */
    private PublicNoticeListener publicNoticeListener;

    public PublicNoticeDialog(Context context) {
        super(context);
    }

    @Override
    public Dialog initDialog(Context context) {
        View view = View.inflate(context, R.layout.dialog_public_notice, null);
        etNotice = view.findViewById(R.id.et_notice);
        TextView tvCancel = view.findViewById(R.id.tv_hint_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_hint_confirm);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves the dialog open; only a successful reply closes it.
                publish();
            }
        });
        return initMatchDialog(view, context, Gravity.CENTER, android.R.style.Animation_Toast);
    }

    private void publish() {
        // Empty input stops here with a toast, and no request is sent.
        if (AtyUtils.isTextEmpty(etNotice)) {
            AtyUtils.showShort(context, "请输入公告内容", false);
            return;
        }
        // Captured before the request, so the listener gets exactly the text that was sent, even
        // if the field is edited while the call runs.
        final String content = AtyUtils.getText(etNotice);
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "publicnotice");
        map.put("gonggao", content);
        // The request runs on the io scheduler and the reply is handled on the main thread, which
        // is what the dialog and toasts need.
        MyApp.getService().publicnotice(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<BaseBean>(context) {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        // As in BaseActivity, blank values never overwrite the stored session.
                        if (!TextUtils.isEmpty(bean.getCcccck())) {
                            SpUtils.putSharePre("MY_COOKIE", bean.getCcccck());
                        }
                        if (!TextUtils.isEmpty(bean.getFormhash())) {
                            SpUtils.putSharePre("Formhash", bean.getFormhash());
                        }
                        // Flag 1 toasts, then calls the listener, then closes; the listener
                        // therefore runs while the dialog is still showing.
                        if (bean.getFlag() == 1) {
                            AtyUtils.showShort(context, "发布成功", false);
                            if (publicNoticeListener != null) {
                                publicNoticeListener.publicMes(content);
                            }
                            dismissDialog();
                        } else if (bean.getFlag() == 2) {
                            // The dialog is left open while the login screen starts.
                            context.startActivity(new Intent(context, LoginActivity.class));
                        } else {
                            // Any other flag, including a missing one that reads as 0, shows the
                            // server's msg.
                            AtyUtils.showShort(context, bean.getMsg(), false);
                        }
                    }
                });
    }

    public void setPublicNoticeListener(PublicNoticeListener publicNoticeListener) {
        this.publicNoticeListener = publicNoticeListener;
    }

    /**
     * Callback for a successful publish; content is the text as it was sent.
     */
    public interface PublicNoticeListener {
        void publicMes(String content);
    }
}
