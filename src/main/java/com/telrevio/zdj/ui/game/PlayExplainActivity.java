/*
 * Displays the activity_play_explain layout; init adds no setup, so the screen holds only what
 * that layout defines.
 */
package com.telrevio.zdj.ui.game;

import android.os.Bundle;

import com.telrevio.zdj.R;
import com.telrevio.zdj.base.BaseActivity;

public class PlayExplainActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_play_explain;
    }

    @Override
    protected void init(Bundle savedInstanceState) throws Exception {

    }
}
