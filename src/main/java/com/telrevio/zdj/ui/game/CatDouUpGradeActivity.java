/*
 * Shows the user's 豆 and 券 balances, VIP level, three hint texts and an image from the upLvInit
 * response, then lets the user claim an invite reward or run an exchange. initData fills the
 * screen and stores canling, duihuanquan and hongQuan, which onViewClicked checks before calling
 * inviteReward or exchange; all three start at 0, so both actions are refused until that first
 * response arrives. Each request runs on the io scheduler, delivers on the main thread and
 * branches on the returned flag: 1 updates the views, 2 opens LoginActivity, and anything else
 * shows the server message. A successful claim or exchange sets isUpdate on the CaiCatActivity
 * found at startup, when one was found.
 */
package com.telrevio.zdj.ui.game;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.telrevio.zdj.R;
import com.telrevio.zdj.api.MyObserver;
import com.telrevio.zdj.app.MyApp;
import com.telrevio.zdj.base.BaseActivity;
import com.telrevio.zdj.dialog.ShareInviteDilog;
import com.telrevio.zdj.ui.common.LoginActivity;
import com.telrevio.zdj.ui.game.bean.InviteRewardBean;
import com.telrevio.zdj.ui.game.bean.UpLvInitBean;
import com.telrevio.zdj.utils.ActivityCollector;
import com.telrevio.zdj.utils.AtyUtils;
import com.telrevio.zdj.utils.StatusBarUtil;
import com.telrevio.zdj.widget.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 猫豆升级页面
 */
public class CatDouUpGradeActivity extends BaseActivity {

    @BindView(R.id.tv_all_dou)
    TextView tvAllDou;
    @BindView(R.id.tv_all_quan)
    TextView tvAllQuan;
    @BindView(R.id.tv_lv)
    TextView tvLv;
    @BindView(R.id.tv_hint1)
    TextView tvHint;
    @BindView(R.id.tv_hint2)
    TextView tvHint2;
    @BindView(R.id.tv_hint3)
    TextView tvHint3;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_invite_friend)
    TextView tvInvite;
    @BindView(R.id.linear_reward)
    LinearLayout linearReward;
    /**
     * Set only in initData from getCanling(); the invite button reads it.
     */
    private int canling;
    /**
     * Set in initData; the exchange button compares it with the raw hongQuan value, not with the
     * divided-by-100 figure shown on screen.
     */
    private int duihuanquan;
    private ShareInviteDilog shareInviteDilog;
    /**
     * Looked up once in init; the null checks before each use allow for no CaiCatActivity being
     * found.
     */
    private CaiCatActivity catActivity;
    /**
     * Refreshed by initData and by a successful exchange.
     */
    private int hongQuan;//我拥有的红包券

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cat_dou_up_grade;
    }

    @Override
    protected void init(Bundle savedInstanceState) throws Exception {
        StatusBarUtil.setStatusBarColor(this, R.color.color_c6ffff);
        initData();
        // This lookup still happens before any onSuccess runs, because observeOn(mainThread) posts
        // the response to the main thread, so catActivity is already set when a handler reads it.
        catActivity = ActivityCollector.getActivity(CaiCatActivity.class);
    }

    private void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "uplvinit");
        // Network work runs on the io scheduler and the result is delivered on the main thread
        // because onSuccess touches views; bindToLifecycle ends the subscription with the
        // activity, so a late response does not update a finished screen.
        MyApp.getService()
                .upLvInit(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<UpLvInitBean>bindToLifecycle())
                .subscribe(new MyObserver<UpLvInitBean>(this, true) {
                    @Override
                    public void onSuccess(UpLvInitBean bean) {
                        // Cookie and form hash are handed back to the base activity on every
                        // response, before the flag is checked, so this also happens for error
                        // flags.
                        setBackCookie(bean.getCcccck());
                        setBackFormhash(bean.getFormhash());
                        if (bean.getFlag() == 1) {
                            tvAllDou.setText(bean.getMycat().getMaodou() + "豆");
                            // getHbquan() is in hundredths: 1250 shows as 12.5, and 1200 shows as
                            // 12.0 because a float is concatenated into the text.
                            float quan = bean.getMycat().getHbquan() / (float) 100;
                            tvAllQuan.setText(quan + "券");
                            tvLv.setText("VIP" + bean.getMycat().getViplv());
                            // These three values are kept only for the checks in onViewClicked.
                            canling = bean.getCanling();
                            duihuanquan = bean.getDuihuanquan();
                            hongQuan = bean.getMycat().getHbquan();
                            tvHint.setText(bean.getUptip());
                            tvHint2.setText(bean.getDuihuantip());
                            tvHint3.setText(bean.getYaoqingtip());
                            // The reward row is shown only when yaoqing is 1; any other value
                            // hides it with GONE, so it takes no space.
                            if (bean.getYaoqing() == 1) {
                                linearReward.setVisibility(View.VISIBLE);
                            } else {
                                linearReward.setVisibility(View.GONE);
                            }
                            // Glide loads imgurl asynchronously into ivPic.
                            Glide.with(getContext())
                                    .asDrawable()
                                    .load(bean.getImgurl())
                                    .into(ivPic);
                        } else if (bean.getFlag() == 2) {
                            // Flag 2 opens LoginActivity and then calls
                            // ActivityCollector.removeAllNoSetActivity with that class; exchange
                            // and inviteReward use the same branch.
                            startActivity(new Intent(getContext(), LoginActivity.class));
                            ActivityCollector.removeAllNoSetActivity(LoginActivity.class);
                        } else {
                            // Any other flag only shows the server message, and the views keep
                            // their layout defaults.
                            AtyUtils.showLong(getContext(), bean.getMsg(), true);
                        }
                    }
                });
    }

    @OnClick({R.id.tv_invite_friend, R.id.tv_exchange, R.id.iv_back})
    public void onViewClicked(View view) {
        // All three buttons share this handler, and the view id decides the action.
        switch (view.getId()) {
            case R.id.tv_invite_friend:
                //邀请奖励，canling为1时才可领取
                if (canling == 1) {
                    inviteReward();
                } else {
                    AtyUtils.showShort(getContext(), "条件不足！", true);

                }
                break;
            case R.id.tv_exchange:
                //兑换红包券
                Logger.e("TAG", "duihuanquan=" + duihuanquan + ",hbquan=" + hongQuan);
                // The check is strict. With duihuanquan 500 and hongQuan 500 the exchange is
                // refused, and with hongQuan 501 it runs.
                if (duihuanquan < hongQuan) {
                    exchange();
                } else {
                    AtyUtils.showShort(getContext(), "红包券不足！", true);

                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    //申请存储权限
    private Boolean myRequetPermission() {

        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            // 没有获得权限，申请权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission
                            .WRITE_EXTERNAL_STORAGE},
                    1);
            return false;
        } else {
            return true;
        }
    }

    //兑换
    private void exchange() {
        Map<String, Object> map = new HashMap<>();
        // Same io and main-thread pipeline as initData, here with acflag douplv.
        map.put("acflag", "douplv");
        MyApp.getService()
                .doUplv(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<InviteRewardBean>bindToLifecycle())
                .subscribe(new MyObserver<InviteRewardBean>(this, false) {
                    @Override
                    public void onSuccess(InviteRewardBean bean) {
                        setBackFormhash(bean.getFormhash());
                        setBackCookie(bean.getCcccck());
                        if (bean.getFlag() == 1) {
                            // hongQuan is refreshed first, so a repeated tap is checked against
                            // the balance after this exchange; duihuanquan keeps its value from
                            // initData.
                            hongQuan = bean.getHbquan();
                            tvAllDou.setText(bean.getMaodou() + "豆");
                            float quan = bean.getHbquan() / (float) 100;
                            tvAllQuan.setText(quan + "券");
                            AtyUtils.showShort(getContext(), "恭喜您兑换成功！", true);
                            if (catActivity != null) {
                                catActivity.isUpdate = true;//兑换成功后，返回首页要刷新首页
                            }
                        } else if (bean.getFlag() == 2) {
                            startActivity(new Intent(getContext(), LoginActivity.class));
                            ActivityCollector.removeAllNoSetActivity(LoginActivity.class);
                        } else {
                            AtyUtils.showShort(getContext(), bean.getMsg(), true);
                        }
                    }
                });
    }

    //邀请奖励
    private void inviteReward() {
        Map<String, Object> map = new HashMap<>();
        // acflag yaodou asks for the invite reward, and the reply uses the same InviteRewardBean
        // type as exchange.
        map.put("acflag", "yaodou");
        MyApp.getService()
                .inviteReward(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<InviteRewardBean>bindToLifecycle())
                .subscribe(new MyObserver<InviteRewardBean>(this, false) {
                    @Override
                    public void onSuccess(InviteRewardBean bean) {
                        setBackCookie(bean.getCcccck());
                        setBackFormhash(bean.getFormhash());
                        if (bean.getFlag() == 1) {
                            // Both balances on screen are refreshed from the reward response, with
                            // the same divide-by-100 display as initData.
                            tvAllDou.setText(bean.getMaodou() + "豆");
                            float quan = bean.getHbquan() / (float) 100;
                            tvAllQuan.setText(quan + "券");
                            if (catActivity != null) {
                                catActivity.isUpdate = true;//领取成功后，返回首页要刷新首页
                            }
                            // getDouget() is the amount reported in the response and appears only
                            // in this success message.
                            AtyUtils.showLong(getContext(), "获得了" + bean.getDouget() + "猫豆，恭喜您升级！", true);
                        } else if (bean.getFlag() == 2) {
                            startActivity(new Intent(getContext(), LoginActivity.class));
                            ActivityCollector.removeAllNoSetActivity(LoginActivity.class);
                        } else {
                            AtyUtils.showLong(getContext(), bean.getMsg(), true);
                        }
                    }
                });
    }
}
