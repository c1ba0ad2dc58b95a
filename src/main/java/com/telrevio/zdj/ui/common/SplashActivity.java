/*
 * Picks the first real screen at launch from the stored sign-in check, and shows no content of its
 * own while it does so.
 */
package com.telrevio.zdj.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.telrevio.zdj.MainActivity;
import com.telrevio.zdj.R;
import com.telrevio.zdj.base.BaseActivity;
import com.telrevio.zdj.utils.SpUtils;

/**
 * The launcher: a signed-in user goes on to the main screen, anyone else to login; the splash then
 * closes so back does not return to it.
 */
public class SplashActivity extends BaseActivity {
    /**
     * The splash frame of the layout; nothing is put in it.
     */
    @BindView(R.id.container)
    FrameLayout container;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void init(Bundle savedInstanceState) throws Exception {
        // The choice runs in init with no delay or request, so it rests only on what
        // SpUtils.isLogin() returns at that moment.
        if (SpUtils.isLogin()) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
        finish();
    }
}
