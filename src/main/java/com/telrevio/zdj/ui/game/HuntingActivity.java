/*
 * Runs one hunting battle screen. It sizes the arena from the screen width, fetches the opening
 * battle state, and hands new image paths to a progress dialog whose callback draws both fighters,
 * their health bars and a 12-cell skill grid. Picking a cell sends an attack request and, after a
 * fixed pause, plays the hero's and any pet's attack GIFs, summing each GIF's frame delays so the
 * enemy's bleed and the return to standing fire at matching moments. Once the reply is in and both
 * attackers stand again, the enemy counterattacks unless guanover is 1, the value that plays its
 * death. Paired turn flags let the last side to finish decide between re-opening the grid and
 * showing the box dialog, and any server reply with flag 2 sends the user to the login screen.
 */
package com.telrevio.zdj.ui.game;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.makeramen.roundedimageview.RoundedImageView;
import com.telrevio.zdj.R;
import com.telrevio.zdj.api.MyObserver;
import com.telrevio.zdj.app.MyApp;
import com.telrevio.zdj.base.BaseActivity;
import com.telrevio.zdj.bean.HuntingEvent;
import com.telrevio.zdj.bean.RevengeEvent;
import com.telrevio.zdj.dialog.GameProgressBarDialog;
import com.telrevio.zdj.dialog.OpenBoxHuntingDialog;
import com.telrevio.zdj.dialog.OpenBoxHuntingRewDialog;
import com.telrevio.zdj.listener.AutoPlayerListener;
import com.telrevio.zdj.listener.DialogCallBackListener;
import com.telrevio.zdj.listener.GameListener;
import com.telrevio.zdj.listener.IncludeCallBackListener;
import com.telrevio.zdj.ui.common.LoginActivity;
import com.telrevio.zdj.ui.game.bean.GameDiRenBean;
import com.telrevio.zdj.ui.game.bean.HuntingAttackBean;
import com.telrevio.zdj.ui.game.bean.HuntingGJBean;
import com.telrevio.zdj.ui.game.bean.MyHeroBean;
import com.telrevio.zdj.ui.game.bean.OpenBoxRewBean;
import com.telrevio.zdj.utils.ActivityCollector;
import com.telrevio.zdj.utils.AtyUtils;
import com.telrevio.zdj.utils.GlideCacheUtil;
import com.telrevio.zdj.utils.MediaUtil;
import com.telrevio.zdj.utils.SoundPlayUtils;
import com.telrevio.zdj.utils.SpUtils;
import com.telrevio.zdj.utils.StatusBarUtil;
import com.telrevio.zdj.view.CellView;
import com.telrevio.zdj.view.CustomView;
import com.telrevio.zdj.view.XGridView;
import com.telrevio.zdj.widget.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen state lives in fields shared by the chained callbacks below. Each animation's end posts
 * the next step, and boolean flags record which side is still acting, so a turn's outcome is
 * applied once. Side 1 views (ivRole1, pbRole1, tvBar1, relaBar1) show the hero and side 2 views
 * show the enemy, as the GIF loads into them show.
 */
public class HuntingActivity extends BaseActivity {
    /**
     * Round label, written as "第" + hh + "回合" from guanka hh at the opening draw and again after
     * hits on either side.
     */
    @BindView(R.id.custom_hh)
    CustomView customHH;
    @BindView(R.id.iv_role_head1)
    RoundedImageView ivRoleHead1;
    @BindView(R.id.tv_role_lv1)
    TextView tvRoleLv1;
    @BindView(R.id.tv_lv1)
    TextView tvLv1;
    /**
     * Hero GIF view. The stand, skill, bleed and death GIFs all load into it, each load replacing
     * the one before.
     */
    @BindView(R.id.iv_role1)
    ImageView ivRole1;
    @BindView(R.id.pb_role1)
    ProgressBar pbRole1;
    @BindView(R.id.tv_role_bar1)
    TextView tvBar1;
    /**
     * Hero health-bar container. mathTo sets its margins, and myAttack hides it while the skill
     * GIF plays until the stand step shows it again.
     */
    @BindView(R.id.rela_role_bar1)
    LinearLayout relaBar1;
    @BindView(R.id.tv_role_lv2)
    TextView tvRoleLv2;
    @BindView(R.id.tv_lv2)
    TextView tvLv2;
    /**
     * Enemy GIF view, used the same way for the enemy's stand, attack, bleed and death GIFs.
     */
    @BindView(R.id.iv_role2)
    ImageView ivRole2;
    @BindView(R.id.pb_role2)
    ProgressBar pbRole2;
    @BindView(R.id.tv_role_bar2)
    TextView tvBar2;
    /**
     * Enemy health-bar container. villainAttack1 hides it during the counterattack and shows it
     * again with villainStand.
     */
    @BindView(R.id.rela_role_bar2)
    LinearLayout relaBar2;
    /**
     * Holds the 12 CellViews added by initXcellPanel. Its listener starts each turn, and
     * doGiveJiangLi either sets doSelect to allow another pick or disables the grid for the box
     * dialog.
     */
    @BindView(R.id.hunting_grid)
    XGridView huntingGrid;
    @BindView(R.id.iv_hunt_back)
    ImageView ivHuntBack;
    @BindView(R.id.relative_game)
    RelativeLayout gameBg;
    /**
     * Crit panel, shown by myAttack when the first attack value is 3 or more and hidden baojitmgap
     * ms later.
     */
    @BindView(R.id.relative_baoji)
    RelativeLayout relativeBJ;
    @BindView(R.id.custom_bj)
    TextView customBJ;
    /**
     * Pet GIF view; nothing is loaded into it while MyHeroBean's ysd is 0.
     */
    @BindView(R.id.iv_my_gou)
    ImageView ivMyDog;
    @BindView(R.id.linear)
    LinearLayout linearCancle;

    private int useCount = 0;
    private String TAG = "HuntingActivity";
    /**
     * The four handlers split the delayed steps. handler runs the deferred hero attack, the crit
     * hide, every return to standing, the hero's bleed and death ends and the box dialog.
     * lxHandler runs the hit frames and the end of the hero-caused enemy bleed. fjHandler runs the
     * counterattack, and handlerDog runs the end of the pet-caused bleed. onDestroy empties all
     * four.
     */
    private Handler handler = new Handler();
    private Handler lxHandler = new Handler();
    private Handler fjHandler = new Handler();
    private Handler handlerDog = new Handler();
    private Gson gson;
    /**
     * Image paths recorded in the PICFILESLOCATION preference, oldest first. setCacheData appends
     * the current enemy's paths and trims the front.
     */
    private List<String> oldlist;
    private float screenWidth;
    private float screenHeight;
    private Random rd;
    /**
     * Latest attack reply. Its guanover, guanka health values and kaixiangnum decide every outcome
     * after a hit. It stays null until the first attack reply arrives.
     */
    private HuntingAttackBean huntGongjiBean;
    private List<CellView> cellViews = new ArrayList<>();
    private String lv;
    /**
     * Opening state from getNetData. Its image prefix, enemy art, frame tables and skill image
     * names are reused for every turn, and its guanka mx and dx are overwritten from each attack
     * reply.
     */
    private HuntingGJBean huntbean;
    /**
     * Skill ids for the 12 cells, read from guanka ce1 to ce12; index i feeds grid child i and 0
     * means an empty cell.
     */
    private List<Integer> cels = new ArrayList<>();
    /**
     * URL prefix from the addImg preference, used for cell art, the opening stand GIFs and cache
     * deletion. Later fighter GIFs use huntbean.getAliyun() instead.
     */
    private String aliyun = "";
    /**
     * Arena height as a fraction of screen width, applied in mathTo.
     */
    float percent = 0.6425121f;

    /**
     * True from myAttack until checkMyStand clears it; checkDiRenDo waits for it to be false
     * before queueing the counterattack.
     */
    private boolean isMyAttackNow = false;
    /**
     * Set by initGongJiData when the attack reply arrives and cleared by checkDiRenDo when it
     * queues the counterattack. A turn therefore yields at most one counterattack, and the
     * deferred attack uses this flag to decide whether to wait.
     */
    private boolean isdataBack = false;
    /**
     * Holds {first attack value, skill id} when the gifgap wait ends before the reply;
     * initGongJiData replays it once and nulls it.
     */
    private int[] pendingAttack;
    private OpenBoxHuntingDialog huntingDialog;
    private OpenBoxHuntingRewDialog huntingRewDialog;
    /**
     * Pause in ms before the hero attack starts, before the counterattack and before the box
     * dialog shows.
     */
    private int gifgap = 700;
    /**
     * How long in ms the crit panel stays visible.
     */
    private int baojitmgap = 1500;
    private int msgPosition = 0;
    /**
     * True while that side's part of the turn is still playing. doGiveJiangLi acts only when both
     * huiHeHero and huiHeDiren are false, so whichever side finishes last triggers the outcome.
     */
    private boolean huiHeHero = false;
    private boolean huiHeDiren = false;
    private boolean liuXueHero = false;//是否执行英雄流血
    /**
     * Set when the enemy starts bleeding. The next villainStand consumes it instead of ending the
     * enemy's part of the turn, so the enemy's part ends only with a stand that follows no bleed,
     * or with its death.
     */
    private boolean liuXueDiRen = false;
    /**
     * When this preference equals 1, all music and sound calls are skipped, including pause,
     * resume and release.
     */
    private int isTest;

    /**
     * Singleton whose ysd selects the pet (1 to 4, 0 for none). It also supplies the hero's GIF
     * names and the skill-id-to-GIF map.
     */
    private MyHeroBean myHeroBean;
    /**
     * True from myDogAttack until checkDogStand clears it; the counterattack waits for this flag
     * as well.
     */
    private boolean isMyDogAttackNow = false;
    /**
     * Set from kaixiangnum when an attack reply has nonzero guanover, and lowered by one for each
     * successful single open.
     */
    private int openBoxcount = 0;//开宝箱的次数
    /**
     * Set on every attack; tells checkisDoCheckDiLiuXue whether it must wait for the pet's hit
     * too.
     */
    private boolean doHaveMyDog = false;
    /**
     * Frame index (0-based) at which the pet's hit lands, chosen together with the pet GIF in
     * myDogAttack.
     */
    int shouzhen = 0;
    //1.音效
    private int bgMusic;
    private int gjMusic;
    private int dgjMusic;
    private SoundPlayUtils soundPlayUtils;
    private MediaUtil mediaUtil;

    /**
     * Hit bookkeeping for a turn with a pet. diLiuXueOne is set when the hero's hit on the enemy
     * starts, diGouLiuXueOne when the pet's hit starts, and diGouLiuXueTwo when the pet's bleed
     * GIF has loaded. checkisDoCheckDiLiuXue clears all four once it applies the result.
     */
    private boolean diGouLiuXueOne = false;
    private boolean diGouLiuXueTwo = false;
    private boolean diLiuXueOne = false;
    private boolean diLiuXueTwo = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hunting;
    }

    /**
     * Setup order matters here. The screen width is read before mathTo sizes the arena, the sound
     * objects exist before any turn plays, and the grid cells are added before getNetData's reply
     * fills them through jinengInit. The grid listener and both dialogs are wired last.
     */
    @Override
    protected void init(Bundle savedInstanceState) throws Exception {
        screenWidth = AtyUtils.getScreenWidth(this);
        StatusBarUtil.setStatusBarMode(this, false, R.color.black);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // Read once; every audio branch below and in the lifecycle methods compares it with 1.
        isTest = SpUtils.getSharePreInt("isTest");
        mathTo();
        rd = new Random();
        //1.音效
        bgMusic = rd.nextInt(4) + 1;
        gjMusic = rd.nextInt(4) + 6;
        // The load callback is left empty; sounds are played later by the ids passed to playSound.
        soundPlayUtils = new SoundPlayUtils(getContext(), new AutoPlayerListener() {
            @Override
            public void autoPlayerLoadSuccess() {

            }
        });
        mediaUtil = new MediaUtil(getContext());

        // The LV extra is shown on the side-2 labels, here and again on tvLv2 in gameInitData.
        lv = getIntent().getStringExtra("LV");
        tvRoleLv2.setText("LV:" + lv);
        // The player's avatar URL comes from the headimgurl preference, with R.mipmap.head shown
        // if the load fails.
        Glide.with(this).load(SpUtils.getSharePreStr("headimgurl")).error(R.mipmap.head).into(ivRoleHead1);

        aliyun = SpUtils.getSharePreStr("addImg");
        myHeroBean = MyHeroBean.getInstance();

        gson = new Gson();
        // The cells must exist before getNetData's reply, because jinengInit casts grid children 0
        // to 11 to CellView.
        initXcellPanel();
        getNetData();

        // The grid reports the chosen cell. The request is sent at once; the hero animation waits
        // gifgap ms so the cell art can show, and if the server reply is not in by then,
        // initGongJiData starts it when the reply arrives.
        huntingGrid.setInstener(new GameListener() {
            @Override
            public void attack(String s, int curretDamage, int jId) {
                // s is the cell id sent to the server; curretDamage and jId are passed on
                // unchanged to myAttack.
                Logger.e(TAG, "攻击ID：" + s);

                //延迟出现，空出显示立绘的时间
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isdataBack) {
                            myAttack(curretDamage, jId);
                        } else {
                            // The reply is not back yet, so both values are kept for
                            // initGongJiData to start the attack.
                            pendingAttack = new int[]{curretDamage, jId};
                        }
                    }
                }, gifgap);

                huntingGj(s);
            }
        });

        //宝箱弹窗
        huntingDialog = new OpenBoxHuntingDialog(this, new IncludeCallBackListener() {

            @Override
            public void callBackOk() {
                Logger.e(TAG, "开宝箱");
                openBoxAll();
            }

            @Override
            public void onClick(View view) {
                Logger.e(TAG, "一键开宝箱");//打开一个宝箱
                openBoxSingle(view);
            }
        });

        //领取宝箱奖励弹窗
        huntingRewDialog = new OpenBoxHuntingRewDialog(this);
    }

    /**
     * Adds exactly 12 empty CellViews, one per entry of cels; jinengInit relies on the grid
     * holding only these children.
     */
    private void initXcellPanel() {
        for (int i = 0; i < 12; i++) {
            CellView cellView = new CellView(getContext());
            huntingGrid.addView(cellView);
        }
    }

    /**
     * The exit row asks for confirmation; only the confirm button in dialog() finishes the
     * activity.
     */
    @OnClick({R.id.linear})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.linear:
                dialog("确定退出狩猎模式？").show();
                break;
            default:
                break;
        }
    }

    /**
     * Audio is paused here but resumed in onRestart, not onResume. A pause that ends without
     * onStop returns through onResume alone, which does not restart it here.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (isTest != 1) {
            if (soundPlayUtils != null) {
                soundPlayUtils.autoPause();
            }
            if (mediaUtil != null) {
                mediaUtil.pause();
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (isTest != 1) {
            if (soundPlayUtils != null) {
                soundPlayUtils.autoResume();
            }
            if (mediaUtil != null) {
                mediaUtil.start();
            }
        }
    }

    /**
     * Sizes the arena and places both health bars from the screen width alone. For a 1080 px
     * width: arena height = (int)(1080 × 0.6425121) = 693, both bars' top margin = (int)(0.4710145
     * × 1080) = 508, bar 1 left = (int)(1080 / 828 × 178) = 232, and bar 2 left = (int)(1080 / 828
     * × 583) = 760.
     */
    private void mathTo() {
        int gameheight = (int) (screenWidth * percent);
        ViewGroup.LayoutParams layoutParams = gameBg.getLayoutParams();
        layoutParams.height = gameheight;
        gameBg.setLayoutParams(layoutParams);
        float w = screenWidth;
        // Fresh MATCH_PARENT params replace the containers' layout rules, so only these margins
        // position the bars.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        int marginTop = (int) (0.4710145f * w);
        params.setMargins((int) (w / 828f * 178f), marginTop, 0, 0);
        relaBar1.setLayoutParams(params);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params2.setMargins((int) (w / 828f * 583f), marginTop, 0, 0);
        relaBar2.setLayoutParams(params2);
    }

    /**
     * Sends acflag lingquall to open every remaining box. The tag-2 event carries openBoxcount,
     * which this method never changes, so it is the count from the last stage-ending reply or from
     * single opens.
     */
    private void openBoxAll() {
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "lingquall");
        MyApp.getService().allOpenBox(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new MyObserver<OpenBoxRewBean>(this, false) {
                    @Override
                    public void onSuccess(OpenBoxRewBean bean) {
                        // Cookie and formhash from every reply are handed back before the flag
                        // check, whatever the outcome. All four requests here do the same.
                        setBackCookie(bean.getCcccck());
                        setBackFormhash(bean.getFormhash());
                        // On flag 1 the box dialog closes and the reward dialog shows in
                        // setYijian(true) mode. A tag-5 event carries the getNengliang() amount
                        // only when that amount is above zero.
                        if (bean.getFlag() == 1) {
                            HuntingEvent event = new HuntingEvent();
                            event.setAll(openBoxcount);
                            event.setTag(2);//一键开启宝箱
                            EventBus.getDefault().post(event);

                            huntingDialog.dismissDialog();
                            huntingRewDialog.setReceiveRew(bean.getJiangli());
                            huntingRewDialog.setYijian(true);
                            huntingRewDialog.showDialog();
                            HuntingEvent eventxj = new HuntingEvent();
                            if (bean.getJiangli().getNengliang()>0){
                                eventxj.setAll(bean.getJiangli().getNengliang());
                                eventxj.setTag(5);
                                EventBus.getDefault().post(eventxj);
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

    /**
     * Sends acflag lingqu to open one box. On flag 1 it posts a tag-1 event, lowers the remaining
     * count shown by the box dialog and shows that box's reward.
     */
    private void openBoxSingle(View view) {
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "lingqu");
        MyApp.getService().singleOpenBox(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new MyObserver<OpenBoxRewBean>(this, false) {
                    @Override
                    public void onSuccess(OpenBoxRewBean bean) {
                        setBackCookie(bean.getCcccck());
                        setBackFormhash(bean.getFormhash());
                        if (bean.getFlag() == 1) {
                            // Re-enables the view the dialog passed in from its click.
                            view.setEnabled(true);
                            HuntingEvent event = new HuntingEvent();
                            event.setTag(1);
                            EventBus.getDefault().post(event);//隐藏view

                            // Example: with openBoxcount at 2, the first open leaves 1 and the
                            // dialog shows 1. The second open leaves 0, so the reward dialog is
                            // switched to setYijian(true) before it shows.
                            openBoxcount--;
                            huntingDialog.setSYNum(openBoxcount);
                            if (openBoxcount == 0) {
                                huntingRewDialog.setYijian(true);
                            }

                            huntingRewDialog.setReceiveRew(bean.getJiangli());
                            huntingRewDialog.showDialog();

                            HuntingEvent eventxj = new HuntingEvent();
                            if (bean.getJiangli().getNengliang()>0){
                                eventxj.setAll(bean.getJiangli().getNengliang());
                                eventxj.setTag(5);
                                EventBus.getDefault().post(eventxj);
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

    /**
     * Sends the chosen cell id with acflag gongji. On flag 1, openBoxcount is taken from
     * kaixiangnum only when guanover is nonzero, the same cases in which doGiveJiangLi later shows
     * the box dialog. The reply is then stored and handed to initGongJiData.
     */
    private void huntingGj(String s) {
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "gongji");
        map.put("celid", s);
        MyApp.getService().huntingGJ(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new MyObserver<HuntingAttackBean>(this, false) {
                    @Override
                    public void onSuccess(HuntingAttackBean bean) {
                        setBackCookie(bean.getCcccck());
                        setBackFormhash(bean.getFormhash());
                        if (bean.getFlag() == 1) {
                            if (bean.getGuanover() != 0) {
                                openBoxcount = bean.getKaixiangnum();
                            }
                            huntGongjiBean = bean;
                            initGongJiData();
                        } else if (bean.getFlag() == 2) {
                            startActivity(new Intent(getContext(), LoginActivity.class));
                            ActivityCollector.removeAllNoSetActivity(LoginActivity.class);
                        } else {
                            AtyUtils.showShort(getContext(), bean.getMsg(), true);
                        }
                    }
                });
    }

    /**
     * Marks the reply as arrived, redraws the grid from the reply's cells, then starts the
     * deferred attack if the gifgap wait already ended.
     */
    private void initGongJiData() {
        isdataBack = true;
        gameinitJn();
        if (pendingAttack != null) {
            int[] attack = pendingAttack;
            // pendingAttack is cleared before myAttack runs, so a later reply cannot replay the
            // same attack.
            pendingAttack = null;
            myAttack(attack[0], attack[1]);
        }
    }

    /**
     * Fetches the opening state with acflag initgongji. On flag 1 it stores huntbean, and
     * setCacheData, updateGameInit and gameInitData follow in that order.
     */
    private void getNetData() {
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "initgongji");
        MyApp.getService().huntingData(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new MyObserver<HuntingGJBean>(this, false) {
                    @Override
                    public void onSuccess(HuntingGJBean bean) {
                        setBackCookie(bean.getCcccck());
                        setBackFormhash(bean.getFormhash());
                        if (bean.getFlag() == 1) {
                            huntbean = bean;
                            setCacheData();
                        } else if (bean.getFlag() == 2) {
                            startActivity(new Intent(getContext(), LoginActivity.class));
                            ActivityCollector.removeAllNoSetActivity(LoginActivity.class);
                        } else {
                            AtyUtils.showShort(getContext(), bean.getMsg(), true);
                        }
                    }
                });

    }

    //图片缓存
    private void setCacheData() {
        // The preference holds a JSON array of paths; Gson parses it through a List<String>
        // TypeToken, and a fresh list is used when nothing was parsed.
        String gameCache = SpUtils.getSharePreStr("PICFILESLOCATION");
        Type listType = new TypeToken<List<String>>() {
        }.getType();
        Logger.e(TAG, "缓存字符串：" + gameCache);
        if (!gameCache.equals("")) {
            oldlist = gson.fromJson(gameCache, listType);
        }
        List<String> list = new ArrayList<>();
        if (oldlist == null) {
            oldlist = new ArrayList<>();
        }
        // Each of the enemy's four images (stand, xue, dead, duo) is added to both lists only if
        // oldlist lacks it. list therefore ends up holding just the paths new to this device.
        if (!oldlist.contains(huntbean.getDi().get(huntbean.getDiid()).getStand())) {
            oldlist.add(huntbean.getDi().get(huntbean.getDiid()).getStand());
            list.add(huntbean.getDi().get(huntbean.getDiid()).getStand());
        }
        if (!oldlist.contains(huntbean.getDi().get(huntbean.getDiid()).getXue())) {
            oldlist.add(huntbean.getDi().get(huntbean.getDiid()).getXue());
            list.add(huntbean.getDi().get(huntbean.getDiid()).getXue());
        }
        if (!oldlist.contains(huntbean.getDi().get(huntbean.getDiid()).getDead())) {
            oldlist.add(huntbean.getDi().get(huntbean.getDiid()).getDead());
            list.add(huntbean.getDi().get(huntbean.getDiid()).getDead());
        }
        if (!oldlist.contains(huntbean.getDi().get(huntbean.getDiid()).getDuo())) {
            oldlist.add(huntbean.getDi().get(huntbean.getDiid()).getDuo());
            list.add(huntbean.getDi().get(huntbean.getDiid()).getDuo());
        }
        Logger.e(TAG, "集合大小111===================：" + list.size());
        Logger.e(TAG, "old集合大小111===================：" + oldlist.size());
        // Attack GIF lists for every key in getDigongji() are added with no contains check, so
        // they always count as new and can repeat in oldlist.
        for (Integer k : huntbean.getDigongji().keySet()) {
            oldlist.addAll(huntbean.getDigongji().get(k));
            list.addAll(huntbean.getDigongji().get(k));
        }
        // A single trim pass: with 103 entries, the cached files for entries 0 to 4 are deleted
        // under the aliyun prefix and the first five paths are dropped, leaving 98. With 110
        // entries the result is 105, still above 100 until the next call.
        if (oldlist.size() > 100) {
            GlideCacheUtil.getInstance().deleteFolderFile(aliyun + oldlist.get(0), true);
            GlideCacheUtil.getInstance().deleteFolderFile(aliyun + oldlist.get(1), true);
            GlideCacheUtil.getInstance().deleteFolderFile(aliyun + oldlist.get(2), true);
            GlideCacheUtil.getInstance().deleteFolderFile(aliyun + oldlist.get(3), true);
            GlideCacheUtil.getInstance().deleteFolderFile(aliyun + oldlist.get(4), true);
            //删除前五条记录
            oldlist.remove(0);
            oldlist.remove(0);
            oldlist.remove(0);
            oldlist.remove(0);
            oldlist.remove(0);
        }
        // The updated list is saved before the preload dialog opens.
        SpUtils.putSharePre("PICFILESLOCATION", gson.toJson(oldlist));
        Logger.e(TAG, "集合大小222===================：" + list.size());
        Logger.e(TAG, "old集合大小222===================：" + oldlist.size());

        updateGameInit(list);

    }

    //先修改数据重新加载界面
    private void updateGameInit(List<String> olduser) {
        List<String> current = new ArrayList<>();
        GameProgressBarDialog dialogAuto = new GameProgressBarDialog(getContext(), current, olduser, new DialogCallBackListener() {
            @Override
            public void callback() {
                gameInitData();
            }
        });
        dialogAuto.showDialog();

    }

    /**
     * Refreshes the cells from the attack reply's guanka. jinengInit still reads image names from
     * huntbean.getMyjinengpai(), so that opening table must hold every id an attack reply can
     * return.
     */
    private void gameinitJn() {
        cels.clear();
        cels.add(huntGongjiBean.getGuanka().getCe1());
        cels.add(huntGongjiBean.getGuanka().getCe2());
        cels.add(huntGongjiBean.getGuanka().getCe3());
        cels.add(huntGongjiBean.getGuanka().getCe4());
        cels.add(huntGongjiBean.getGuanka().getCe5());
        cels.add(huntGongjiBean.getGuanka().getCe6());
        cels.add(huntGongjiBean.getGuanka().getCe7());
        cels.add(huntGongjiBean.getGuanka().getCe8());
        cels.add(huntGongjiBean.getGuanka().getCe9());
        cels.add(huntGongjiBean.getGuanka().getCe10());
        cels.add(huntGongjiBean.getGuanka().getCe11());
        cels.add(huntGongjiBean.getGuanka().getCe12());
        jinengInit();
    }

    /**
     * Draws the opening scene from huntbean. It starts one of four music tracks, loads the pet,
     * hero and enemy stand GIFs, fills round, level and health texts, sets the background and
     * fills the grid.
     */
    private void gameInitData() {
        if (isTest != 1) {
            if (bgMusic == 1) {
                mediaUtil.PlaySound(R.raw.bg1);
            } else if (bgMusic == 2) {
                mediaUtil.PlaySound(R.raw.bg2);
            } else if (bgMusic == 3) {
                mediaUtil.PlaySound(R.raw.bg3);
            } else if (bgMusic == 4) {
                mediaUtil.PlaySound(R.raw.bg4);
            }
        }
        // ysd 0 means no pet and 1 to 4 pick the pet's standing GIF; any other value loads
        // nothing.
        if (myHeroBean.getYsd() != 0) {
            if (myHeroBean.getYsd() == 1) {
                Glide.with(getContext()).asGif().load(R.drawable.my_dog1_zl).skipMemoryCache(true).into(ivMyDog);
            } else if (myHeroBean.getYsd() == 2) {
                Glide.with(getContext()).asGif().load(R.drawable.my_dog2_zl).skipMemoryCache(true).into(ivMyDog);
            } else if (myHeroBean.getYsd() == 3) {
                Glide.with(getContext()).asGif().load(R.drawable.my_dog3_zl).skipMemoryCache(true).into(ivMyDog);
            } else if (myHeroBean.getYsd() == 4) {
                Glide.with(getContext()).asGif().load(R.drawable.my_dog4_zl).skipMemoryCache(true).into(ivMyDog);
            }
        }

        ivRole1.setVisibility(View.VISIBLE);
        ivRole2.setVisibility(View.VISIBLE);
        // The opening stand GIFs use the aliyun preference prefix, while decentStand and
        // villainStand later use huntbean.getAliyun().
        Glide.with(this).asGif().load(aliyun + myHeroBean.getMyGif("stand")).skipMemoryCache(true).into(ivRole1);
        Glide.with(this).asGif().load(aliyun + huntbean.getDi().get(huntbean.getDiid()).getStand()).skipMemoryCache(true).into(ivRole2);
        customHH.setText("第" + huntbean.getGuanka().getHh() + "回合");
        tvRoleLv1.setText("LV: " + huntbean.getMyinfor().getLv());

        tvLv1.setText("LV: " + huntbean.getMyinfor().getLv());
        tvLv2.setText("LV: " + lv);

        // Bars take their max from allmx and alldx and their value from mx and dx; the text reads
        // as value/max, for example 80/120.
        pbRole1.setMax(huntbean.getGuanka().getAllmx());
        pbRole2.setMax(huntbean.getGuanka().getAlldx());
        pbRole1.setProgress(huntbean.getGuanka().getMx());
        pbRole2.setProgress(huntbean.getGuanka().getDx());
        tvBar1.setText(huntbean.getGuanka().getMx() + "/" + huntbean.getGuanka().getAllmx());
        tvBar2.setText((huntbean.getGuanka().getDx() + "/" + huntbean.getGuanka().getAlldx()));

        // A SimpleTarget is used because the loaded drawable becomes the RelativeLayout's
        // background rather than an ImageView image.
        Glide.with(this).asDrawable().load(huntbean.getAliyun() + huntbean.getGuanka().getBeijing()).skipMemoryCache(true).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                gameBg.setBackground(resource);
            }
        });

        cels.clear();
        cels.add(huntbean.getGuanka().getCe1());
        cels.add(huntbean.getGuanka().getCe2());
        cels.add(huntbean.getGuanka().getCe3());
        cels.add(huntbean.getGuanka().getCe4());
        cels.add(huntbean.getGuanka().getCe5());
        cels.add(huntbean.getGuanka().getCe6());
        cels.add(huntbean.getGuanka().getCe7());
        cels.add(huntbean.getGuanka().getCe8());
        cels.add(huntbean.getGuanka().getCe9());
        cels.add(huntbean.getGuanka().getCe10());
        cels.add(huntbean.getGuanka().getCe11());
        cels.add(huntbean.getGuanka().getCe12());
        jinengInit();
    }


    /**
     * Updates each cell from cels by index. For example, if cels[3] is 0 the cell is set empty,
     * and if cell 5 already shows id 7 and cels[5] is 7 it is left alone without a reload.
     * Otherwise the cell loads aliyun + myjinengpai(id).
     */
    private void jinengInit() {
        for (int i = 0; i < cels.size(); i++) {
            CellView cellView = (CellView) huntingGrid.getChildAt(i);
            int ji = cels.get(i);
            if (ji == 0) {
                cellView.setGames("", cels.get(i));
            } else if (cellView.getGames().getId() != 0 && cellView.getGames().getId() == ji) {
                //技能没变就不换
            } else {//ji不等于0
                cellView.setGames(aliyun + huntbean.getMyjinengpai().get(cels.get(i)), cels.get(i));
            }
        }
    }

    /**
     * Plays the hero's skill GIF for skill jid. The first argument is only shown in the crit
     * panel, when it is 3 or more. The pet attacks in parallel when present, and both attackers'
     * ends feed checkDiRenDo.
     */
    public void myAttack(int i, final int jid) {//宠物或英雄出现，攻击
        if (myHeroBean.getYsd() != 0) {
            doHaveMyDog = true;
            myDogAttack();
        } else {
            doHaveMyDog = false;
        }

        if (ivRole1 != null) {
            // Brought to front so the skill GIF draws over the enemy view.
            ivRole1.bringToFront();
        }
        Map<Integer, String> myjineng = myHeroBean.getMyjineng();
        final String s = huntbean.getAliyun() + myjineng.get(jid);
        if (i >= 3) {
            relativeBJ.setVisibility(View.VISIBLE);
            customBJ.setText(i + "");
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    relativeBJ.setVisibility(View.GONE);
                }
            }, baojitmgap);

        }
        // Turn start: both turn flags are set, so doGiveJiangLi waits for the hero's stand and for
        // the enemy's own stand or death.
        isMyAttackNow = true;
        huiHeHero = true;
        huiHeDiren = true;
        Logger.e(TAG, "英雄攻击111=====" + s);
        relaBar1.setVisibility(View.INVISIBLE);
        if (isTest != 1) {
            // The attack sound plays only outside test mode, like every other sound here.
            soundPlayUtils.playSound(12, 0);
        }

        Glide.with(getContext()).asGif()
                .load(s)
                .addListener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                villainBeAttack();
                                checkMyStand();
                                relaBar1.setVisibility(View.VISIBLE);
                            }
                        });
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable drawable, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        //动画总时长
                        int delay = 0;
                        //播放到指定帧的时长
                        int zhendelay = 0;
                        // Reaches Glide's GifDecoder through the private fields state, frameLoader
                        // and gifDecoder, then sums getDelay(n) in ms for each frame. For example,
                        // with frame delays 100, 100, 100, 100 and idx 1, zhendelay becomes 200
                        // (the end of frame 1) and delay becomes 400.
                        try {
                            //获取GifDrawable类中的私有属性state
                            Field stateField = GifDrawable.class.getDeclaredField("state");
                            stateField.setAccessible(true);
                            Class<?> stateClass = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");

                            //获取GifState类中的私有属性frameLoader
                            Field frameLoaderField = stateClass.getDeclaredField("frameLoader");
                            frameLoaderField.setAccessible(true);
                            Class<?> frameLoaderClass = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");

                            //获取GifFrameLoader类中的私有属性gifDecoder
                            Field gifDecoderField = frameLoaderClass.getDeclaredField("gifDecoder");
                            gifDecoderField.setAccessible(true);
                            Class<?> gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                            Object gifDecoder = gifDecoderField.get(frameLoaderField.get(stateField.get(drawable)));

                            //获取GifDecoder类中的方法getDelay
                            Method getDelayMethod = gifDecoderClass.getDeclaredMethod("getDelay", int.class);
                            getDelayMethod.setAccessible(true);
                            //原有总帧数
                            int frameCount = drawable.getFrameCount();
                            //触发其它动画的帧数是从0开始
                            int idx = huntbean.getJgxuezhen().get(jid);
                            for (int n = 0; n < frameCount; n++)
                            {
                                //获取每一帧的延时
                                delay += (int)getDelayMethod.invoke(gifDecoder, n);
                                if (n == idx)
                                {
                                    //播放到第几帧的时候，触发某个事件
                                    zhendelay = delay;
                                }
                            }

                        } catch (NoSuchFieldException e) {
                            // If any reflective lookup throws, delay and zhendelay keep the sums
                            // reached so far (0 if the throw came before the loop), and both steps
                            // are still posted with those times.
                            e.printStackTrace();
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (NoSuchMethodException e) {
                            e.printStackTrace();
                        } catch (InvocationTargetException e) {
                            e.printStackTrace();
                        }
                        Logger.e(TAG, "英雄攻击222=======");

                        int finalDelay = delay;int finalZhendelay = zhendelay;
                        // The enemy's bleed starts when frame idx ends, while the hero keeps
                        // playing the skill GIF.
                        lxHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                villainBeAttack();
                            }
                        }, finalZhendelay);

                        // The stand step runs once the full GIF has played; through checkMyStand
                        // it may queue the counterattack.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                checkMyStand();//再变回英雄站立姿势
                                relaBar1.setVisibility(View.VISIBLE);
                            }
                        }, finalDelay);

                        return false;
                    }
                }).skipMemoryCache(true).into(ivRole1);


    }

    /**
     * decentStand runs first, while isMyAttackNow is still true, so its reward check sees the
     * enemy's flag still set. Only then is the hero's flag cleared and the counterattack checked.
     */
    private void checkMyStand() {
        decentStand();
        isMyAttackNow = false;
        checkDiRenDo();
    }

    /**
     * Picks one of the pet's two attack GIFs at random (i is 0 or 1) and the frame its hit lands
     * on. For example, ysd 1 with i = 1 gives my_dog1_gj2 with the hit at frame 25, while ysd 2
     * uses frame 11 for both GIFs.
     */
    private void myDogAttack() {
        Random random = new Random();
        int i = random.nextInt(2);
        int gifRes = 0;
        if (myHeroBean.getYsd() == 1) {
            if (i == 0) {
                shouzhen = 22;
                gifRes = R.drawable.my_dog1_gj1;
            } else {
                shouzhen = 25;
                gifRes = R.drawable.my_dog1_gj2;
            }
        } else if (myHeroBean.getYsd() == 2) {
            if (i == 0) {
                gifRes = R.drawable.my_dog2_gj1;
            } else {
                gifRes = R.drawable.my_dog2_gj2;
            }
            shouzhen = 11;
        } else if (myHeroBean.getYsd() == 3) {
            if (i == 0) {
                shouzhen = 13;
                gifRes = R.drawable.my_dog3_gj1;
            } else {
                shouzhen = 11;
                gifRes = R.drawable.my_dog3_gj2;
            }

        } else if (myHeroBean.getYsd() == 4) {
            if (i == 0) {
                shouzhen = 19;
                gifRes = R.drawable.my_dog4_gj1;
            } else {
                shouzhen = 17;
                gifRes = R.drawable.my_dog4_gj2;
            }

        }

        isMyDogAttackNow = true;
        Glide.with(getContext()).asGif().load(gifRes).addListener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable drawable, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                //动画总时长
                int delay = 0;
                //播放到指定帧的时长
                int zhendelay = 0;
                try {
                    //获取GifDrawable类中的私有属性state
                    Field stateField = GifDrawable.class.getDeclaredField("state");
                    stateField.setAccessible(true);
                    Class<?> stateClass = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");

                    //获取GifState类中的私有属性frameLoader
                    Field frameLoaderField = stateClass.getDeclaredField("frameLoader");
                    frameLoaderField.setAccessible(true);
                    Class<?> frameLoaderClass = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");

                    //获取GifFrameLoader类中的私有属性gifDecoder
                    Field gifDecoderField = frameLoaderClass.getDeclaredField("gifDecoder");
                    gifDecoderField.setAccessible(true);
                    Class<?> gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                    Object gifDecoder = gifDecoderField.get(frameLoaderField.get(stateField.get(drawable)));

                    //获取GifDecoder类中的方法getDelay
                    Method getDelayMethod = gifDecoderClass.getDeclaredMethod("getDelay", int.class);
                    getDelayMethod.setAccessible(true);
                    //原有总帧数
                    int frameCount = drawable.getFrameCount();
                    //触发其它动画的帧数是从0开始
                    for (int n = 0; n < frameCount; n++) {
                        //获取每一帧的延时
                        delay += (int) getDelayMethod.invoke(gifDecoder, n);
                        if (n == shouzhen) {
                            //播放到第几帧的时候，触发某个事件
                            zhendelay = delay;
                        }
                    }

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }

                int finalDelay = delay;
                int finalZhendelay = zhendelay;

                // The pet's hit on the enemy goes through beAttack at that frame; the return to
                // standing follows at the GIF's end.
                lxHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        beAttack();
                    }
                }, finalZhendelay);

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        checkDogStand();//再变回狗狗站立姿势
                    }
                }, finalDelay);

                return false;
            }
        }).skipMemoryCache(true).into(ivMyDog);

    }

    /**
     * Mirrors checkMyStand for the pet: standing GIF, flag cleared, then the counterattack check.
     */
    private void checkDogStand() {
        myDogStand();
        isMyDogAttackNow = false;
        checkDiRenDo();
    }

    /**
     * Loads the standing GIF for ysd 1 to 4. Unlike the other loads here, it does not skip the
     * memory cache.
     */
    private void myDogStand() {
        int idx = 0;
        if (myHeroBean.getYsd() == 1) {
            idx = R.drawable.my_dog1_zl;
        } else if (myHeroBean.getYsd() == 2) {
            idx = R.drawable.my_dog2_zl;
        } else if (myHeroBean.getYsd() == 3) {
            idx = R.drawable.my_dog3_zl;
        } else if (myHeroBean.getYsd() == 4) {
            idx = R.drawable.my_dog4_zl;
        }

        Glide.with(this).asGif().load(idx).into(ivMyDog);
    }

    /**
     * Both the hero's and the pet's end steps call this, and only the last one gets through,
     * because both attack flags must be false and isdataBack true. Clearing isdataBack makes any
     * later call in the same turn do nothing. The counterattack is skipped when guanover is 1, the
     * case in which checkDiLiuXue plays villainDie.
     */
    private void checkDiRenDo() {
        if (isdataBack && !isMyAttackNow && !isMyDogAttackNow) {
            isdataBack = false;
            isMyAttackNow = false;
            if (huntGongjiBean.getGuanover() != 1) {
                fjHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        villainAttack1();
                    }
                }, gifgap);
            }
        }
    }

    /**
     * Plays the enemy's bleed GIF for the pet's hit, with a random hit sound. When it ends,
     * checkisDoCheckDiLiuXue decides whether the turn's enemy result can be applied yet.
     */
    private void beAttack() {
        Logger.e(TAG, "敌人被野兽攻击1");
        if (diLiuXueOne && diLiuXueTwo) {
            diLiuXueTwo = false;
        }
        String s = huntbean.getAliyun() + huntbean.getDi().get(huntbean.getDiid()).getXue();
        liuXueDiRen = true;
        Logger.e(TAG, "敌人被野兽攻击2：" + s);
        diGouLiuXueOne = true;
        // Hit sounds use ids 10 to 13, chosen fresh for each hit.
        dgjMusic = rd.nextInt(4) + 10;
        if (isTest != 1) {
            soundPlayUtils.playSound(dgjMusic, 0);//播放音频
        }

        Glide.with(getContext()).asGif().load(s).addListener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable drawable, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                //动画总时长
                int delay = 0;

                try {
                    //获取GifDrawable类中的私有属性state
                    Field stateField = GifDrawable.class.getDeclaredField("state");
                    stateField.setAccessible(true);
                    Class<?> stateClass = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");

                    //获取GifState类中的私有属性frameLoader
                    Field frameLoaderField = stateClass.getDeclaredField("frameLoader");
                    frameLoaderField.setAccessible(true);
                    Class<?> frameLoaderClass = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");

                    //获取GifFrameLoader类中的私有属性gifDecoder
                    Field gifDecoderField = frameLoaderClass.getDeclaredField("gifDecoder");
                    gifDecoderField.setAccessible(true);
                    Class<?> gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                    Object gifDecoder = gifDecoderField.get(frameLoaderField.get(stateField.get(drawable)));

                    //获取GifDecoder类中的方法getDelay
                    Method getDelayMethod = gifDecoderClass.getDeclaredMethod("getDelay", int.class);
                    getDelayMethod.setAccessible(true);
                    //原有总帧数
                    int frameCount = drawable.getFrameCount();
                    for (int n = 0; n < frameCount; n++) {
                        //获取每一帧的延时
                        delay += (int) getDelayMethod.invoke(gifDecoder, n);
                    }

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }

                final int finalDelay = delay;

                // The end of the pet-caused bleed is posted on handlerDog, apart from the
                // hero-caused bleed on lxHandler.
                handlerDog.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Logger.e(TAG, "敌人被野兽攻击3");
                        checkisDoCheckDiLiuXue();
                    }
                }, finalDelay);

                // Set when the pet's bleed GIF is ready, not when it ends. The second branch of
                // checkisDoCheckDiLiuXue needs this flag together with diLiuXueOne and
                // diGouLiuXueOne.
                diGouLiuXueTwo = true;

                return false;
            }
        }).skipMemoryCache(true).into(ivRole2);

    }

    /**
     * With a pet, the enemy's result is applied by the first bleed-end check that runs after both
     * the hero's hit and the pet's hit have been recorded. Clearing all four flags turns the
     * remaining check into a no-op. If neither condition holds, nothing happens and the other
     * bleed's end decides.
     */
    private void checkisDoCheckDiLiuXue() {
        if (doHaveMyDog) {//有狗时狗也会攻击野兽
            if (diLiuXueOne && diLiuXueTwo && diGouLiuXueOne) {
                Logger.e(TAG, "流血1");
                diLiuXueOne = false;
                diLiuXueTwo = false;
                diGouLiuXueOne = false;
                diGouLiuXueTwo = false;
                checkDiLiuXue();
            } else if (diLiuXueOne && diGouLiuXueOne && diGouLiuXueTwo) {
                Logger.e(TAG, "流血2");
                diLiuXueOne = false;
                diLiuXueTwo = false;
                diGouLiuXueOne = false;
                diGouLiuXueTwo = false;
                checkDiLiuXue();
            }
        } else {//没有狗的时候 流血喊一次
            Logger.e(TAG, "流血3");
            diLiuXueOne = false;
            diLiuXueTwo = false;
            diGouLiuXueOne = false;
            diGouLiuXueTwo = false;
            checkDiLiuXue();
        }
    }


    private void decentStand() {
        String s = myHeroBean.getMyGif("stand");
        Logger.e(TAG, "人物站立：" + s);
        Glide.with(getContext()).asGif().load(huntbean.getAliyun() + s).skipMemoryCache(true).into(ivRole1);

        // If a bleed was in progress, this stand call is the end of that bleed and consumes the
        // flag. Either stand marks the hero's part of the turn done.
        if (liuXueHero) {
            liuXueHero = false;
        }
        huiHeHero = false;
        //查看是否可以给奖励
        doGiveJiangLi();
    }

    /**
     * liuXueHero marks the bleed; the decentStand that ends it consumes the flag.
     */
    private void decentBeAttack() {
        // Runs at the counterattack's bleed frame. The hero's xue GIF plays with a random hit
        // sound, and after its summed frame time checkMyLiuXue applies the reply's hero health.
        String s = myHeroBean.getMyGif("xue");
        Logger.e(TAG, "人物被攻击111==============" + huntbean.getAliyun() + s);
        liuXueHero = true;

        dgjMusic = rd.nextInt(4) + 10;//随机播放音效
        if (isTest != 1) {
            soundPlayUtils.playSound(dgjMusic, 0);//播放音频
        }

        Glide.with(this)
                .asGif()
                .load(huntbean.getAliyun() + s)
                .addListener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable drawable, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        //动画总时长
                        int delay = 0;

                        try {
                            //获取GifDrawable类中的私有属性 state
                            Field stateField = GifDrawable.class.getDeclaredField("state");
                            stateField.setAccessible(true);
                            Class<?> stateClass = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");

                            //获取GifState类中的私有属性frameLoader
                            Field frameLoaderField = stateClass.getDeclaredField("frameLoader");
                            frameLoaderField.setAccessible(true);
                            Class<?> frameLoaderClass = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");

                            //获取GifFrameLoader类中的私有属性gifDecoder
                            Field gifDecoderField = frameLoaderClass.getDeclaredField("gifDecoder");
                            gifDecoderField.setAccessible(true);
                            Class<?> gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                            Object gifDecoder = gifDecoderField.get(frameLoaderField.get(stateField.get(drawable)));

                            //获取GifDecoder类中的方法getDelay
                            Method getDelayMethod = gifDecoderClass.getDeclaredMethod("getDelay", int.class);
                            getDelayMethod.setAccessible(true);
                            //原有总帧数
                            int frameCount = drawable.getFrameCount();

                            for (int n = 0; n < frameCount; n++) {
                                //获取每一帧的延时
                                delay += (int) getDelayMethod.invoke(gifDecoder, n);
                            }

                        } catch (NoSuchFieldException e) {
                            e.printStackTrace();
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (NoSuchMethodException e) {
                            e.printStackTrace();
                        } catch (InvocationTargetException e) {
                            e.printStackTrace();
                        }
                        final int finalDelay = delay;
                        //延迟回来
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                checkMyLiuXue();
                            }
                        }, finalDelay);

                        return false;
                    }
                }).skipMemoryCache(true).into(ivRole1);
    }

    /**
     * Applies the hero side of the reply after the bleed. guanover 2 plays the death GIF and shows
     * the bar at 0 (for example "0/120"). guanover 3 and guanover 0 return the hero to standing
     * and copy mx into both the bar and huntbean. Any other value does nothing here.
     */
    private void checkMyLiuXue() {
        if (customHH != null) {
            customHH.setText("第" + huntGongjiBean.getGuanka().getHh() + "回合");
        }
        if (huntGongjiBean.getGuanover() > 0) {
            if (huntGongjiBean.getGuanover() == 2) {
                decentDie();
                pbRole1.setProgress(0);
                tvBar1.setText("0/" + huntGongjiBean.getGuanka().getAllmx());
            } else if (huntGongjiBean.getGuanover() == 3) {
                decentStand();
                pbRole1.setProgress(huntGongjiBean.getGuanka().getMx());
                tvBar1.setText(huntGongjiBean.getGuanka().getMx() + "/" + huntGongjiBean.getGuanka().getAllmx());
                huntbean.getGuanka().setMx(huntGongjiBean.getGuanka().getMx());
            }
        } else {
            pbRole1.setProgress(huntGongjiBean.getGuanka().getMx());
            tvBar1.setText(huntGongjiBean.getGuanka().getMx() + "/" + huntGongjiBean.getGuanka().getAllmx());
            huntbean.getGuanka().setMx(huntGongjiBean.getGuanka().getMx());
            decentStand();
        }
    }

    /**
     * Plays the hero's death GIF. setLoopCount(1) makes it play once, so the summed frame time
     * matches its single run before checkMyDead.
     */
    private void decentDie() {
        String s = myHeroBean.getMyGif("dead");
        Logger.e(TAG, "人物死亡");
        Glide.with(getContext())
                .asGif()
                .load(huntbean.getAliyun() + s)
                .addListener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable drawable, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        //动画总时长
                        int delay = 0;

                        try {
                            //获取GifDrawable类中的私有属性state
                            Field stateField = GifDrawable.class.getDeclaredField("state");
                            stateField.setAccessible(true);
                            Class<?> stateClass = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");

                            //获取GifState类中的私有属性frameLoader
                            Field frameLoaderField = stateClass.getDeclaredField("frameLoader");
                            frameLoaderField.setAccessible(true);
                            Class<?> frameLoaderClass = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");

                            //获取GifFrameLoader类中的私有属性gifDecoder
                            Field gifDecoderField = frameLoaderClass.getDeclaredField("gifDecoder");
                            gifDecoderField.setAccessible(true);
                            Class<?> gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                            Object gifDecoder = gifDecoderField.get(frameLoaderField.get(stateField.get(drawable)));

                            //获取GifDecoder类中的方法getDelay
                            Method getDelayMethod = gifDecoderClass.getDeclaredMethod("getDelay", int.class);
                            getDelayMethod.setAccessible(true);
                            drawable.setLoopCount(1);
                            //原有总帧数
                            int frameCount = drawable.getFrameCount();

                            for (int n = 0; n < frameCount; n++) {
                                //获取每一帧的延时
                                delay += (int) getDelayMethod.invoke(gifDecoder, n);
                            }

                        } catch (NoSuchFieldException e) {
                            e.printStackTrace();
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (NoSuchMethodException e) {
                            e.printStackTrace();
                        } catch (InvocationTargetException e) {
                            e.printStackTrace();
                        }
                        final int finalDelay = delay;
                        //延迟回来
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                checkMyDead();
                            }
                        }, finalDelay);
                        return false;
                    }
                }).skipMemoryCache(true).into(ivRole1);

    }

    /**
     * Ends the hero's part of the turn without loading a stand GIF, so the death pose stays on
     * screen.
     */
    private void checkMyDead() {

        huiHeHero = false;
        //查看是否可以给奖励
        doGiveJiangLi();
    }

    /**
     * Returns the enemy to its stand GIF. After a bleed this call only consumes liuXueDiRen.
     * Otherwise it ends the enemy's part of the turn and checks for the reward.
     */
    public void villainStand() {
        Logger.e(TAG, "兽站立111============");
        Glide.with(getContext()).asGif().load(huntbean.getAliyun() + huntbean.getDi().get(huntbean.getDiid()).getStand()).skipMemoryCache(true).into(ivRole2);

        if (liuXueDiRen) {
            liuXueDiRen = false;
        } else {
            huiHeDiren = false;
            //查看是否可以给奖励
            doGiveJiangLi();
        }

    }

    /**
     * Plays a random attack GIF from the current enemy's getDigongji() list, which must not be
     * empty, because Random.nextInt(0) throws. The hero starts bleeding at a random frame from
     * getDixuezhen(), and the enemy stands again at the GIF's end. For example, with frame delays
     * 80, 80, 80 and bleed frame 0, decentBeAttack fires at 80 ms and villainStand at 240 ms.
     */
    private void villainAttack1() {
        if (ivRole2 != null) {
            ivRole2.bringToFront();
        }
        Random random = new Random();
        List<String> digongji = huntbean.getDigongji().get(huntbean.getDiid());
        int i = random.nextInt(digongji.size());
        final String urlPath = huntbean.getAliyun() + digongji.get(i);
        Logger.e(TAG, "兽反击111=======" + urlPath);
        relaBar2.setVisibility(View.INVISIBLE);
        // Both turn flags are set again, so the outcome waits for the hero's bleed or death and
        // the enemy's closing stand.
        huiHeDiren = true;
        huiHeHero = true;
        Glide.with(getContext())
                .asGif()
                .load(urlPath)
                .addListener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable drawable, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        //动画总时长
                        int delay = 0;
                        int delaySB = 0;//计算到某一帧的时间
                        try {
                            //获取GifDrawable类中的私有属性state
                            Field stateField = GifDrawable.class.getDeclaredField("state");
                            stateField.setAccessible(true);
                            Class<?> stateClass = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");

                            //获取GifState类中的私有属性frameLoader
                            Field frameLoaderField = stateClass.getDeclaredField("frameLoader");
                            frameLoaderField.setAccessible(true);
                            Class<?> frameLoaderClass = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");

                            //获取GifFrameLoader类中的私有属性gifDecoder
                            Field gifDecoderField = frameLoaderClass.getDeclaredField("gifDecoder");
                            gifDecoderField.setAccessible(true);
                            Class<?> gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                            Object gifDecoder = gifDecoderField.get(frameLoaderField.get(stateField.get(drawable)));

                            //获取GifDecoder类中的方法getDelay
                            Method getDelayMethod = gifDecoderClass.getDeclaredMethod("getDelay", int.class);
                            getDelayMethod.setAccessible(true);
                            //原有总帧数
                            int frameCount = drawable.getFrameCount();
                            //加入英雄流血帧数
                            int index = new Random().nextInt(huntbean.getDixuezhen().get(huntbean.getDiid()).size());

                            //触发其它动画的帧数是从0开始
                            for (int n = 0; n < frameCount; n++) {
                                //获取每一帧的延时
                                delay += (int) getDelayMethod.invoke(gifDecoder, n);

                                //加入英雄流血
                                List<Integer> integers = huntbean.getDixuezhen().get(huntbean.getDiid());
                                Logger.e(TAG, "英雄流血在多少帧11111111111111" + integers.get(index));
                                if (n == integers.get(index)) {//此帧英雄流血
                                    delaySB = delay;
                                }
                            }
                        } catch (NoSuchFieldException e) {
                            e.printStackTrace();
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (NoSuchMethodException e) {
                            e.printStackTrace();
                        } catch (InvocationTargetException e) {
                            e.printStackTrace();
                        }
                        Logger.e(TAG, "兽反击222===============");
                        Logger.e(TAG, "兽反击222  执行动画时长===============" + delaySB + ",delay:" + delay);

                        //延迟回来
                        final int finalDelaySB = delaySB;
                        // The hero's bleed starts at the chosen frame on lxHandler, while the
                        // counterattack GIF keeps playing.
                        lxHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                decentBeAttack();
                            }
                        }, finalDelaySB);

                        final int finalDelay = delay;
                        // If the earlier bleed stand has already consumed liuXueDiRen, this stand
                        // ends the enemy's part of the turn.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                villainStand();
                                relaBar2.setVisibility(View.VISIBLE);
                            }
                        }, finalDelay);
                        return false;
                    }
                }).skipMemoryCache(true).into(ivRole2);
    }

    /**
     * Plays the enemy's bleed GIF for the hero's hit and records that hit in diLiuXueOne; at the
     * GIF's end the same pet/hero check as beAttack runs.
     */
    private void villainBeAttack() {
        Logger.e(TAG, "兽被攻击111======" + huntbean.getAliyun() + huntbean.getDi().get(huntbean.getDiid()).getXue());
        liuXueDiRen = true;
        diLiuXueOne = true;
        dgjMusic = rd.nextInt(4) + 10;//随机播放音效
        if (isTest != 1) {
            soundPlayUtils.playSound(dgjMusic, 0);//播放音频
        }
        Glide.with(getContext())
                .asGif()
                .load(huntbean.getAliyun() + huntbean.getDi().get(huntbean.getDiid()).getXue())
                .addListener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable drawable, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        //动画总时长
                        int delay = 0;

                        try {
                            //获取GifDrawable类中的私有属性state
                            Field stateField = GifDrawable.class.getDeclaredField("state");
                            stateField.setAccessible(true);
                            Class<?> stateClass = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");

                            //获取GifState类中的私有属性frameLoader
                            Field frameLoaderField = stateClass.getDeclaredField("frameLoader");
                            frameLoaderField.setAccessible(true);
                            Class<?> frameLoaderClass = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");

                            //获取GifFrameLoader类中的私有属性gifDecoder
                            Field gifDecoderField = frameLoaderClass.getDeclaredField("gifDecoder");
                            gifDecoderField.setAccessible(true);
                            Class<?> gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                            Object gifDecoder = gifDecoderField.get(frameLoaderField.get(stateField.get(drawable)));

                            //获取GifDecoder类中的方法getDelay
                            Method getDelayMethod = gifDecoderClass.getDeclaredMethod("getDelay", int.class);
                            getDelayMethod.setAccessible(true);
                            //原有总帧数
                            int frameCount = drawable.getFrameCount();

                            for (int n = 0; n < frameCount; n++) {
                                //获取每一帧的延时
                                delay += (int) getDelayMethod.invoke(gifDecoder, n);
                            }

                        } catch (NoSuchFieldException e) {
                            e.printStackTrace();
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (NoSuchMethodException e) {
                            e.printStackTrace();
                        } catch (InvocationTargetException e) {
                            e.printStackTrace();
                        }
                        final int finalDelay = delay;

                        //延迟回来
                        lxHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                checkisDoCheckDiLiuXue();
                            }
                        }, finalDelay);

                        return false;
                    }
                }).skipMemoryCache(true).into(ivRole2);
    }

    /**
     * Applies the enemy side of the attack reply once per turn. guanover 0, 2 and 3 stand the
     * enemy and copy dx into its bar and into huntbean, and 2 and 3 also refresh the round label.
     * guanover 1 plays the death and sets the bar to 0.
     */
    private void checkDiLiuXue() {
        // myAttack waits for the attack response (initGongJiData), so a hit never lands before
        // huntGongjiBean is set.
        if (huntGongjiBean == null) {
            return;
        }
        Logger.e(TAG, "检查敌人流血111==========" + huntGongjiBean.getGuanover());
        if (huntGongjiBean.getGuanover() == 0) {
            villainStand();
            pbRole2.setProgress(huntGongjiBean.getGuanka().getDx());
            tvBar2.setText(huntGongjiBean.getGuanka().getDx() + "/" + huntGongjiBean.getGuanka().getAlldx());
            huntbean.getGuanka().setDx(huntGongjiBean.getGuanka().getDx());
        } else if (huntGongjiBean.getGuanover() == 1) {
            // The RevengeEvent is posted before the death GIF starts, not after it ends.
            EventBus.getDefault().post(new RevengeEvent(msgPosition));//敌人死亡，关卡结束
            villainDie();

            pbRole2.setProgress(0);
            huntbean.getGuanka().setDx(0);
            tvBar2.setText("0/" + huntbean.getGuanka().getAlldx());
            customHH.setText("第" + huntGongjiBean.getGuanka().getHh() + "回合");
        } else if (huntGongjiBean.getGuanover() == 2) {
            villainStand();
            pbRole2.setProgress(huntGongjiBean.getGuanka().getDx());
            tvBar2.setText(huntGongjiBean.getGuanka().getDx() + "/" + huntGongjiBean.getGuanka().getAlldx());
            huntbean.getGuanka().setDx(huntGongjiBean.getGuanka().getDx());
            customHH.setText("第" + huntGongjiBean.getGuanka().getHh() + "回合");
        } else if (huntGongjiBean.getGuanover() == 3) {
            villainStand();
            pbRole2.setProgress(huntGongjiBean.getGuanka().getDx());
            tvBar2.setText(huntGongjiBean.getGuanka().getDx() + "/" + huntGongjiBean.getGuanka().getAlldx());
            huntbean.getGuanka().setDx(huntGongjiBean.getGuanka().getDx());
            customHH.setText("第" + huntGongjiBean.getGuanka().getHh() + "回合");
        }
    }

    /**
     * Plays the enemy's death GIF once (loop count 1), then ends the enemy's part of the turn
     * after its summed frame time.
     */
    private void villainDie() {
        Logger.e(TAG, "兽死亡111============");

        String urlPath = huntbean.getAliyun() + huntbean.getDi().get(huntbean.getDiid()).getDead();
        Glide.with(getContext()).asGif().load(urlPath).addListener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable drawable, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                //动画总时长
                int delay = 0;

                try {
                    //获取GifDrawable类中的私有属性state
                    Field stateField = GifDrawable.class.getDeclaredField("state");
                    stateField.setAccessible(true);
                    Class<?> stateClass = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");

                    //获取GifState类中的私有属性frameLoader
                    Field frameLoaderField = stateClass.getDeclaredField("frameLoader");
                    frameLoaderField.setAccessible(true);
                    Class<?> frameLoaderClass = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");

                    //获取GifFrameLoader类中的私有属性gifDecoder
                    Field gifDecoderField = frameLoaderClass.getDeclaredField("gifDecoder");
                    gifDecoderField.setAccessible(true);
                    Class<?> gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                    Object gifDecoder = gifDecoderField.get(frameLoaderField.get(stateField.get(drawable)));

                    //获取GifDecoder类中的方法getDelay
                    Method getDelayMethod = gifDecoderClass.getDeclaredMethod("getDelay", int.class);
                    getDelayMethod.setAccessible(true);
                    drawable.setLoopCount(1);
                    //原有总帧数
                    int frameCount = drawable.getFrameCount();

                    for (int n = 0; n < frameCount; n++) {
                        //获取每一帧的延时
                        delay += (int) getDelayMethod.invoke(gifDecoder, n);
                    }

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
                final int finalDelay = delay;
                //延迟回来
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        checkDiRenDead();
                    }
                }, finalDelay);
                return false;
            }
        }).skipMemoryCache(true).into(ivRole2);
    }

    /**
     * Ends the enemy's part after its death, with no stand GIF, so the death pose stays.
     */
    private void checkDiRenDead() {
        huntGongjiBean.getGuanover();
        huiHeDiren = false;
        //查看是否可以给奖励
        doGiveJiangLi();
    }

    /**
     * Runs only after both sides have finished. guanover 1, 2 or 3 loads kaixiangnum into the box
     * dialog, disables the grid and shows the dialog gifgap ms later. Any other value sets
     * doSelect so the next cell can be picked.
     */
    private void doGiveJiangLi() {
        if (huiHeDiren || huiHeHero) {
            return;
        }
        if (huntGongjiBean.getGuanover() == 1) {
            huntingDialog.setOpenNum(huntGongjiBean.getKaixiangnum());
            huntingGrid.setEnabled(false);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    huntingDialog.showDialog();
                }
            }, gifgap);

        } else if (huntGongjiBean.getGuanover() == 2) {
            huntingDialog.setOpenNum(huntGongjiBean.getKaixiangnum());
            huntingGrid.setEnabled(false);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    huntingDialog.showDialog();
                }
            }, gifgap);
        } else if (huntGongjiBean.getGuanover() == 3) {
            huntingDialog.setOpenNum(huntGongjiBean.getKaixiangnum());
            huntingGrid.setEnabled(false);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    huntingDialog.showDialog();
                }
            }, gifgap);
        } else {
            huntingGrid.doSelect = true;
        }
    }

    /**
     * Builds the exit confirmation from dialog_update_gg with message s. Cancel only dismisses it,
     * while confirm dismisses it and finishes the activity.
     */
    private AlertDialog dialog(String s) {
        View inflate = View.inflate(this, R.layout.dialog_update_gg, null);
        final AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setView(inflate)
                .create();
        inflate.findViewById(R.id.tv_hint_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        TextView tvMessage = inflate.findViewById(R.id.tv_hint_message);
        tvMessage.setText(s);

        inflate.findViewById(R.id.tv_hint_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                finish();
            }
        });
        return alertDialog;
    }

    /**
     * Removing every queued callback keeps stand steps, the counterattack and the box dialog from
     * running after destroy. Glide loads are cleared through the application context, and audio is
     * released only outside test mode.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        lxHandler.removeCallbacksAndMessages(null);
        fjHandler.removeCallbacksAndMessages(null);
        handlerDog.removeCallbacksAndMessages(null);
        if (ivRole1 != null) {
            Glide.with(getApplicationContext()).clear(ivRole1);
        }
        if (ivRole2 != null) {
            Glide.with(getApplicationContext()).clear(ivRole2);
        }
        if (isTest != 1) {
            if (soundPlayUtils != null) {
                soundPlayUtils.release();
                soundPlayUtils = null;
            }
            if (mediaUtil != null) {
                mediaUtil.Release();
                mediaUtil = null;
            }
        }

    }
}
