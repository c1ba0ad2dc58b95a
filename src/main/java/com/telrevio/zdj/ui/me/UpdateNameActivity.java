/*
 * Screen that only supplies activity_update_name to BaseActivity; init is empty, so no data is
 * loaded and no listeners are attached.
 */
package com.telrevio.zdj.ui.me;

import android.os.Bundle;

import com.telrevio.zdj.R;
import com.telrevio.zdj.base.BaseActivity;

/**
 * 修改名称
 */

public class UpdateNameActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_name;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
    }
}
