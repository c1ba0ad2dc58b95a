/*
 * Shows the monthly-pass account screen. It requests the pass details with acflag "yueling", then
 * fills in the balance texts and opens the first of three tab fragments. The fragments share
 * fl_content and are created on first use with minid and mindb. After creation they are only shown
 * or hidden as the radio group changes. The transfer button sends a settixian request before
 * opening the withdrawal screen, unless the transferable amount is 0. A response flag of 2 opens
 * login, and any other flag that is not 1 shows the server message.
 */
package com.telrevio.zdj.ui.game;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrevio.zdj.R;
import com.telrevio.zdj.api.MyObserver;
import com.telrevio.zdj.app.MyApp;
import com.telrevio.zdj.base.BaseActivity;
import com.telrevio.zdj.base.BaseBean;
import com.telrevio.zdj.ui.common.LoginActivity;
import com.telrevio.zdj.ui.game.bean.YuelingBean;
import com.telrevio.zdj.ui.game.bean.YuelingDetailBean;
import com.telrevio.zdj.ui.game.lingFragment.GxFragment;
import com.telrevio.zdj.ui.game.lingFragment.JiJiangFragment;
import com.telrevio.zdj.ui.game.lingFragment.YijingFragment;
import com.telrevio.zdj.ui.me.WithDrawActivity;
import com.telrevio.zdj.utils.ActivityCollector;
import com.telrevio.zdj.utils.AtyUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class YuelingDetailActivity extends BaseActivity {
    @BindView(R.id.commonTitle)
    TextView commonTitle;
    @BindView(R.id.subTitle)
    TextView subTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.rb_gx)
    RadioButton rbGx;
    @BindView(R.id.rb_jsx)
    RadioButton rbJsx;
    @BindView(R.id.rb_sx)
    RadioButton rbSx;
    @BindView(R.id.rg_menu)
    RadioGroup rgMenu;
    @BindView(R.id.tv_current_money)
    TextView tvCurrentMoney;
    @BindView(R.id.tv_all_getmoney)
    TextView tvAllGetmoney;
    @BindView(R.id.tv_all_lose)
    TextView tvAllLose;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.tv_noopen)
    TextView tvNoopen;
    @BindView(R.id.tv_lengthen)
    TextView tvLengthen;
    @BindView(R.id.tv_crash)
    TextView tvCrash;
    @BindView(R.id.tv_alopen)
    TextView tvAlopen;
    @BindView(R.id.tv_keyi_crash)
    TextView tvKeyiCrash;
    @BindView(R.id.tv_open_state)
    TextView tvOpenState;
    private JiJiangFragment jiJiangFragment;
    private GxFragment gxFragment;
    private YijingFragment yijingFragment;
    private FragmentManager fManager;
    /**
     * Raw yuelingketi from the last successful load, not divided by 100; it stays 0 until then, so
     * an early tap on tv_crash goes straight to withdrawal.
     */
    private double keti;
    /**
     * minid and mindb are passed to each tab fragment only when that fragment is created, so they
     * must be set before the first setTabSwitch call.
     */
    public int minid;
    public int mindb;
    private String TAG = "YuelingDetailActivity";
    /**
     * Checked in onRestart; after it triggers one refresh of the first tab it is set back to
     * false.
     */
    public boolean isRefresh = false;
    public int yuelingvip;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yueling_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) throws Exception {
        setToolBar(toolbar);
        // Runs before fManager is assigned; this works because onSuccess is delivered later on the
        // main thread, after init has returned.
        getYueling();
        commonTitle.setText("月令详情");
        fManager = getSupportFragmentManager();
    }

    @Override
    protected void onStart() {
        super.onStart();

    }
    @Override
    protected void onRestart() {
        super.onRestart();
        // Requires that gxFragment has been created by a successful load before isRefresh is set
        // to true.
        if (isRefresh){
            gxFragment.onRefreshData();
            isRefresh=false;
        }

    }

    private void getYueling() {
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "yueling");
        MyApp.getService().gmyueling(map).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).
                subscribe(new MyObserver<YuelingDetailBean>(this, true) {
                    @Override
                    public void onSuccess(YuelingDetailBean data) {
                        setBackCookie(data.getCcccck());
                        setBackFormhash(data.getFormhash());
                        if (data.getFlag() == 1) {
                            minid = data.getMinid();
                            mindb = data.getMindb();
                            // The first tab is added before the radio listener is attached, so
                            // setChecked on the next line doesn't start a second transaction.
                            setTabSwitch(0);
                            rbGx.setChecked(true);
                            rgMenu.setOnCheckedChangeListener(new MainRadioGroupChangeListener());
                            yuelingvip = data.getYuelingvip();
                            YuelingBean yuelingBean = data.getYueling();
                            // A yuelingvip of 0 selects the text for a pass that is not yet open;
                            // any other value selects the text for an open pass.
                            if (data.getYuelingvip()==0){
                                // Example: a yelingbuy of 990 is shown as 9.9 in the message.
                                float yesoccury=yuelingBean.getYelingbuy()/100.0f;
                                tvOpenState.setText("您还未开通月令,再有"+yesoccury+"元开通");
                                tvNoopen.setVisibility(View.VISIBLE);
                                tvAlopen.setVisibility(View.GONE);
                                tvNoopen.setText(data.getYuelingtip());
                                tvLengthen.setText("开通月令");
                            }else{
                                tvOpenState.setText("您已开通月令" );
                                tvNoopen.setVisibility(View.GONE);
                                tvAlopen.setVisibility(View.VISIBLE);
                                tvAlopen.setText("已开通月令,有效期："+data.getVipendtm());
                                tvLengthen.setText("延长月令");
                                // The two other tab labels are changed only for an open pass;
                                // otherwise they keep their layout text.
                                rbJsx.setText("即将转入");
                                rbSx.setText("已经转入");
                            }
                            // Server amounts are divided by 100 before formatDouble and the 元
                            // suffix, so 12345 is shown from 123.45.
                            tvCurrentMoney.setText(AtyUtils.formatDouble(yuelingBean.getYueling()/ 100.0)+ "元");
                            tvAllGetmoney.setText("总收获"+AtyUtils.formatDouble(yuelingBean.getYuelingjine() / 100.0)+ "元");
                            tvAllLose.setText("总损失"+ AtyUtils.formatDouble(yuelingBean.getLossjine() / 100.0)+ "元" );
                            // Kept undivided because it is only compared with 0 in onViewClicked.
                            keti = yuelingBean.getYuelingketi();
                            tvKeyiCrash.setText(AtyUtils.formatDouble(yuelingBean.getYuelingketi() / 100.0)+ "元可转提现");
                            minid = data.getMinid();
                            mindb = data.getMindb();
                        } else if (data.getFlag() == 2) {
                            startActivity(new Intent(getContext(), LoginActivity.class));
                            ActivityCollector.removeAllNoSetActivity(LoginActivity.class);
                        } else {
                            AtyUtils.showShort(getContext(), data.getMsg(), false);
                        }
                    }
                });
    }

    /**
     * One handler for three views, dispatched by view id.
     */
    @OnClick({R.id.tv_lengthen, R.id.tv_crash, R.id.tv_explain})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_crash:
                // Without a transferable amount, the settixian request is skipped and the
                // withdrawal screen opens directly.
                if (keti==0){
                    startActivity(new Intent(getContext(),WithDrawActivity.class));
                }else{
                    yuelingcrash();
                }
                break;
            case R.id.tv_lengthen:
                startActivity(new Intent(getContext(), YueLingGoodActivity.class));
                break;
            case R.id.tv_explain:
                startActivity(new Intent(getContext(), WebViewActivity.class).putExtra("type", "2"));
                break;
        }
    }

    /**
     * Sends settixian and opens the withdrawal screen only when the response flag is 1.
     */
    private void yuelingcrash() {
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "settixian");
        MyApp.getService().gmyuelingCrash(map).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).
                subscribe(new MyObserver<BaseBean>(this, true) {
                    @Override
                    public void onSuccess(BaseBean data) {
                        setBackCookie(data.getCcccck());
                        setBackFormhash(data.getFormhash());
                        if (data.getFlag() == 1) {
                            startActivity(new Intent(getContext(), WithDrawActivity.class));
                        } else if (data.getFlag() == 2) {
                            startActivity(new Intent(getContext(), LoginActivity.class));
                            ActivityCollector.removeAllNoSetActivity(LoginActivity.class);
                        } else {
                            AtyUtils.showShort(getContext(), data.getMsg(), false);
                        }
                    }
                });
    }

    /**
     * Tab indices used by setTabSwitch and the radio listener; init opens GX through the literal
     * 0.
     */
    public static final int GX = 0;
    public static final int JSX = 1;
    public static final int SX = 2;

    /**
     * Hides every created tab, then adds the chosen one on first use or shows it again, so each
     * fragment is added to fl_content only once.
     */
    private void setTabSwitch(int tabSelect) {
        FragmentTransaction transaction = fManager.beginTransaction();
        hideAllFragment(transaction);
        switch (tabSelect) {
            case GX:
                if (gxFragment == null) {
                    gxFragment = GxFragment.newInstance(minid, mindb);
                    Log.e(TAG, "minid:" + minid + "mindb:" + mindb);
                    transaction.add(R.id.fl_content, gxFragment);
                } else {
                    transaction.show(gxFragment);
                }
                break;
            case JSX:
                if (jiJiangFragment == null) {
                    jiJiangFragment = JiJiangFragment.newInstance(minid, mindb);
                    transaction.add(R.id.fl_content, jiJiangFragment);
                } else {
                    transaction.show(jiJiangFragment);
                }
                break;
            case SX:

                if (yijingFragment == null) {
                    yijingFragment = YijingFragment.newInstance(minid, mindb);
                    transaction.add(R.id.fl_content, yijingFragment);
                } else {
                    transaction.show(yijingFragment);
                }

                break;
        }
        // commitAllowingStateLoss lets the switch go through even after the state has been saved,
        // for example when a response arrives late; the change may then be lost if the activity is
        // restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Hides only the fragments that exist; ones never opened are still null.
     */
    private void hideAllFragment(FragmentTransaction transaction) {
        if (gxFragment != null) {
            transaction.hide(gxFragment);
        }
        if (jiJiangFragment != null) {
            transaction.hide(jiJiangFragment);
        }
        if (yijingFragment != null) {
            transaction.hide(yijingFragment);
        }
    }

    /**
     * Maps the three radio ids to tab indices; any other checked id changes nothing.
     */
    private class MainRadioGroupChangeListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.rb_gx:
                    setTabSwitch(GX);
                    break;
                case R.id.rb_jsx:
                    setTabSwitch(JSX);
                    break;
                case R.id.rb_sx:
                    setTabSwitch(SX);
                    break;
            }
        }
    }


}
