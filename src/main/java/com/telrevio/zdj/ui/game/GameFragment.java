/*
 * Runs the battle screen: it loads game state from the server, draws hero, enemy, skill grid and
 * side entrances, and plays each round as a chain of GIF animations whose lengths are measured
 * frame by frame, posting the next step on a Handler when the current one ends. A grid tap sends
 * an attack; its reply, kept in attackBackBean, drives the hero's and beast's attacks, the
 * counterattack, hits, deaths, level-ups and stage clears, which update gameData. Boolean flags
 * join parallel animations so each step starts after the ones it waits for. Energy is counted
 * locally per broadcast tick, and boxes, caidan, reward videos, image caching and preloading are
 * handled here too.
 */
package com.telrevio.zdj.ui.game;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.listener.OnHighlightDrewListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.makeramen.roundedimageview.RoundedImageView;
import com.telrevio.zdj.R;
import com.telrevio.zdj.UpdateNLService;
import com.telrevio.zdj.api.MyObserver;
import com.telrevio.zdj.app.MyApp;
import com.telrevio.zdj.base.BaseBean;
import com.telrevio.zdj.base.BaseFragment;
import com.telrevio.zdj.bean.FightEvent;
import com.telrevio.zdj.bean.HintOpenBoxEvent;
import com.telrevio.zdj.bean.HuntingEvent;
import com.telrevio.zdj.bean.RunAwayEvent;
import com.telrevio.zdj.bean.SetVisualEvent;
import com.telrevio.zdj.bean.UpdateInviteEvent;
import com.telrevio.zdj.dialog.ChoosePersonDialog;
import com.telrevio.zdj.dialog.CustomFightLoseDialog;
import com.telrevio.zdj.dialog.CustomsRewardDialog;
import com.telrevio.zdj.dialog.GameProgressBarDialog;
import com.telrevio.zdj.dialog.InviteBindDialog;
import com.telrevio.zdj.dialog.NoticeAdDialog;
import com.telrevio.zdj.dialog.OpenBoxDialog;
import com.telrevio.zdj.dialog.OpenBoxRewDialog;
import com.telrevio.zdj.dialog.OpenCaidanDialog;
import com.telrevio.zdj.dialog.OpenCaidanRewDialog;
import com.telrevio.zdj.dialog.RemindDrawDialog;
import com.telrevio.zdj.dialog.SummonBeastDialog;
import com.telrevio.zdj.dialog.TuijianDialog;
import com.telrevio.zdj.dialog.UpGradeDialog;
import com.telrevio.zdj.dialog.YuelingHintDialog;
import com.telrevio.zdj.event.MessageEvent;
import com.telrevio.zdj.listener.AutoPlayerListener;
import com.telrevio.zdj.listener.ChoosePersonListener;
import com.telrevio.zdj.listener.CustomFightLoseListener;
import com.telrevio.zdj.listener.DialogCallBackListener;
import com.telrevio.zdj.listener.GameListener;
import com.telrevio.zdj.listener.GetRewardOkListener;
import com.telrevio.zdj.listener.HintDialogListener;
import com.telrevio.zdj.listener.IncludeCallBackListener;
import com.telrevio.zdj.listener.SummonBeastListener;
import com.telrevio.zdj.ui.common.LoginActivity;
import com.telrevio.zdj.ui.game.bean.AddOpenBoxNumBean;
import com.telrevio.zdj.ui.game.bean.AllShouBean;
import com.telrevio.zdj.ui.game.bean.AttackBackBean;
import com.telrevio.zdj.ui.game.bean.GameDiRenBean;
import com.telrevio.zdj.ui.game.bean.GameInitBean;
import com.telrevio.zdj.ui.game.bean.IsAddVillageBean;
import com.telrevio.zdj.ui.game.bean.MyHeroBean;
import com.telrevio.zdj.ui.game.bean.OpenBoxRewBean;
import com.telrevio.zdj.ui.game.bean.ShouListBean;
import com.telrevio.zdj.ui.game.bean.SummonShouBean;
import com.telrevio.zdj.ui.me.WithDrawActivity;
import com.telrevio.zdj.ui.trace.GoodDetailActivity;
import com.telrevio.zdj.ui.trace.bean.GoodsBean;
import com.telrevio.zdj.ui.trace.bean.SingleGoodMes;
import com.telrevio.zdj.utils.ActivityCollector;
import com.telrevio.zdj.utils.AtyUtils;
import com.telrevio.zdj.utils.Constants;
import com.telrevio.zdj.utils.GlideCacheUtil;
import com.telrevio.zdj.utils.MediaUtil;
import com.telrevio.zdj.utils.SoundPlayUtils;
import com.telrevio.zdj.utils.SpUtils;
import com.telrevio.zdj.utils.TTAdManagerHolder;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Extends BaseFragment, which supplies bindToLifecycle, showDialog/hideDialog and the
 * setBackCookie/setBackFormhash setters called at the top of each onSuccess here. It also receives
 * the EasyPermissions callbacks for the storage request made in init. Requests observe on the main
 * thread and EventBus handlers use ThreadMode.MAIN, so the fields below are read and written from
 * main-thread callbacks.
 */
public class GameFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {
    /**
     * ButterKnife fills these view fields from the layout whose id getContentViewId returns.
     * Several event handlers below null-check tvEnergy, tvMiaoAdd or tvFightNum before writing to
     * them.
     */
    @BindView(R.id.iv_figure1)
    ImageView ivFigure1;
    @BindView(R.id.iv_figure2)
    ImageView ivFigure2;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.custom_hh)
    CustomView customHH;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.rela_next)
    RelativeLayout relaNext;
    @BindView(R.id.custom_guanka)
    CustomView customGk;
    @BindView(R.id.iv_run)
    ImageView ivRun;
    @BindView(R.id.tv_leave)
    TextView tvLeave;
    @BindView(R.id.tv_energy)
    TextView tvEnergy;
    @BindView(R.id.pb_lv)
    ProgressBar pbLv;
    @BindView(R.id.tv_miao_add)
    TextView tvMiaoAdd;
    @BindView(R.id.tv_draw_reward)
    TextView tvDrawReward;
    @BindView(R.id.relative_game)
    RelativeLayout gameBg;
    @BindView(R.id.tv_role_lv1)
    TextView tvRoleLv1;
    @BindView(R.id.tv_role_lv2)
    TextView tvRoleLv2;
    @BindView(R.id.tv_role_bar1)
    TextView tvRoleBar1;
    @BindView(R.id.tv_role_bar2)
    TextView tvRoleBar2;
    @BindView(R.id.pb_role1)
    ProgressBar pbRole1;
    @BindView(R.id.pb_role2)
    ProgressBar pbRole2;
    @BindView(R.id.gather_line)
    LinearLayout gather;
    @BindView(R.id.relative_baoji)
    RelativeLayout relaBaoji;
    @BindView(R.id.rela_dh)
    RelativeLayout relaDh;
    @BindView(R.id.rela_head)
    RelativeLayout relaHead;
    @BindView(R.id.img_bg)
    ImageView imgBg;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.rela_user)
    RelativeLayout relaUser;
    @BindView(R.id.head)
    RoundedImageView head;
    /**
     * Skill grid. initXcellPanel adds twelve CellView children, and gameinitJn and initGameSkill
     * address them by child index, matching the position in cels. Its public doAttack, doSelect
     * and doUpdateJiNeng fields are set from here: doSelect is turned back on when a round or
     * stage ends, doAttack follows the energy checks, and doUpdateJiNeng is false while an attack
     * request is open.
     */
    @BindView(R.id.month_grid)
    XGridView cellGrid;
    @BindView(R.id.custom_bj)
    CustomView customBj;
    /**
     * Companion beast image. Its idle GIF depends on getYsd() values 1 to 4, and myDogAttack plays
     * the beast's attack GIF here, beside the hero.
     */
    @BindView(R.id.iv_my_gou)
    ImageView ivMyDog;
    /**
     * Portraits of waiting enemies. gameInitData fills one or both from getDiwaitid(), and
     * changeDiRen clears them as enemies are replaced.
     */
    @BindView(R.id.iv_placeholder)
    ImageView ivPlaceHolder;
    @BindView(R.id.iv_placeholder1)
    ImageView ivPlaceholder1;
    @BindView(R.id.tv_fight_num)
    TextView tvFightNum;
    @BindView(R.id.iv_caidan)
    ImageView ivCaidan;
    @BindView(R.id.linear_role1)
    LinearLayout linearRole1;
    @BindView(R.id.linear_role2)
    LinearLayout linearRole2;
    @BindView(R.id.iv_cunluo_gif)
    ImageView ivCunluoGif;
    @BindView(R.id.rela_funting)
    RelativeLayout relaFunting;
    @BindView(R.id.rela_funting_child)
    RelativeLayout relaFuntingChild;
    @BindView(R.id.iv_hunting_gif)
    ImageView ivHuntingGif;
    @BindView(R.id.rela_technical)
    RelativeLayout relaTechnical;
    @BindView(R.id.rela_exchange)
    RelativeLayout relaExchange;
    @BindView(R.id.rela_drifting)
    RelativeLayout relaDrifting;
    @BindView(R.id.iv_technical_gif)
    ImageView ivTenchnicalGif;
    @BindView(R.id.rela_fight)
    RelativeLayout relaFight;
    @BindView(R.id.rela_fight_child)
    RelativeLayout relaFightChild;
    @BindView(R.id.rela_technical_child)
    RelativeLayout relaTechnicalChild;
    @BindView(R.id.rela_gn)
    RelativeLayout relaGn;
    @BindView(R.id.rela_shou_child)
    RelativeLayout relaShouChild;
    @BindView(R.id.rela_village)
    RelativeLayout relaVillage;
    @BindView(R.id.tv_pmd)
    TextView tvPmd;
    @BindView(R.id.tv_tongji)
    TextView tvTongji;
    @BindView(R.id.tv_zccat)
    TextView tvZcCat;
    @BindView(R.id.pb_caicat)
    ProgressBar pbCaiCat;
    /**
     * Five main-thread handlers split the delayed work of a round. handler runs the stand,
     * end-of-GIF and dialog steps. handlerBaoJi runs the critical banner and the delayed start of
     * both attacks. lxHnadler runs the hit reactions timed to a GIF frame. handlerDog runs the end
     * of the beast's hit on the enemy. handlerUpJiNeng runs the 800 ms cell refresh. onDestroy
     * clears all five.
     */
    private Handler handler = new Handler();
    private Handler handlerBaoJi = new Handler();
    private Handler lxHnadler = new Handler();
    private Handler handlerDog = new Handler();
    private Handler handlerUpJiNeng = new Handler();
    /**
     * Latest successful attack reply. Each step of the round's animation chain reads it, and
     * cachePics and checkMyDead copy its values into gameData. It is replaced when the next reply
     * with flag 1 arrives.
     */
    private AttackBackBean attackBackBean;
    /**
     * Game state from the init or character-selection reply, later updated piece by piece from
     * attackBackBean. gameInitData and the animation steps read it without a null check, so they
     * run only after it is set.
     */
    private GameInitBean gameData;
    private MyHeroBean myHeroBean;
    /**
     * Skill id per grid slot: index i is for cell i, and 0 means the slot is empty. gameinitJn
     * clears it and refills it with the twelve getCe values of the attack reply; gameInitData
     * appends the twelve values of gameData.
     */
    private List<Integer> cels = new ArrayList<>();
    private Gson gson;
    private String TAG = "GameFragment";
    private int gjMusic;
    /**
     * Sound id for hit effects, picked per hit as rd.nextInt(4) + 10, so one of 10 to 13.
     */
    private int dgjMusic;
    /**
     * 1 when the reply's getIstest() is 1. In that case music, sound effects and the sound pause
     * before ads are skipped, and the exchange and statistics entries are hidden. init reads it
     * from SpUtils, and each init or selection reply overwrites it.
     */
    private int isTest;
    private Intent serviceIntent;
    /**
     * Paths of new images to preload before the next stage. cacheCount counts successful loads and
     * cacheLoseCount failed ones; their sum is the index of the next path beginStore loads.
     */
    private List<String> cachePics = new ArrayList<>();
    private int cacheCount = 0;
    private int cacheLoseCount = 0;
    private MyNLBroadcast mNumBroadcast;
    /**
     * Raw JSON of the saved path list under PICFILESLOCATION, read in getOldUrlCache. setCacheData
     * parses it with listType into oldlist each time it runs; the field itself is not reassigned
     * after getOldUrlCache.
     */
    private String sharePreStr;
    private Type listType;
    /**
     * Slot code id put into each AdSlot built in lookAd, showAd2 and showAd3.
     */
    private String codeID = "YOUR_AD_CODE_ID";
    private TTAdNative mTTAdNative;
    private TTRewardVideoAd mAD;
    private boolean mIsloaded = false;
    private int IMAGE_PICKER = 1;
    /**
     * Local energy counter shown in tvEnergy. Each server reply sets it. updateNl ticks, box
     * rewards, caidan rewards and HuntingEvent raise it, and RunAwayEvent lowers it.
     */
    private int allNl = 0;
    /**
     * Count of enemies replaced by changeDiRen in the current stage, used to choose which waiting
     * portrait to clear. It is reset to 0 on stage clear and on the loss dialog's retry.
     */
    private int monster;
    private String aliyun = "";
    private float screenWidth;
    private List<String> picUrls = new ArrayList<>();
    private List<String> picGif = new ArrayList<>();
    /**
     * Pause in milliseconds before the counterattack and before the loss dialog. When the enemy
     * has no data, it is also the pause before that enemy's damage check.
     */
    private int gifgap = 500;
    /**
     * Turn flags. huiHeHero and huiHeDiren stay true while that side's part of the round is still
     * playing, and nextReward does nothing until both are false. liuXueHero and liuXueDiRen mark a
     * running hit reaction: the stand call that ends the reaction only clears the flag, and the
     * next stand call ends that side's turn.
     */
    private boolean huiHeHero = false;
    private boolean huiHeDiren = false;
    private boolean liuXueHero = false;
    private boolean liuXueDiRen = false;
    private int bgMusic;
    /**
     * True from the start of the beast's attack GIF until checkDogStand. checkDiRenDo holds back
     * the counterattack while it is set.
     */
    private boolean isMyDogAttackNow = false;
    /**
     * Keeps the caidan GIF from restarting while its icon is already visible. Any reply that
     * reports no caidan clears it.
     */
    private boolean caidanIsShow = false;
    private TTAdManager ttAdManager;
    /**
     * Energy cap from gameData. updateNl stops counting up once allNl reaches it.
     */
    private int nlmax = 0;
    /**
     * True after updateNl has stopped UpdateNLService at the cap; the next tick below the cap
     * clears it and starts the service again. openTheBox and initGongJiData also set it.
     */
    private boolean isStopNow = false;
    /**
     * Energy added per updateNl tick, taken from the stage's getNladdmiao() value.
     */
    private int secondNl = 0;
    /**
     * Whether updateGameInit has already revealed the village and drifting-box entries. nextReward
     * re-checks the stage thresholds only for entries still hidden.
     */
    private boolean cunluoIsShow = false;
    private boolean baoxiangIsShow = false;
    private Random rd;
    private ChoosePersonDialog choosePersonDialog;
    private OpenBoxDialog openBox;
    private TTRewardVideoAd boxAd;
    private NoticeAdDialog noticeAdDialog;
    private TTRewardVideoAd cdAd;
    private OpenCaidanDialog openCaidan;
    private OpenCaidanRewDialog caidanRew;
    private CustomsRewardDialog tgRewDialog;
    /**
     * Image paths recorded as cached, in insertion order. getCachePicList appends the startup set
     * and saves it. setCacheData reloads the saved list, appends the new enemy's files, trims it
     * and saves it again. cachePics skips pose and portrait paths already in it.
     */
    private List<String> oldlist = new ArrayList<>();
    /**
     * Summonable beasts from the zhinit reply, fetched while the list is empty and reused
     * afterwards. posi is the 1-based position of the active beast in this list, 0 for none. It
     * starts from getYsd() and is updated by summonShou.
     */
    private List<AllShouBean> allShouBeanList = new ArrayList<>();
    private int posi;
    private MediaUtil mediaUtil;
    private boolean isinit = true;
    private SoundPlayUtils soundPlayUtils;
    /**
     * Set when the init reply asks for character selection. gameInitData then shows the newbie
     * guide once and clears it.
     */
    private boolean isNoselect = false;
    /**
     * Storage permissions requested in init; requestPerimission asks for both together.
     */
    private String[] mPerms = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    private YuelingHintDialog ylHint;
    /**
     * Whether the current attack includes the beast, fixed in myDoAttack from getYsd().
     * checkisDoCheckDiLiuXue waits for the beast's hit on the enemy only when it is true.
     */
    private boolean doHaveMyDog = false;
    private SummonBeastDialog sunmonDialog;
    /**
     * Frame index in the beast's attack GIF at which beAttack starts, chosen in myDogAttack per
     * beast and GIF.
     */
    int shouzhen = 0;
    /**
     * diGouLiuXueOne is set when the beast's hit on the enemy starts, and diGouLiuXueTwo when that
     * hit GIF is ready. checkisDoCheckDiLiuXue reads them together with diLiuXueOne/diLiuXueTwo
     * and clears all four when it runs the damage step.
     */
    private boolean diGouLiuXueOne = false;
    private boolean diGouLiuXueTwo = false;
    /**
     * Join flags for the counterattack. isdataBack becomes true when the attack reply is
     * processed, and isgongjiBackNow when the hero's attack GIF ends. Once both are true and the
     * beast is idle, checkDiRenDo starts the enemy's turn and clears both.
     */
    private boolean isdataBack = false;
    /**
     * Attack arguments {num, jinengId}, held here when the 500 ms start timer fires before the
     * reply arrives. initGongJiData plays them and clears the field.
     */
    private int[] pendingAttack;
    private boolean isgongjiBackNow = false;
    /**
     * diLiuXueOne is set when the hero's hit on the enemy starts, and diLiuXueTwo when that hit
     * GIF is ready.
     */
    private boolean diLiuXueOne = false;
    private boolean diLiuXueTwo = false;
    private TuijianDialog tuijianDialog;
    /**
     * Remaining plunder fights, shown in tvFightNum. FightEvent decrements it, and the fight tap
     * checks it before FightLueDuoActivity opens.
     */
    private int dodzleft;

    /**
     * Runs once when the fragment is set up. screenWidth must be read before mathTo, which sizes
     * the battle area from it. initXcellPanel adds the twelve cells before any reply can write
     * skill images into them. initGame only sends the request; gameData stays null until its reply
     * arrives, which is why the fight tap checks it.
     */
    @Override
    protected void init(Bundle bundle) {
        EventBus.getDefault().register(this);
        isTest = SpUtils.getSharePreInt("isTest");
        rd = new Random();
        // nextInt(4) yields 0 to 3, so bgMusic is 1 to 4 and picks one of the four background
        // tracks played in updateGameInit.
        bgMusic = rd.nextInt(4) + 1;
        soundPlayUtils = new SoundPlayUtils(getContext(), new AutoPlayerListener() {
            @Override
            public void autoPlayerLoadSuccess() {

            }
        });
        mediaUtil = new MediaUtil(getContext());
        // Uses the isTest value saved in an earlier session; later replies do not revisit these
        // two views.
        if (isTest == 1) {
            tvTongji.setVisibility(View.GONE);
            tvZcCat.setVisibility(View.GONE);
        } else {
            tvTongji.setVisibility(View.VISIBLE);
            tvZcCat.setVisibility(View.VISIBLE);
        }
        getOldUrlCache();
        myHeroBean = MyHeroBean.getInstance();
        // Image base prefix prepended to server image paths. The saved value is used until the
        // init reply stores a new one.
        aliyun = SpUtils.getSharePreStr("addImg");
        gson = new Gson();
        // Explicit intent for UpdateNLService. The energy logic starts and stops it, while
        // updateNl itself runs on each NUM_CHANGED_ACTION broadcast.
        serviceIntent = new Intent(getActivity(), UpdateNLService.class);
        initXcellPanel();
        initGame();
        screenWidth = AtyUtils.getScreenWidth(getActivity());
        cellGrid.setInstener(new GameListener() {
            // celId goes to the server. num is the number of normal hits, and 3 or more shows the
            // critical banner. jinengId selects the hero's skill GIF in myDoAttack.
            @Override
            public void attack(String celId, int num, int jinengId) {
                Logger.e(TAG, "攻击ID：" + celId);
                // The attack animation starts 500 ms after the tap, or when the request's reply
                // comes if that is later. The counterattack waits for both through checkDiRenDo.
                handlerBaoJi.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // isdataBack being true means the reply has already been processed, so the
                        // animation can start now. Only one pending attack is kept.
                        if (isdataBack) {
                            myDoAttack(num, jinengId);
                        } else {
                            pendingAttack = new int[]{num, jinengId};
                        }
                    }
                }, 500);
                // The request goes out at once, so the network round trip overlaps the 500 ms
                // wait.
                attackInitNet(celId, num);
            }
        });
        // Shared ad manager; each ad method creates a new TTAdNative from it.
        ttAdManager = TTAdManagerHolder.get();
        requestPerimission();
        mathTo();
        // Created once here. The rela_shou tap feeds it allShouBeanList and posi, and its success
        // callback sends the summon request.
        sunmonDialog = new SummonBeastDialog(getContext(), new SummonBeastListener() {
            @Override
            public void summonBeastSuccess(int shouId, int position) {
                summonShou(shouId, position);
            }
        });
    }

    private void getOldUrlCache() {
        sharePreStr = SpUtils.getSharePreStr("PICFILESLOCATION");
        // TypeToken captures List<String> so Gson can rebuild the saved list with its element
        // type.
        listType = new TypeToken<List<String>>() {
        }.getType();
    }

    private void mathTo() {
        // Heights and margins scale with the screen width, and the casts to int truncate. For a
        // 1080 px wide screen: the game area is 1080 × 0.64251 ≈ 693 px tall; linearRole1 (hero
        // level and health) gets a left margin of 1080 / 828 × 178 ≈ 232 px; linearRole2 gets 1080
        // / 828 × 583 ≈ 760 px; both get a top margin of 0.47101 × 1080 ≈ 508 px.
        int gameHeight = (int) (screenWidth * 0.6425120772946860f);
        ViewGroup.LayoutParams layoutParams = gameBg.getLayoutParams();
        layoutParams.height = gameHeight;
        gameBg.setLayoutParams(layoutParams);
        float margin = screenWidth;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMargins((int) (margin / 828f * 178f), (int) (0.4710144927536230f * screenWidth), 0, 0);
        linearRole1.setLayoutParams(params);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params2.setMargins((int) (margin / 828f * 583f), (int) (0.4710144927536230f * screenWidth), 0, 0);
        linearRole2.setLayoutParams(params2);
    }

    private void initXcellPanel() {
        // Twelve placeholder cells, one per getCe1..getCe12 value. setGames with an empty path and
        // id 0 gives an empty slot. gameinitJn later casts children 0 to 11 to CellView.
        for (int g = 0; g < 12; g++) {
            final CellView gg = new CellView(getContext());
            gg.setGames("", 0);
            cellGrid.addView(gg);
        }
    }

    /**
     * Registers the energy-tick receiver on the host activity. onDestroy unregisters the same
     * instance.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mNumBroadcast = new MyNLBroadcast();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("NUM_CHANGED_ACTION");
        getActivity().registerReceiver(mNumBroadcast, intentFilter);
    }

    /**
     * Each NUM_CHANGED_ACTION broadcast counts as one energy tick.
     */
    public class MyNLBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateNl();
        }
    }

    /**
     * Redraws the battle from gameData when another screen posts a SetVisualEvent with value 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsg(SetVisualEvent event) {
        if (event.getIsture() == 1) {
            gameInitData();
        }
    }

    /**
     * A finished plunder fight costs one try. gameData is kept in step so that later reads of
     * getDodzleft match the label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fightUpdate(FightEvent event) {
        if (event.getEvent() == 1) {
            dodzleft -= 1;
            if (tvFightNum != null) {
                tvFightNum.setText("对战x" + dodzleft);
            }
            if (gameData != null) {
                gameData.setDodzleft(dodzleft);
            }
        }
    }

    /**
     * Subtracts the event's energy cost from the local counter without a server round trip.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatenl(RunAwayEvent event) {
        if (event.getFlag() == 1) {
            allNl = allNl - event.getNldel();
            if (tvEnergy != null) {
                tvEnergy.setText("" + allNl);
            }

        }
    }

    /**
     * HuntingEvent has two subscribers here, this one and laoBoxUpdate. EventBus delivers each
     * event to both, and the tag decides which one adds the energy: 5 here, 6 there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fightUpdate(HuntingEvent event) {
        if (event.getTag() == 5) {
            allNl = allNl + event.getAll();
            if (tvEnergy != null) {
                tvEnergy.setText("" + allNl);
            }

        }
    }

    /**
     * Clears the invite flag, so gameInitData and showInvite stop offering the invite dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateInvite(UpdateInviteEvent event) {
        if (event.getInviteFlag() == 1) {
            if (gameData != null) {
                gameData.setNeedyao(0);
            }
        }
    }

    /**
     * Tag 6 adds the event's energy; tag 5 is handled by fightUpdate(HuntingEvent).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void laoBoxUpdate(HuntingEvent event) {
        if (event.getTag() == 6) {
            allNl = allNl + event.getAll();
            if (tvEnergy != null) {
                tvEnergy.setText("" + allNl);
            }
        }
    }

    /**
     * Reuses the open-box dialog if one exists. Otherwise it builds one with the same listener as
     * the tv_draw_reward tap: confirm opens a box, and the ad button dismisses the dialog and
     * starts the ad flow.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void laoBoxUpdate(HintOpenBoxEvent event) {
        if (event.getFlag() == 1) {
            if (openBox == null) {
                openBox = new OpenBoxDialog(getContext(), new IncludeCallBackListener() {
                    @Override
                    public void callBackOk() {
                        openTheBox();
                    }

                    @Override
                    public void onClick(View view) {
                        openBox.dismissDialog();
                        playTheAvder(view);
                    }
                });
                openBox.showDialog();
            } else {
                openBox.showDialog();
            }
        }
    }

    /**
     * Sends one attack for cell celId. doUpdateJiNeng stays false until gameinitJn refills the
     * cells after a successful reply, and is turned back on at once when the server refuses.
     * Replies follow the convention used throughout: flag 1 is success; flag 2 opens LoginActivity
     * and closes the other activities; anything else shows getMsg() as a toast.
     */
    private void attackInitNet(String celId, int num) {
        cellGrid.doUpdateJiNeng = false;
        Map map = new HashMap<>();
        map.put("acflag", "gongji");
        map.put("celid", celId);
        MyApp.getService().setAttack(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(this.<AttackBackBean>bindToLifecycle())
                .subscribe(new MyObserver<AttackBackBean>(getActivity(), false) {
                    @Override
                    public void onSuccess(AttackBackBean bean) {
                        setBackCookie(bean.getCcccck());
                        setBackFormhash(bean.getFormhash());
                        if (bean.getFlag() == 1) {
                            // A non-zero news count is saved under newAll and announced with a
                            // MSG_NUM MessageEvent.
                            if (bean.getNews() != 0) {
                                SpUtils.putSharePre("newAll", String.valueOf(bean.getNews()));
                                EventBus.getDefault().post(new MessageEvent("1", "MSG_NUM"));
                            }
                            // getCandogj() 0 disables attack taps until updateNl enables them
                            // again.
                            if (bean.getCandogj() == 0) {
                                cellGrid.doAttack = false;
                            } else {
                                cellGrid.doAttack = true;
                            }
                            attackBackBean = bean;//攻击返回数据
                            initGongJiData();
                        } else if (bean.getFlag() == 2) {
                            startActivity(new Intent(getContext(), LoginActivity.class));
                            ActivityCollector.removeAllNoSetActivity(LoginActivity.class);
                        } else {
                            cellGrid.doUpdateJiNeng = true;
                            AtyUtils.showShort(getContext(), bean.getMsg(), true);
                        }
                    }
                });
    }

    /**
     * TODO 攻击后把数据放到当前对象中
     */
    private void initGongJiData() {
        // Runs on each successful attack reply. isdataBack is one half of the counterattack join
        // in checkDiRenDo. gameinitJn refreshes the cell images 800 ms later.
        isdataBack = true;
        handlerUpJiNeng.postDelayed(new Runnable() {
            @Override
            public void run() {
                gameinitJn();
            }
        }, 800);
        // The server's energy replaces the local count. Above nlmax, the rate label shows the cap
        // in red and the service is not started. Otherwise UpdateNLService is started and the
        // per-second rate is shown.
        allNl = attackBackBean.getMyinfor().getNl();
        if (allNl > nlmax) {
            isStopNow = false;
            tvMiaoAdd.setText("能量已达上限");
            tvMiaoAdd.setTextColor(getResources().getColor(R.color.redshop));
        } else {
            if (serviceIntent != null) {
                getActivity().startService(serviceIntent);
            }
            tvMiaoAdd.setText(attackBackBean.getGuanka().getNladdmiao() + "/秒");
        }
        secondNl = attackBackBean.getGuanka().getNladdmiao();
        tvEnergy.setText("" + allNl);
        pbLv.setMax(100);
        pbLv.setProgress(attackBackBean.getGuanka().getLvjindu());
        tvLeave.setText("LV:" + attackBackBean.getMyinfor().getLv());
        tvRoleLv1.setText("LV:" + attackBackBean.getMyinfor().getLv());

        // This is one of three calls to checkDiRenDo. It can start the counterattack only if the
        // hero's attack GIF has already ended.
        checkDiRenDo();
        // If the 500 ms timer has already fired, the attack it saved is played now and the slot is
        // cleared.
        if (pendingAttack != null) {
            int[] attack = pendingAttack;
            pendingAttack = null;
            myDoAttack(attack[0], attack[1]);
        }
        // The caidan icon is shown once per appearance; caidanIsShow keeps later replies from
        // restarting the GIF while the caidan stays available.
        if (attackBackBean.getCaidan() == 1) {
            if (!caidanIsShow) {
                caidanIsShow = true;
                ivCaidan.setVisibility(View.VISIBLE);
                Glide.with(getContext()).asGif()
                        .load(R.mipmap.luckdannew).skipMemoryCache(true).into(ivCaidan);
            }

        } else {
            caidanIsShow = false;
            ivCaidan.setVisibility(View.GONE);
        }
        // The village badge follows each reply's getCunluo().
        if (attackBackBean.getCunluo() == 1) {
            ivCunluoGif.setVisibility(View.VISIBLE);
            Glide.with(getContext()).asGif()
                    .load(R.mipmap.icon_startzd).skipMemoryCache(true).into(ivCunluoGif);
        } else {
            ivCunluoGif.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Refreshes the twelve skill cells from the attack reply. Only cells whose id changed get a
     * new image; the others are left as they are, and an id of 0 empties the cell. The image path
     * is myHeroBean.getMyjinengpai() looked up by the id and prefixed with aliyun.
     */
    private void gameinitJn() {
        cels.clear();
        cels.add(attackBackBean.getGuanka().getCe1());
        cels.add(attackBackBean.getGuanka().getCe2());
        cels.add(attackBackBean.getGuanka().getCe3());
        cels.add(attackBackBean.getGuanka().getCe4());
        cels.add(attackBackBean.getGuanka().getCe5());
        cels.add(attackBackBean.getGuanka().getCe6());
        cels.add(attackBackBean.getGuanka().getCe7());
        cels.add(attackBackBean.getGuanka().getCe8());
        cels.add(attackBackBean.getGuanka().getCe9());
        cels.add(attackBackBean.getGuanka().getCe10());
        cels.add(attackBackBean.getGuanka().getCe11());
        cels.add(attackBackBean.getGuanka().getCe12());
        for (int i = 0; i < cels.size(); i++) {
            CellView childAt = (CellView) cellGrid.getChildAt(i);
            int chuzhen = cels.get(i);
            if (chuzhen == 0) {
                childAt.setGames("", cels.get(i));
            } else {
                int nowid = childAt.getGames().getId();
                if (nowid == 0 || nowid != chuzhen) {
                    Logger.e(TAG, "技能图片：" + aliyun + myHeroBean.getMyjinengpai().get(cels.get(i)));
                    childAt.setGames(aliyun + myHeroBean.getMyjinengpai().get(cels.get(i)), cels.get(i));
                }
            }
        }
        // Re-opens the grid's skill updates that attackInitNet turned off.
        cellGrid.doUpdateJiNeng = true;
    }

    /**
     * Loads the starting game state. When getNdselect() is 1 the player has no character yet, so
     * the choose dialog runs instead and ChoosePerson finishes the setup.
     */
    private void initGame() {
        Map map = new HashMap<>();
        map.put("acflag", "init");
        MyApp.getService().getGameInit(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<GameInitBean>bindToLifecycle())
                .subscribe(new MyObserver<GameInitBean>(getActivity(), true) {
                    @Override
                    public void onSuccess(GameInitBean bean) {
                        setBackCookie(bean.getCcccck());
                        setBackFormhash(bean.getFormhash());
                        if (bean.getFlag() == 1) {
                            if (bean.getNdselect() == 1) {
                                isNoselect = true;
                                initChoosePerson();
                            } else {
                                // The seven set* calls prepare derived data on the bean before it
                                // becomes gameData; ChoosePerson runs the same seven calls.
                                bean.setMyGif();
                                bean.setMyJiNengGif();
                                bean.setMyJiNengPaiGif();
                                bean.setMyXueTmGif();
                                bean.setMyXueZhenGif();
                                bean.setMyLvGif();
                                bean.setMyYsd();
                                gameData = bean;
                                allNl = bean.getMyinfor().getNl();
                                // A positive getNlgettip() is energy gained while away, shown as a
                                // toast.
                                if (bean.getNlgettip() > 0) {
                                    AtyUtils.showShort(getContext(), "离线能量收入" + bean.getNlgettip(), true);
                                }
                                // The image prefix and test flag are saved so the next start can
                                // read them in init before any reply.
                                SpUtils.putSharePre("addImg", bean.getAliyun());
                                aliyun = bean.getAliyun();
                                isTest = bean.getIstest();
                                SpUtils.putSharePre("isTest", bean.getIstest());
                                EventBus.getDefault().post(new MessageEvent("1", "MSG_NUM"));
                                updateGameInit();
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
     * 刷新ui
     */
    private void initGameSkill() {
        // Writes the skill image for each entry in cels into the cell at the same index, with id 0
        // giving an empty slot. It is called after gameInitData has appended gameData's slot ids.
        for (int i = 0; i < cels.size(); i++) {
            CellView childAt = (CellView) cellGrid.getChildAt(i);
            int cheng = cels.get(i);
            if (cheng == 0) {
                childAt.setGames("", cels.get(i));
            } else {
                if (childAt != null) {
                    childAt.setGames(aliyun + myHeroBean.getMyjinengpai().get(cels.get(i)), cels.get(i));
                }
            }
        }
    }

    /**
     * One handler for all side entrances. Each case opens an activity, opens a dialog, or sends a
     * request first and decides from the reply.
     */
    @OnClick({R.id.rela_funting, R.id.rela_technical, R.id.iv_caidan, R.id.rela_fight, R.id.rela_village,
            R.id.rela_shou, R.id.tv_draw_reward, R.id.rela_drifting, R.id.tv_zccat, R.id.tv_how_play,
            R.id.tv_rank, R.id.tv_visual_hoom, R.id.tv_tongji, R.id.rela_exchange})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rela_funting:
                // Hides the hunting badge on tap; updateGameInit shows it again when getShoulie()
                // is 1.
                ivHuntingGif.setVisibility(View.INVISIBLE);
                startActivity(new Intent(getActivity(), EnergyActivity.class));
                break;
            case R.id.tv_draw_reward:
                // Each tap builds a new dialog and stores it in openBox. lookAd, boxLookAd and
                // openTheBox all work through the openBox field, so they act on the latest dialog.
                openBox = new OpenBoxDialog(getContext(), new IncludeCallBackListener() {
                    @Override
                    public void callBackOk() {
                        openTheBox();
                    }

                    @Override
                    public void onClick(View view) {
                        openBox.dismissDialog();
                        playTheAvder(view);
                    }
                });
                openBox.showDialog();
                break;
            case R.id.rela_technical:
                ivTenchnicalGif.setVisibility(View.INVISIBLE);
                // Clears the study-room flag in gameData along with hiding its badge.
                if (gameData != null) {
                    gameData.setXuetang(0);
                }
                startActivity(new Intent(getActivity(), StudyRoomActivity.class));
                break;
            case R.id.rela_shou:
                // The beast list is fetched while it is empty; after that, the stored list and
                // posi are shown directly.
                if (allShouBeanList.size() == 0) {
                    summonBeast();
                } else {
                    sunmonDialog.setData(allShouBeanList, posi);
                    sunmonDialog.showDialog();
                }
                break;
            case R.id.iv_caidan:
                openCaidan = new OpenCaidanDialog(getContext(), new IncludeCallBackListener() {
                    @Override
                    public void callBackOk() {
                        openTheCaidan();
                    }

                    @Override
                    public void onClick(View view) {
                        cancleCaidan();
                    }
                });
                openCaidan.showDialog();
                break;
            case R.id.rela_village:
                ivCunluoGif.setVisibility(View.INVISIBLE);
                isAddVillage();
                break;
            case R.id.rela_drifting:
                startActivity(new Intent(getActivity(), DriftingBoxActivity.class));
                break;
            case R.id.rela_fight:
                // Plunder needs gameData, a level of at least getDodzlv() and tries left. With
                // getDodzlv() 10, a level-9 player gets the level message; at level 10 with
                // dodzleft 0, the player gets the daily-limit message.
                if (gameData == null) {
                    return;
                }
                if (gameData.getMyinfor().getLv() >= gameData.getDodzlv()) {
                    if (dodzleft > 0) {
                        Intent intent = new Intent(getActivity(), FightLueDuoActivity.class);
                        intent.putExtra("flag", 100);
                        startActivity(intent);
                    } else {
                        AtyUtils.showShort(getContext(), "已掠夺多次，明天再来吧", true);
                    }
                } else {
                    AtyUtils.showShort(getContext(), "需要等级达到" + gameData.getDodzlv() + "级开启", true);
                }
                break;
            case R.id.tv_zccat:
                Intent intent = new Intent(getActivity(), ZcmActivity.class);
                startActivity(intent);
                break;
            case R.id.rela_exchange:
                // This entry only logs isTest; the exchange centre opens from tv_tongji.
                Logger.e(TAG, "TEST==============:" + isTest);
                break;
            case R.id.tv_tongji:
                startActivity(new Intent(getActivity(), ExChangeCenterActivity.class));
                break;
            case R.id.tv_visual_hoom:
                startActivity(new Intent(getActivity(), VisualHoomActivity.class));
                break;
            case R.id.tv_rank:
                startActivity(new Intent(getContext(), RankActivity.class));
                break;
            case R.id.tv_how_play:
                startActivity(new Intent(getContext(), WebViewActivity.class).
                        putExtra("type", "1"));
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the beast list. Entries are added in the map's key iteration order. If posi is set,
     * the entry at posi - 1 is marked selected, so posi 2 marks the second entry.
     */
    private void summonBeast() {
        Map map = new HashMap<>();
        map.put("acflag", "zhinit");
        MyApp.getService().zhInit(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(this.<ShouListBean>bindToLifecycle())
                .subscribe(new MyObserver<ShouListBean>(getActivity(), false) {
                    @Override
                    public void onSuccess(ShouListBean bean) {
                        setBackCookie(bean.getCcccck());
                        setBackFormhash(bean.getFormhash());
                        if (bean.getFlag() == 1) {
                            for (Integer integer : bean.getAllshou().keySet()) {
                                allShouBeanList.add(bean.getAllshou().get(integer));
                            }
                            if (posi != 0) {
                                allShouBeanList.get(posi - 1).setSelect(1);
                            }
                            sunmonDialog.setData(allShouBeanList, posi);
                            sunmonDialog.showDialog();
                        } else if (bean.getFlag() == 2) {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                            ActivityCollector.removeAllNoSetActivity(LoginActivity.class);
                        } else {
                            AtyUtils.showShort(getContext(), bean.getMsg(), true);
                        }
                    }
                });
    }

    /**
     * 召唤
     *
     * @param shouId
     * @param position
     */
    private void summonShou(final int shouId, final int position) {
        // Summons beast shouId, shown at list position position. On success, the returned id
        // becomes getYsd() in gameData, every list entry is deselected, the chosen one is
        // selected, and posi becomes position + 1 (position 0 gives posi 1). The tab background
        // follows the returned id 0 to 4; ids 1 to 4 also load the matching idle GIF.
        Map map = new HashMap<>();
        map.put("acflag", "zhaohuan");
        map.put("shouid", shouId);
        MyApp.getService().summonBeast(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(this.<SummonShouBean>bindToLifecycle())
                .subscribe(new MyObserver<SummonShouBean>(getActivity(), false) {
                    @Override
                    public void onSuccess(SummonShouBean bean) {
                        setBackCookie(bean.getCcccck());
                        setBackFormhash(bean.getFormhash());
                        if (bean.getFlag() == 1) {
                            if (gameData.getMyinfor() != null) {
                                if (gameData != null) {
                                    gameData.getMyinfor().setYsd(bean.getShouid());
                                    gameData.setMyYsd();
                                }
                            }
                            for (int j = 0; j < allShouBeanList.size(); j++) {
                                allShouBeanList.get(j).setSelect(0);
                            }
                            posi = position + 1;
                            allShouBeanList.get(position).setSelect(1);

                            if (bean.getShouid() == 0) {
                                relaShouChild.setBackgroundResource(R.mipmap.icon_shou1_tab);
                            } else if (bean.getShouid() == 1) {
                                relaShouChild.setBackgroundResource(R.mipmap.icon_shou2_tab);
                                Glide.with(getContext()).asGif().load(R.drawable.my_dog1_zl)
                                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(ivMyDog);
                            } else if (bean.getShouid() == 2) {
                                relaShouChild.setBackgroundResource(R.mipmap.icon_shou3_tab);
                                Glide.with(getContext()).asGif().load(R.drawable.my_dog2_zl).into(ivMyDog);
                            } else if (bean.getShouid() == 3) {
                                relaShouChild.setBackgroundResource(R.mipmap.icon_shou4_tab);
                                Glide.with(getContext()).asGif().load(R.drawable.my_dog3_zl).into(ivMyDog);
                            } else if (bean.getShouid() == 4) {
                                relaShouChild.setBackgroundResource(R.mipmap.icon_shou5_tab);
                                Glide.with(getContext()).asGif().load(R.drawable.my_dog4_zl).into(ivMyDog);
                            }
                            AtyUtils.showShort(getContext(), "召唤成功", true);
                            if (null != sunmonDialog) {
                                sunmonDialog.dismissDialog();
                            }
                        } else if (bean.getFlag() == 2) {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                            ActivityCollector.removeAllNoSetActivity(LoginActivity.class);
                        } else {
                            AtyUtils.showShort(getContext(), bean.getMsg(), true);
                        }
                    }
                });
    }

    /**
     * 是否加入村落
     */
    private void isAddVillage() {
        // Chooses the village screen. getNeedadd() 1 opens VillageActivity with the reply's values
        // as extras, and also stores maxhzid and the badge picture in Constants.MAXID and
        // Constants.BASEPIC. Any other value opens VillageDetailActivity.
        Map map = new HashMap<>();
        map.put("acflag", "clinit");
        MyApp.getService().isaddVillage(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(this.<IsAddVillageBean>bindToLifecycle())
                .subscribe(new MyObserver<IsAddVillageBean>(getActivity(), false) {
                    @Override
                    public void onSuccess(IsAddVillageBean bean) {
                        setBackCookie(bean.getCcccck());
                        setBackFormhash(bean.getFormhash());
                        if (bean.getFlag() == 1) {
                            if (bean.getNeedadd() == 1) {
                                Intent villageIntent = new Intent(getActivity(), VillageActivity.class);
                                villageIntent.putExtra("ys", bean.getYushi());
                                villageIntent.putExtra("ysall", bean.getYushimy());
                                villageIntent.putExtra("maxid", bean.getMaxhzid());
                                villageIntent.putExtra("basepic", bean.getHuizhangpic());
                                Constants.MAXID = bean.getMaxhzid();
                                Constants.BASEPIC = bean.getHuizhangpic();
                                startActivity(villageIntent);
                            } else {
                                startActivity(new Intent(getActivity(), VillageDetailActivity.class));
                            }
                        } else if (bean.getFlag() == 2) {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                            ActivityCollector.removeAllNoSetActivity(LoginActivity.class);
                        } else {
                            AtyUtils.showShort(getContext(), bean.getMsg(), true);
                        }
                    }
                });
    }

    /**
     * Only delegates to the base implementation.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    /**
     * Checks the remaining caidan ad count first. A count of 0 ends with a toast; any other count
     * loads the reward video in showAd2.
     */
    private void openTheCaidan() {
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "doads");
        MyApp.getService().openCaidanInit(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<AddOpenBoxNumBean>bindToLifecycle())
                .subscribe(new MyObserver<AddOpenBoxNumBean>(getActivity(), false) {
                    @Override
                    public void onSuccess(AddOpenBoxNumBean bean) {
                        setBackFormhash(bean.getFormhash());
                        setBackCookie(bean.getCcccck());
                        if (bean.getFlag() == 1) {
                            if (bean.getLeftads() == 0) {
                                AtyUtils.showShort(getContext(), "今日已达上限，无法开启！", true);
                            } else {
                                showAd2(bean);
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
     * Tells the server the caidan is declined and hides its icon on success.
     */
    private void cancleCaidan() {
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "quxiao");
        MyApp.getService().cancleCaidan(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseBean>bindToLifecycle())
                .subscribe(new MyObserver<BaseBean>(getActivity(), false) {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        setBackCookie(bean.getCcccck());
                        setBackFormhash(bean.getFormhash());
                        if (bean.getFlag() == 1) {
                            AtyUtils.showShort(getContext(), "取消成功", true);
                            ivCaidan.setVisibility(View.GONE);
                        } else if (bean.getFlag() == 2) {
                            startActivity(new Intent(getContext(), LoginActivity.class));
                            ActivityCollector.removeAllNoSetActivity(LoginActivity.class);
                        } else {
                            AtyUtils.showShort(getContext(), "取消失败", true);
                        }
                    }
                });
    }

    /**
     * Asks the server how many box ads remain. view is the ad button inside OpenBoxDialog; it is
     * hidden after a verified reward and shown again if verification fails. A count of 0 or less
     * shows a toast and stops.
     */
    private void playTheAvder(final View view) {
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "doads");
        MyApp.getService().openBoxAdInit(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<AddOpenBoxNumBean>bindToLifecycle())
                .subscribe(new MyObserver<AddOpenBoxNumBean>(getActivity(), false) {
                    @Override
                    public void onSuccess(AddOpenBoxNumBean bean) {
                        setBackCookie(bean.getCcccck());
                        setBackFormhash(bean.getFormhash());
                        if (bean.getFlag() == 1) {
                            if (bean.getLeftads() <= 0) {
                                AtyUtils.showLong(getContext(), "广告次数已用完", true);
                            } else {
                                boxLookAd(view, bean);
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
     * Confirms the ad together with the number of boxes it grants. Both buttons show openBox
     * again, since the ad button dismissed it; confirm also loads the ad through lookAd.
     */
    private void boxLookAd(final View view, final AddOpenBoxNumBean numBean) {
        noticeAdDialog = new NoticeAdDialog(getContext(), new IncludeCallBackListener() {
            @Override
            public void callBackOk() {
                openBox.showDialog();
                lookAd(numBean, view);
                noticeAdDialog.dismissDialog();
            }

            @Override
            public void onClick(View view) {
                openBox.showDialog();
            }
        });
        noticeAdDialog.setNumNotice(numBean.getJlnum());
        noticeAdDialog.showDialog();
    }

    /**
     * Forwards the result to EasyPermissions, which calls onPermissionsGranted or
     * onPermissionsDenied below.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        AtyUtils.showShort(getContext(), "没有该权限不能完成任务！", true);
    }

    /**
     * Requests both storage permissions when either is not yet granted; IMAGE_PICKER is the
     * request code.
     */
    private void requestPerimission() {
        if (!EasyPermissions.hasPermissions(getContext(), mPerms)) {
            EasyPermissions.requestPermissions(this, "领取奖励需要开通读写权限！",
                    IMAGE_PICKER, mPerms);
        }
    }

    /**
     * 广告奖励
     *
     * @param adbean
     */
    private void lookAd(final AddOpenBoxNumBean adbean, final View view) {
        // Loads and plays a reward video for extra boxes. A progress dialog stays up until the
        // load fails or the video is cached. The user id is the reply's ad id with a2 appended, so
        // id 57 becomes 57a2, and the reply's extra is passed as the media extra.
        showDialog(false);
        Logger.e(TAG, "ID:" + adbean.getGgads().getId() + "a2" + "extra:" + adbean.getGgads().getExtra());
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeID)
                .setUserID(adbean.getGgads().getId() + "a2")
                .setMediaExtra(adbean.getGgads().getExtra())
                .setOrientation(TTAdConstant.VERTICAL)
                .build();
        ttAdManager.createAdNative(getActivity()).loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger.e(TAG, "onError=" + message);
                hideDialog();
                AtyUtils.showLong(getContext(), message, true);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // boxAd holds the loaded ad until onRewardVideoCached shows it.
                mIsloaded = false;
                boxAd = ad;
                boxAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onVideoError() {
                        AtyUtils.showShort(getContext(), "广告播放失败！", true);
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {
                        String logString = "verify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + rewardName + " errorCode:" + code + " errorMsg:" + msg;
                        Logger.e(TAG, "宝箱：" + logString);
                        // A verified reward adds getJlnum() boxes to the open dialog and hides the
                        // ad button. A failed verification shows the details and leaves the button
                        // visible.
                        if (rewardVerify) {
                            openBox.setOpenBoxNum(adbean.getJlnum());
                            view.setVisibility(View.GONE);
                        } else {
                            AtyUtils.showLong(getContext(), logString, true);
                            view.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                    }
                });

            }

            @Override
            public void onRewardVideoCached() {
                // The ad is shown once: boxAd is nulled after showing, so a repeated cached
                // callback finds nothing. Sound effects pause first unless isTest is 1.
                hideDialog();
                if (boxAd != null) {
                    if (isTest != 1){
                        soundPlayUtils.autoPause();
                    }
                    boxAd.showRewardVideoAd(getActivity(), TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "激励视频");
                    boxAd = null;
                }
            }
        });
    }


    /**
     * Loads the caidan reward video. Verification sends the open request through caidanReward, and
     * closing the ad then schedules the reward dialog and the removal of the caidan icon. cdAd is
     * also assigned by showAd3.
     */
    private void showAd2(final AddOpenBoxNumBean bean) {
        showDialog(false);
        Logger.e(TAG, "ID:" + bean.getGgads().getId() + "a2" + "extra:" + bean.getGgads().getExtra());
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeID)
                .setUserID(bean.getGgads().getId() + "a2")
                .setMediaExtra(bean.getGgads().getExtra())
                .setOrientation(TTAdConstant.VERTICAL)
                .build();
        ttAdManager.createAdNative(getActivity()).loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                hideDialog();
                AtyUtils.showLong(getContext(), message, true);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                cdAd = ad;
                cdAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                        // caidanRew is created by the first successful caidanReward reply; until
                        // it exists, closing the ad shows nothing. Both runnables run 1 s after
                        // close: one shows the reward dialog, the other closes the caidan dialog
                        // and hides its icon. setCdJump runs at once.
                        if (caidanRew != null) {
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    caidanRew.showDialog();
                                }
                            }, 1000);
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    openCaidan.dismissDialog();
                                    ivCaidan.setVisibility(View.GONE);
                                }
                            }, 1000);
                            openCaidan.setCdJump();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onVideoError() {

                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {
                        String logString = "verify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + rewardName + " errorCode:" + code + " errorMsg:" + msg;
                        Logger.e(TAG, "彩蛋logstring:" + logString);
                        mIsloaded = true;
                        if (rewardVerify) {
                            caidanReward();
                        } else {
                            AtyUtils.showLong(getContext(), logString, true);
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                    }
                });

            }

            @Override
            public void onRewardVideoCached() {
                hideDialog();
                if (cdAd != null) {
                    if (isTest != 1){
                        soundPlayUtils.autoPause();
                    }
                    cdAd.showRewardVideoAd(getActivity(), TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "激励视频");
                    cdAd = null;
                }
            }
        });
    }

    /**
     * Opens the caidan after a verified ad. The reward dialog is created on first use and filled
     * here, and showAd2's onAdClose shows it. Energy from the reward is added locally, so 300
     * energy on 1200 gives 1500.
     */
    private void caidanReward() {
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "open");
        MyApp.getService().caidanRew(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<OpenBoxRewBean>bindToLifecycle())
                .subscribe(new MyObserver<OpenBoxRewBean>(getActivity(), false) {
                    @Override
                    public void onSuccess(OpenBoxRewBean bean) {
                        setBackFormhash(bean.getFormhash());
                        setBackCookie(bean.getCcccck());
                        if (bean.getFlag() == 1) {
                            if (caidanRew == null) {
                                caidanRew = new OpenCaidanRewDialog(getContext());
                            }
                            if (bean.getJiangli().getNengliang() > 0) {
                                allNl = allNl + bean.getJiangli().getNengliang();
                                Logger.e(TAG, "总能量：" + allNl);
                                tvEnergy.setText("" + allNl);
                                if (allNl > nlmax) {
                                    isStopNow = false;
                                }
                            }
                            caidanRew.setReceiveRew(bean.getJiangli());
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
     * 开启宝箱
     */
    private void openTheBox() {
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "open");
        MyApp.getService().openTheBox(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<OpenBoxRewBean>bindToLifecycle())
                .subscribe(new MyObserver<OpenBoxRewBean>(getActivity(), false) {
                    @Override
                    public void onSuccess(OpenBoxRewBean bean) {
                        setBackCookie(bean.getCcccck());
                        setBackFormhash(bean.getFormhash());
                        if (bean.getFlag() == 1) {
                            openBox.dismissDialog();
                            OpenBoxRewDialog rewDialog = new OpenBoxRewDialog(getActivity(), new DialogCallBackListener() {
                                @Override
                                public void callback() {
                                    openBox.setOpenBoxNum();
                                    openBox.showDialog();
                                }
                            });
                            // With nlmax 100, a 50-energy box taken at 80 gives 130, which is
                            // above the cap, so counting is not resumed; taken at 30 it gives 80
                            // and the service starts.
                            if (bean.getJiangli().getNengliang() > 0) {
                                allNl = allNl + bean.getJiangli().getNengliang();
                                Logger.e(TAG, "总能量：" + allNl);
                                tvEnergy.setText("" + allNl);
                                if (allNl > nlmax) {
                                    isStopNow = false;
                                } else {
                                    isStopNow = true;
                                    if (serviceIntent != null) {
                                        getActivity().startService(serviceIntent);
                                    }
                                }
                            }
                            rewDialog.setReceiveRew(bean.getJiangli());
                            rewDialog.showDialog();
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
     * Shown when the init reply has no character; the chosen number goes to ChoosePerson.
     */
    private void initChoosePerson() {
        choosePersonDialog = new ChoosePersonDialog(getActivity(), new ChoosePersonListener() {
            @Override
            public void chooseResult(int num) {
                ChoosePerson(num);
            }
        });
        choosePersonDialog.showDialog();
    }

    /**
     * Sends the chosen gender and uses the reply as the full game state. On success it runs the
     * same seven preparation calls as initGame and then updateGameInit, which sets allNl from the
     * same reply.
     */
    private void ChoosePerson(int num) {
        Map headers = new HashMap<>();
        headers.put("acflag", "upselect");
        headers.put("gender", "" + num);
        MyApp.getService().getGamePeizhi(headers)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<GameInitBean>bindToLifecycle())
                .subscribe(new MyObserver<GameInitBean>(getActivity(), false) {
                    @Override
                    public void onSuccess(GameInitBean bean) {
                        setBackFormhash(bean.getFormhash());
                        setBackCookie(bean.getCcccck());
                        gameData = bean;
                        if (bean.getFlag() == 1) {
                            aliyun = bean.getAliyun();
                            isTest = bean.getIstest();
                            SpUtils.putSharePre("isTest", bean.getIstest());
                            SpUtils.putSharePre("addImg", bean.getAliyun());
                            SpUtils.putSharePre("newAll", String.valueOf(bean.getNews()));
                            bean.setMyGif();
                            bean.setMyJiNengGif();
                            bean.setMyJiNengPaiGif();
                            bean.setMyXueTmGif();
                            bean.setMyXueZhenGif();
                            bean.setMyLvGif();
                            bean.setMyYsd();
                            aliyun = bean.getAliyun();
                            updateGameInit();
                            allNl = bean.getMyinfor().getNl();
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
     * 获取缓存的pic集合
     */
    private void getCachePicList() {
        // Builds the startup preload lists for GameProgressBarDialog. picGif gets animated files:
        // hero poses, skills, enemy poses and enemy attacks. picUrls gets static ones: skill
        // cards, enemy portraits and the background. Each path is also appended to oldlist, which
        // is saved under PICFILESLOCATION at the end.
        picGif.clear();
        picUrls.clear();
        picGif.add(myHeroBean.getMyGif("stand"));//1技能站立
        picGif.add(myHeroBean.getMyGif("duo"));//2技能躲闪
        picGif.add(myHeroBean.getMyGif("xue"));//3技能被击
        picGif.add(myHeroBean.getMyGif("dead"));//4技能死亡
        picGif.add(myHeroBean.getMyGif("run"));//5奔跑
        oldlist.add(myHeroBean.getMyGif("stand"));//1技能站立
        oldlist.add(myHeroBean.getMyGif("duo"));//2技能躲闪
        oldlist.add(myHeroBean.getMyGif("xue"));//3技能被击
        oldlist.add(myHeroBean.getMyGif("dead"));//4技能死亡
        oldlist.add(myHeroBean.getMyGif("run"));//5奔跑
        for (Integer integer : myHeroBean.getMyjinengpai().keySet()) {//技能牌
            picUrls.add(myHeroBean.getMyjinengpai().get(integer));
            oldlist.add(myHeroBean.getMyjinengpai().get(integer));
        }

        for (Integer integer : myHeroBean.getMyjineng().keySet()) {//技能
            picGif.add(myHeroBean.getMyjineng().get(integer));
            oldlist.add(myHeroBean.getMyjineng().get(integer));
        }

        // Each enemy contributes four pose GIFs and one portrait.
        for (Integer integer : gameData.getDi().keySet()) {//怪物姿态
            GameDiRenBean diRenBean = gameData.getDi().get(integer);
            picGif.add(diRenBean.getStand());
            picGif.add(diRenBean.getDuo());
            picGif.add(diRenBean.getXue());
            picGif.add(diRenBean.getDead());
            picUrls.add(diRenBean.getSingle());
            oldlist.add(diRenBean.getStand());
            oldlist.add(diRenBean.getDuo());
            oldlist.add(diRenBean.getXue());
            oldlist.add(diRenBean.getDead());
            oldlist.add(diRenBean.getSingle());
        }

        for (Integer integer : gameData.getDigongji().keySet()) {//怪物攻击
            List<String> dijineng = gameData.getDigongji().get(integer);
            // A null attack list returns here, before the background is added and before oldlist
            // is saved.
            if (dijineng == null) {
                return;
            }
            for (int j = 0; j < dijineng.size(); j++) {
                picGif.add(dijineng.get(j));
                oldlist.add(dijineng.get(j));
            }
        }
        picUrls.add(gameData.getGuanka().getBeijing());
        oldlist.add(gameData.getGuanka().getBeijing());
        SpUtils.putSharePre("PICFILESLOCATION", gson.toJson(oldlist));
    }

    /**
     * TODO 更新游戏数据
     */
    private void updateGameInit() {
        // Applies a newly loaded gameData to the whole screen and then draws the battle. When
        // ISCACHE is not 1, the startup images are preloaded through GameProgressBarDialog and the
        // battle is drawn in its callback. Otherwise the battle is drawn at once, followed by the
        // showDraw or showYlAddLoss prompt.
        if (serviceIntent != null) {
            getActivity().startService(serviceIntent);
        }
        // Attack taps are turned off when the server says no attack is possible; they are not
        // turned on here otherwise.
        if (gameData.getCandogj() == 0) {
            cellGrid.doAttack = false;
        }

        // The avatar comes from the saved headimgurl; the bundled head image shows on error.
        Glide.with(getContext()).load(SpUtils.getSharePreStr("headimgurl"))
                .error(R.mipmap.head).skipMemoryCache(true).into(head);
        // updateNl returns early while gameData is null, so the cap, energy, fight count and rate
        // are all in place before its first effective tick.
        nlmax = gameData.getNlmax();
        allNl = gameData.getMyinfor().getNl();
        dodzleft = gameData.getDodzleft();
        secondNl = gameData.getGuanka().getNladdmiao();
        if (gameData.getXuetang() == 1) {
            ivTenchnicalGif.setVisibility(View.VISIBLE);
            Glide.with(getContext()).asGif()
                    .load(R.mipmap.icon_startzd).skipMemoryCache(true).into(ivTenchnicalGif);
        } else {
            ivTenchnicalGif.setVisibility(View.INVISIBLE);
        }
        if (gameData.getShoulie() == 1) {
            ivHuntingGif.setVisibility(View.VISIBLE);
            Glide.with(getContext()).asGif()
                    .load(R.mipmap.icon_startzd).skipMemoryCache(true).into(ivHuntingGif);
        } else {
            ivHuntingGif.setVisibility(View.INVISIBLE);
        }
        if (gameData.getCunluo() == 1) {
            ivCunluoGif.setVisibility(View.VISIBLE);
            Glide.with(getContext()).asGif()
                    .load(R.mipmap.icon_startzd).skipMemoryCache(true).into(ivCunluoGif);
        } else {
            ivCunluoGif.setVisibility(View.INVISIBLE);
        }
        // posi mirrors the summoned beast id, so id 3 selects the third list entry.
        posi = gameData.getMyinfor().getYsd();
        // bgMusic was picked in init; isTest 1 plays no music.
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
        if (gameData.getCaidan() == 1) {
            if (!caidanIsShow) {//没出现过
                caidanIsShow = true;
                ivCaidan.setVisibility(View.VISIBLE);
                Glide.with(getContext()).asGif()
                        .load(R.mipmap.luckdannew).skipMemoryCache(true).into(ivCaidan);
            }
        } else {
            caidanIsShow = false;
            ivCaidan.setVisibility(View.GONE);
        }
        Logger.e(TAG, "BAOXIANG:" + gameData.getLaobaoxiang());
        // The drifting box shows only when the feature is on and stage getGk() has reached
        // getBaoxiangguan(). With a threshold of 5, it is hidden at stage 4 and shown at stage 5.
        if (gameData.getLaobaoxiang() == 1) {
            relaDrifting.setVisibility(View.VISIBLE);
            if (gameData.getMyinfor().getGk() >= gameData.getBaoxiangguan()) {
                relaDrifting.setVisibility(View.VISIBLE);
                baoxiangIsShow = true;
            } else {
                relaDrifting.setVisibility(View.GONE);
                baoxiangIsShow = false;
            }
        } else {
            relaDrifting.setVisibility(View.GONE);
        }
        Logger.e(TAG, "村落：:" + gameData.getCunluoshow());
        // The getCunluoshow() result is overwritten by the stage check that follows, and that
        // check decides the village entry's final visibility.
        if (gameData.getCunluoshow() == 0) {
            relaVillage.setVisibility(View.GONE);
        } else {
            relaVillage.setVisibility(View.VISIBLE);
        }
        if (gameData.getMyinfor().getGk() >= gameData.getCunluoguan()) {
            relaVillage.setVisibility(View.VISIBLE);
            cunluoIsShow = true;
        } else {
            relaVillage.setVisibility(View.GONE);
            cunluoIsShow = false;
        }
        if (isTest == 1) {
            relaDh.setBackgroundResource(R.mipmap.duihuan_test);
        } else {
            relaDh.setBackgroundResource(R.mipmap.duihuan);
        }
        // ISCACHE 1 is saved after the startup images have been preloaded in an earlier run.
        if (SpUtils.getSharePreInt("ISCACHE") == 1) {
            gameInitData();
            initGameSkill();
            // getZfbauth() 1 shows the withdrawal prompt first; its cancel button leads on to
            // showYlAddLoss.
            if (gameData.getZfbauth() == 1) {//是否提示输入支付宝
                showDraw();
            } else {
                showYlAddLoss();
            }
        } else {
            getCachePicList();
            GameProgressBarDialog gameProgressBarDialog = new GameProgressBarDialog(getActivity(), picUrls, picGif,
                    new DialogCallBackListener() {
                        @Override
                        public void callback() {
                            gameInitData();
                            initGameSkill();
                            SpUtils.putSharePre("ISCACHE", 1);
                        }
                    });
            gameProgressBarDialog.setBaseUrl(aliyun);
            gameProgressBarDialog.showDialog();
        }
    }

    /**
     * Confirm opens WithDrawActivity; cancel falls through to showYlAddLoss, so the yueling prompt
     * follows the withdrawal prompt.
     */
    private void showDraw() {
        RemindDrawDialog drawDialog = new RemindDrawDialog(getContext(), new HintDialogListener() {
            @Override
            public void clickConfirmButton() {
                startActivity(new Intent(getActivity(), WithDrawActivity.class));
            }

            @Override
            public void clickCancelButton() {
                showYlAddLoss();
            }
        });
        drawDialog.showDialog();
    }

    /**
     * Shows at most one yueling prompt, the gain before the loss. The amount is divided by 100 for
     * display, so 250 shows as 2.5.
     */
    private void showYlAddLoss() {
        if (gameData.getYuelingadd() > 0) {
            if (ylHint == null) {
                ylHint = new YuelingHintDialog(getContext());
            }
            float s = (float) gameData.getYuelingadd();
            s = s / 100;
            ylHint.showHintDialog("恭喜您获得" + s + "元月令奖励！", new HintDialogListener() {
                @Override
                public void clickConfirmButton() {
                    startActivity(new Intent(getActivity(), YuelingDetailActivity.class));
                }

                @Override
                public void clickCancelButton() {

                }
            });
        } else if (gameData.getYuelingloss() > 0) {
            if (ylHint == null) {
                ylHint = new YuelingHintDialog(getContext());
            }
            float s = (float) gameData.getYuelingloss();
            s = s / 100;
            ylHint.showHintDialog("由于您未开通月令，损失" + s + "元！", new HintDialogListener() {
                @Override
                public void clickConfirmButton() {
                    startActivity(new Intent(getActivity(), YuelingDetailActivity.class));
                }

                @Override
                public void clickCancelButton() {

                }
            });

        }

    }

    /**
     * TODO 游戏数据转换
     */
    private void gameInitData() {
        // Draws the battle from gameData and resets the round flags. It runs at start, after a
        // stage's images are cached, after a lost fight and on SetVisualEvent.
        if (ivFigure1 != null) {
            ivFigure1.setVisibility(View.VISIBLE);
        }
        if (ivFigure2 != null) {
            ivFigure2.setVisibility(View.VISIBLE);
        }
        // A new battle begins with no side mid-turn or mid-hit.
        huiHeHero = false;
        huiHeDiren = false;
        liuXueHero = false;
        liuXueDiRen = false;
        if (cellGrid != null) {
            cellGrid.doSelect = true;
        }
        Logger.e(TAG, "英雄形象：" + aliyun + myHeroBean.getMyGif("stand"));
        Glide.with(getActivity()).asGif()
                .load(aliyun + myHeroBean.getMyGif("stand"))
                .skipMemoryCache(true).into(ivFigure1);
        // The enemy GIF loads only when getDi() has an entry for getDiid().
        if (gameData.getDi().get(gameData.getDiid()) != null) {
            Glide.with(getActivity()).asGif()
                    .load(aliyun + gameData.getDi().get(gameData.getDiid()).getStand())
                    .skipMemoryCache(true).into(ivFigure2);
        }
        int ysd = gameData.getMyinfor().getYsd();
        // ysd 0 (no beast) leaves the beast view unchanged.
        if (ysd == 0) {
        } else if (ysd == 1) {
            relaShouChild.setBackgroundResource(R.mipmap.icon_shou2_tab);
            Glide.with(getContext()).asGif()
                    .load(R.drawable.my_dog1_zl).skipMemoryCache(true).into(ivMyDog);
        } else if (ysd == 2) {
            relaShouChild.setBackgroundResource(R.mipmap.icon_shou3_tab);
            Glide.with(getContext()).asGif()
                    .load(R.drawable.my_dog2_zl).skipMemoryCache(true).into(ivMyDog);
        } else if (ysd == 3) {
            relaShouChild.setBackgroundResource(R.mipmap.icon_shou4_tab);
            Glide.with(getContext()).asGif()
                    .load(R.drawable.my_dog3_zl).skipMemoryCache(true).into(ivMyDog);
        } else if (ysd == 4) {
            relaShouChild.setBackgroundResource(R.mipmap.icon_shou5_tab);
            Glide.with(getContext()).asGif()
                    .load(R.drawable.my_dog4_zl).skipMemoryCache(true).into(ivMyDog);
        }
        customGk.setText("第" + gameData.getMyinfor().getGk() + "关");
        customHH.setText("第" + gameData.getGuanka().getHh() + "回合");
        tvLeave.setText("LV:" + gameData.getMyinfor().getLv());
        tvEnergy.setText("" + gameData.getMyinfor().getNl());
        // Above the cap the rate label turns red; otherwise it shows the stage's rate per second.
        if (allNl > nlmax) {
            isStopNow = false;
            tvMiaoAdd.setText("能量已达上限");
            tvMiaoAdd.setTextColor(getResources().getColor(R.color.redshop));
        } else {
            if (tvMiaoAdd != null) {
                tvMiaoAdd.setText(gameData.getGuanka().getNladdmiao() + "/秒");
            }
        }
        // The energy service is started on each redraw; updateNl stops it again at the cap.
        if (serviceIntent != null) {
            getActivity().startService(serviceIntent);
        }
        pbRole1.setMax(gameData.getGuanka().getAllmx());
        pbRole2.setMax(gameData.getGuanka().getAlldx());
        pbRole1.setProgress(gameData.getGuanka().getMx());
        pbRole2.setProgress(gameData.getGuanka().getDx());

        pbLv.setMax(100);
        pbLv.setProgress(gameData.getGuanka().getLvjindu());
        Glide.with(getActivity()).asDrawable()
                .load(aliyun + gameData.getGuanka().getBeijing()).skipMemoryCache(true).into(ivBg);
        // One or two waiting enemies are shown as portraits; with none, the placeholders are not
        // touched here.
        if (gameData.getDiwaitid().size() == 1) {
            Glide.with(getActivity()).asDrawable()
                    .load(aliyun + gameData.getDi().get(gameData.getDiwaitid().get(0)).getSingle()).skipMemoryCache(true)
                    .into(ivPlaceHolder);
            ivPlaceHolder.setVisibility(View.VISIBLE);
        } else if (gameData.getDiwaitid().size() == 2) {
            Glide.with(getActivity()).asDrawable()
                    .load(aliyun + gameData.getDi().get(gameData.getDiwaitid().get(0)).getSingle()).skipMemoryCache(true)
                    .into(ivPlaceHolder);
            Glide.with(getActivity()).asDrawable()
                    .load(aliyun + gameData.getDi().get(gameData.getDiwaitid().get(1)).getSingle()).skipMemoryCache(true)
                    .into(ivPlaceholder1);
            ivPlaceholder1.setVisibility(View.VISIBLE);
            ivPlaceHolder.setVisibility(View.VISIBLE);
        }
        // After at least one attack, the invite dialog appears when the stage number is a multiple
        // of getTishigk() and an invite is still needed. With getTishigk() 5, it can show at
        // stages 5, 10 and 15.
        if (attackBackBean != null) {
            Logger.e(TAG, "关卡：" + attackBackBean.getMyinfor().getGk() + "提示关卡：" + gameData.getTishigk());
            if (attackBackBean.getMyinfor().getGk() % gameData.getTishigk() == 0 && gameData.getNeedyao() == 1) {
                InviteBindDialog inviteBindDialog = new InviteBindDialog(getContext());
                inviteBindDialog.setHintDialogListener(new HintDialogListener() {
                    @Override
                    public void clickConfirmButton() {
                        gameData.setNeedyao(0);
                        showDraw();
                    }

                    @Override
                    public void clickCancelButton() {
                        if (gameData.getAddset() == 1) {
                            showTuijian();
                        }
                    }
                });
                inviteBindDialog.showDialog();
            }
        }
        tvRoleLv1.setText("LV:" + gameData.getMyinfor().getLv());
        tvRoleLv2.setText("LV:" + String.valueOf(gameData.getDilv().get(gameData.getDiid())));
        pbRole1.setMax(gameData.getGuanka().getAllmx());
        pbRole1.setProgress(gameData.getGuanka().getMx());
        pbRole2.setMax(gameData.getGuanka().getAlldx());
        pbRole2.setProgress(gameData.getGuanka().getDx());
        tvRoleBar1.setText(gameData.getGuanka().getMx() + "/" + gameData.getGuanka().getAllmx());
        tvRoleBar2.setText(gameData.getGuanka().getDx() + "/" + gameData.getGuanka().getAlldx());
        tvFightNum.setText("对战x" + gameData.getDodzleft());
        // These twelve values are appended to cels, and initGameSkill reads them next.
        cels.add(gameData.getGuanka().getCe1());
        cels.add(gameData.getGuanka().getCe2());
        cels.add(gameData.getGuanka().getCe3());
        cels.add(gameData.getGuanka().getCe4());
        cels.add(gameData.getGuanka().getCe5());
        cels.add(gameData.getGuanka().getCe6());
        cels.add(gameData.getGuanka().getCe7());
        cels.add(gameData.getGuanka().getCe8());
        cels.add(gameData.getGuanka().getCe9());
        cels.add(gameData.getGuanka().getCe10());
        cels.add(gameData.getGuanka().getCe11());
        cels.add(gameData.getGuanka().getCe12());
        // showGuide reads the grid's child positions. It runs 500 ms after this call, and only for
        // a newly chosen character.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isNoselect) {
                    isNoselect = false;
                    showGuide();
                }
            }
        }, 500);
    }

    /**
     * Starts the stage transition. It shows the running overlay with the stage's getBenpao() GIF,
     * or a bundled one when that is empty. It then resets the preload counters, deletes cache
     * entries the server lists, and starts preloading. beginStore hides the overlay and redraws
     * when preloading ends.
     */
    public void nextAnmition() {
        if (!gameData.getGuanka().getBenpao().equals("")) {
            Glide.with(getActivity()).asGif()
                    .load(aliyun + gameData.getGuanka().getBenpao()).skipMemoryCache(true).into(ivNext);
        } else {
            Glide.with(getActivity()).asGif()
                    .load(R.drawable.tg_gif).skipMemoryCache(true).into(ivNext);
        }
        relaNext.setVisibility(View.VISIBLE);
        Glide.with(getActivity()).asGif()
                .load(aliyun + myHeroBean.getMyGif("run")).skipMemoryCache(true).into(ivRun);
        if (cachePics.size() > 0) {
            cachePics.clear();//cachePics为新图片缓存
        }
        cacheCount = 0;
        cacheLoseCount = 0;
        if (attackBackBean.getDelcacheid().size() > 0) {
            deleteCache(attackBackBean);//删除缓存
        }
        cachePics();//缓存图片
    }

    /**
     * Passes each path the server lists, prefixed with gameData's aliyun, to
     * GlideCacheUtil.deleteFolderFile.
     */
    private void deleteCache(AttackBackBean bean) {
        List<String> delcacheid = bean.getDelcacheid();
        for (int i = 0; i < delcacheid.size(); i++) {
            GlideCacheUtil.getInstance().deleteFolderFile(gameData.getAliyun() + delcacheid.get(i), true);
        }
    }

    /**
     * 缓存图片
     */
    private void cachePics() {
        // Moves the next stage's data into gameData and queues its images. setCacheData runs first
        // so oldlist is current. Enemy poses are copied into fresh GameDiRenBean objects, and the
        // hit-frame and attack maps replace gameData's entries key by key. Pose and portrait paths
        // not in oldlist are queued, and attack GIF paths are queued regardless. The stage, level
        // and enemy ids are copied last, before beginStore draws with them.
        setCacheData();//放置需缓存的url地址
        for (Integer integer : attackBackBean.getDi().keySet()) {//怪物姿态
            GameDiRenBean diRenBean = attackBackBean.getDi().get(integer);
            GameDiRenBean d = new GameDiRenBean();
            d.setStand(diRenBean.getStand());
            d.setXue(diRenBean.getXue());
            d.setDead(diRenBean.getDead());
            d.setDuo(diRenBean.getDuo());
            d.setSingle(diRenBean.getSingle());
            gameData.getDi().put(integer, d);
        }

        for (Integer integer : attackBackBean.getDixuezhen().keySet()) {//怪物流血帧
            List<Integer> dixuezhen = attackBackBean.getDixuezhen().get(integer);
            gameData.getDixuezhen().put(integer, dixuezhen);
        }
        for (Integer integer : attackBackBean.getDigongji().keySet()) {//怪物攻击
            List<String> digongji = attackBackBean.getDigongji().get(integer);
            gameData.getDigongji().put(integer, digongji);
        }
        for (Integer integer : attackBackBean.getDi().keySet()) {//怪物姿态
            GameDiRenBean diRenBean = attackBackBean.getDi().get(integer);
            if (!oldlist.contains(diRenBean.getStand())) {
                cachePics.add(diRenBean.getStand());
            }
            if (!oldlist.contains(diRenBean.getXue())) {
                cachePics.add(diRenBean.getXue());
            }
            if (!oldlist.contains(diRenBean.getDead())) {
                cachePics.add(diRenBean.getDead());
            }
            if (!oldlist.contains(diRenBean.getDuo())) {
                cachePics.add(diRenBean.getDuo());
            }
            if (!oldlist.contains(diRenBean.getSingle())) {
                cachePics.add(diRenBean.getSingle());
            }

        }
        for (Integer integer : attackBackBean.getDigongji().keySet()) {//怪物绝杀
            List<String> dijineng = attackBackBean.getDigongji().get(integer);
            cachePics.addAll(dijineng);
        }
        if (!oldlist.contains(attackBackBean.getGuanka().getBeijing())) {
            cachePics.add(attackBackBean.getGuanka().getBeijing());
        }
        gameData.setDiid(attackBackBean.getDiid());
        gameData.setDilv(attackBackBean.getDilv());
        gameData.setGuanka(attackBackBean.getGuanka());
        gameData.setDiwaitid(attackBackBean.getDiwaitid());
        gameData.setMyinfor(attackBackBean.getMyinfor());
        beginStore();
    }

    /**
     * 开始进行缓存
     */

    private void beginStore() {
        // Preloads cachePics one at a time. The next index is cacheCount + cacheLoseCount; each
        // success or failure bumps one counter and calls this again. With three paths where the
        // second fails, the counts go (1,0), (1,1), (2,1), reach 3 and finish. An empty list or a
        // count reached through failure redraws at once; finishing through a success waits 800 ms
        // first.
        if (cachePics.size() == 0 | cachePics.size() == cacheCount + cacheLoseCount) {
            gameInitData();
            relaNext.setVisibility(View.GONE);
            return;
        } else {
            // The extension test takes the text from the first dot onward, so only paths whose
            // first dot starts .gif load as GIFs; others load as drawables.
            if (cachePics.get(cacheCount + cacheLoseCount).substring(cachePics.get(cacheCount + cacheLoseCount)
                    .indexOf(".")).equals(".gif")) {
                Glide.with(getContext()).asGif()
                        .load(gameData.getAliyun() + cachePics.get(cacheCount + cacheLoseCount))
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                        .listener(new RequestListener<GifDrawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target,
                                                        boolean isFirstResource) {
                                cacheLoseCount++;
                                beginStore();
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GifDrawable resource, Object model,
                                                           Target<GifDrawable> target, DataSource dataSource,
                                                           boolean isFirstResource) {
                                cacheCount++;
                                Logger.e(TAG, "cache:" + cacheCount);
                                if (cacheCount + cacheLoseCount == cachePics.size()) {
                                    Logger.e(TAG, "完成缓存======");
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            gameInitData();
                                            relaNext.setVisibility(View.GONE);
                                        }
                                    }, 800);
                                } else {
                                    beginStore();
                                }
                                return false;
                            }
                        }).skipMemoryCache(true).preload();
            } else {
                Glide.with(getContext()).asDrawable()
                        .load(gameData.getAliyun() + cachePics.get(cacheCount + cacheLoseCount))
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                                        boolean isFirstResource) {
                                cacheLoseCount++;
                                beginStore();
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model,
                                                           Target<Drawable> target, DataSource dataSource,
                                                           boolean isFirstResource) {
                                cacheCount++;
                                Logger.e(TAG, "cache:" + cacheCount);
                                if (cacheCount + cacheLoseCount == cachePics.size()) {
                                    Logger.e(TAG, "完成缓存======");
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            gameInitData();
                                            relaNext.setVisibility(View.GONE);
                                        }
                                    }, 800);
                                } else {
                                    beginStore();
                                }
                                return false;
                            }
                        }).skipMemoryCache(true).preload();
            }
        }
    }

    /**
     * Rebuilds oldlist from the startup JSON, appends the current enemy's stand, portrait, dead
     * and hit files and the attack GIF lists, and saves it again. Above 100 entries the five
     * oldest are evicted from the cache and from the list, so 103 entries become 98.
     */
    private void setCacheData() {
        Logger.e(TAG, "缓存字符串：" + sharePreStr);
        if (!sharePreStr.equals("")) {
            oldlist = gson.fromJson(sharePreStr, listType);
        }
        Logger.e(TAG, "缓存字符串Size：" + oldlist.size() + "///////////////////////////");
        if (attackBackBean.getDi().get(attackBackBean.getDiid()) != null) {//新敌人
            oldlist.add(attackBackBean.getDi().get(attackBackBean.getDiid()).getStand());//怪物姿态
            oldlist.add(attackBackBean.getDi().get(attackBackBean.getDiid()).getSingle());//头像
            oldlist.add(attackBackBean.getDi().get(attackBackBean.getDiid()).getDead());
            oldlist.add(attackBackBean.getDi().get(attackBackBean.getDiid()).getXue());
        }

        for (Integer integer : attackBackBean.getDigongji().keySet()) {//怪物绝杀，新技能
            oldlist.addAll(attackBackBean.getDigongji().get(integer));
        }
        if (oldlist.size() > 100) {
            GlideCacheUtil.getInstance().deleteFolderFile(aliyun + oldlist.get(0), true);
            GlideCacheUtil.getInstance().deleteFolderFile(aliyun + oldlist.get(1), true);
            GlideCacheUtil.getInstance().deleteFolderFile(aliyun + oldlist.get(2), true);
            GlideCacheUtil.getInstance().deleteFolderFile(aliyun + oldlist.get(3), true);
            GlideCacheUtil.getInstance().deleteFolderFile(aliyun + oldlist.get(4), true);
            // drop the five entries whose cache files were just deleted
            oldlist.remove(0);
            oldlist.remove(0);
            oldlist.remove(0);
            oldlist.remove(0);
            oldlist.remove(0);
        }
        SpUtils.putSharePre("PICFILESLOCATION", gson.toJson(oldlist));
    }

    /**
     * Runs the end-of-round bookkeeping once both sides have finished (huiHeHero and huiHeDiren
     * false). A level-up comes first: hero health and level are updated, and the level-up dialog
     * or toast clears getLvup() and calls this again, which then reaches the stage-clear branch. A
     * cleared stage shows the reward dialog; its confirm starts nextAnmition, and its double
     * button plays showAd3.
     */
    public void nextReward() {
        if (!huiHeHero && !huiHeDiren) {
            if (attackBackBean.getLvup() == 1) {//升级,先显示升级界面，然后领取升级奖励
                // Skill tip images are preloaded to disk before the dialog uses them; at most two
                // are handled.
                if (attackBackBean.getJinengtip().size() == 1) {
                    Glide.with(getActivity()).load(aliyun + attackBackBean.getJinengtip().get(0))
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE).skipMemoryCache(true).preload();
                } else if (attackBackBean.getJinengtip().size() == 2) {
                    Glide.with(getActivity()).load(aliyun + attackBackBean.getJinengtip().get(0))
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE).skipMemoryCache(true).preload();
                    Glide.with(getActivity()).load(aliyun + attackBackBean.getJinengtip().get(1))
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE).skipMemoryCache(true).preload();
                }
                gameData.getGuanka().setAllmx(attackBackBean.getGuanka().getAllmx());
                gameData.getMyinfor().setLv(attackBackBean.getMyinfor().getLv());
                gameData.getGuanka().setMx(attackBackBean.getGuanka().getMx());
                tvRoleLv1.setText("LV:" + gameData.getMyinfor().getLv());
                pbRole1.setMax(gameData.getGuanka().getAllmx());
                pbRole1.setProgress(attackBackBean.getGuanka().getMx());
                tvRoleBar1.setText(gameData.getGuanka().getMx() + "/" + gameData.getGuanka().getAllmx());
                if (attackBackBean.getJinengtip().size() > 0) {
                    UpGradeDialog upGradeDialog = new UpGradeDialog(getContext(), new DialogCallBackListener() {
                        @Override
                        public void callback() {
                            attackBackBean.setLvup(0);
                            gameData.setXuetang(1);
                            ivTenchnicalGif.setVisibility(View.VISIBLE);
                            Glide.with(getContext()).asGif()
                                    .load(R.mipmap.icon_startzd).skipMemoryCache(true).into(ivTenchnicalGif);
                            nextReward();
                        }
                    });
                    if (attackBackBean.getJinengtip().size() == 1) {
                        Glide.with(getContext()).load(aliyun + attackBackBean.getJinengtip().get(0))
                                .skipMemoryCache(true)
                                .preload();
                    } else if (attackBackBean.getJinengtip().size() == 2) {
                        Glide.with(getContext()).load(aliyun + attackBackBean.getJinengtip().get(0))
                                .skipMemoryCache(true)
                                .preload();
                        Glide.with(getContext()).load(aliyun + attackBackBean.getJinengtip().get(1))
                                .skipMemoryCache(true)
                                .preload();
                    }
                    upGradeDialog.setJn(attackBackBean.getJinengtip());
                    upGradeDialog.showDialog();
                } else {
                    AtyUtils.showShort(getContext(), "恭喜您已升级！", true);
                    attackBackBean.setLvup(0);
                    nextReward();
                }

            } else if (attackBackBean.getGuanover() == 1) {
                monster = 0;
                // monster restarts at 0 for the next stage's enemy replacements.
                tgRewDialog = new CustomsRewardDialog(getActivity(), new GetRewardOkListener() {
                    @Override
                    public void getRewardOk() {
                        Logger.e(TAG, "加载缓存图片动画>>>>");
                        nextAnmition();
                    }

                    @Override
                    public void getDoubleRew() {
                        showAd3(attackBackBean);
                    }
                });
                // Entries not yet revealed are re-checked against the stage thresholds, so they
                // can appear after a stage clear without a full reload.
                if (!cunluoIsShow) {
                    if (gameData.getMyinfor().getGk() >= gameData.getCunluoguan()) {
                        relaVillage.setVisibility(View.VISIBLE);
                    } else {
                        relaVillage.setVisibility(View.GONE);
                    }
                }
                if (!baoxiangIsShow) {
                    if (gameData.getMyinfor().getGk() >= gameData.getBaoxiangguan()) {
                        if (gameData.getLaobaoxiang() == 1) {
                            relaDrifting.setVisibility(View.VISIBLE);
                        }
                    } else {
                        relaDrifting.setVisibility(View.GONE);
                    }
                }
                tgRewDialog.setRewards(attackBackBean, false);
                tgRewDialog.showDialog();
            }
            // This check runs after the level-up and stage-clear branches, including in the
            // recursive call. The grid therefore reopens after a normal round, and stays closed
            // after a loss or a stage clear until checkMyDead's callback or gameInitData reopens
            // it.
            if (attackBackBean.getGuanover() != 1) {
                if (attackBackBean.getShibai() != 1) {
                    cellGrid.doSelect = true;
                }
            }
        }
    }

    /**
     * Music follows visibility. When the fragment is shown after Constants.isDelete was set, the
     * startup preload runs again from gameData, and ISCACHE is set once it finishes.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            Logger.e(TAG, "hidden:" + hidden);
            if (isTest != 1) {
                mediaUtil.start();
            }
            if (Constants.isDelete) {
                Constants.isDelete = false;
                if (gameData != null) {
                    getCachePicList();
                    GameProgressBarDialog gameProgressBarDialog = new GameProgressBarDialog(getActivity(), picUrls, picGif,
                            new DialogCallBackListener() {
                                @Override
                                public void callback() {
                                    SpUtils.putSharePre("ISCACHE", 1);
                                }
                            });
                    gameProgressBarDialog.setBaseUrl(aliyun);
                    gameProgressBarDialog.showDialog();
                }

            }
        } else {
            if (isTest != 1) {
                mediaUtil.pause();
            }
        }
    }

    /**
     * Re-enables grid taps on each resume.
     */
    @Override
    public void onResume() {
        Logger.e(TAG, "onResume====");
        super.onResume();
        if (isTest != 1) {
            if (mediaUtil != null) {
                mediaUtil.start();
            }
        }
        cellGrid.doSelect = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.e(TAG, "onPause====");
        // Sound effects and music pause together unless isTest is 1.
        if (isTest != 1) {
            if (soundPlayUtils != null) {
                soundPlayUtils.autoPause();
            }
            if (mediaUtil != null) {
                mediaUtil.pause();
            }
        }
    }

    /**
     * Reward video for doubling the stage reward. Verification passes true to
     * tgRewDialog.setRewards, and failure passes false. It uses the shared cdAd field and hides
     * the progress dialog when loading fails or the video is cached.
     */
    private void showAd3(final AttackBackBean adbean) {
        showDialog(false);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeID)
                .setUserID(adbean.getGgads().getId() + "a2")
                .setMediaExtra(adbean.getGgads().getExtra())
                .setOrientation(TTAdConstant.VERTICAL)
                .build();
        ttAdManager.createAdNative(getActivity()).loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                Logger.e(TAG, "onError=" + s);
                hideDialog();
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                cdAd = ttRewardVideoAd;
                Logger.e(TAG, "onRewardVideoAdLoad:" + ttRewardVideoAd.getMediaExtraInfo().toString());
                cdAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Logger.e(TAG, "onAdShow====");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Logger.e(TAG, "onAdVideoBarClick====");
                    }

                    @Override
                    public void onAdClose() {
                        Logger.e(TAG, "onAdClose====");
                    }

                    @Override
                    public void onVideoComplete() {
                        Logger.e(TAG, "onVideoComplete====");
                    }

                    @Override
                    public void onVideoError() {
                        Logger.e(TAG, "onVideoError====");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {
                        String logString = "verify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + rewardName + " errorCode:" + code + " errorMsg:" + msg;
                        Logger.e(TAG, "双倍奖励: " + logString);
                        if (rewardVerify) {
                            tgRewDialog.setRewards(adbean, true);
                        } else {
                            tgRewDialog.setRewards(adbean, false);
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        Logger.e(TAG, "onSkippedVideo====");
                    }
                });
            }

            @Override
            public void onRewardVideoCached() {
                hideDialog();
                if (cdAd != null) {
                    if (isTest != 1) {
                        soundPlayUtils.autoPause();
                    }
                    cdAd.showRewardVideoAd(getActivity(), TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "激励视频");
                    cdAd = null;
                }
            }
        });
    }

    /**
     * 我方攻击
     *
     * @param gongjiCount 普通攻击次数
     * @param jinengId    技能攻击id
     */
    private void myDoAttack(int gongjiCount, int jinengId) {
        // Plays the hero's attack for one tap. If a beast is summoned, its attack runs in parallel
        // through myDogAttack. Three or more hits show the critical banner for 1.5 s. The skill
        // GIF's hit frame comes from getJgxuezhen() for the skill, and both turn flags are set
        // before anything is posted.
        if (gameData.getMyinfor().getYsd() != 0) {
            doHaveMyDog = true;
            myDogAttack();
        } else {
            doHaveMyDog = false;
        }
        ivFigure1.bringToFront();
        String jineng = aliyun + myHeroBean.getMyjineng().get(jinengId);
        Logger.e(TAG, "英雄攻击动画：" + myHeroBean.getMyjineng().toString() + "==" + jinengId);
        if (gongjiCount >= 3) {
            relaBaoji.setVisibility(View.VISIBLE);
            customBj.setText("" + gongjiCount);
            handlerBaoJi.postDelayed(new Runnable() {
                @Override
                public void run() {
                    relaBaoji.setVisibility(View.GONE);
                }
            }, 1500);
        }
        linearRole1.setVisibility(View.INVISIBLE);
        int liuXueZhen = myHeroBean.getJgxuezhen().get(jinengId);
        huiHeHero = true;
        huiHeDiren = true;
        if (isTest != 1) {
            soundPlayUtils.playSound(12, 0);
        }
        Glide.with(getContext()).asGif()
                .load(jineng)
                .addListener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model,
                                                Target<GifDrawable> target, boolean isFirstResource) {
                        // If the skill GIF cannot load, the hit and the return to standing run at
                        // once, so the round still moves on.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                diRenLiuXue();
                                checkMyStand();
                                linearRole1.setVisibility(View.VISIBLE);
                            }
                        });
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model,
                                                   Target<GifDrawable> target, DataSource dataSource,
                                                   boolean isFirstResource) {
                        // Measures the GIF by following GifDrawable's state, frameLoader and
                        // gifDecoder fields through reflection and summing getDelay(i) for each
                        // frame. timeLiuXue is the running total after the hit frame: delays 100,
                        // 100, 120 and 80 with liuXueZhen 2 give 320 ms to the hit and 400 ms in
                        // all. If the hit frame is past the last frame, timeLiuXue stays 0. If
                        // reflection throws one of the caught exceptions, the sums stop where they
                        // were and the posts fire early.
                        int totalDuration = 0;
                        int timeLiuXue = 0;
                        try {
                            //获取GifDrawable
                            //获取到GifState所对应的Field：state
                            Field fieldState = GifDrawable.class.getDeclaredField("state");
                            fieldState.setAccessible(true);
                            //强转获取到GifFrameLoader
                            Field fieldFrameLoader = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState").getDeclaredField("frameLoader");
                            fieldFrameLoader.setAccessible(true);
                            //获取到GifFrameLoader中的GifDecoder
                            Field fieldGifDecoder = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader").getDeclaredField("gifDecoder");
                            fieldGifDecoder.setAccessible(true);
                            //获取到GifDecoder中每一帧的播放时间
                            Class gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                            Object gifDecoder = fieldGifDecoder.get(fieldFrameLoader.get(fieldState.get(resource)));
                            Method mDelay = gifDecoderClass.getDeclaredMethod("getDelay", int.class);
                            mDelay.setAccessible(true);
                            //遍历得到总的播放时间
                            int frameCount = resource.getFrameCount();
                            for (int i = 0; i < frameCount; i++) {
                                totalDuration += (int) mDelay.invoke(gifDecoder, i);
                                if (i == liuXueZhen) {
                                    Logger.e(TAG, "怪物被攻击xxxxx");
                                    timeLiuXue = totalDuration;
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
                        // The enemy's hit reaction starts at the hit frame, and the hero returns
                        // to standing at the GIF's end.
                        lxHnadler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                diRenLiuXue();
                            }
                        }, timeLiuXue);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                checkMyStand();
                                linearRole1.setVisibility(View.VISIBLE);
                            }
                        }, totalDuration);
                        return false;
                    }
                }).skipMemoryCache(true)
                .into(ivFigure1);
    }

    /**
     * Ends the hero's attack: the hero returns to standing, the hero's GIF is marked done, and the
     * counterattack join is tried.
     */
    private void checkMyStand() {
        decentStand();
        isgongjiBackNow = true;
        checkDiRenDo();
    }

    /**
     * For beasts 1, 3 and 4, picks one of two attack GIFs and records the frame at which the enemy
     * reacts; beast 2 uses frame 11 for both of its GIFs. Beast 1 with rand 1 plays its second GIF
     * and starts beAttack at the end of frame 25.
     */
    private void myDogAttack() {
        int gifres = 0;
        int rand = new Random().nextInt(2);
        if (gameData.getMyinfor().getYsd() == 1) {
            if (rand == 0) {
                shouzhen = 22;
                gifres = R.drawable.my_dog1_gj1;
            } else {
                shouzhen = 25;
                gifres = R.drawable.my_dog1_gj2;
            }
        } else if (gameData.getMyinfor().getYsd() == 2) {
            if (rand == 0) {
                gifres = R.drawable.my_dog2_gj1;
            } else {
                gifres = R.drawable.my_dog2_gj2;
            }
            shouzhen = 11;
        } else if (gameData.getMyinfor().getYsd() == 3) {
            if (rand == 0) {
                shouzhen = 13;
                gifres = R.drawable.my_dog3_gj1;
            } else {
                shouzhen = 11;
                gifres = R.drawable.my_dog3_gj2;
            }
        } else if (gameData.getMyinfor().getYsd() == 4) {
            if (rand == 0) {
                shouzhen = 19;
                gifres = R.drawable.my_dog4_gj1;
            } else {
                shouzhen = 17;
                gifres = R.drawable.my_dog4_gj2;
            }
        }
        isMyDogAttackNow = true;
        dgjMusic = rd.nextInt(4) + 10;
        if (isTest != 1) {
            soundPlayUtils.playSound(dgjMusic, 0);
        }
        Glide.with(getContext()).asGif()
                .load(gifres)
                .addListener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model,
                                                Target<GifDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model,
                                                   Target<GifDrawable> target, DataSource dataSource,
                                                   boolean isFirstResource) {
                        int totalDuration = 0;
                        int timeLiuXue = 0;
                        try {
                            //获取GifDrawable
                            //获取到GifState所对应的Field：state
                            Field fieldState = GifDrawable.class.getDeclaredField("state");
                            fieldState.setAccessible(true);
                            //强转获取到GifFrameLoader
                            Field fieldFrameLoader = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState").getDeclaredField("frameLoader");
                            fieldFrameLoader.setAccessible(true);
                            //获取到GifFrameLoader中的GifDecoder
                            Field fieldGifDecoder = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader").getDeclaredField("gifDecoder");
                            fieldGifDecoder.setAccessible(true);
                            //获取到GifDecoder中每一帧的播放时间
                            Class gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                            Object gifDecoder = fieldGifDecoder.get(fieldFrameLoader.get(fieldState.get(resource)));
                            Method mDelay = gifDecoderClass.getDeclaredMethod("getDelay", int.class);
                            mDelay.setAccessible(true);
                            //遍历得到总的播放时间
                            int frameCount = resource.getFrameCount();
                            for (int i = 0; i < frameCount; i++) {
                                totalDuration += (int) mDelay.invoke(gifDecoder, i);
                                if (i == shouzhen) {
                                    timeLiuXue = totalDuration;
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
                        // beAttack starts at the recorded frame, and checkDogStand runs at the end
                        // of the GIF, timed the same way as the hero's skill.
                        lxHnadler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                beAttack();
                            }
                        }, timeLiuXue);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                checkDogStand();
                            }
                        }, totalDuration);
                        return false;
                    }
                })
                .skipMemoryCache(true)
                .into(ivMyDog);
    }

    /**
     * Clears isMyDogAttackNow after returning the beast to idle, then tries the counterattack
     * join, which waits for it.
     */
    private void checkDogStand() {
        myDogStand();
        isMyDogAttackNow = false;
        checkDiRenDo();
    }

    /**
     * 我的狗站立
     */
    private void myDogStand() {
        int gifres = 0;
        if (gameData.getMyinfor().getYsd() == 1) {
            gifres = R.drawable.my_dog1_zl;
        } else if (gameData.getMyinfor().getYsd() == 2) {
            gifres = R.drawable.my_dog2_zl;
        } else if (gameData.getMyinfor().getYsd() == 3) {
            gifres = R.drawable.my_dog3_zl;
        } else if (gameData.getMyinfor().getYsd() == 4) {
            gifres = R.drawable.my_dog4_zl;
        }

        Glide.with(this)
                .asGif()
                .load(gifres)
                .into(ivMyDog);
    }

    /**
     * 被我攻击
     */
    private void beAttack() {
        // The beast's hit on the enemy. If the hero's hit has already started and is ready,
        // diLiuXueTwo is cleared, so the join waits for this hit's GIF to be ready. At the end of
        // the hit GIF, checkisDoCheckDiLiuXue decides whether the damage step can run.
        Logger.e(TAG, "敌人被野兽攻击1");
        int diid = gameData.getDiid();
        if (diLiuXueOne && diLiuXueTwo) {
            diLiuXueTwo = false;
        }
        String path = gameData.getDi().get(diid).getXue();
        final String xue = aliyun + path;
        liuXueDiRen = true;
        Logger.e(TAG, "敌人被野兽攻击2：" + xue);
        diGouLiuXueOne = true;
        dgjMusic = rd.nextInt(4) + 10;
        if (isTest != 1) {
            soundPlayUtils.playSound(dgjMusic, 0);
        }
        Glide.with(getContext()).asGif()
                .load(xue).addListener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                int totalDuration = 0;
                try {
                    //获取GifDrawable
                    //获取到GifState所对应的Field：state
                    Field fieldState = GifDrawable.class.getDeclaredField("state");
                    fieldState.setAccessible(true);
                    //强转获取到GifFrameLoader
                    Field fieldFrameLoader = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState").getDeclaredField("frameLoader");
                    fieldFrameLoader.setAccessible(true);
                    //获取到GifFrameLoader中的GifDecoder
                    Field fieldGifDecoder = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader").getDeclaredField("gifDecoder");
                    fieldGifDecoder.setAccessible(true);
                    //获取到GifDecoder中每一帧的播放时间
                    Class gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                    Object gifDecoder = fieldGifDecoder.get(fieldFrameLoader.get(fieldState.get(resource)));
                    Method mDelay = gifDecoderClass.getDeclaredMethod("getDelay", int.class);
                    mDelay.setAccessible(true);
                    //遍历得到总的播放时间
                    int frameCount = resource.getFrameCount();
                    for (int i = 0; i < frameCount; i++) {
                        totalDuration += (int) mDelay.invoke(gifDecoder, i);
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
                // handlerDog asks the join at the end of this hit GIF.
                handlerDog.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Logger.e(TAG, "敌人被野兽攻击3");
                        checkisDoCheckDiLiuXue();
                    }
                }, totalDuration);
                diGouLiuXueTwo = true;
                return false;
            }
        }).skipMemoryCache(true).into(ivFigure2);
    }

    /**
     * 判断是否都完成动画之后重置动画控制参数
     */
    private void checkisDoCheckDiLiuXue() {
        // Join before the enemy's damage step, called when either hit reaction ends. Without a
        // beast it proceeds at once. With a beast it proceeds when the hero's hit has started and
        // is ready and the beast's hit has started, or when the hero's hit has started and the
        // beast's hit has started and is ready. Proceeding clears all four flags, so with a beast
        // a later call in the same round does nothing.
        if (doHaveMyDog) {
            if (diLiuXueOne && diLiuXueTwo) {
                if (diGouLiuXueOne) {
                    Logger.e(TAG, "流血1");
                    diLiuXueOne = false;
                    diLiuXueTwo = false;
                    diGouLiuXueOne = false;
                    diGouLiuXueTwo = false;
                    checkDiRenLiuXue();
                }
            } else if (diLiuXueOne && diGouLiuXueOne && diGouLiuXueTwo) {
                Logger.e(TAG, "流血2");
                diLiuXueOne = false;
                diLiuXueTwo = false;
                diGouLiuXueOne = false;
                diGouLiuXueTwo = false;
                checkDiRenLiuXue();
            }
        } else {
            Logger.e(TAG, "流血3");
            diLiuXueOne = false;
            diLiuXueTwo = false;
            diGouLiuXueOne = false;
            diGouLiuXueTwo = false;
            checkDiRenLiuXue();
        }
    }

    //我方站立姿态
    private void decentStand() {
        // Returns the hero to standing. If a hit reaction was running, this only ends that
        // reaction; otherwise the hero's turn is over and nextReward is tried.
        Logger.e(TAG, "英雄站立：" + aliyun + myHeroBean.getMyGif("stand"));
        Glide.with(getContext()).asGif()
                .load(aliyun + myHeroBean.getMyGif("stand"))
                .skipMemoryCache(true)
                .into(ivFigure1);
        if (liuXueHero) {
            liuXueHero = false;
        } else {
            huiHeHero = false;
            nextReward();
        }
    }

    private void checkDiRenDo() {
        // Starts the enemy's turn after the reply is in, the hero's GIF has ended and the beast is
        // idle, whichever of these happens last. Both join flags are cleared first. No
        // counterattack follows when the enemy is being replaced or the stage is over; otherwise
        // the enemy attacks gifgap (500 ms) later.
        if (isdataBack && isgongjiBackNow) {
            if (!isMyDogAttackNow) {
                isdataBack = false;
                isgongjiBackNow = false;
                if (attackBackBean.getChangedr() != 1) {
                    if (attackBackBean.getGuanover() != 1) {
                        handlerBaoJi.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                diRenGongJiNow();
                            }
                        }, gifgap);
                    }
                }
            }
        }
    }

    /**
     * 我方被怪物攻击
     */
    private void myDoLiuXue() {
        // Hero hit reaction; checkMyLiuXue runs when its GIF ends.
        String path = myHeroBean.getMyGif("xue");
        String xue = aliyun + path;
        liuXueHero = true;
        dgjMusic = rd.nextInt(4) + 10;
        if (isTest != 1) {
            soundPlayUtils.playSound(dgjMusic, 0);
        }
        Glide.with(getContext()).asGif()
                .load(xue).addListener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                int totalDuration = 0;
                try {
                    //获取GifDrawable
                    //获取到GifState所对应的Field：state
                    Field fieldState = GifDrawable.class.getDeclaredField("state");
                    fieldState.setAccessible(true);
                    //强转获取到GifFrameLoader
                    Field fieldFrameLoader = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState").getDeclaredField("frameLoader");
                    fieldFrameLoader.setAccessible(true);
                    //获取到GifFrameLoader中的GifDecoder
                    Field fieldGifDecoder = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader").getDeclaredField("gifDecoder");
                    fieldGifDecoder.setAccessible(true);
                    //获取到GifDecoder中每一帧的播放时间
                    Class gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                    Object gifDecoder = fieldGifDecoder.get(fieldFrameLoader.get(fieldState.get(resource)));
                    Method mDelay = gifDecoderClass.getDeclaredMethod("getDelay", int.class);
                    mDelay.setAccessible(true);
                    //遍历得到总的播放时间
                    int frameCount = resource.getFrameCount();
                    for (int i = 0; i < frameCount; i++) {
                        totalDuration += (int) mDelay.invoke(gifDecoder, i);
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
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        checkMyLiuXue();
                    }
                }, totalDuration);
                return false;
            }
        }).skipMemoryCache(true).into(ivFigure1);
    }

    /**
     * 检查我方流血是否死亡
     */
    private void checkMyLiuXue() {
        // Updates hero health after a hit. On a lost fight with getDead() 1, the death plays and
        // the bar shows 0. On a lost fight without death, the bar shows current health minus
        // getMyhurt() (200 - 50 = 150), and gameData takes the server value. Otherwise gameData
        // and the bar take the server's health.
        if (attackBackBean.getShibai() == 1) {//失败
            if (attackBackBean.getDead() == 1) {
                myDoDead();
                pbRole1.setProgress(0);
                tvRoleBar1.setText(0 + "/" + gameData.getGuanka().getAllmx());
            } else {
                decentStand();
                int mx = gameData.getGuanka().getMx() - attackBackBean.getMyhurt();
                pbRole1.setProgress(mx);
                tvRoleBar1.setText(mx + "/" + gameData.getGuanka().getAllmx());
                gameData.getGuanka().setMx(attackBackBean.getGuanka().getMx());
            }
        } else {
            gameData.getGuanka().setMx(attackBackBean.getGuanka().getMx());
            pbRole1.setProgress(attackBackBean.getGuanka().getMx());
            tvRoleBar1.setText(gameData.getGuanka().getMx() + "/" + gameData.getGuanka().getAllmx());
            decentStand();
        }
    }

    /**
     * 我方死亡
     */
    private void myDoDead() {
        // The death GIF plays once (loop count 1), and checkMyDead runs after its measured length.
        String path = myHeroBean.getMyGif("dead");
        String dead = aliyun + path;
        Glide.with(getContext()).asGif()
                .load(dead).addListener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                int totalDuration = 0;
                try {
                    //获取GifDrawable
                    //获取到GifState所对应的Field：state
                    Field fieldState = GifDrawable.class.getDeclaredField("state");
                    fieldState.setAccessible(true);
                    //强转获取到GifFrameLoader
                    Field fieldFrameLoader = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState").getDeclaredField("frameLoader");
                    fieldFrameLoader.setAccessible(true);
                    //获取到GifFrameLoader中的GifDecoder
                    Field fieldGifDecoder = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader").getDeclaredField("gifDecoder");
                    fieldGifDecoder.setAccessible(true);
                    //获取到GifDecoder中每一帧的播放时间
                    Class gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                    Object gifDecoder = fieldGifDecoder.get(fieldFrameLoader.get(fieldState.get(resource)));
                    Method mDelay = gifDecoderClass.getDeclaredMethod("getDelay", int.class);
                    mDelay.setAccessible(true);
                    resource.setLoopCount(1);
                    //遍历得到总的播放时间
                    int frameCount = resource.getFrameCount();
                    for (int i = 0; i < frameCount; i++) {
                        totalDuration = totalDuration + (int) mDelay.invoke(gifDecoder, i);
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
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        checkMyDead();
                    }
                }, totalDuration);
                return false;
            }
        }).skipMemoryCache(true).into(ivFigure1);
    }

    private void checkMyDead() {
        // Ends the hero's turn and, after gifgap, offers the retry dialog. Its callback copies the
        // reply's enemy, health, rate, round, level and energy into gameData, resets monster,
        // redraws and reopens the grid.
        huiHeHero = false;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Logger.e(TAG, "重新关卡+++");
                CustomFightLoseDialog fightLoseDialog = new CustomFightLoseDialog(getContext(),
                        new CustomFightLoseListener() {
                            @Override
                            public void fightLoseCallBack() {
                                gameData.setDiid(attackBackBean.getDiid());
                                gameData.setDiwaitid(attackBackBean.getDiwaitid());
                                gameData.getGuanka().setAllmx(attackBackBean.getGuanka().getAllmx());
                                gameData.getGuanka().setMx(attackBackBean.getGuanka().getMx());
                                gameData.getGuanka().setAlldx(attackBackBean.getGuanka().getAlldx());
                                gameData.getGuanka().setDx(attackBackBean.getGuanka().getDx());
                                gameData.getGuanka().setNladdmiao(attackBackBean.getGuanka().getNladdmiao());
                                gameData.getGuanka().setHh(attackBackBean.getGuanka().getHh());
                                gameData.getMyinfor().setLv(attackBackBean.getMyinfor().getLv());
                                gameData.getMyinfor().setNl(attackBackBean.getMyinfor().getNl());
                                monster = 0;
                                gameInitData();
                                cellGrid.doSelect = true;
                            }
                        });
                fightLoseDialog.showDialog();
            }
        }, gifgap);
    }

    /**
     * Enemy attack. One of the enemy's attack GIFs is chosen at random, and its hit frame is read
     * from getDixuezhen() at the same index. With three GIFs and rand 2, the third GIF plays and
     * the third hit-frame value sets the hero's hit time. The enemy's info box is hidden until the
     * GIF ends.
     */
    private void diRenGongJiNow() {
        List<String> dijineng;
        int diid = gameData.getDiid();
        Random random = new Random();
        if (ivFigure2 != null) {
            ivFigure2.bringToFront();
        }
        if (gameData.getDigongji().get(diid) == null) {
            dijineng = null;
        } else {
            dijineng = gameData.getDigongji().get(diid);
        }
        int count = 0;
        if (dijineng != null) {
            count = dijineng.size();
        }
        int rand = 0;
        if (count > 0) {
            rand = random.nextInt(count);
        } else {
            // No attack GIF for this enemy: the hero still takes the round's hit.
            myDoLiuXue();
            villainStand();
            return;
        }
        String paths = dijineng.get(rand);
        String paths2 = aliyun + paths;
        linearRole2.setVisibility(View.INVISIBLE);
        int diXueZhen = gameData.getDixuezhen().get(diid).get(rand);
        huiHeDiren = true;
        Logger.e(TAG, "敌人攻击动画：" + paths2);
        Glide.with(getContext()).asGif()
                .load(paths2).addListener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                int totalDuration = 0;
                int timeliuXue = 0;
                try {
                    //获取GifDrawable
                    //获取到GifState所对应的Field：state
                    Field fieldState = GifDrawable.class.getDeclaredField("state");
                    fieldState.setAccessible(true);
                    //强转获取到GifFrameLoader
                    Field fieldFrameLoader = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState").getDeclaredField("frameLoader");
                    fieldFrameLoader.setAccessible(true);
                    //获取到GifFrameLoader中的GifDecoder
                    Field fieldGifDecoder = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader").getDeclaredField("gifDecoder");
                    fieldGifDecoder.setAccessible(true);
                    //获取到GifDecoder中每一帧的播放时间
                    Class gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                    Object gifDecoder = fieldGifDecoder.get(fieldFrameLoader.get(fieldState.get(resource)));
                    Method mDelay = gifDecoderClass.getDeclaredMethod("getDelay", int.class);
                    mDelay.setAccessible(true);
                    //遍历得到总的播放时间
                    int frameCount = resource.getFrameCount();
                    for (int i = 0; i < frameCount; i++) {
                        totalDuration = totalDuration + (int) mDelay.invoke(gifDecoder, i);
                        if (i == diXueZhen) {
                            timeliuXue = totalDuration;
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
                // The hero's hit starts at the frame; the enemy returns to standing and its info
                // box reappears at the end.
                lxHnadler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        myDoLiuXue();
                    }
                }, timeliuXue);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        villainStand();
                        linearRole2.setVisibility(View.VISIBLE);
                    }
                }, totalDuration);
                return false;
            }
        }).skipMemoryCache(true).into(ivFigure2);
    }

    /**
     * 敌人被流血
     */
    private void diRenLiuXue() {
        // Hero's hit on the enemy. With no enemy data, the damage check runs after gifgap without
        // animation; otherwise the hit GIF plays and the join is asked at its end.
        int diid = gameData.getDiid();
        if (gameData.getDi().get(diid) == null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    checkDiRenLiuXue();
                }
            }, gifgap);
        } else {
            String path = gameData.getDi().get(diid).getXue();
            final String xue = aliyun + path;
            liuXueDiRen = true;
            diLiuXueOne = true;
            dgjMusic = rd.nextInt(4) + 10;
            if (isTest != 1) {
                soundPlayUtils.playSound(dgjMusic, 0);
            }
            Logger.e(TAG, "敌人被攻击：" + xue);
            Glide.with(getContext()).asGif()
                    .load(xue).addListener(new RequestListener<GifDrawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                    int totalDuration = 0;
                    try {
                        //获取GifDrawable
                        //获取到GifState所对应的Field：state
                        Field fieldState = GifDrawable.class.getDeclaredField("state");
                        fieldState.setAccessible(true);
                        //强转获取到GifFrameLoader
                        Field fieldFrameLoader = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState").getDeclaredField("frameLoader");
                        fieldFrameLoader.setAccessible(true);
                        //获取到GifFrameLoader中的GifDecoder
                        Field fieldGifDecoder = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader").getDeclaredField("gifDecoder");
                        fieldGifDecoder.setAccessible(true);
                        //获取到GifDecoder中每一帧的播放时间
                        Class gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                        Object gifDecoder = fieldGifDecoder.get(fieldFrameLoader.get(fieldState.get(resource)));
                        Method mDelay = gifDecoderClass.getDeclaredMethod("getDelay", int.class);
                        mDelay.setAccessible(true);
                        //遍历得到总的播放时间
                        int frameCount = resource.getFrameCount();
                        for (int i = 0; i < frameCount; i++) {
                            totalDuration = totalDuration + (int) mDelay.invoke(gifDecoder, i);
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
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            checkisDoCheckDiLiuXue();
                        }
                    }, totalDuration);
                    // Set after posting, marking this hit's GIF as ready for the join.
                    diLiuXueTwo = true;
                    return false;
                }
            }).skipMemoryCache(true).into(ivFigure2);
        }
    }

    /**
     * 检查敌人是否流血死亡
     */
    private void checkDiRenLiuXue() {
        // Applies the round's damage to the enemy. While the enemy stays, the bar shows current
        // health minus getDihurt() (120 - 30 = 90), the round counter advances and gameData takes
        // the server value. When the stage ends or the enemy is replaced, the bar drops to 0 and
        // the death plays.
        Logger.e(TAG, "检查敌人是否死亡！");
        if (attackBackBean != null) {
            if (attackBackBean.getGuanover() != 1 && attackBackBean.getChangedr() != 1) {
                int diDx = gameData.getGuanka().getDx() - attackBackBean.getDihurt();
                if (pbRole2 != null) {
                    pbRole2.setProgress(diDx);
                }
                tvRoleBar2.setText(diDx + "/" + gameData.getGuanka().getAlldx());
                customHH.setText("第" + attackBackBean.getGuanka().getHh() + "回合");
                gameData.getGuanka().setDx(attackBackBean.getGuanka().getDx());
                villainStand();
            } else {
                if (pbRole2 != null) {
                    pbRole2.setProgress(0);
                }
                tvRoleBar2.setText("0/" + gameData.getGuanka().getAlldx());
                if (attackBackBean.getGuanover() == 1) {
                    diRenDead();
                } else if (attackBackBean.getChangedr() == 1) {
                    diRenDead();
                }
            }
        }
    }

    private void diRenDead() {
        // The enemy's death GIF plays once. checkDiRenDead then either brings in the next enemy or
        // hands over to nextReward.
        int diID = gameData.getDiid();
        String path = gameData.getDi().get(diID).getDead();
        final String dead = aliyun + path;
        Glide.with(getContext()).asGif()
                .load(dead).addListener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                int totalDuration = 0;
                try {
                    //获取GifDrawable
                    //获取到GifState所对应的Field：state
                    Field fieldState = GifDrawable.class.getDeclaredField("state");
                    fieldState.setAccessible(true);
                    //强转获取到GifFrameLoader
                    Field fieldFrameLoader = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState").getDeclaredField("frameLoader");
                    fieldFrameLoader.setAccessible(true);
                    //获取到GifFrameLoader中的GifDecoder
                    Field fieldGifDecoder = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader").getDeclaredField("gifDecoder");
                    fieldGifDecoder.setAccessible(true);
                    //获取到GifDecoder中每一帧的播放时间
                    Class gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                    Object gifDecoder = fieldGifDecoder.get(fieldFrameLoader.get(fieldState.get(resource)));
                    Method mDelay = gifDecoderClass.getDeclaredMethod("getDelay", int.class);
                    mDelay.setAccessible(true);
                    resource.setLoopCount(1);
                    //遍历得到总的播放时间
                    int frameCount = resource.getFrameCount();
                    for (int i = 0; i < frameCount; i++) {
                        totalDuration = totalDuration + (int) mDelay.invoke(gifDecoder, i);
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
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        checkDiRenDead();
                    }
                }, totalDuration);
                return false;
            }
        }).skipMemoryCache(true).into(ivFigure2);
    }

    private void checkDiRenDead() {
        // Ends the enemy's turn. A replaced enemy is brought in and the grid reopened; a cleared
        // stage goes to nextReward.
        huiHeDiren = false;
        if (attackBackBean.getChangedr() == 1) {
            cellGrid.doSelect = true;
            changeDiRen();
        } else {
            nextReward();
        }
    }

    /**
     * 怪物站立姿态
     */
    public void villainStand() {
        // Returns the enemy to standing. As with decentStand, the first call after a hit reaction
        // only clears liuXueDiRen, and the next call ends the enemy's turn.
        Logger.e(TAG, "怪兽站立");
        Glide.with(getContext()).asGif()
                .load(gameData.getAliyun() + gameData.getDi().get(gameData.getDiid()).getStand())
                .skipMemoryCache(true).into(ivFigure2);
        Logger.e(TAG, "11111111111111111111111:liuxueDiren:" + liuXueDiRen);
        if (liuXueDiRen) {
            liuXueDiRen = false;
        } else {
            huiHeDiren = false;
            nextReward();
        }
    }

    private void changeDiRen() {
        // Brings in the next enemy from getNewdrid(). monster counts replacements: the first loads
        // an empty string into the first portrait, and the second into both. gameData takes the
        // enemy's health, the waiting list, the player info and the new enemy id from the reply.
        if (customHH != null) {
            customHH.setText("第" + attackBackBean.getGuanka().getHh() + "回合");
        }
        monster++;
        if (monster == 1) {
            Glide.with(getContext()).asDrawable()
                    .load("").into(ivPlaceHolder);
        } else if (monster == 2) {
            Glide.with(getContext()).asDrawable()
                    .load("").into(ivPlaceHolder);
            Glide.with(getContext()).asDrawable()
                    .load("").into(ivPlaceholder1);
        }
        gameData.getGuanka().setAlldx(attackBackBean.getGuanka().getAlldx());
        gameData.getGuanka().setDx(attackBackBean.getGuanka().getDx());
        gameData.setDiwaitid(attackBackBean.getDiwaitid());
        gameData.setMyinfor(attackBackBean.getMyinfor());
        gameData.setDiid(attackBackBean.getNewdrid());
        pbRole2.setMax(attackBackBean.getGuanka().getAlldx());
        pbRole2.setProgress(attackBackBean.getGuanka().getDx());
        tvRoleLv2.setText("LV:" + String.valueOf(gameData.getDilv().get(attackBackBean.getNewdrid())));
        tvRoleBar2.setText(gameData.getGuanka().getDx() + "/" + gameData.getGuanka().getAlldx());
        if (gameData.getDi().get(attackBackBean.getNewdrid()) != null) {
            Logger.e(TAG, "更换怪物：" + gameData.getAliyun() + gameData.getDi().get(attackBackBean.getNewdrid()).getStand());
            Glide.with(getActivity()).asGif()
                    .load(gameData.getAliyun() + gameData.getDi().get(attackBackBean.getNewdrid()).getStand())
                    .skipMemoryCache(true).into(ivFigure2);
        }
    }

    private void updateNl() {
        // One energy tick; nothing happens before gameData is complete. At or above nlmax, attacks
        // are enabled, UpdateNLService is stopped once and the cap label shows. Below the cap,
        // secondNl is added, attacks are enabled only above getNlmin(), and a stopped service is
        // restarted. With nlmax 100 and secondNl 10, 95 becomes 105 on this tick, and the next
        // tick stops the service.
        if (gameData == null || gameData.getMyinfor() == null || gameData.getGuanka() == null) {
            return;
        }
        if (allNl >= nlmax) {
            if (gameData.getCandogj() != 1) {
                gameData.setCandogj(1);
                if (cellGrid != null) {
                    cellGrid.doAttack = true;
                }
            }
            if (!isStopNow) {
                isStopNow = true;
                if (serviceIntent != null) {
                    getActivity().stopService(serviceIntent);
                }
            }
            if (tvEnergy != null) {
                tvEnergy.setText("" + allNl);
            }
            if (tvMiaoAdd != null) {
                tvMiaoAdd.setText("能量已达上限");
                tvMiaoAdd.setTextColor(getResources().getColor(R.color.redshop));
            }

        } else {
            allNl = allNl + secondNl;
            Logger.e(TAG, "all:" + allNl + "min:" + gameData.getNlmin());
            if (allNl > gameData.getNlmin()) {//可以攻击了
                if (gameData.getCandogj() != 1) {
                    gameData.setCandogj(1);
                    cellGrid.doAttack = true;
                } else {
                    if (cellGrid != null) {
                        cellGrid.doAttack = true;
                    }
                }
            } else {
                if (cellGrid != null) {
                    cellGrid.doAttack = false;
                }
            }
            if (isStopNow) {
                isStopNow = false;
                getActivity().startService(serviceIntent);
            }
            if (tvEnergy != null) {
                tvEnergy.setText("" + allNl);
            }
            if (tvMiaoAdd != null) {
                tvMiaoAdd.setTextColor(getResources().getColor(R.color.color_9b9ca1));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runnables still pending on the animation handlers are removed here.
        handler.removeCallbacksAndMessages(null);
        // Sound and music are released unless isTest is 1, and the receiver registered in onAttach
        // is unregistered.
        handlerBaoJi.removeCallbacksAndMessages(null);
        lxHnadler.removeCallbacksAndMessages(null);
        handlerDog.removeCallbacksAndMessages(null);
        handlerUpJiNeng.removeCallbacksAndMessages(null);
        if (isTest != 1) {
            if (soundPlayUtils != null) {
                soundPlayUtils.stop(bgMusic);
                soundPlayUtils.release();
            }
            if (mediaUtil != null) {
                mediaUtil.Release();
            }
        }
        getActivity().unregisterReceiver(mNumBroadcast);
    }


    @Override
    public int getContentViewId() {
        return R.layout.fragment_game;
    }


    private void showInvite() {
        // Offers the invite dialog after the guide is dismissed, when an invite is still needed.
        // Confirm clears the need and shows the withdrawal prompt; cancel shows the recommendation
        // when getAddset() is 1.
        if (gameData.getNeedyao() == 1) {
            InviteBindDialog inviteBindDialog = new InviteBindDialog(getContext());
            inviteBindDialog.setHintDialogListener(new HintDialogListener() {
                @Override
                public void clickConfirmButton() {
                    gameData.setNeedyao(0);
                    showDraw();
                }

                @Override
                public void clickCancelButton() {
                    if (gameData.getAddset() == 1) {
                        showTuijian();
                    }
                }
            });
            inviteBindDialog.showDialog();
        }
    }

    private void showTuijian() {
        // Created once and reused; each call refreshes its image. Tapping it opens the goods
        // detail for getLinkflag() 1, or the browser for 2.
        if (tuijianDialog == null) {
            tuijianDialog = new TuijianDialog(getContext(), new DialogCallBackListener() {
                @Override
                public void callback() {
                    if (gameData.getLinkflag() == 1) {
                        getgoodsInfo();
                    } else if (gameData.getLinkflag() == 2) {
                        openBrowser();
                    }
                }
            });
        }
        tuijianDialog.setImgUrl(gameData.getAddsetpic());
        tuijianDialog.showDialog();
    }

    private void getgoodsInfo() {
        // Fetches the goods with the fixed id 70 and opens its detail page, together with the
        // matching buy entry from getGoodsbuy().
        Map<String, Object> headers = new HashMap<>();
        headers.put("acflag", "getgoods");
        headers.put("gid", 70);
        MyApp.getService().singlegoodmes(headers)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<SingleGoodMes>bindToLifecycle())
                .subscribe(new MyObserver<SingleGoodMes>(getActivity(), false) {
                    @Override
                    public void onSuccess(SingleGoodMes goodMes) {
                        setBackCookie(goodMes.getCcccck());
                        setBackFormhash(goodMes.getFormhash());
                        if (goodMes.getFlag() == 1) {
                            GoodsBean goodsBean = goodMes.getGoods();
                            startActivity(new Intent(getContext(), GoodDetailActivity.class)
                                    .putExtra("item", goodsBean)
                                    .putExtra("goodsbuyBean", (Parcelable) (goodMes.getGoodsbuy().get(goodsBean.getGid())))
                                    .putExtra("type", "0"));
                        } else if (goodMes.getFlag() == 2) {
                            startActivity(new Intent(getContext(), LoginActivity.class));
                            ActivityCollector.removeAllNoSetActivity(LoginActivity.class);
                        } else {
                            AtyUtils.showShort(getContext(), goodMes.getMsg(), false);
                        }
                    }
                });
    }

    public void openBrowser() {
        // Opens getAddlink() through a chooser only when some app can handle it; otherwise a toast
        // reports a bad address.
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(gameData.getAddlink());
        intent.setData(content_url);
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            intent.resolveActivity(getActivity().getPackageManager());
            startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } else {
            AtyUtils.showShort(getContext(), "浏览地址错误！", true);
        }
    }

    private void showGuide() {
        // Five-page guide. Page one highlights from the first cell's left edge to half the grid's
        // right coordinate, and page two the whole grid inset by 10 px; both reach 20 px below the
        // first row. Pages three to five share options2, which draws rectF3 around the hunting
        // entry. Each highlight draws a transparent round rectangle, and removing the guide leads
        // to showInvite.
        View childAt = cellGrid.getChildAt(0);
        int l = cellGrid.getLeft();
        int t = cellGrid.getTop();
        int b = t + childAt.getHeight() + 20;
        int r = cellGrid.getRight() / 2;
        RectF rectF1 = new RectF(childAt.getLeft() - 10, t, r, b);
        RectF rectF2 = new RectF(l + 10, t, cellGrid.getRight() - 10, b);

        RectF rectF3 = new RectF(relaFuntingChild.getLeft(), relaGn.getTop(),
                relaFuntingChild.getRight(), relaGn.getBottom());
        HighlightOptions options2 = new HighlightOptions.Builder()
                .setOnHighlightDrewListener(new OnHighlightDrewListener() {
                    @Override
                    public void onHighlightDrew(Canvas canvas, RectF rectF) {
                        Paint paint = new Paint();
                        paint.setColor(Color.TRANSPARENT);
                        paint.setStyle(Paint.Style.FILL);
                        canvas.drawRoundRect(rectF3, 10, 10, paint);
                    }
                })
                .build();

        HighlightOptions options1 = new HighlightOptions.Builder()
                .setOnHighlightDrewListener(new OnHighlightDrewListener() {
                    @Override
                    public void onHighlightDrew(Canvas canvas, RectF rectF) {
                        Paint paint = new Paint();
                        paint.setColor(Color.TRANSPARENT);
                        paint.setStyle(Paint.Style.FILL);
                        canvas.drawRoundRect(rectF2, 10, 10, paint);
                    }
                })
                .build();
        HighlightOptions options = new HighlightOptions.Builder()
                .setOnHighlightDrewListener(new OnHighlightDrewListener() {// 高亮区域绘制监听
                    @Override
                    public void onHighlightDrew(Canvas canvas, RectF rectF) {// 这个就是我们想要定制的矩形路径画到画布上了
                        Paint paint = new Paint();
                        paint.setColor(Color.TRANSPARENT);
                        paint.setStyle(Paint.Style.FILL);
                        canvas.drawRoundRect(rectF1, 10, 10, paint);
                    }

                })
                .build();
        NewbieGuide.with(getActivity())
                .setLabel("guide1")
                .alwaysShow(true)
                .addGuidePage(GuidePage.newInstance()
                        .addHighLightWithOptions(rectF1, HighLight.Shape.ROUND_RECTANGLE, 15, options)
                        .setLayoutRes(R.layout.view_guide_two)
                        .setEverywhereCancelable(true)
                )
                .addGuidePage(GuidePage.newInstance()
                        .addHighLightWithOptions(rectF2, HighLight.Shape.ROUND_RECTANGLE, 15, options1)
                        .setLayoutRes(R.layout.view_guide_third)
                        .setEverywhereCancelable(true)
                )
                .addGuidePage(GuidePage.newInstance()
                        .addHighLightWithOptions(relaFightChild, HighLight.Shape.ROUND_RECTANGLE,
                                15, 15, options2)
                        .setLayoutRes(R.layout.view_guide_five)
                        .setEverywhereCancelable(true)
                )
                .addGuidePage(GuidePage.newInstance()
                        .addHighLightWithOptions(relaFuntingChild, HighLight.Shape.ROUND_RECTANGLE,
                                15, 15, options2)
                        .setLayoutRes(R.layout.view_guide_four)
                        .setEverywhereCancelable(true)
                )
                .addGuidePage(GuidePage.newInstance()
                        .addHighLightWithOptions(relaTechnicalChild, HighLight.Shape.ROUND_RECTANGLE,
                                15, 15, options2)
                        .setLayoutRes(R.layout.view_guide_six)
                        .setEverywhereCancelable(true)
                )
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        showInvite();
                    }
                })
                .show();
    }
}
