/*
 * Loads the study room state, fills the skill list and the header from it, and turns the header's
 * single action into one of three requests chosen by the current state. Every reply passes through
 * replied first, which saves session values and decides whether the rest of the handler runs.
 * showState is the only place that stores xuexiflag and lefttime, writes the two header texts and
 * owns the countdown, so all replies and the timer itself feed it. Only goeQuip refreshes
 * everything, by calling xuetang again.
 */
package com.telrevio.zdj.ui.game;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrevio.zdj.R;
import com.telrevio.zdj.api.MyObserver;
import com.telrevio.zdj.app.MyApp;
import com.telrevio.zdj.base.BaseActivity;
import com.telrevio.zdj.base.BaseBean;
import com.telrevio.zdj.ui.common.LoginActivity;
import com.telrevio.zdj.ui.game.adapter.StudyRoomAdapter;
import com.telrevio.zdj.ui.game.bean.AddSuBean;
import com.telrevio.zdj.ui.game.bean.AlljinengBean;
import com.telrevio.zdj.ui.game.bean.BeginxxBean;
import com.telrevio.zdj.ui.game.bean.GoQuipBean;
import com.telrevio.zdj.ui.game.bean.StudyRoomBean;
import com.telrevio.zdj.utils.ActivityCollector;
import com.telrevio.zdj.utils.AtyUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 学堂: every skill with its state, from the "xuetang" init data. myjineng is the skill being
 * learnt and jiesuojn the highest unlocked one; the adapter marks each row from the two.
 * The header shows the jade and the learning state (xuexiflag 0: not learning) with the time left,
 * counted down here; its one action learns (beginxx), speeds up with jade (jiashu) or, once the
 * time is up, equips the skill (goeQuip) and reloads the room.
 */
public class StudyRoomActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.commonTitle)
    TextView commonTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_yushi)
    TextView tvYushi;
    @BindView(R.id.tv_study_state)
    TextView tvStudyState;
    @BindView(R.id.tv_study_action)
    TextView tvStudyAction;
    /**
     * The last learning flag passed to showState; onViewClicked branches on it.
     */
    private int xuexiflag;
    /**
     * Seconds left, rewritten on every tick, so a tap acts on the time currently shown.
     */
    private int lefttime;
    private CountDownTimer timer;
    private StudyRoomAdapter adapter;
    private List<AlljinengBean> jinengBeans = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_study_room;
    }

    @Override
    protected void init(Bundle savedInstanceState) throws Exception {
        setToolBar(toolbar);
        commonTitle.setText("学堂");
        adapter = new StudyRoomAdapter(R.layout.item_study_room, jinengBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // The list and the header are filled only when this first request replies.
        xuetang();
    }

    private void xuetang() {
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "xuetang");
        // Requests run on the io scheduler and replies come back on the main thread, where views
        // may be changed; bindToLifecycle ends the subscription with the activity, so a late reply
        // does not reach destroyed views.
        MyApp.getService().xuetang(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<StudyRoomBean>bindToLifecycle())
                .subscribe(new MyObserver<StudyRoomBean>(this, false) {
                    @Override
                    public void onSuccess(StudyRoomBean bean) {
                        if (replied(bean)) {
                            // The bean gives "" for a missing myjineng, which counts as no skill.
                            int currentjn = TextUtils.isEmpty(bean.getMyjineng()) ? 0 : Integer.parseInt(bean.getMyjineng());
                            // The adapter gets all skills together with the current and unlocked
                            // skill numbers, and derives each row's state from them.
                            adapter.setData(bean.getAlljineng(), currentjn, bean.getJiesuojn());
                            tvYushi.setText(bean.getYushi());
                            // Restarts the header and the countdown from the server's values,
                            // which replaces any running timer.
                            showState(bean.getXuexiflag(), bean.getLefttime());
                        }
                    }
                });
    }

    @OnClick(R.id.tv_study_action)
    public void onViewClicked() {
        Map<String, Object> map = new HashMap<>();
        // Example: after a load with xuexiflag 1 and lefttime 90, a tap sends jiashu; once the
        // countdown reaches 0, the same tap sends goeQuip.
        if (xuexiflag == 0) {
            map.put("acflag", "beginxx");
            MyApp.getService().beginxx(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.<BeginxxBean>bindToLifecycle())
                    .subscribe(new MyObserver<BeginxxBean>(this, false) {
                        @Override
                        public void onSuccess(BeginxxBean bean) {
                            if (replied(bean)) {
                                // The reply carries no flag, so 1 (learning) is set along with the
                                // new time left.
                                showState(1, bean.getLefttime());
                            }
                        }
                    });
        } else if (lefttime > 0) {
            map.put("acflag", "jiashu");
            MyApp.getService().jiashu(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.<AddSuBean>bindToLifecycle())
                    .subscribe(new MyObserver<AddSuBean>(this, false) {
                        @Override
                        public void onSuccess(AddSuBean bean) {
                            if (replied(bean)) {
                                tvYushi.setText(bean.getYushi() + "");
                                // isover 1 means the speed-up finished the learning, so 0 seconds
                                // is shown and the next tap equips; otherwise the time left comes
                                // from the reply.
                                showState(1, bean.getIsover() == 1 ? 0 : bean.getLefttime());
                            }
                        }
                    });
        } else {
            map.put("acflag", "goeQuip");
            MyApp.getService().goeQuip(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.<GoQuipBean>bindToLifecycle())
                    .subscribe(new MyObserver<GoQuipBean>(this, false) {
                        @Override
                        public void onSuccess(GoQuipBean bean) {
                            if (replied(bean)) {
                                // Equipping changes the current skill and the state, so the whole
                                // room is reloaded instead of patched.
                                xuetang();
                            }
                        }
                    });
        }
    }

    /** Stores the cookie and formhash; true on flag 1, else opens login (flag 2) or shows msg. */
    private boolean replied(BaseBean bean) {
        // Cookie and formhash are stored for every reply before its flag is looked at, whatever
        // that flag is.
        setBackCookie(bean.getCcccck());
        setBackFormhash(bean.getFormhash());
        if (bean.getFlag() == 2) {
            startActivity(new Intent(getContext(), LoginActivity.class));
            ActivityCollector.removeAllNoSetActivity(LoginActivity.class);
        } else if (bean.getFlag() != 1) {
            AtyUtils.showShort(getContext(), bean.getMsg(), true);
        }
        // Only flag 1 lets the caller go on; flag 2 and every other value return false.
        return bean.getFlag() == 1;
    }

    /** Shows the learning state and counts the time left down to the done state. */
    private void showState(int xuexiflag, int lefttime) {
        this.xuexiflag = xuexiflag;
        this.lefttime = lefttime;
        // The old timer is cancelled first, so two timers never write lefttime and the state text
        // at once.
        if (timer != null) {
            timer.cancel();
        }
        if (xuexiflag == 0) {
            tvStudyState.setText("未学习");
            tvStudyAction.setText("学习");
        } else if (lefttime > 0) {
            tvStudyState.setText("学习中 " + AtyUtils.getTimeStr(lefttime));
            tvStudyAction.setText("加速");
            // Counts down from lefttime seconds in 1000 ms steps; the 1000L keeps the product a
            // long. For example, lefttime 90 gives a 90000 ms timer.
            timer = new CountDownTimer(lefttime * 1000L, 1000) {
                @Override
                public void onTick(long l) {
                    // Whole seconds come from integer division, so 89400 ms left gives 89.
                    StudyRoomActivity.this.lefttime = (int) (l / 1000);
                    tvStudyState.setText("学习中 " + AtyUtils.getTimeStr(StudyRoomActivity.this.lefttime));
                }

                @Override
                public void onFinish() {
                    // At zero the state becomes done, so the button shows 装备 and the next tap
                    // sends goeQuip.
                    showState(1, 0);
                }
            }.start();
        } else {
            tvStudyState.setText("已完成");
            tvStudyAction.setText("装备");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops ticks from updating the text views after the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
    }
}
