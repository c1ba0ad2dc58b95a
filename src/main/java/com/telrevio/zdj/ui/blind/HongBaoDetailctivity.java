/*
 * Shows one amount passed in through the launching intent, converted from hundredths to a decimal.
 * It also posts a PaySuccessEvent with code 2 on EventBus as soon as the screen is set up, and the
 * back arrow just finishes the activity.
 */
package com.telrevio.zdj.ui.blind;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrevio.zdj.R;
import com.telrevio.zdj.base.BaseActivity;
import com.telrevio.zdj.event.PaySuccessEvent;
import com.telrevio.zdj.utils.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;

public class HongBaoDetailctivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_hongbao)
    TextView tvHongbao;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hong_bao_detailctivity;
    }

    @Override
    protected void init(Bundle savedInstanceState) throws Exception {
        StatusBarUtil.statusBarHide(this);

        Intent intent = getIntent();
        int hongbao = intent.getIntExtra("hongbao", 0);
        // The extra holds hundredths: 1234 becomes 12.34f and string concatenation renders it as
        // "12.34", while 150 renders as "1.5" and a missing extra as "0.0".
        float v = hongbao / 100f;
        String s=v+ "";
        tvHongbao.setText(s);
        EventBus.getDefault().post(new PaySuccessEvent(2));
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
