/*
 * Gives BaseActivity the activity_good_list layout id, and its init is empty, so nothing else is
 * set up.
 */
package com.telrevio.zdj.ui.trace;

import android.os.Bundle;

import com.telrevio.zdj.R;
import com.telrevio.zdj.base.BaseActivity;

public class GoodListActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_good_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }
}
