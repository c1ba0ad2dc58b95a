/*
 * Login screen offering WeChat authorization and a phone/password form, both gated on the
 * agreement checkbox. init creates and registers the WeChat API and then calls prewxreg. The
 * prewxreg reply stores the session cookie and formhash, saves server flags to shared preferences,
 * and decides whether the phone/password form is visible. Clicks reach onViewClicked; the login
 * button path runs getLogin, which validates and posts the two fields, then stores cookie,
 * formhash and login state before opening MainActivity. Both replies follow the same flag scheme:
 * 1 proceeds, 2 closes this screen, and anything else shows the server message.
 */
package com.telrevio.zdj.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.OpenAuthTask;
import com.zenrolor.net.utils.LogUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.telrevio.zdj.MainActivity;
import com.telrevio.zdj.R;
import com.telrevio.zdj.api.MyObserver;
import com.telrevio.zdj.app.MyApp;
import com.telrevio.zdj.base.BaseActivity;
import com.telrevio.zdj.ui.common.bean.AliLoginBean;
import com.telrevio.zdj.ui.common.bean.AuthBean;
import com.telrevio.zdj.utils.AtyUtils;
import com.telrevio.zdj.utils.SpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity {

    private IWXAPI api;
    /**
     * The same id is passed to createWXAPI and to registerApp in init.
     */
    private String APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * Alipay auth callback that logs the result code, message and bundle contents, formatting the
     * bundle with bundleToString so the auth code is masked.
     */
    final OpenAuthTask.Callback openAuthCallback = new OpenAuthTask.Callback() {
        @Override
        public void onResult(int i, String s, Bundle bundle) {
            LogUtil.loge("lll", String.format("结果码: %s\n结果信息: %s\n结果数据: %s", i, s, bundleToString(bundle)));
            bundle.getString("auth_code");
        }
    };
    @BindView(R.id.iv_logo)
    RoundedImageView ivLogo;
    @BindView(R.id.tv_ali_login)
    TextView tvWechatLogin;
    @BindView(R.id.tv_user_agree)
    TextView tvUserAgree;
    @BindView(R.id.tv_conceal_policy)
    TextView tvConcealPolicy;
    /**
     * Agreement checkbox; both login paths refuse to proceed while it is unchecked and show the
     * same agreement prompt instead.
     */
    @BindView(R.id.cb)
    CheckBox cb;
    @BindView(R.id.et_input_phone)
    EditText etInputPhone;
    @BindView(R.id.et_input_password)
    EditText etInputPassword;
    @BindView(R.id.tv_login)
    TextView tvLogin;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * api is created here and dereferenced by onViewClicked, so a WeChat tap relies on init having
     * run first; prewxreg is fired last and its reply may hide the phone form.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        etInputPhone.setText("13000000000");
        etInputPassword.setText("");
        api = WXAPIFactory.createWXAPI(this, APP_ID, false);
        api.registerApp(APP_ID);
        prewxreg();
    }

    /**
     * One handler for all four click targets in the annotation, dispatching on the clicked view's
     * id.
     */
    @OnClick({R.id.rl_ali_login, R.id.tv_user_agree, R.id.tv_conceal_policy, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_ali_login://微信登录
                // Consent is checked before the install check, so without consent the user sees
                // the agreement prompt even when WeChat is absent.
                if (cb.isChecked()) {
                    if (!api.isWXAppInstalled()) {
                        Toast.makeText(this, "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();
                    } else {
                        // Builds a WeChat SendAuth request with scope snsapi_userinfo and a fixed
                        // state string and hands it to the client; no response is handled in this
                        // method.
                        final SendAuth.Req req = new SendAuth.Req();
                        req.scope = "snsapi_userinfo";
                        req.state = "wechat_sdk_demo_test";
                        api.sendReq(req);
                    }
                } else {
                    AtyUtils.showShort(this, "请同意真得劲《用户协议》《隐私协议》条款", true);
                }
                break;
            case R.id.tv_user_agree:
                startActivity(new Intent(getContext(), UserAgreeActivity.class));
                break;
            case R.id.tv_conceal_policy:
                startActivity(new Intent(getContext(), ConcealPolicyActivity.class));
                break;
            case R.id.tv_login:
                if (cb.isChecked()) {
                    getLogin();
                } else {
                    AtyUtils.showShort(this, "请同意真得劲《用户协议》《隐私协议》条款", true);
                }
                break;
        }
    }

    /**
     * Formats each bundle entry as key=>value, one per line, with the auth_code value replaced by
     * ***; for example {auth_code: x, result: y} gives "auth_code=>***" and "result=>y" lines in
     * keySet order, while a null bundle yields the text "null".
     */
    private static String bundleToString(Bundle bundle) {
        if (bundle == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            // 授权码不写入日志
            sb.append(key).append("=>").append("auth_code".equals(key) ? "***" : bundle.get(key)).append("\n");

        }
        return sb.toString();
    }

    /*
    预设值获取
     */
    private void prewxreg() {
        // The only parameter is acflag=prewxreg; no user input is sent.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("acflag", "prewxreg");
        // compose(bindToLifecycle()) ties the subscription to the activity lifecycle, so onSuccess
        // is not delivered to a destroyed screen.
        MyApp.getService()
                .prewxreg(paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new MyObserver<AuthBean>(this,false) {
                    @Override
                    public void onSuccess(AuthBean aliLoginBean) {
                        // Cookie, formhash and the three preference values are saved before the
                        // flag is examined, so they are updated even when the reply ends in flag 2
                        // or an error message.
                        setBackCookie(aliLoginBean.getCcccck());
                        setBackFormhash(aliLoginBean.getFormhash());
                        SpUtils.putSharePre("isTest",aliLoginBean.getIstest());
                        SpUtils.putSharePre("getLog",aliLoginBean.getMdstr());
                        SpUtils.putSharePre("hidegame",aliLoginBean.getGamehide());
                        if (aliLoginBean.getFlag() == 1) {//正常
                            // With flag 1, istest equal to 1 shows the phone field, the password
                            // field and the login button; any other istest value hides all three,
                            // leaving only the WeChat entry.
                            if(aliLoginBean.getIstest()==1){
                                etInputPhone.setVisibility(View.VISIBLE);
                                etInputPassword.setVisibility(View.VISIBLE);
                                tvLogin.setVisibility(View.VISIBLE);
                            }else{
                                etInputPhone.setVisibility(View.GONE);
                                etInputPassword.setVisibility(View.GONE);
                                tvLogin.setVisibility(View.GONE);
                            }
                        } else if (aliLoginBean.getFlag() == 2) {
                            // Flag 2 closes the login screen without starting another activity.
                            finish();
                        } else {
                            AtyUtils.showShort(getContext(), aliLoginBean.getMsg(), true);
                        }
                    }
                });
    }

    /*
    登陆提交
     */
    private void getLogin() {
        // Phone is checked before password, so only one prompt appears when both are empty.
        if (AtyUtils.isTextEmpty(etInputPhone)) {
            AtyUtils.showShort(getContext(), "请输入手机号", true);
            return;
        }
        if (AtyUtils.isTextEmpty(etInputPassword)) {
            AtyUtils.showShort(getContext(), "请输入密码", true);
            return;
        }
        // Posts acflag=android together with the phone and password text from the two fields.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("acflag", "android");
        paramsMap.put("phone", AtyUtils.getText(etInputPhone));
        paramsMap.put("password", AtyUtils.getText(etInputPassword));
        MyApp.getService()
                .getLogin(paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new MyObserver<AliLoginBean>(this,false) {
                    @Override
                    public void onSuccess(AliLoginBean aliLoginBean) {
                        // Unlike prewxreg, cookie and formhash are written straight to the
                        // MY_COOKIE and Formhash preferences, and this happens whatever the flag.
                        SpUtils.putSharePre("MY_COOKIE", aliLoginBean.getCcccck());
                        SpUtils.putSharePre("Formhash", aliLoginBean.getFormhash());
                        if (aliLoginBean.getFlag() == 1) {//正常
                            // isLogin is saved only on flag 1, just before MainActivity starts;
                            // this activity is not finished here.
                            SpUtils.putSharePre("isLogin", aliLoginBean.getLogin());
                            startActivity(new Intent(getContext(), MainActivity.class));
                        } else if (aliLoginBean.getFlag() == 2) {
                            finish();
                        } else {
                            AtyUtils.showShort(getContext(), aliLoginBean.getMsg(), true);
                        }
                    }
                });
    }


}
