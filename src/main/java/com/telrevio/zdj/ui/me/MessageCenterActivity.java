/*
 * Gives BaseActivity the activity_message_center layout id, and its init is empty, so nothing else
 * is set up.
 */
package com.telrevio.zdj.ui.me;

import android.os.Bundle;

import com.telrevio.zdj.R;
import com.telrevio.zdj.base.BaseActivity;

public class MessageCenterActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }
}
