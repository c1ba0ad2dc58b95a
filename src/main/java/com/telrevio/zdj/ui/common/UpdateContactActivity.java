/*
 * Screen for viewing and editing the user's WeChat and QQ contact handles. init sets up the
 * toolbar and title, then getMyMes loads the current values into the two fields. Tapping save runs
 * commitMes, which posts both fields and closes the screen on success. Each reply first refreshes
 * the stored cookie and formhash, then follows the flag: 1 proceeds, 2 opens LoginActivity, and
 * anything else shows the server message.
 */
package com.telrevio.zdj.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrevio.zdj.R;
import com.telrevio.zdj.api.MyObserver;
import com.telrevio.zdj.app.MyApp;
import com.telrevio.zdj.base.BaseActivity;
import com.telrevio.zdj.bean.UpdateMesBean;
import com.telrevio.zdj.ui.game.bean.MeSocialBean;
import com.telrevio.zdj.utils.AtyUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class UpdateContactActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_input_wechat)
    EditText etInputWechat;
    @BindView(R.id.et_input_qq)
    EditText etInputQq;
    @BindView(R.id.commonTitle)
    TextView commonTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_contact;
    }

    @Override
    protected void init(Bundle savedInstanceState) throws Exception {
        setToolBar(toolbar);
        commonTitle.setText("社交信息");
        getMyMes();
    }

    /*
    获取我的信息
     */
    private void getMyMes() {
        // Request carries only acflag=getqqwx.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("acflag", "getqqwx");
        MyApp.getService()
                .mesocial(paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new MyObserver<MeSocialBean>(this, false) {

                    @Override
                    public void onSuccess(MeSocialBean bean) {
                        // Cookie and formhash are refreshed before the flag check, so every reply
                        // updates them.
                        setBackCookie(bean.getCcccck());
                        setBackFormhash(bean.getFormhash());
                        if (bean.getFlag() == 1) {//正常
                            // Both values come from the reply's space object, and filling the
                            // fields replaces anything already typed.
                            etInputWechat.setText(bean.getSpace().getWeixin());
                            etInputQq.setText(bean.getSpace().getQq());
                        } else if (bean.getFlag() == 2) {
                            // Flag 2 opens LoginActivity without finishing this screen.
                            startActivity(new Intent(getContext(), LoginActivity.class));
                        } else {
                            AtyUtils.showShort(getContext(), bean.getMsg(), true);
                        }
                    }
                });
    }

    /*
    提交信息
     */
    private void commitMes() {
        // Rejects only when both fields are empty; if just QQ is filled, the request still goes
        // out with the empty WeChat text.
        if (AtyUtils.isTextEmpty(etInputQq) && AtyUtils.isTextEmpty(etInputWechat)) {
            AtyUtils.showShort(getContext(), "请输入社交信息", true);
            return;
        }
        Map<String, Object> paramsMap = new HashMap<>();
        // Both values are sent with acflag=upqqwx, so the server receives the full pair on every
        // save.
        paramsMap.put("acflag", "upqqwx");
        paramsMap.put("qq", AtyUtils.getText(etInputQq));
        paramsMap.put("weixin", AtyUtils.getText(etInputWechat));
        MyApp.getService()
                .updateMes(paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new MyObserver<UpdateMesBean>(this, false) {
                    @Override
                    public void onSuccess(UpdateMesBean bean) {
                        setBackCookie(bean.getCcccck());
                        setBackFormhash(bean.getFormhash());
                        if (bean.getFlag() == 1) {//正常
                            AtyUtils.showShort(getContext(), "更新成功", true);
                            // The screen closes only on flag 1, after the success toast.
                            finish();
                        } else if (bean.getFlag() == 2) {
                            startActivity(new Intent(getContext(), LoginActivity.class));
                        } else {
                            AtyUtils.showShort(getContext(), bean.getMsg(), false);
                        }
                    }
                });
    }

    /**
     * The save tap goes straight to commitMes, which does its own empty-field check.
     */
    @OnClick(R.id.tv_save)
    public void onViewClicked() {
        commitMes();
    }
}
