/*
 * Runs the real-name verification screen, whose layout is set by a server state value kept in
 * type: 0 offers Alipay authorization, 1 offers typing the name, any other value shows the
 * verified state. init fetches that state, and getState redraws the layout each time it changes.
 * In state 0 the main button gets an auth string from the server, runs Alipay's AuthTask on a
 * worker thread, and hands the result through mhandler to getAliLogin. That request moves the
 * screen to state 1, where the name is loaded and then submitted by commitName. Every reply first
 * refreshes the stored cookie and formhash, then branches on its flag.
 */
package com.telrevio.zdj.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.AuthTask;
import com.telrevio.zdj.R;
import com.telrevio.zdj.api.MyObserver;
import com.telrevio.zdj.app.MyApp;
import com.telrevio.zdj.base.BaseActivity;
import com.telrevio.zdj.base.BaseBean;
import com.telrevio.zdj.dialog.DefaultHintDialog;
import com.telrevio.zdj.listener.HintDialogListener;
import com.telrevio.zdj.ui.common.LoginActivity;
import com.telrevio.zdj.ui.common.bean.AliLoginBean;
import com.telrevio.zdj.ui.common.bean.AuthBean;
import com.telrevio.zdj.ui.me.bean.HomeDataBean;
import com.telrevio.zdj.ui.me.bean.RealNameBean;
import com.telrevio.zdj.ui.me.bean.SpaceBean;
import com.telrevio.zdj.utils.ActivityCollector;
import com.telrevio.zdj.utils.AtyUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 实名认证
 */
public class RealNameAuthActvity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.commonTitle)
    TextView commonTitle;
    @BindView(R.id.et_input_name)
    EditText etInputName;
    /**
     * The text and the effect of this button both depend on type; see getState and onViewClicked.
     */
    @BindView(R.id.tv_realname_auth)
    TextView tvRealnameAuth;
    /**
     * Visible only in the verified state, where it reads "修改实名"; tapping it switches to manual
     * name entry without a server call.
     */
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.ll_ali_auth)
    LinearLayout llAliAuth;
    @BindView(R.id.ll_atonce_auth)
    LinearLayout llAtonceAuth;
    @BindView(R.id.iv_auth_ok)
    ImageView ivAuthOk;
    @BindView(R.id.tv_alreay_realname)
    TextView tvAlreayRealname;
    /**
     * Opens a confirmation dialog; only on confirm are the current verification details cleared on
     * the server.
     */
    @BindView(R.id.tv_again)
    TextView tvAgain;

    /**
     * Ties the message sent by the worker thread in prezfbreg to the matching case in mhandler.
     */
    private static final int SDK_AUTH_FLAG = 1;
    //    0显示支付宝授权认证，1显示立即认证，2已认证，可修改实名或重新认证（重新认证前弹窗确认，会清除当前认证信息）
    private int type;
    /**
     * Read from the launching intent; "1" makes a successful name submission close the screen
     * instead of showing the verified state.
     */
    private String typefinish;

    /**
     * Created while the activity is built, so it uses that thread's looper; this brings the
     * AuthTask result from the worker thread back to the thread that owns the views.
     */
    private Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    Map<String, String> authResult = (Map<String, String>) msg.obj;

                    // authResult is the map returned by AuthTask.authV2 in prezfbreg; any other
                    // status ends the flow silently.
                    String resultStatus = authResult.get("resultStatus");

                    // resultStatus 为“9000”代表授权成功
                    if (resultStatus.equals("9000")) {
                        // Continues with the server login request, which is started from the
                        // handler's thread.
                        getAliLogin(authResult);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_name;
    }

    @Override
    protected void init(Bundle savedInstanceState) throws Exception {
        setToolBar(toolbar);
        commonTitle.setText("实名认证");
        typefinish =getIntent().getStringExtra("typefinish");
        // The screen's initial layout is unknown until this request answers and calls getState.
        getHomeData();
    }

    /**
     * 获取实名信息
     */
    private void getHomeData() {
        Map<String, Object> mapData = new HashMap<>();
        mapData.put("acflag", "initspace");
        // Network work runs on the io scheduler and the result arrives on the main thread;
        // compose(bindToLifecycle()) ties the subscription to the activity's lifecycle.
        MyApp.getService().initspace(mapData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new MyObserver<HomeDataBean>(this, true) {
                    @Override
                    public void onSuccess(HomeDataBean bean) {
                        // Cookie and formhash are stored before the flag is checked, so even a
                        // failure reply refreshes them for the next request.
                        setBackCookie(bean.getCcccck());
                        setBackFormhash(bean.getFormhash());
                        if (bean.getFlag() == 1) {
                            SpaceBean space = bean.getSpace();
                            // The server's zfbauth value becomes the screen state, for example 0
                            // shows the Alipay authorization button.
                            type = space.getZfbauth();
                            getState(type);
                        } else if (bean.getFlag() == 2) {
                            // Opens the login screen but leaves this activity open underneath it.
                            startActivity(new Intent(getContext(), LoginActivity.class));
                        } else {
                            AtyUtils.showShort(getContext(), bean.getMsg(), false);
                        }
                    }
                });
    }

    /**
     * 获取支付宝实名信息
     */
    private void getRealName() {
        Map<String, Object> mapData = new HashMap<>();
        mapData.put("acflag", "getname");
        MyApp.getService().getname(mapData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new MyObserver<RealNameBean>(this, false) {
                    @Override
                    public void onSuccess(RealNameBean bean) {
                        setBackCookie(bean.getCcccck());
                        setBackFormhash(bean.getFormhash());
                        if (bean.getFlag() == 1) {
                            // Pre-fills the editable field with the name the server returns; the
                            // user can change it before submitting.
                            etInputName.setText(bean.getZfbname());
                        } else if (bean.getFlag() == 2) {
                            startActivity(new Intent(getContext(), LoginActivity.class));
                        } else {
                            AtyUtils.showShort(getContext(), bean.getMsg(), false);
                        }
                    }
                });
    }

    @OnClick({R.id.tv_again, R.id.tv_realname_auth, R.id.tv_right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_again:
                new DefaultHintDialog(getContext()).showHintDialog("重新认证会删除现在认证信息，确定要重新认证吗？", new HintDialogListener() {
                    @Override
                    public void clickConfirmButton() {
                        deleteApprove();
                    }

                    @Override
                    public void clickCancelButton() {

                    }
                });
                break;
            case R.id.tv_realname_auth:
                // For any type other than 0 or 1, such as 2, this button does nothing here.
                if (type == 0) {
                    prezfbreg();
                } else if (type == 1) {
                    commitName();
                }
                break;
            case R.id.tv_right_text:
                // Sets the state locally; getState(1) then loads the name from the server.
                type = 1;
                getState(type);
                break;
        }
    }

    /**
     * 删除认证重新认证
     */
    private void deleteApprove() {
        Map<String, Object> mapData = new HashMap<>();
        mapData.put("acflag", "clearauth");
        mapData.put("cls", 1);
        MyApp.getService().clearAuth(mapData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new MyObserver<BaseBean>(RealNameAuthActvity.this, false) {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        setBackFormhash(bean.getFormhash());
                        setBackCookie(bean.getCcccck());
                        if (bean.getFlag() == 1) {
                            // After clearing, the state is fetched from the server again rather
                            // than set locally.
                            getHomeData();
                        } else {
                            AtyUtils.showShort(getContext(), bean.getMsg(), true);
                        }
                    }
                });
    }

    
    /**
     * 设置名字
     */
    private void commitName() {
        // Stops before any request when the name field is empty.
        if (AtyUtils.isTextEmpty(etInputName)) {
            AtyUtils.showShort(getContext(), "请输入支付宝实名", false);
            return;
        }
        Map<String, Object> mapData = new HashMap<>();
        mapData.put("acflag", "setname");
        mapData.put("name", AtyUtils.getText(etInputName));
        MyApp.getService().setName(mapData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new MyObserver<BaseBean>(this, true) {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        setBackCookie(bean.getCcccck());
                        setBackFormhash(bean.getFormhash());
                        if (bean.getFlag() == 1) {
                            // When launched with "1", the screen closes after success, and a live
                            // WithDrawActivity found by ActivityCollector is marked for update; no
                            // such activity gives null and nothing is marked.
                            if (typefinish.equals("1")){
                                AtyUtils.showShort(getContext(),"认证成功",true);
                                WithDrawActivity   actvity  = ActivityCollector.getActivity(WithDrawActivity.class);
                                if (actvity!=null){
                                    actvity.isUpdate=true;
                                }

                                finish();
                            }else {
                                // Otherwise the screen stays open and switches to the verified
                                // layout.
                                type = 2;
                                getState(type);
                            }

                        } else if (bean.getFlag() == 2) {
                            // Flag 2 is passed to getState, which puts it in the final branch and
                            // shows the verified layout.
                            getState(bean.getFlag());
                        } else {
                            AtyUtils.showShort(getContext(), bean.getMsg(), false);
                        }
                    }
                });
    }


    /**
     * 实名认证
     */
    private void prezfbreg() {
        Map<String, Object> mapData = new HashMap<>();
        mapData.put("acflag", "prezfbreg");
        MyApp.getService().prezfbreg(mapData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new MyObserver<AuthBean>(this, false) {
                    @Override
                    public void onSuccess(AuthBean authBean) {
                        setBackCookie(authBean.getCcccck());
                        setBackFormhash(authBean.getFormhash());
                        if (authBean.getFlag() == 1) {
                            // authV2 blocks until the Alipay flow returns, so it runs on a new
                            // thread and sends its result to mhandler rather than touching views.
                            Runnable authRunnable = new Runnable() {

                                @Override
                                public void run() {
                                    // 构造AuthTask 对象
                                    AuthTask authTask = new AuthTask(RealNameAuthActvity.this);
                                    // 调用授权接口，获取授权结果
                                    Map<String, String> result = authTask.authV2(authBean.getAuthstr(), true);

                                    // what is set to SDK_AUTH_FLAG so mhandler's switch picks this
                                    // message up.
                                    Message msg = new Message();
                                    msg.what = SDK_AUTH_FLAG;
                                    msg.obj = result;
                                    mhandler.sendMessage(msg);
                                }
                            };
                            // 在子线程中调用
                            Thread authThread = new Thread(authRunnable);
                            authThread.start();
                        } else if (authBean.getFlag() == 2) {
                            startActivity(new Intent(getContext(), LoginActivity.class));
                        } else {
                            AtyUtils.showShort(getContext(), authBean.getMsg(), false);
                        }
                    }
                });
    }

    /**
     * 支付宝授权后登陆
     */
    private void getAliLogin(Map<String, String> result) {
        // Time in whole seconds, for example 12345678 ms becomes 12345; the same value goes into
        // the auth signature and into mt.
        long curTime = System.currentTimeMillis() / 1000;
        String resultString = result.get("result");
        // Takes the text between "auth_code=" and "&scope"; for "x=1&auth_code=AB12&scope=y",
        // start + 10 skips the 10 characters of "auth_code=" and the result is "AB12". Both
        // markers must be present, with auth_code first.
        int start = resultString.indexOf("auth_code=");
        int end = resultString.indexOf("&scope");
        String authcode = resultString.substring(start + 10, end);
        Map<String, Object> mapData = new HashMap<>();
        mapData.put("acflag", "login");
        // The auth value is computed by AtyUtils.getAuth from the same curTime and authcode sent
        // alongside it.
        mapData.put("auth", AtyUtils.getAuth(curTime, authcode));
        mapData.put("authcode", authcode);
        mapData.put("mt", curTime);
        MyApp.getService().authLogin(mapData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new MyObserver<AliLoginBean>(this, false) {
                    @Override
                    public void onSuccess(AliLoginBean bean) {
                        setBackCookie(bean.getCcccck());
                        setBackFormhash(bean.getFormhash());
                        if (bean.getFlag() == 1) {
                            // After a successful login the screen moves to manual entry, which
                            // also loads the name from the server.
                            type = 1;
                            getState(type);
                        } else if (bean.getFlag() == 2) {
                            // Flag 2 closes this screen rather than opening the login screen.
                            finish();
                        } else {
                            AtyUtils.showShort(getContext(), bean.getMsg(), true);
                        }
                    }
                });
    }

    /**
     * Maps a state value to the layout: 0 for Alipay authorization, 1 for name entry, any other
     * value for the verified view. Each branch sets only the views it names.
     */
    private void getState(int zfbauth) {
        Log.i("type", zfbauth + "=======================");
        if (zfbauth == 0) {
            llAliAuth.setVisibility(View.VISIBLE);
            ivAuthOk.setVisibility(View.GONE);
            tvAlreayRealname.setVisibility(View.GONE);
            tvRightText.setVisibility(View.GONE);
            tvRealnameAuth.setVisibility(View.VISIBLE);
            tvRealnameAuth.setText("支付宝授权认证");
        } else if (zfbauth == 1) {
            llAliAuth.setVisibility(View.GONE);
            llAtonceAuth.setVisibility(View.VISIBLE);
            tvRightText.setVisibility(View.GONE);
            ivAuthOk.setVisibility(View.GONE);
            tvAlreayRealname.setVisibility(View.GONE);
            tvRealnameAuth.setVisibility(View.VISIBLE);
            tvRealnameAuth.setText("立即认证");
            // tvRightText was set to GONE just above, so the name is requested every time state 1
            // is shown.
            if (tvRightText.getVisibility()==View.GONE){
                getRealName();
            }

        } else {
            // Any value other than 0 or 1 reaches this verified layout, including flag values
            // passed in by commitName.
            llAliAuth.setVisibility(View.GONE);
            llAtonceAuth.setVisibility(View.GONE);
            tvRightText.setText("修改实名");
            tvRightText.setVisibility(View.VISIBLE);
            ivAuthOk.setVisibility(View.VISIBLE);
            tvAlreayRealname.setVisibility(View.VISIBLE);
            tvRealnameAuth.setVisibility(View.VISIBLE);
            tvRealnameAuth.setText("重新认证");
        }
    }


}
