package com.telrevio.zdj;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.telrevio.zdj.api.MyObserver;
import com.telrevio.zdj.app.MyApp;
import com.telrevio.zdj.base.BaseActivity;
import com.telrevio.zdj.dialog.UseAppDialog;
import com.telrevio.zdj.event.MessageEvent;
import com.telrevio.zdj.listener.HintDialogListener;
import com.telrevio.zdj.ui.blind.BlindBoxFragment;
import com.telrevio.zdj.ui.common.LoginActivity;
import com.telrevio.zdj.ui.game.GameFragment;
import com.telrevio.zdj.ui.me.MineFragment;
import com.telrevio.zdj.ui.me.bean.HomeDataBean;
import com.telrevio.zdj.ui.me.bean.HomeXyBean;
import com.telrevio.zdj.ui.me.bean.SpaceBean;
import com.telrevio.zdj.ui.message.MessageFragment;
import com.telrevio.zdj.ui.trace.TraceFragment;
import com.telrevio.zdj.utils.ActivityCollector;
import com.telrevio.zdj.utils.AtyUtils;
import com.telrevio.zdj.utils.SpUtils;
import com.telrevio.zdj.utils.StatusBarUtil;
import com.telrevio.zdj.view.AppRadioButton;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Bottom-tab host: each tab's fragment is created on first selection and afterwards hidden or
 * shown in fl_content, so fragment state survives tab switches.
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.rb_trace)
    RadioButton rbTrace;
    @BindView(R.id.rb_trace_group)
    AppRadioButton rbTraceGroup;
    @BindView(R.id.rb_me)
    RadioButton rbMe;
    @BindView(R.id.rg_menu)
    RadioGroup rgMenu;
    @BindView(R.id.rb_game)
    RadioButton rbGame;
    @BindView(R.id.rb_blind)
    RadioButton rbBlind;
    /**
     * Never read or written in this class.
     */
    private int showPageNow = 0;
    private Fragment lastFragment;
    private FragmentManager fManager;
    private TraceFragment traceF;
    private GameFragment gameFm;
    private BlindBoxFragment boxF;
    private MessageFragment msgFm;
    private MineFragment mineFm;
    private UseAppDialog useAppDialog;//使用声明
    /**
     * Unread count last stored under "newAll"; drives the badge on rbTraceGroup.
     */
    private String newall = "";
    /**
     * Count carried by the latest "MSG_NUM" event; "0" means nothing to badge.
     */
    private String all = "";

    /**
     * Time of the first back press; a second press within 2000 ms exits.
     */
    private long exitTime = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Registered before getHomeData() so its "MSG_NUM" post reaches receiveBus.
        EventBus.getDefault().register(this);
        StatusBarUtil.statusBarHide(this);
        StatusBarUtil.setStatusBarLightMode(getWindow());
        fManager = getSupportFragmentManager();
        rgMenu.setOnCheckedChangeListener(new MainRadioGroupChangeListener());
        // "isTest" is the value the last initspace response stored, so a first launch uses the
        // branch for whatever was stored before, not this session's answer.
        if (SpUtils.getSharePreInt("isTest") == 1) {
            // setTabSwitch runs before setChecked because setChecked fires the listener, which
            // calls setTabSwitch again; the second call finds the fragment already created and
            // only shows it.
            setTabSwitch(0);
            rbTrace.setChecked(true);
            // The dialog exists only in this branch; elsewhere useAppDialog stays null and getZC
            // never shows it.
            if (useAppDialog == null) {
                useAppDialog = new UseAppDialog(getContext(), new HintDialogListener() {
                    @Override
                    public void clickCancelButton() {

                    }

                    @Override
                    public void clickConfirmButton() {

                    }
                });
            }
        } else {
            setTabSwitch(2);
            rbBlind.setChecked(true);
        }
        getHomeData();
        // "ISLOGIN" is set before the request, so getZC runs once per install even if that request
        // fails.
        if (!SpUtils.getSharePreBoolean("ISLOGIN")) {
            SpUtils.putSharePre("ISLOGIN", true);
            getZC();
        }
    }

    /**
     * Sticky, so an event posted before registration is still delivered on registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void receiveBus(MessageEvent bus) {
        // getTag() is compared first, so a null tag throws here.
        if (bus.getTag().equals("MSG_NUM")) {
            // A non-String message would throw ClassCastException.
            all = (String) bus.getMessage();
            newall = SpUtils.getSharePreStr("newAll");
            if (rbTraceGroup == null)
                return;
            // The badge shows only when both counts are non-"0"; the number shown is the stored
            // one, not the event's.
            if (!all.equals("0") && !newall.equals("0")) {
                rbTraceGroup.setNumberDot(true, newall);
            } else {
                rbTraceGroup.setNumberDot(false, newall);
            }
        }
    }

    private void getZC() {
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "getdata");
        map.put("flag", "mainpage");
        MyApp.getService().getNetData(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<HomeXyBean>(getContext()) {
                    @Override
                    public void onSuccess(HomeXyBean bean) {
                        // Cookie and formhash are stored before the flag check, so they update
                        // even on a failure response.
                        setBackCookie(bean.getCcccck());
                        setBackFormhash(bean.getFormhash());
                        if (bean.getFlag() == 1) {
                            if (bean.getShow() == 1) {
                                if (useAppDialog != null) {
                                    useAppDialog.showUseAppDialog(bean);
                                }
                            }
                        } else {
                            AtyUtils.showShort(getContext(), bean.getMsg(), true);
                        }
                    }
                });
    }

    private void getHomeData() {
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "initspace");
        // bindToLifecycle drops this response if the activity is destroyed first; getZC has no
        // such binding.
        MyApp.getService().initspace(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new MyObserver<HomeDataBean>(this, true) {
                    @Override
                    public void onSuccess(HomeDataBean bean) {
                        setBackCookie(bean.getCcccck());
                        setBackFormhash(bean.getFormhash());
                        if (bean.getFlag() == 1) {
                            // Assumes a non-null space when flag is 1.
                            SpaceBean space = bean.getSpace();
                            SpUtils.putSharePre("myuuid", space.getUid());
                            SpUtils.putSharePre("Username", space.getName());
                            SpUtils.putSharePre("yaocode", space.getYaocode());
                            SpUtils.putSharePre("headimgurl", space.getHeadimgurl());
                            SpUtils.putSharePre("aliauth", space.getZfbauth());
                            SpUtils.putSharePre("wxauth", space.getWxauth());
                            // getNews() is stored as a string so receiveBus can compare it with
                            // "0".
                            SpUtils.putSharePre("newAll", String.valueOf(bean.getNews()));
                            SpUtils.putSharePre("isTest", bean.getIstest());
                            SpaceBean sb = SpaceBean.getInstance();
                            sb.setHeadimgurl(space.getHeadimgurl());
                            sb.setZfbauth(space.getZfbauth());
                            sb.setWxauth(space.getWxauth());
                            sb.setName(space.getName());
                            sb.setUid(space.getUid());
                            sb.setYaocode(space.getYaocode());
                            sb.setFensinum(space.getFensinum());
                            sb.setIsvip(space.getIsvip());
                            sb.setLvnum(space.getLvnum());
                            sb.setMylv(space.getMylv());
                            sb.setNextlv(space.getNextlv());
                            sb.setNextlvnum(space.getNextlvnum());
                            sb.setViptime(space.getViptime());
                            sb.setTixian(bean.getTixianset());
                            sb.setIsTest(bean.getIstest());
                            sb.setAddimg(bean.getAddimg());
                            // Message "1" is never "0", so the badge now depends only on the
                            // stored "newAll".
                            EventBus.getDefault().post(new MessageEvent("1", "MSG_NUM"));
                        } else if (bean.getFlag() == 2) {
                            startActivity(new Intent(getContext(), LoginActivity.class));
                        } else {
                            AtyUtils.showShort(getContext(), bean.getMsg(), false);
                        }
                    }
                });
    }

    private class MainRadioGroupChangeListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.rb_trace:
                    // The game tab drops LIGHT_STATUS_BAR so its status bar icons stay light;
                    // every other tab sets dark icons.
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    setTabSwitch(HOME);
                    position = HOME;
                    break;
                case R.id.rb_game://游戏
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    setTabSwitch(GAME);
                    // 3 equals TASK, not GAME.
                    position = 3;
                    break;
                case R.id.rb_blind://盲盒
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    setTabSwitch(BLIND);
                    position = 2;
                    break;
                case R.id.rb_trace_group://消息
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    setTabSwitch(TASK);
                    // These early returns skip the position update below.
                    if (rbTraceGroup == null)
                        return;
                    if (all == null || newall == null) {
                        return;
                    }
                    // Clears the badge when either count is non-"0"; when both are "0" it is left
                    // as it is.
                    if (!all.equals("0") || !newall.equals("0")) {
                        rbTraceGroup.setNumberDot(false, newall);
                    }
                    position = TASK;
                    break;
                case R.id.rb_me://我
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    setTabSwitch(MINE);
                    position = MINE;
                    break;
            }
        }
    }

    /**
     * Page indexes for setTabSwitch; they are unrelated to the RadioButton ids.
     */
    public final static int HOME = 0;//主页面
    public final static int GAME = 1;//游戏
    public final static int BLIND = 2;//盲盒
    public final static int TASK = 3;//消息
    public final static int MINE = 4;//我的

    /**
     * Every existing fragment is hidden first, so only the selected one is visible. An unknown
     * page leaves everything hidden.
     */
    private void setTabSwitch(int page) {
        FragmentTransaction tran = fManager.beginTransaction();
        hideAllFragment(tran);
        switch (page) {
            case HOME:
                if (traceF == null) {
                    traceF = new TraceFragment();
                    tran.add(R.id.fl_content, traceF);
                } else {
                    tran.show(traceF);
                }
                break;
            case TASK:
                if (msgFm == null) {
                    msgFm = new MessageFragment();
                    tran.add(R.id.fl_content, msgFm);
                } else {
                    tran.show(msgFm);
                }
                break;
            case GAME:
                if (gameFm == null) {
                    gameFm = new GameFragment();
                    tran.add(R.id.fl_content, gameFm);
                } else {
                    tran.show(gameFm);
                }
                break;
            case MINE:
                if (mineFm == null) {
                    mineFm = new MineFragment();
                    tran.add(R.id.fl_content, mineFm);
                } else {
                    tran.show(mineFm);
                }
                break;
            case BLIND:
                if (boxF == null) {
                    boxF = new BlindBoxFragment();
                    tran.add(R.id.fl_content, boxF);
                } else {
                    tran.show(boxF);
                }
                break;
        }
        // Allows state loss so a tab switch after onSaveInstanceState won't throw; that commit can
        // be lost on restore.
        tran.commitAllowingStateLoss();
    }

    /**
     * Fragments not yet created are null and are skipped.
     */
    private void hideAllFragment(FragmentTransaction fragmentTransaction) {
        if (traceF != null) {
            fragmentTransaction.hide(traceF);
        }
        if (msgFm != null) {
            fragmentTransaction.hide(msgFm);
        }
        if (mineFm != null) {
            fragmentTransaction.hide(mineFm);
        }
        if (gameFm != null) {
            fragmentTransaction.hide(gameFm);
        }
        if (boxF != null) {
            fragmentTransaction.hide(boxF);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Within 2000 ms of the first press, a second press exits. Example: presses at t=0 and
            // t=1500 exit; a press at t=2500 just shows the toast again.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                AtyUtils.showShort(this, "再次点击退出APP", true);
                exitTime = System.currentTimeMillis();
            } else {
                Intent intent = new Intent(this, UpdateNLService.class);
                stopService(intent);
                // Clears every tracked activity before finishing this one.
                ActivityCollector.removeAllActivity();
                finish();
            }
            // Back is always consumed here, so the default finish never runs.
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Intent intent = new Intent(this, UpdateNLService.class);
        // The service is stopped again here, so it also stops on a destroy that doesn't come from
        // the back key.
        stopService(intent);
    }

    public void stopRumeAction(boolean stop) {
    }


    /**
     * Static, so the value is shared across instances and survives activity recreation; never read
     * in this class.
     */
    private static int position = 0;
}
