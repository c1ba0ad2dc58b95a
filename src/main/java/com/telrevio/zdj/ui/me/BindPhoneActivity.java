/*
 * Shows the activity_bind_phone layout; init is empty, so the screen has no behaviour beyond
 * BaseActivity.
 */
package com.telrevio.zdj.ui.me;

import android.os.Bundle;

import com.telrevio.zdj.R;
import com.telrevio.zdj.base.BaseActivity;

public class BindPhoneActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }
}
