/*
 * Screen for editing the user's WeChat and QQ ids. init attaches a watcher to the WeChat field and
 * then loads the current values with getSocial. The watcher enables and styles the save button
 * according to whether the WeChat field has any text. A tap on save passes both trimmed values to
 * saveSocial once CheckUtil.checkEditText accepts the fields. Both requests store the returned
 * cookie and form hash before checking the flag.
 */
package com.telrevio.zdj.ui.me;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrevio.zdj.R;
import com.telrevio.zdj.api.MyObserver;
import com.telrevio.zdj.app.MyApp;
import com.telrevio.zdj.base.BaseActivity;
import com.telrevio.zdj.base.BaseBean;
import com.telrevio.zdj.ui.me.bean.SocialBean;
import com.telrevio.zdj.utils.AtyUtils;
import com.telrevio.zdj.utils.CheckUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class SocialActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.commonTitle)
    TextView commonTitle;
    @BindView(R.id.et_wechat)
    EditText etWechat;
    @BindView(R.id.et_qq)
    EditText etQQ;
    @BindView(R.id.tv_save_social)
    Button tvSaveSocial;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_social;
    }

    @Override
    protected void init(Bundle savedInstanceState) throws Exception {
        setToolBar(toolbar);
        commonTitle.setText("社交信息");
        // Only the WeChat field is watched, so the save button's state depends on it alone; text
        // in the QQ field neither enables nor disables saving.
        etWechat.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The watcher detaches itself while it updates the button and reattaches
                // afterwards, so it cannot be re-entered during the update.
                etWechat.removeTextChangedListener(this);
                // One or more characters gives the enabled button with the shape_green background;
                // an empty field gives the disabled one with the grey text.
                if (s.length() >= 1) {
                    tvSaveSocial.setBackgroundResource(R.drawable.shape_green);
                    tvSaveSocial.setTextColor(getResources().getColor(R.color.white));
                    tvSaveSocial.setEnabled(true);
                } else {
                    tvSaveSocial.setBackgroundResource(R.drawable.shape_f5f5f5_bg);
                    tvSaveSocial.setTextColor(getResources().getColor(R.color.color_9b9ca1));
                    tvSaveSocial.setEnabled(false);
                }
                etWechat.addTextChangedListener(this);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Runs after the watcher is attached, so filling etWechat from the server fires
        // onTextChanged and enables the button when the stored WeChat id is non-empty.
        getSocial();
    }

    private void getSocial() {
        Map<String, Object> params = new HashMap<>();
        params.put("acflag", "getqqwx");
        MyApp.getService().getSocial(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new MyObserver<SocialBean>(this, false) {
                    @Override
                    public void onSuccess(SocialBean bean) {
                        setBackCookie(bean.getCcccck());
                        setBackFormhash(bean.getFormhash());
                        // The fields are filled only on flag 1; otherwise they keep whatever the
                        // layout starts with.
                        if (bean.getFlag() == 1) {
                            etWechat.setText(bean.getSpace().getWeixin());
                            etQQ.setText(bean.getSpace().getQq());
                        }
                    }
                });
    }

    @OnClick(R.id.tv_save_social)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_save_social:

                // CheckUtil receives the QQ field before the WeChat field, and saveSocial is
                // called only when it returns true.
                if (CheckUtil.checkEditText(this, etQQ, etWechat)) {
                    saveSocial(etWechat.getText().toString().trim(), etQQ.getText().toString().trim());
                }
                break;
        }
    }


    /**
     * The parameter order is weixin then qq, matching the call in onViewClick. The request sends
     * acflag upqqwx with both values.
     */
    private void saveSocial(String weixin, String qq) {
        Map<String, Object> params = new HashMap<>();
        params.put("acflag","upqqwx");
        params.put("qq",qq);
        params.put("weixin",weixin);
        MyApp.getService().addSocial(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new MyObserver<BaseBean>(this,true) {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        setBackCookie(bean.getCcccck());
                        setBackFormhash(bean.getFormhash());
                        // Only flag 1 shows a toast; other flags give no feedback on this screen.
                        if(bean.getFlag() == 1){
                            AtyUtils.showShort(SocialActivity.this,"保存成功！",true);
                        }
                    }
                });
    }
}
