/*
 * Shows the activity_choose_goods2 layout through BaseActivity's getLayoutId hook; init adds no
 * behavior of its own.
 */
package com.telrevio.zdj.ui.blind;

import android.os.Bundle;

import com.telrevio.zdj.R;
import com.telrevio.zdj.base.BaseActivity;

public class ChooseGoodsActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_goods2;
    }

    @Override
    protected void init(Bundle savedInstanceState) throws Exception {


    }

}
