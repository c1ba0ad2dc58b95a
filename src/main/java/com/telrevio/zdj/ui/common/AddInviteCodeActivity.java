/*
 * Activity where the user supplies a six-character invite code to bind before reaching
 * MainActivity. The code can come from the starting intent, from typing, or from InviteCodeDialog.
 * Whenever an edit leaves exactly six characters in the field, initOther fetches the inviter's
 * name and avatar and shows them. Tapping tv_go_main runs loginMain, which sends the code with
 * acflag setyao and, when the reply's flag is 1, records the login and opens MainActivity. Both
 * requests run on the io scheduler and report back on the main thread through MyObserver.
 */
package com.telrevio.zdj.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.telrevio.zdj.MainActivity;
import com.telrevio.zdj.R;
import com.telrevio.zdj.api.MyObserver;
import com.telrevio.zdj.app.MyApp;
import com.telrevio.zdj.base.BaseActivity;
import com.telrevio.zdj.bean.ConfirmBindBean;
import com.telrevio.zdj.dialog.InviteCodeDialog;
import com.telrevio.zdj.listener.UserDialogCallListener;
import com.telrevio.zdj.ui.common.bean.ChangeCodeBean;
import com.telrevio.zdj.ui.common.bean.UserInfoCodeBean;
import com.telrevio.zdj.utils.AtyUtils;
import com.telrevio.zdj.utils.SpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class AddInviteCodeActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.edit_invite_code)
    EditText editCode;
    @BindView(R.id.tv_other_code)
    TextView tvOtherCode;
    @BindView(R.id.tv_go_main)
    TextView tvGoMain;
    @BindView(R.id.rela_userinfo)
    RelativeLayout relaUserInfo;
    @BindView(R.id.riv_user_pic)
    RoundedImageView rivUserPic;
    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * Created on the first tv_other_code click and reused for every later click.
     */
    private InviteCodeDialog codeDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_invite_code;
    }

    @Override
    protected void init(Bundle savedInstanceState) throws Exception {
        setToolBar(toolbar);
        Intent intent = getIntent();
        // A non-zero flag means the intent already carries an inviter, so the name, code and
        // avatar URL are shown at once without a lookup request.
        int flag = intent.getIntExtra("flag", 0);
        if (flag != 0) {
            String pname = intent.getStringExtra("pname");
            String code = intent.getStringExtra("code");
            String headimgurl = intent.getStringExtra("headimgurl");
            relaUserInfo.setVisibility(View.VISIBLE);
            tvName.setText(pname);
            // The preset code is set before the watcher is attached below, so this value does not
            // trigger the lookup in onTextChanged.
            editCode.setText(code);
            Glide.with(getContext())
                    .load(headimgurl)
                    .into(rivUserPic);

        }
        editCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The watcher is detached while the length check runs so that any text change made
                // during it cannot re-enter this callback; it is attached again right after.
                editCode.removeTextChangedListener(this);
                // a complete invite code has 6 characters
                if (s.length() == 6) {
                    // The lookup runs on every edit that leaves exactly six characters, for
                    // example typing the sixth character or deleting from seven back to six. Five
                    // or seven characters send nothing.
                    initOther();
                }
                editCode.addTextChangedListener(this);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.tv_other_code, R.id.tv_go_main})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_other_code:
                // The dialog's callback fills the inviter card and the code field. Because the
                // watcher is attached by then, a six-character code set there also goes through
                // onTextChanged and triggers initOther.
                if (codeDialog == null) {
                    codeDialog = new InviteCodeDialog(getContext(), new UserDialogCallListener() {
                        @Override
                        public void callback(ChangeCodeBean codeBean) {
                            relaUserInfo.setVisibility(View.VISIBLE);
                            tvName.setText(codeBean.getNm());
                            editCode.setText(codeBean.getYaocode());
                            Glide.with(getContext())
                                    .load(codeBean.getAvat())
                                    .into(rivUserPic);
                        }
                    });
                }
                codeDialog.showDialog();
                break;
            case R.id.tv_go_main:
                loginMain();
                break;
        }
    }

    /**
     * Submits the entered code for binding after trimming it; a blank or whitespace-only entry
     * stops with a toast before any request is made.
     */
    private void loginMain() {
        String code = editCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            AtyUtils.showShort(getContext(), "邀请码不正确，请换一个", true);
            return;
        }
        Map<String, Object> mp = new HashMap<>();
        mp.put("acflag", "setyao");
        mp.put("yaocode", code);
        // bindToLifecycle ties the request to this activity's lifecycle, and observeOn delivers
        // the reply on the main thread so onSuccess can touch views and start activities.
        MyApp.getService().confirmbind(mp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new MyObserver<ConfirmBindBean>(this, true) {
                    @Override
                    public void onSuccess(ConfirmBindBean confirmBindBean) {
                        // The cookie and formhash from the reply are saved on every success
                        // callback, before the flag is checked, so they are stored even when the
                        // bind is refused.
                        SpUtils.putSharePre("MY_COOKIE", confirmBindBean.getCcccck());
                        SpUtils.putSharePre("Formhash", confirmBindBean.getFormhash());
                        // Only flag 1 counts as bound. In that case the login marker is set to 1,
                        // MainActivity is started and this activity finishes so Back does not
                        // return here. Any other flag shows the server's message and keeps the
                        // user on this screen.
                        if (confirmBindBean.getFlag() == 1) {
                            AtyUtils.showShort(getContext(), "绑定成功", false);
                            SpUtils.putSharePre("isLogin", 1);
                            startActivity(new Intent(AddInviteCodeActivity.this, MainActivity.class));
                            finish();
                        } else {
                            AtyUtils.showShort(getContext(), confirmBindBean.getMsg(), false);
                        }
                    }
                });
    }

    /**
     * Looks up the inviter for the trimmed code with acflag yaoinfor. With flag 1, it shows the
     * avatar and name taken from the yaospace map; otherwise it toasts the server's message.
     */
    private void initOther() {
        Map<String, Object> mp = new HashMap<>();
        mp.put("acflag", "yaoinfor");
        mp.put("yaocode", editCode.getText().toString().trim());
        MyApp.getService().getUserInfo(mp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new MyObserver<UserInfoCodeBean>(this, false) {
                    @Override
                    public void onSuccess(UserInfoCodeBean bean) {
                        // Unlike loginMain, this method hands the returned cookie and formhash to
                        // the BaseActivity helpers instead of writing them to SpUtils directly.
                        setBackCookie(bean.getCcccck());
                        setBackFormhash(bean.getFormhash());
                        if (bean.getFlag() == 1) {
                            relaUserInfo.setVisibility(View.VISIBLE);
                            Glide.with(getContext())
                                    .load(bean.getYaospace().get("headimgurl"))
                                    .error(R.mipmap.moren_avar)
                                    .into(rivUserPic);
                            tvName.setText((CharSequence) bean.getYaospace().get("pname"));
                        } else {
                            AtyUtils.showShort(getContext(), bean.getMsg(), true);
                        }
                    }
                });
    }
}
