/*
 * Settings screen that shows cache size and app version, and routes taps on its rows to cache
 * clearing, info screens, sign-out or account removal. init reads the isTest preference to decide
 * whether the account-removal row is shown, and builds the dialog that row uses. onViewClicked
 * picks an action by view id. Both sign-out paths call SpUtils.clearSp, start LoginActivity and
 * then pass that class to ActivityCollector. Account removal goes through zhuxiao, which signs out
 * only after the server replies with flag 1.
 */
package com.telrevio.zdj.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrevio.zdj.R;
import com.telrevio.zdj.api.MyObserver;
import com.telrevio.zdj.app.MyApp;
import com.telrevio.zdj.base.BaseActivity;
import com.telrevio.zdj.base.BaseBean;
import com.telrevio.zdj.dialog.DefaultHintDialog;
import com.telrevio.zdj.listener.HintDialogListener;
import com.telrevio.zdj.ui.common.LoginActivity;
import com.telrevio.zdj.ui.common.UpdateContactActivity;
import com.telrevio.zdj.utils.ActivityCollector;
import com.telrevio.zdj.utils.AtyUtils;
import com.telrevio.zdj.utils.Constants;
import com.telrevio.zdj.utils.SpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class SettingActivity extends BaseActivity {
    private static final int PERMISSIONS_CODE_1 = 101;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_conceal)
    LinearLayout llConceal;
    @BindView(R.id.tv_cache_size)
    TextView tvCacheSize;
    @BindView(R.id.ll_logout)
    LinearLayout llLogout;
    @BindView(R.id.tv_version_number)
    TextView tvVersionCode;
    @BindView(R.id.commonTitle)
    TextView commonTitle;

    /**
     * Copied from the isTest preference in init; only the value 1 makes the account-removal row
     * visible.
     */
    private int isTest;
    /**
     * Built once in init and used only by the ll_logout confirmation.
     */
    private DefaultHintDialog defaultHintDialog;
    /**
     * Created on the first tv_out_login tap and reused for later taps.
     */
    private DefaultHintDialog outLogin;
    private String[] mPerms = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.CAMERA"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        commonTitle.setText("设置");
        setToolBar(toolbar);
        isTest = SpUtils.getSharePreInt("isTest");
        // Shows the size as AtyUtils formats it; the same call refreshes the label after clearing.
        tvCacheSize.setText(AtyUtils.getTotalCacheSize(getContext()));
        defaultHintDialog = new DefaultHintDialog(this);
        // Any isTest value other than 1 hides the row, so its click case cannot be reached from
        // the screen.
        if (isTest == 1){
            llLogout.setVisibility(View.VISIBLE);
        }else {
            llLogout.setVisibility(View.GONE);
        }
        tvVersionCode.setText(AtyUtils.getVersionName(this));
    }

    @OnClick({R.id.ll_clear, R.id.ll_logout, R.id.tv_about_us, R.id.tv_agreement, R.id.tv_contacy_way, R.id.tv_out_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_clear:

                // Sets the isDelete flag and zeroes ISCACHE before clearing. Any exception is
                // printed and swallowed, and if clearAllCache throws, the size label keeps its old
                // value.
                try {
                    Constants.isDelete = true;
                    SpUtils.putSharePre("ISCACHE", 0);
                    AtyUtils.clearAllCache(getContext());
                    tvCacheSize.setText(AtyUtils.getTotalCacheSize(getContext()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ll_logout:
                // Only the confirm button calls zhuxiao; the cancel callback does nothing, so no
                // request is sent.
                defaultHintDialog.showHintDialog("确定注销当前账户？", new HintDialogListener() {
                    @Override
                    public void clickConfirmButton() {
                        zhuxiao();
                    }

                    @Override
                    public void clickCancelButton() {
                    }
                });
                break;
            case R.id.tv_about_us:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.tv_agreement:
                startActivity(new Intent(getContext(), UpdateConcealStateActivity.class));
                break;
            case R.id.tv_contacy_way:
                startActivity(new Intent(this, UpdateContactActivity.class));
                break;
            case R.id.tv_out_login:
                if (outLogin == null) {
                    outLogin = new DefaultHintDialog(this);
                }
                outLogin.showHintDialog("取消退出", "立即退出", "退出提示", "确认退出真得劲吗？", new HintDialogListener() {
                    @Override
                    public void clickConfirmButton() {
                        // Preferences are cleared before LoginActivity starts. LoginActivity.class
                        // is then handed to ActivityCollector.removeAllNoSetActivity after the
                        // login screen has been launched.
                        SpUtils.clearSp();
                        startActivity(new Intent(getContext(), LoginActivity.class));
                        ActivityCollector.removeAllNoSetActivity(LoginActivity.class);
                    }

                    @Override
                    public void clickCancelButton() {
                    }
                });
                break;
        }
    }

    /**
     * Sends acflag androzhuxiao on an io thread and handles the reply on the main thread.
     * bindToLifecycle ties the subscription to this activity's lifecycle, so a reply that arrives
     * after the activity ends is not delivered.
     */
    private void zhuxiao() {
        Map<String, Object> params = new HashMap<>();
        params.put("acflag", "androzhuxiao");
        MyApp.getService().zhuxiao(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new MyObserver<BaseBean>(this, false) {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        // The reply's form hash and cookie are stored on every reply, before the
                        // flag is checked.
                        setBackFormhash(bean.getFormhash());
                        setBackCookie(bean.getCcccck());
                        // Flag 1 shows a toast and then runs the same sequence as tv_out_login.
                        // Any other flag shows the server's msg and leaves the user signed in.
                        if(bean.getFlag() == 1) {
                            AtyUtils.showShort(getApplicationContext(), "注销成功！", true);
                            SpUtils.clearSp();
                            startActivity(new Intent(getContext(), LoginActivity.class));
                            ActivityCollector.removeAllNoSetActivity(LoginActivity.class);
                        } else {
                            AtyUtils.showShort(getContext(), bean.getMsg(), true);
                        }
                    }
                });
    }
}
