/*
 * Runs one randomly matched battle screen: init sizes the panel, builds a 12-cell skill grid and
 * asks the server for an opponent, then setCacheData and updateGameInit preload any new images
 * before uiFill draws both fighters, pets, health bars and skills. Tapping a cell sends
 * plunderAttack while myAttack starts the hero's (and pet's) animation after a short delay. Hit
 * reactions are timed by reading frame delays out of each GIF. When the reply is in and our
 * animations end, checkDiRenDo starts the enemy's counterattack. Boolean flags shared by these
 * callbacks on the main thread decide when health is updated, when the round ends and when
 * doGiveJiangLi shows the result or unlocks the grid.
 */
package com.telrevio.zdj.ui.game;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.makeramen.roundedimageview.RoundedImageView;
import com.telrevio.zdj.R;
import com.telrevio.zdj.api.MyObserver;
import com.telrevio.zdj.app.MyApp;
import com.telrevio.zdj.base.BaseActivity;
import com.telrevio.zdj.dialog.DefaultHintDialog;
import com.telrevio.zdj.dialog.GameProgressBarDialog;
import com.telrevio.zdj.dialog.RewardStartDialog;
import com.telrevio.zdj.dialog.SearchNoDialog;
import com.telrevio.zdj.event.GongjiNumEvent;
import com.telrevio.zdj.event.RandomStartEvent;
import com.telrevio.zdj.listener.AutoPlayerListener;
import com.telrevio.zdj.listener.DialogCallBackListener;
import com.telrevio.zdj.listener.GameListener;
import com.telrevio.zdj.listener.HintDialogListener;
import com.telrevio.zdj.ui.common.LoginActivity;
import com.telrevio.zdj.ui.game.bean.MyHeroBean;
import com.telrevio.zdj.ui.game.bean.PlunderAttackBean;
import com.telrevio.zdj.ui.game.bean.TaopaoBean;
import com.telrevio.zdj.ui.game.bean.VillageAttackInitBean;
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
 * Every step is a main-thread callback: Rx replies are observed on the main thread and all
 * animation timing goes through Handlers, so the many boolean fields below are read and written
 * without locking.
 */
public class RandomAttackActivity extends BaseActivity {

    @BindView(R.id.relative_game)
    RelativeLayout gameBg;
    @BindView(R.id.custom_hh)
    CustomView customHH;
    @BindView(R.id.iv_other_dog)
    ImageView ivOtherDog;
    @BindView(R.id.iv_my_gou)
    ImageView ivMyDog;
    @BindView(R.id.iv_role1)
    ImageView ivRole1;
    @BindView(R.id.iv_role2)
    ImageView ivRole2;
    @BindView(R.id.tv_role_lv1)
    TextView tvRoleLv1;
    @BindView(R.id.role_bar1)
    LinearLayout rolebar1;
    @BindView(R.id.tv_role_lv2)
    TextView tvRoleLv2;
    @BindView(R.id.role_bar2)
    LinearLayout rolebar2;
    @BindView(R.id.tv_lv1)
    TextView tvLv1;
    @BindView(R.id.tv_role_bar1)
    TextView tvBar1;
    @BindView(R.id.pb_role1)
    ProgressBar pbRole1;
    @BindView(R.id.iv_role_head1)
    RoundedImageView ivRoleHead1;
    @BindView(R.id.tv_role_bar2)
    TextView tvBar2;
    @BindView(R.id.pb_role2)
    ProgressBar pbRole2;
    @BindView(R.id.iv_role_head2)
    RoundedImageView ivRoleHead2;
    @BindView(R.id.tv_lv2)
    TextView tvLv2;
    @BindView(R.id.summon_grid)
    XGridView summonGrid;
    @BindView(R.id.relative_baoji)
    RelativeLayout relativeBJ;
    @BindView(R.id.custom_bj)
    TextView customBJ;

    private String TAG = "VillagePlunderActivity";
    //布局屏幕占比
    float percent = 0.6425121f;
    private float screenWidth;
    /**
     * Prefix read from the "addImg" preference and put in front of every relative image path, both
     * when loading GIFs and when deleting cached files in setCacheData.
     */
    private String aliyun;
    /**
     * When this equals 1, every sound and music call in the class is skipped, including pause,
     * resume and release.
     */
    private int isTest;
    private Gson gson;
    /**
     * Image paths already recorded in the "PICFILESLOCATION" preference; filled and trimmed by
     * setCacheData, which writes it back as JSON.
     */
    private ArrayList<Object> oldlist;
    private SoundPlayUtils soundPlayUtils;
    private MediaUtil mediaUtil;
    /**
     * Milliseconds between a tap and the start of our attack animation, and between our side
     * finishing and the enemy counterattack starting.
     */
    private int defaultDelay = 500;
    /**
     * Milliseconds the critical-hit banner stays visible before it is hidden again.
     */
    private int baojiDelay = 1500;

    /**
     * Created with the no-argument Handler constructor while the activity is built, so their
     * runnables run on the main thread; onDestroy removes every pending runnable from all six.
     */
    private Handler attackHandler = new Handler();
    private Handler lxHandler = new Handler();
    private Handler otherAttachHd = new Handler();
    private Handler otherLxHd = new Handler();
    private Handler handlerDog = new Handler();
    private Handler handler = new Handler();
    /**
     * Opening reply for this battle; besides pictures and skills its duizhan health values are
     * overwritten with each round's results, so it also holds the last shown health.
     */
    private VillageAttackInitBean attackInit;
    /**
     * Reply of the latest attack; replaced on each successful tap and read by every step that
     * resolves the round.
     */
    private PlunderAttackBean plunderAttack;
    private MyHeroBean myHeroBean;
    /**
     * Skill ids of the 12 grid cells in grid order; an id of 0 means the cell shows no skill.
     */
    private List<Integer> cels = new ArrayList<>();
    //数据是否获取回来
    private boolean isdataBack = false;
    //是否在我方播放我使用的攻击动画
    private boolean isMyAttackNow = false;
    //是否在我方播放狗的攻击
    private boolean isMyDogAttackNow = false;

    //回合英雄检测
    //英雄是否回合
    private boolean huiHeHero = false;
    //敌方英雄是否回合
    private boolean huiHeDiren = false;
    //是否播放流血动画
    private boolean liuXueHero = false;
    //是否播放敌方流血动画
    private boolean liuXueDiRen = false;
    //是否有宠物参与此次回合
    private boolean doHaveMyDog = false;
    //自己是否流血
    //我的流血效果
    private boolean myLiuXueOne = false;
    /**
     * Each One/Two pair tracks one hit animation: One is set when the hit starts and Two once its
     * GIF is ready; checkIsDoCheckMyLiuXue waits until one hit has both set and the other has at
     * least One.
     */
    private boolean myLiuXueTwo = false;
    //敌方宠物流血
    private boolean diGouLiuXueOne = false;
    /**
     * Same pairing for the enemy hero being hit by our pet, checked with diLiuXueOne and
     * diLiuXueTwo in checkisDoCheckDiLiuXue.
     */
    private boolean diGouLiuXueTwo = false;

    /**
     * Frame index of our pet's attack GIF at which the enemy hit reaction is started; chosen in
     * myDogAttack from the pet id and a random variant.
     */
    int shouzhen = 0;
    /**
     * Frame index of the enemy pet's attack GIF at which our hero's hit reaction is started;
     * chosen in otherDogAttack.
     */
    int otherZhen = 0;

    //敌方宠物攻击造成的我方流血
    private boolean myDogLiuXueOne = false;
    /**
     * Pair for our hero being hit by the enemy pet; myBeAttack sets One at start and Two when its
     * GIF is ready.
     */
    private boolean myDogLiuXueTwo = false;
    //敌方是否有宠物参与此次回合
    private boolean doHaveHisDog = false;

    //敌方英雄流血
    private boolean diLiuXueOne = false;
    /**
     * Pair for the enemy hero being hit by our hero, set in villainBeAttack.
     */
    private boolean diLiuXueTwo = false;
    /**
     * Set when the enemy's hit animation finished before the attack reply arrived; initGongJiData
     * then clears it and runs checkDiLiuXue.
     */
    private boolean diLiuXueWait = false;
    // True from the tap until this round's attack reply is in.
    private boolean isGongJiWait = false;

    private Random rdmusic;
    /**
     * Background track number 1 to 4, picked once in init and played in uiFill.
     */
    private int bgMusic;
    /**
     * Sound id for a hit, drawn fresh for every hit as nextInt(4) + 10, so it is 10, 11, 12 or 13.
     */
    private int dgjMusic;
    private int gjMusic;
    /**
     * Read from the "qiid" intent extra, 0 when the extra is absent.
     */
    private int qiid;
    /**
     * Result dialog shared by fleeing, winning and losing; its callback finishes the activity.
     */
    private RewardStartDialog rewardStart;
    private DefaultHintDialog defaultHintDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_village_plunder;
    }

    @Override
    protected void init(Bundle savedInstanceState) throws Exception {
        // screenWidth must be set before mathTo runs, since all panel and bar sizes there are
        // derived from it.
        StatusBarUtil.statusBarHide(this);
        myHeroBean = MyHeroBean.getInstance();
        screenWidth = AtyUtils.getScreenWidth(this);
        aliyun = SpUtils.getSharePreStr("addImg");
        isTest = SpUtils.getSharePreInt("isTest");
        Intent intent = getIntent();
        gson = new Gson();

        // Drawing nextInt(4) + 1 gives 1 to 4, matching the four track branches in uiFill.
        rdmusic = new Random();

        // 随机播放背景音乐
        bgMusic = rdmusic.nextInt(4) + 1;
        // The load callback is empty, so nothing waits for the sound pool to finish loading.
        soundPlayUtils = new SoundPlayUtils(getContext(), new AutoPlayerListener() {
            @Override
            public void autoPlayerLoadSuccess() {

            }
        });
        mediaUtil = new MediaUtil(getContext());
        qiid = intent.getIntExtra("qiid", 0);
        // Order matters: the layout is sized first, the 12 cells must exist before initData's
        // reply reaches uiFill and updateGameSkill, which cast grid children 0 to 11 to CellView.
        mathTo();
        initXcellPanel();
        initData();
        // Called when a grid cell is chosen with its cell id, crit value and skill id.
        summonGrid.setInstener(new GameListener() {
            @Override
            public void attack(String celid, int baoji, int jnid) {
                // Both flags are raised at once: isMyAttackNow keeps checkDiRenDo from starting
                // the counterattack, and isGongJiWait makes checkDiLiuXue defer until the reply is
                // in.
                isMyAttackNow = true;
                isGongJiWait = true;
                // The animation starts defaultDelay (500 ms) after the tap, while the request
                // below goes out immediately, so the reply often arrives before or during our
                // animation.
                attackHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        myAttack(baoji, jnid);
                    }
                }, defaultDelay);
                // The network reply drives initGongJiData; the animation posted above runs
                // independently of it.
                plunderAttack(celid);
            }
        });

        // Closing the result dialog ends this screen, whether it was opened by fleeing or by the
        // battle's end.
        rewardStart = new RewardStartDialog(getContext(), new DialogCallBackListener() {
            @Override
            public void callback() {
                finish();
            }
        });

        // One hint dialog is reused for both flee confirmations.
        defaultHintDialog = new DefaultHintDialog(getContext());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // In test mode no sound was started, so there is nothing to pause.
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
        // Resumes what onPause paused; it runs only when the activity comes back from being
        // stopped.
        super.onRestart();
        if (isTest != 1) {
            if ( soundPlayUtils!=null ) {
                soundPlayUtils.autoResume();
            }
            if ( mediaUtil!=null ) {
                mediaUtil.start();
            }
        }
    }


    /**
     * Sends acflag "gongzhando" with the chosen cell id; the reply holds the new skill grid,
     * health values, round number, enemy counter skill and the shengli outcome.
     */
    private void plunderAttack(String celid) {
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "gongzhando");
        map.put("celid", celid);
        MyApp.getService()
                .plunderAttack(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<PlunderAttackBean>bindToLifecycle())
                .subscribe(new MyObserver<PlunderAttackBean>(this, false) {
                    @Override
                    public void onSuccess(PlunderAttackBean plunderAttackBean) {
                        // Cookie and form hash are stored before the flag is checked, so they are
                        // updated by failed replies too.
                        setBackCookie(plunderAttackBean.getCcccck());
                        setBackFormhash(plunderAttackBean.getFormhash());
                        // Only flag 1 stores the reply and continues the round; any other flag
                        // just shows the server's message and leaves the round flags as they were.
                        if (plunderAttackBean.getFlag() == 1) {
                            plunderAttack = plunderAttackBean;
                            initGongJiData();
                        } else {
                            AtyUtils.showShort(getContext(), plunderAttackBean.getMsg(), true);
                        }
                    }
                });
    }

    /**
     * Asks for the opponent with acflag "getdzman": flag 1 stores the data and starts preloading,
     * flag 2 opens the login screen, and any other flag shows a dialog whose callback finishes
     * this screen.
     */
    private void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "getdzman");
        MyApp.getService()
                .rdAttack(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<VillageAttackInitBean>bindToLifecycle())
                .subscribe(new MyObserver<VillageAttackInitBean>(this, false) {
                    @Override
                    public void onSuccess(VillageAttackInitBean villageAttackInitBean) {
                        setBackCookie(villageAttackInitBean.getCcccck());
                        setBackFormhash(villageAttackInitBean.getFormhash());
                        if (villageAttackInitBean.getFlag() == 1) {
                            attackInit = villageAttackInitBean;
                            // 设置图片缓存
                            setCacheData();
                        } else if (villageAttackInitBean.getFlag() == 2) {
                            // The login screen is opened on top; this activity is not finished
                            // here.
                            startActivity(new Intent(RandomAttackActivity.this, LoginActivity.class));
                        } else {
                            // SearchNoDialog shows the server message, and closing it ends this
                            // screen.
                            SearchNoDialog searchNoDialog = new SearchNoDialog(getContext(), new DialogCallBackListener() {
                                @Override
                                public void callback() {
                                    finish();
                                }
                            });
                            searchNoDialog.setMsg(villageAttackInitBean.getMsg());
                            searchNoDialog.showDialog();
                        }
                    }
                });
    }

    /**
     * Builds the 12 cells that the 12 mc skill slots of each reply are written into, index for
     * index.
     */
    private void initXcellPanel() {
        for (int i = 0; i < 12; i++) {
            CellView cellView = new CellView(getContext());
            summonGrid.addView(cellView);
        }
    }

    /**
     * Sizes the panel and places both health bars by their left and top margins; with screenWidth
     * 1080 the panel is 693 px high, the bars sit 508 px from the top, bar 1 at 232 px and bar 2
     * at 760 px from the left.
     */
    private void mathTo() {
        // 布局动态算占比
        int panelHeight = (int) (screenWidth * percent);
        ViewGroup.LayoutParams layoutParams = gameBg.getLayoutParams();
        layoutParams.height = panelHeight;
        gameBg.setLayoutParams(layoutParams);

        //血条横向位置
        float barW = screenWidth / 828 * 178;
        // Both horizontal positions scale with screen width by the same 828 divisor, so the bars
        // keep their relative places on any width.
        float barW2 = screenWidth / 828 * 583;
        //靶子高度
        float baziH = screenWidth * 0.4710145f;
        // The bars are given MATCH_PARENT params and placed only through margins; the width and
        // height from the layout file are replaced.
        RelativeLayout.LayoutParams barParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        barParams.setMargins((int) barW, (int) baziH, 0, 0);
        rolebar1.setLayoutParams(barParams);

        RelativeLayout.LayoutParams bar2Params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        bar2Params.setMargins((int) barW2, (int) baziH, 0, 0);
        rolebar2.setLayoutParams(bar2Params);


    }

    /**
     * The back icon and the linear area do the same thing: confirm, then flee through taopao.
     */
    @OnClick({R.id.iv_back, R.id.linear})
    public void onClickViewed(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.linear:
                // The dialog text warns that fleeing gives the opponent stars; only the confirm
                // button acts.
                defaultHintDialog.showHintDialog("逃跑对方将会获得星星，确认逃跑？", new HintDialogListener() {
                    @Override
                    public void clickConfirmButton() {
                        taopao();
                    }

                    @Override
                    public void clickCancelButton() {

                    }
                });
                break;
        }
    }

    /**
     * Back shows the same flee confirmation as the back icon.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            defaultHintDialog.showHintDialog("逃跑对方将会获得星星，确认逃跑？", new HintDialogListener() {
                @Override
                public void clickConfirmButton() {
                    taopao();
                }

                @Override
                public void clickCancelButton() {

                }
            });
        }
        // Returns false for every key and never calls the superclass.
        return false;
    }

    /**
     * Sends acflag "taopao"; on flag 1 the result dialog is filled with the lost amount nlloss and
     * the same arguments as a loss (2, 2), and a GongjiNumEvent carries leftgongji and nlloss to
     * other subscribers before the dialog shows.
     */
    private void taopao() {
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "taopao");
        MyApp.getService()
                .villageRun(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<TaopaoBean>bindToLifecycle())
                .subscribe(new MyObserver<TaopaoBean>(this, false) {
                    @Override
                    public void onSuccess(TaopaoBean taopaoBean) {
                        setBackCookie(taopaoBean.getCcccck());
                        setBackFormhash(taopaoBean.getFormhash());
                        if (taopaoBean.getFlag() == 1) {
                            // Data is set before showDialog so the dialog opens with the flee
                            // result already in place.
                            rewardStart.setData(taopaoBean.getNlloss(), 2, 2);
                            GongjiNumEvent event = new GongjiNumEvent();
                            event.setGongjiNum(taopaoBean.getLeftgongji());
                            event.setStartNum(taopaoBean.getNlloss());
                            EventBus.getDefault().post(event);
                            rewardStart.showDialog();
                        } else {
                            AtyUtils.showShort(getContext(), taopaoBean.getMsg(), true);
                        }
                    }
                });
    }


    /**
     * json转换为list<String>
     *
     * 新加值缓存进文件中，超过100个时删除最早的5个图片缓存
     */
    private void setCacheData() {
        // The recorded list is JSON; an empty string means nothing has been recorded yet and
        // oldlist then starts as a new empty list.
        String chachlist = SpUtils.getSharePreStr("PICFILESLOCATION");
        // 创建type
        Type type = new TypeToken<List<String>>() {
        }.getType();
        Logger.e(TAG, "缓存字符串：" + chachlist);
        // Parsing happens only for a non-empty string, so a fresh install skips Gson entirely.
        if ( !chachlist.equals("") ) {
            oldlist = gson.fromJson(chachlist, type);
        }
        // 需要加载的图片地址
        List<String> picList = new ArrayList<>();
        // oldlist is null here when nothing was stored, and stays the parsed list otherwise.
        if (oldlist == null) {
            oldlist = new ArrayList<>();
        }
        // 如果不在缓存名单中，则加入名单并加入待加载列表
        if (!oldlist.contains(attackInit.getHis().getStand())) {
            // Each of the opponent's four pictures and every skill GIF is added to both lists only
            // when not already recorded, so picList ends up holding just the images never loaded
            // before.
            oldlist.add(attackInit.getHis().getStand());
            picList.add(attackInit.getHis().getStand());
        }

        if (!oldlist.contains(attackInit.getHis().getDuo())) {
            oldlist.add(attackInit.getHis().getDuo());
            picList.add(attackInit.getHis().getDuo());
        }

        if (!oldlist.contains(attackInit.getHis().getDead())) {
            oldlist.add(attackInit.getHis().getDead());
            picList.add(attackInit.getHis().getDead());
        }

        if (!oldlist.contains(attackInit.getHis().getXue())) {
            oldlist.add(attackInit.getHis().getXue());
            picList.add(attackInit.getHis().getXue());
        }

        // Only the values of the opponent skill map are recorded; its integer keys are skill ids
        // used again in villainAttack1.
        for (int i : attackInit.getHisjineng().keySet()) {
            if (!oldlist.contains(attackInit.getHisjineng().get(i))) {
                oldlist.add(attackInit.getHisjineng().get(i));
                picList.add(attackInit.getHisjineng().get(i));
            }
        }
        // 如果超过100个，则删除前5个图片的缓存文件，并从名单中移除
        if (oldlist.size() > 100) {
            // Trimming removes exactly five entries per call: a list of 99 that gains 4 new paths
            // reaches 103, deletes the files of entries 0 to 4 and keeps 98.
            GlideCacheUtil.getInstance().deleteFolderFile(aliyun + oldlist.get(0), true);
            GlideCacheUtil.getInstance().deleteFolderFile(aliyun + oldlist.get(1), true);
            GlideCacheUtil.getInstance().deleteFolderFile(aliyun + oldlist.get(2), true);
            GlideCacheUtil.getInstance().deleteFolderFile(aliyun + oldlist.get(3), true);
            GlideCacheUtil.getInstance().deleteFolderFile(aliyun + oldlist.get(4), true);
            // remove(0) five times drops the five oldest entries, because each removal shifts the
            // rest one place left.
            oldlist.remove(0);
            oldlist.remove(0);
            oldlist.remove(0);
            oldlist.remove(0);
            oldlist.remove(0);
        }

        // 更新sf中的图片地址数组
        SpUtils.putSharePre("PICFILESLOCATION", gson.toJson(oldlist));
        // 更新进度条
        updateGameInit(picList);
    }


    /**
     * 加载游戏进度条弹窗
     *
     * @param picList 需要更新的图片地址
     */
    private void updateGameInit(List<String> picList) {
        // pnglist is always empty here, so the progress dialog only loads picList; when nothing
        // new is needed uiFill runs at once, otherwise only after the dialog's callback.
        List<String> pnglist = new ArrayList<>();
        // Logs how many images need loading before the choice between dialog and direct start.
        Logger.e(TAG, "picList:=============" + picList.size() + ",pnglist:=============" + pnglist.size());
        // 判断需要更新的图片和动画数量，全部加载成功后，在显示UI
        if (picList.size() != 0) // 更新进度条
            new GameProgressBarDialog(getContext(), pnglist, picList, new DialogCallBackListener() {
                @Override
                public void callback() {
                    // 初始化gameUI
                    uiFill();
                }
            }).showDialog();
        else
            // 不需要更新，直接进入
            uiFill();
    }


    /**
     * Draws the opening state from attackInit and the shared hero data; it runs once per battle,
     * after preloading.
     */
    private void uiFill() {
        // 初始化界面
        if (isTest != 1) {// 随机背景音乐
            // Track numbers 1 to 4 each pick one raw resource; nothing plays in test mode.
            if (bgMusic == 1) mediaUtil.PlaySound(R.raw.bg1);
            else if (bgMusic == 2) mediaUtil.PlaySound(R.raw.bg2);
            else if (bgMusic == 3) mediaUtil.PlaySound(R.raw.bg3);
            else if (bgMusic == 4) mediaUtil.PlaySound(R.raw.bg4);
        }
        // 初始化UI
        ivRole2.setVisibility(View.VISIBLE);
        // 敌方人物图片
        Glide.with(getContext())
                .asGif()
                .load(aliyun + attackInit.getHis().getStand())
                .skipMemoryCache(true)
                .into(ivRole2);

// 敌方头像
        Glide.with(getContext())
                .asDrawable()
                .load(attackInit.getHeadurl())
                .error(R.mipmap.moren_avar)
                .skipMemoryCache(true)
                .into(ivRoleHead2);
// 我方头像
        Glide.with(getContext())
                .asDrawable()
                .load(SpUtils.getSharePreStr("headimgurl"))
                .error(R.mipmap.moren_avar)
                .skipMemoryCache(true)
                .into(ivRoleHead1);
        // 敌方等级
        tvRoleLv2.setText("LV:" + attackInit.getDilv());

        // Pet id 0 hides our pet; ids 1 to 4 pick its standing GIF; any other id leaves the view
        // as laid out.
        if (attackInit.getShouidmy() != 0) {
            if (attackInit.getShouidmy() == 1) {
                Glide.with(getContext())
                        .asGif()
                        .load(R.drawable.my_dog1_zl)
                        .skipMemoryCache(true)
                        .into(ivMyDog);
            } else if (attackInit.getShouidmy() == 2) {
                Glide.with(getContext())
                        .asGif()
                        .load(R.drawable.my_dog2_zl)
                        .skipMemoryCache(true)
                        .into(ivMyDog);
            } else if (attackInit.getShouidmy() == 3) {
                Glide.with(getContext())
                        .asGif()
                        .load(R.drawable.my_dog3_zl)
                        .skipMemoryCache(true)
                        .into(ivMyDog);
            } else if (attackInit.getShouidmy() == 4) {
                Glide.with(getContext())
                        .asGif()
                        .load(R.drawable.my_dog4_zl)
                        .skipMemoryCache(true)
                        .into(ivMyDog);
            }
        } else {
            // INVISIBLE keeps the pet's space in the layout, so nothing else moves.
            ivMyDog.setVisibility(View.INVISIBLE);
        }
        // Our hero's standing GIF comes from the shared hero data, not from the battle reply.
        ivRole1.setVisibility(View.VISIBLE);
        // 我的人物图片
        Glide.with(getContext())
                .asGif()
                .load(aliyun + myHeroBean.getMy().get("stand"))
                .skipMemoryCache(true)
                .into(ivRole1);
        // 我的等级
        tvRoleLv1.setText("LV:" + myHeroBean.getMyLv());
        // Both level labels on our side show the same value.
        tvLv1.setText("LV:" + myHeroBean.getMyLv());

        // Same scheme for the enemy pet: 0 hides it, 1 to 4 pick its standing GIF.
        if (attackInit.getShouidhis() != 0) {
            if (attackInit.getShouidhis() == 1) {
                Glide.with(getContext())
                        .asGif()
                        .load(R.drawable.other_dog1_zl)
                        .skipMemoryCache(true)
                        .into(ivOtherDog);
            } else if (attackInit.getShouidhis() == 2) {
                Glide.with(getContext())
                        .asGif()
                        .load(R.drawable.other_dog2_zl)
                        .skipMemoryCache(true)
                        .into(ivOtherDog);
            } else if (attackInit.getShouidhis() == 3) {
                Glide.with(getContext())
                        .asGif()
                        .load(R.drawable.other_dog3_zl)
                        .skipMemoryCache(true)
                        .into(ivOtherDog);
            } else if (attackInit.getShouidhis() == 4) {
                Glide.with(getContext())
                        .asGif()
                        .load(R.drawable.other_dog4_zl)
                        .skipMemoryCache(true)
                        .into(ivOtherDog);
            }
        } else {
            ivOtherDog.setVisibility(View.INVISIBLE);
        }

        // 技能图标
        cels.add(attackInit.getDuizhan().getMc1());
        // cels is appended to, not cleared, so this fill relies on uiFill running once and cels
        // starting empty.
        cels.add(attackInit.getDuizhan().getMc2());
        cels.add(attackInit.getDuizhan().getMc3());
        cels.add(attackInit.getDuizhan().getMc4());
        cels.add(attackInit.getDuizhan().getMc5());
        cels.add(attackInit.getDuizhan().getMc6());
        cels.add(attackInit.getDuizhan().getMc7());
        cels.add(attackInit.getDuizhan().getMc8());
        cels.add(attackInit.getDuizhan().getMc9());
        cels.add(attackInit.getDuizhan().getMc10());
        cels.add(attackInit.getDuizhan().getMc11());
        cels.add(attackInit.getDuizhan().getMc12());
        // 我方血量
        // 我方最大血量
        pbRole1.setMax(attackInit.getDuizhan().getAllmx());
        // Our bar's maximum is allmx and its progress mx; with mx 350 and allmx 500 the label
        // reads "350/500".
        pbRole1.setProgress(attackInit.getDuizhan().getMx());
        tvBar1.setText(attackInit.getDuizhan().getMx() + "/" + attackInit.getDuizhan().getAllmx());
        // 敌方血量
        // 敌方最大血量
        pbRole2.setMax(attackInit.getDuizhan().getAllhx());
        // Same for the enemy with hx and allhx.
        pbRole2.setProgress(attackInit.getDuizhan().getHx());
        tvBar2.setText(attackInit.getDuizhan().getHx() + "/" + attackInit.getDuizhan().getAllhx());
// 敌方等级
        tvLv2.setText("LV:" + attackInit.getDilv());

        // 当前回合
        customHH.setText("第" + attackInit.getDuizhan().getHh() + "回合");
        // 填充技能图片 到技能表中
        updateGameSkill();
    }

    /**
     * 填充游戏技能表
     */
    private void updateGameSkill() {
        // Loops over cels, so it needs cels to have no more entries than the grid has cells.
        for (int i = 0; i < cels.size(); i++) {
            CellView cell = (CellView) summonGrid.getChildAt(i);
            // 获取当前格子的id
            int id = cell.getId();
            //如果等于0，不显示技能图片
            if ( cels.get(i) == 0 ) {
                // An id of 0 clears the cell with an empty image path.
                cell.setGames("", cels.get(i));
            } else {
                // 比较此格子的id和当前位置的技能id是否一样
                if (id != cels.get(i)) {
                    // A cell is redrawn only when its own id differs from the skill id; the
                    // picture path comes from the hero's skill-card map keyed by that id.
                    cell.setGames(aliyun + myHeroBean.getMyjinengpai().get(cels.get(i)), cels.get(i));
                }
            }
        }
    }

    /**
     * 攻击数据返回后的处理
     */
    private void initGongJiData() {
        // isGongJiWait must be cleared before a deferred checkDiLiuXue runs, or the deferred call
        // would only set diLiuXueWait again and return.
        isdataBack = true;
        isGongJiWait = false;
        // The grid is refreshed from the reply first, so it already shows the new skills when the
        // round ends.
        gameinitJn();
        if (diLiuXueWait) {
            diLiuXueWait = false;
            // Plays the enemy hit result that finished before the reply arrived.
            checkDiLiuXue();
        }
        // Starts the counterattack now if our hero and pet animations are already done; otherwise
        // checkMyStand or checkDogStand calls it later.
        checkDiRenDo();
    }

    /**
     * 刷新游戏技能表
     */
    private void gameinitJn() {
        // Replaces the skill list with the 12 ids from the latest reply.
        cels.clear();
        // 取出技能id
        cels.add(plunderAttack.getDuizhan().getMc1());
        cels.add(plunderAttack.getDuizhan().getMc2());
        cels.add(plunderAttack.getDuizhan().getMc3());
        cels.add(plunderAttack.getDuizhan().getMc4());
        cels.add(plunderAttack.getDuizhan().getMc5());
        cels.add(plunderAttack.getDuizhan().getMc6());
        cels.add(plunderAttack.getDuizhan().getMc7());
        cels.add(plunderAttack.getDuizhan().getMc8());
        cels.add(plunderAttack.getDuizhan().getMc9());
        cels.add(plunderAttack.getDuizhan().getMc10());
        cels.add(plunderAttack.getDuizhan().getMc11());
        cels.add(plunderAttack.getDuizhan().getMc12());

        // Only changed cells are reloaded: a cell showing skill 7 that gets 7 again is left alone,
        // while one that gets 9 is redrawn with skill 9's picture.
        for (int i = 0; i < cels.size(); i++) {
            CellView cell = (CellView) summonGrid.getChildAt(i);
            // The new id from the reply; compared below with the id the cell currently holds.
            int Current_idChanged = cels.get(i);
            // 服务器传来新的技能区，判断与原有的是否有更新
            // 服务器传来的id为0，则为没有技能图标，
            if (Current_idChanged == 0) {
                // An id of 0 always clears the cell, even if it was already empty.
                cell.setGames("", cels.get(i));
            } else {
                // Unlike updateGameSkill, this compares against the id stored in the cell's
                // current skill, not the view id.
                int Current_idOriginal = cell.getGames().getId();
                if (Current_idOriginal == 0 || Current_idOriginal != Current_idChanged) {
                    Logger.e(TAG, "技能图片：" + aliyun + myHeroBean.getMyjinengpai().get(cels.get(i)));
                    cell.setGames(aliyun + myHeroBean.getMyjinengpai().get(cels.get(i)), cels.get(i));
                }
            }
        }
    }

    /**
     * 我的攻击
     */
    public void myAttack(int baoJi, int gongji) {
        //如果有宠物就启动宠物攻击动画
        if (attackInit.getShouidmy() != 0) {
            // Our pet attacks alongside the hero; doHaveMyDog tells checkisDoCheckDiLiuXue whether
            // to wait for a second hit on the enemy.
            doHaveMyDog = true;
            myDogAttack();
        } else {
            doHaveMyDog = false;
        }
        // Brought to front so the attack GIF draws over the other views.
        if (ivRole1 != null)
            ivRole1.bringToFront();//设置置顶。
        // 如果是暴击，则播放暴击动画
        if (baoJi >= 3) {
            // A crit of 3 or more shows its number for baojiDelay (1500 ms); a crit of 2 shows
            // nothing.
            relativeBJ.setVisibility(View.VISIBLE);
            customBJ.setText("" + baoJi);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    relativeBJ.setVisibility(View.GONE);
                }
            }, baojiDelay);
        }
        // The skill id from the tapped cell keys both the attack GIF and the frame at which the
        // enemy reacts.
        String gifurl = myHeroBean.getMyjineng().get(gongji);
        Logger.e(TAG, "攻击动画：" + aliyun + gifurl);

        // Our health bar is hidden while the attack plays and shown again when it ends.
        rolebar1.setVisibility(View.INVISIBLE);

        // Both turn flags are raised so doGiveJiangLi waits until our attack and the enemy's reply
        // have both finished.
        isMyAttackNow = true;
        huiHeHero = true;
        huiHeDiren = true;
        // Sound id 12 is played at the start of every hero attack, ours and the enemy's.
        if (isTest != 1) {
            soundPlayUtils.playSound(12, 0);
        }

        // Frame index in our attack GIF at which the enemy's hit reaction starts.
        int liuxuezhen = myHeroBean.getJgxuezhen().get(gongji);

        // The listener runs when the GIF is decoded; its timings schedule the enemy hit and our
        // return to standing.
        Glide.with(getContext())
                .asGif()
                .load(aliyun + gifurl)
                .addListener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        //动画总时长
                        int time = 0;
                        //停顿延迟时长
                        int duration = 0;
                        // Glide does not expose per-frame delays, so reflection walks
                        // GifDrawable.state, GifState.frameLoader and GifFrameLoader.gifDecoder
                        // and calls GifDecoder.getDelay for each frame.
                        try {
                            Field state = GifDrawable.class.getDeclaredField("state");
                            state.setAccessible(true);

                            Field frameLoader = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState").getDeclaredField("frameLoader");
                            frameLoader.setAccessible(true);
                            Field gitDecoder = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader").getDeclaredField("gifDecoder");
                            gitDecoder.setAccessible(true);

                            Object decoder = gitDecoder.get(frameLoader.get(state.get(resource)));
                            Class<?> clazz = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");

                            Method method = clazz.getDeclaredMethod("getDelay", int.class);
                            method.setAccessible(true);
                            // Frame count comes from the public GifDrawable API; only the delays
                            // need the decoder.
                            int frameCount = resource.getFrameCount();

                            // time sums every frame; duration is the sum up to and including frame
                            // liuxuezhen: 10 frames of 100 ms with liuxuezhen 3 give duration 400
                            // and time 1000.
                            for (int i = 0; i < frameCount; i++) {
                                int delay = (int) method.invoke(decoder, i);
                                time += delay;
                                // If liuxuezhen is not below the frame count, duration stays 0 and
                                // the enemy reacts as soon as the GIF is ready.
                                if (i == liuxuezhen) {
                                    duration = time;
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
                        // If any reflective step throws, the trace is printed and whatever was
                        // summed so far (0 if it failed before the loop) is used as the delay.
                        otherLxHd.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                villainBeAttack();
                            }
                        }, duration);
                        //设置后面停留动画
                        handler.postDelayed(new Runnable() {
                            // At the GIF's full length our hero returns to standing, and
                            // checkMyStand may then start the counterattack.
                            @Override
                            public void run() {
                                checkMyStand();
                                rolebar1.setVisibility(View.VISIBLE);
                            }
                        }, time);

                        // Returning false lets Glide put the GIF into ivRole1 as usual.
                        return false;
                    }
                })
                .skipMemoryCache(true)
                .into(ivRole1);
    }

    /**
     * 检测我方站立
     */
    private void checkMyStand() {
        // Standing first clears huiHeHero; isMyAttackNow is cleared before checkDiRenDo so the
        // counterattack can start.
        decentStand();
        isMyAttackNow = false;
        // Whichever of hero and pet ends last starts the counterattack, since checkDiRenDo needs
        // both flags clear.
        checkDiRenDo();
    }

    /**
     * 检测对手播放一个动画
     */
    private void checkDiRenDo() {
        // Needs the reply in and both our hero and pet animations ended; clearing isdataBack makes
        // the counterattack start at most once per reply.
        if ( isdataBack&&isMyAttackNow == false && isMyDogAttackNow == false ) {
            isdataBack = false;
            isMyAttackNow = false;
            // 检测本次战斗是否胜利
            if (plunderAttack.getShengli() != 1) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        villainAttack1();
                    }
                }, defaultDelay);
            }
        }
    }

    /**
     * 我方英雄站立
     */
    private void decentStand() {
        // Called both when our attack ends and when a hit on us resolves; each call clears our
        // turn and asks doGiveJiangLi whether the round is over.
        String gifurl = myHeroBean.getMyGif("stand");
        Logger.e(TAG, "人物站立：" + gifurl);
        // 人物站立
        Glide.with(getContext())
                .asGif()
                .load(aliyun + gifurl)
                .skipMemoryCache(true)
                .into(ivRole1);

        // Clearing the hit state lets the next hit start from a standing hero.
        if (liuXueHero) {//如果是受击状态，则回归状态，继续原地站立
            liuXueHero = false;
        }
        huiHeHero = false;
        Logger.e("1111111111", "人物站立====");
        // The round can only close here when the enemy's turn flag is also clear.
        doGiveJiangLi();

    }

    /**
     * 我方英雄被攻击
     */
    private void decentBeAttack() {
        // Our hero is hit by the enemy hero; the matching pair myDogLiuXueOne/Two covers a hit
        // from the enemy pet.
        String gifUrl = myHeroBean.getMyGif("xue");

        liuXueHero = true;

        // A finished pet-hit pair left over is cut back to One, so the next check waits for this
        // hit to reach its Two.
        if (myDogLiuXueOne && myDogLiuXueTwo) {
            myDogLiuXueTwo = false;
        }
        // One marks this hit as started for checkIsDoCheckMyLiuXue.
        myLiuXueOne = true;
        // nextInt(4) + 10 picks hit sound 10 to 13 at random.
        dgjMusic = rdmusic.nextInt(4) + 10;
        if (isTest != 1) {
            soundPlayUtils.playSound(dgjMusic, 0);
        }
        Logger.e(TAG, "人物被攻击");
        Glide.with(getContext())
                .asGif()
                .load(aliyun + gifUrl)
                .addListener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        // time is the GIF's full length, summed from the same reflected frame
                        // delays as in myAttack.
                        int time = 0;
                        try {
                            Field state = GifDrawable.class.getDeclaredField("state");

                            state.setAccessible(true);

                            Field frameLoader = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState").getDeclaredField("frameLoader");


                            frameLoader.setAccessible(true);

                            Field gitDecoder = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader").getDeclaredField("gifDecoder");

                            gitDecoder.setAccessible(true);

                            Object decoder = gitDecoder.get(frameLoader.get(state.get(resource)));

                            Class<?> clazz = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");

                            Method method = clazz.getDeclaredMethod("getDelay", int.class);

                            method.setAccessible(true);


                            int frameCount = resource.getFrameCount();

                            for (int i = 0; i < frameCount; i++) {
                                int delay = (int) method.invoke(decoder, i);
                                time += delay;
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
                        // The check runs after the whole hit GIF has played.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                checkIsDoCheckMyLiuXue();
                            }
                        }, time);
                        // Two is set right after scheduling, so it is already true when the check
                        // above runs.
                        myLiuXueTwo = true;
                        return false;
                    }
                })
                .skipMemoryCache(true)
                .into(ivRole1);

    }

    /**
     * Resolves our health once per round even when both the enemy hero and pet hit us; the first
     * check that passes resets all four flags, so the other hit's later check finds them clear and
     * does nothing.
     */
    private void checkIsDoCheckMyLiuXue() {
        // With no enemy pet only one hit can occur, so any call resolves straight away.
        if ( doHaveHisDog ) {
            // Our hero hit has finished and the pet hit has started, e.g. the hero GIF ends while
            // the pet hit is still playing.
            if ( myLiuXueOne&&myLiuXueTwo&&myDogLiuXueOne ) {
                myLiuXueOne = false;
                myLiuXueTwo = false;
                myDogLiuXueOne = false;
                myDogLiuXueTwo = false;
                checkMyLiuXue();
            } else if ( myLiuXueOne&&myDogLiuXueOne&&myDogLiuXueTwo ) {
                // Mirror case: the pet hit finished first and the hero hit has started.
                myLiuXueOne = false;
                myLiuXueTwo = false;
                myDogLiuXueOne = false;
                myDogLiuXueTwo = false;
                checkMyLiuXue();
            }
        } else {
            // All four flags are reset so the next round starts from a clean state.
            myLiuXueOne = false;
            myLiuXueTwo = false;
            myDogLiuXueOne = false;
            myDogLiuXueTwo = false;
            checkMyLiuXue();
        }
    }


    /**
     * Applies the reply to our side once the hits on us have played: shengli 2 plays our death and
     * empties the bar, 3 and 0 or below update the bar and stand, and 1 leaves our bar as it is.
     */
    private void checkMyLiuXue() {
        // The round counter is updated here so it changes after the hit, not when the reply
        // arrives.
        customHH.setText("第" + plunderAttack.getDuizhan().getHh() + "回合");
        // 如果失败则执行死亡动画
        if (plunderAttack.getShengli() > 0) {
            // Within positive values only 2 and 3 act.
            if (plunderAttack.getShengli() == 2) {
                decentDie();
                pbRole1.setProgress(0);
                tvBar1.setText("0/" + plunderAttack.getDuizhan().getAllmx());
            } else if (plunderAttack.getShengli() == 3) {
                // 人物站立
                decentStand();
                pbRole1.setProgress(plunderAttack.getDuizhan().getMx());
                tvBar1.setText(plunderAttack.getDuizhan().getMx() + "/" + plunderAttack.getDuizhan().getAllmx());
                // The new health is also written back into attackInit, which keeps the last shown
                // value.
                attackInit.getDuizhan().setMx(plunderAttack.getDuizhan().getMx());
            }
        } else {
            // Bar and stored health are set before decentStand, whose doGiveJiangLi may unlock the
            // grid.
            attackInit.getDuizhan().setMx(plunderAttack.getDuizhan().getMx());
            pbRole1.setProgress(plunderAttack.getDuizhan().getMx());
            tvBar1.setText(plunderAttack.getDuizhan().getMx() + "/" + plunderAttack.getDuizhan().getAllmx());
            // 人物站立
            decentStand();
        }
    }

    /**
     * 我方角色死亡
     */
    private void decentDie() {
        // Plays our death GIF, then checkMyDead ends our turn after its full length.
        String gifUrl = myHeroBean.getMyGif("dead");
        Logger.e(TAG, "人物死亡");
        // Unlike a hit, nothing plays after the death GIF; the view keeps it.
        Glide.with(getContext())
                .asGif()
                .load(aliyun + gifUrl)
                .addListener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        int time = 0;
                        try {
                            Field state = GifDrawable.class.getDeclaredField("state");

                            state.setAccessible(true);

                            Field frameLoader = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState").getDeclaredField("frameLoader");


                            frameLoader.setAccessible(true);

                            Field gitDecoder = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader").getDeclaredField("gifDecoder");

                            gitDecoder.setAccessible(true);

                            Object decoder = gitDecoder.get(frameLoader.get(state.get(resource)));

                            Class<?> clazz = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");

                            Method method = clazz.getDeclaredMethod("getDelay", int.class);

                            method.setAccessible(true);


                            int frameCount = resource.getFrameCount();

                            for (int i = 0; i < frameCount; i++) {
                                int delay = (int) method.invoke(decoder, i);
                                time += delay;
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
                        }, time);

                        return false;
                    }
                })
                .skipMemoryCache(true)
                .into(ivRole1);
    }

    /**
     * 检查我方人物死亡
     */
    private void checkMyDead() {
        // Clearing our turn here lets doGiveJiangLi show the result once the enemy's turn also
        // ends.
        huiHeHero = false;
        Logger.e("1111111111111", "人物死亡=====");
        doGiveJiangLi();
    }

    /**
     * 敌方英雄被我方宠物攻击
     */
    private void beAttack() {
        // Enemy hero hit by our pet; mirrors villainBeAttack using the diGouLiuXue pair.
        Logger.e(TAG, "对手被攻击");
        // villainStand uses this flag to tell a return from a hit apart from the end of the
        // enemy's own turn.
        liuXueDiRen = true;
        // A finished hero-hit pair is cut back to One, so the check waits for this pet hit to
        // reach its Two.
        if (diLiuXueOne && diLiuXueTwo) {
            diLiuXueTwo = false;
        }
        diGouLiuXueOne = true;
        dgjMusic = rdmusic.nextInt(4) + 10;
        if (isTest != 1) {
            soundPlayUtils.playSound(dgjMusic, 0);
        }
        // 敌方被攻击
        Glide.with(getContext())
                .asGif()
                .load(aliyun + attackInit.getHis().getXue())
                .addListener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        int time = 0;
                        try {
                            Field state = GifDrawable.class.getDeclaredField("state");

                            state.setAccessible(true);

                            Field frameLoader = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState").getDeclaredField("frameLoader");


                            frameLoader.setAccessible(true);

                            Field gitDecoder = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader").getDeclaredField("gifDecoder");

                            gitDecoder.setAccessible(true);

                            Object decoder = gitDecoder.get(frameLoader.get(state.get(resource)));

                            Class<?> clazz = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");

                            Method method = clazz.getDeclaredMethod("getDelay", int.class);

                            method.setAccessible(true);


                            int frameCount = resource.getFrameCount();

                            for (int i = 0; i < frameCount; i++) {
                                int delay = (int) method.invoke(decoder, i);
                                time += delay;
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
                        // handlerDog is used only for this callback; onDestroy clears it like the
                        // others.
                        handlerDog.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Logger.e("1111111111111", "对手被攻击2");
                                checkisDoCheckDiLiuXue();
                            }
                        }, time);
                        // Two is set after scheduling, so it is true when the check runs.
                        diGouLiuXueTwo = true;
                        return false;
                    }
                })
                .skipMemoryCache(true)
                .into(ivRole2);

    }


    /**
     * Runs at the end of our pet's attack: the pet stands, its busy flag is cleared, and the
     * counterattack may start.
     */
    private void checkDogStand() {
        myDogStand();
        isMyDogAttackNow = false;
        checkDiRenDo();
    }

    /**
     * 我方宠物攻击
     */
    private void myDogAttack() {
        // Picks one of two attack GIFs at random and the frame at which the enemy reacts, then
        // runs it on our pet.
        int resId = 0;
        Random random = new Random();
        // nextInt(2) gives 0 or 1, choosing between the gj1 and gj2 variants.
        int indecator = random.nextInt(2);
        // Pet 1 uses frame 22 or 25, pet 2 frame 11 for both variants, pet 3 13 or 11, pet 4 19 or
        // 17; only ids 1 to 4 choose an animation.
        if (attackInit.getShouidmy() == 1) {
            if (indecator == 0) {
                shouzhen = 22;
                resId = R.drawable.my_dog1_gj1;
            } else {
                shouzhen = 25;
                resId = R.drawable.my_dog1_gj2;
            }
        } else if (attackInit.getShouidmy() == 2) {
            if (indecator == 0) {
                resId = R.drawable.my_dog2_gj1;
            } else {
                resId = R.drawable.my_dog2_gj2;
            }
            shouzhen = 11;
        } else if (attackInit.getShouidmy() == 3) {
            if (indecator == 0) {
                shouzhen = 13;
                resId = R.drawable.my_dog3_gj1;
            } else {
                shouzhen = 11;
                resId = R.drawable.my_dog3_gj2;
            }
        } else if (attackInit.getShouidmy() == 4) {
            if (indecator == 0) {
                shouzhen = 19;
                resId = R.drawable.my_dog4_gj1;
            } else {
                shouzhen = 17;
                resId = R.drawable.my_dog4_gj2;
            }
        }
        // Set before loading so checkDiRenDo waits for the pet even when the hero's animation ends
        // first.
        isMyDogAttackNow = true;
        // 我方宠物攻击
        Glide.with(getContext())
                .asGif()
                .load(resId)
                .addListener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        int time = 0;
                        int duration = 0;
                        try {
                            Field state = GifDrawable.class.getDeclaredField("state");

                            state.setAccessible(true);

                            Field frameLoader = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState").getDeclaredField("frameLoader");


                            frameLoader.setAccessible(true);

                            Field gitDecoder = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader").getDeclaredField("gifDecoder");

                            gitDecoder.setAccessible(true);

                            Object decoder = gitDecoder.get(frameLoader.get(state.get(resource)));

                            Class<?> clazz = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");

                            Method method = clazz.getDeclaredMethod("getDelay", int.class);

                            method.setAccessible(true);


                            int frameCount = resource.getFrameCount();

                            // Same timing as in myAttack but against shouzhen: 30 frames of 40 ms
                            // with shouzhen 22 give duration 920 and time 1200.
                            for (int i = 0; i < frameCount; i++) {
                                int delay = (int) method.invoke(decoder, i);
                                time += delay;
                                if (i == shouzhen) {
                                    duration = time;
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
                        // The enemy's hit reaction starts at the chosen frame of our pet's attack.
                        otherLxHd.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                beAttack();
                            }
                        }, duration);

                        // At the GIF's full length checkDogStand restores the pet and may start
                        // the counterattack.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                checkDogStand();
                            }
                        }, time);
                        return false;
                    }
                })
                .skipMemoryCache(true)
                .into(ivMyDog);

    }

    /**
     * 我方宠物站立
     */
    private void myDogStand() {
        // Pet ids 1 to 4 pick the standing GIF; dogUrl stays 0 for any other id.
        int dogUrl = 0;
        if (attackInit.getShouidmy() == 1) {
            dogUrl = R.drawable.my_dog1_zl;
        } else if (attackInit.getShouidmy() == 2) {
            dogUrl = R.drawable.my_dog2_zl;
        } else if (attackInit.getShouidmy() == 3) {
            dogUrl = R.drawable.my_dog3_zl;
        } else if (attackInit.getShouidmy() == 4) {
            dogUrl = R.drawable.my_dog4_zl;
        }
        // 我方宠物站立
        Glide.with(RandomAttackActivity.this)
                .asGif()
                .load(dogUrl)
                .into(ivMyDog);
    }

    /**
     * 敌方宠物攻击
     */
    private void otherDogAttack() {
        // Mirrors myDogAttack for the enemy pet, using the same frame numbers per pet id and
        // variant; no busy flag is raised for it.
        int resId = 0;
        Random random = new Random();
        int indecator = random.nextInt(2);
        if (attackInit.getShouidhis() == 1) {
            if (indecator == 0) {
                otherZhen = 22;
                resId = R.drawable.other_dog1_gj1;
            } else {
                otherZhen = 25;
                resId = R.drawable.other_dog1_gj2;
            }
        } else if (attackInit.getShouidhis() == 2) {
            if (indecator == 0) {
                resId = R.drawable.other_dog2_gj1;
            } else {
                resId = R.drawable.other_dog2_gj2;
            }
            otherZhen = 11;
        } else if (attackInit.getShouidhis() == 3) {
            if (indecator == 0) {
                otherZhen = 13;
                resId = R.drawable.other_dog3_gj1;
            } else {
                otherZhen = 11;
                resId = R.drawable.other_dog3_gj2;
            }
        } else if (attackInit.getShouidhis() == 4) {
            if (indecator == 0) {
                otherZhen = 19;
                resId = R.drawable.other_dog4_gj1;
            } else {
                otherZhen = 17;
                resId = R.drawable.other_dog4_gj2;
            }
        }
        // 敌方宠物攻击
        Glide.with(getContext())
                .asGif()
                .load(resId)
                .addListener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        int time = 0;
                        int duration = 0;
                        try {
                            Field state = GifDrawable.class.getDeclaredField("state");

                            state.setAccessible(true);

                            Field frameLoader = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState").getDeclaredField("frameLoader");


                            frameLoader.setAccessible(true);

                            Field gitDecoder = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader").getDeclaredField("gifDecoder");

                            gitDecoder.setAccessible(true);

                            Object decoder = gitDecoder.get(frameLoader.get(state.get(resource)));

                            Class<?> clazz = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");

                            Method method = clazz.getDeclaredMethod("getDelay", int.class);

                            method.setAccessible(true);


                            int frameCount = resource.getFrameCount();

                            for (int i = 0; i < frameCount; i++) {
                                int delay = (int) method.invoke(decoder, i);
                                time += delay;
                                if (i == otherZhen) {
                                    duration = time;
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

                        // Our hero's hit reaction from the enemy pet starts at frame otherZhen.
                        lxHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                myBeAttack();
                            }
                        }, duration);

                        //宠物动画播放完后回到站立状态
                        handler.postDelayed(new Runnable() {
                            // The enemy pet returns to standing once its attack GIF has played
                            // through.
                            @Override
                            public void run() {
                                checkOtherDogStand();
                            }
                        }, time);

                        return false;
                    }
                })
                .skipMemoryCache(true)
                .into(ivOtherDog);

    }

    /**
     * 敌方宠物站立
     */
    private void checkOtherDogStand() {

        // Restores the enemy pet's standing GIF only; no flags change.
        int dogUrl = 0;
        if (attackInit.getShouidhis() == 1) {
            dogUrl = R.drawable.other_dog1_zl;
        } else if (attackInit.getShouidhis() == 2) {
            dogUrl = R.drawable.other_dog2_zl;
        } else if (attackInit.getShouidhis() == 3) {
            dogUrl = R.drawable.other_dog3_zl;
        } else if (attackInit.getShouidhis() == 4) {
            dogUrl = R.drawable.other_dog4_zl;
        }
        // 敌方宠物站立
        Glide.with(RandomAttackActivity.this)
                .asGif()
                .load(dogUrl)
                .into(ivOtherDog);
    }

    /**
     * 我方被敌方宠物攻击
     */
    private void myBeAttack() {

        // A finished hero-hit pair is cut back to One, so the check waits for this pet hit to
        // reach its Two.
        if (myLiuXueOne && myLiuXueTwo) {
            myLiuXueTwo = false;
        }
        // Marks our hero as hit, the same as a hit from the enemy hero.
        liuXueHero = true;
        // One marks the pet hit as started for checkIsDoCheckMyLiuXue.
        myDogLiuXueOne = true;
        String gifUrl = myHeroBean.getMyGif("xue");
        dgjMusic = rdmusic.nextInt(4) + 10;
        if (isTest != 1) {
            soundPlayUtils.playSound(dgjMusic, 0);
        }
        Logger.e(TAG, "人物被攻击");
        Glide.with(getContext())
                .asGif()
                .load(aliyun + gifUrl)
                .addListener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        int time = 0;
                        try {
                            Field state = GifDrawable.class.getDeclaredField("state");

                            state.setAccessible(true);

                            Field frameLoader = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState").getDeclaredField("frameLoader");


                            frameLoader.setAccessible(true);

                            Field gitDecoder = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader").getDeclaredField("gifDecoder");

                            gitDecoder.setAccessible(true);

                            Object decoder = gitDecoder.get(frameLoader.get(state.get(resource)));

                            Class<?> clazz = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");

                            Method method = clazz.getDeclaredMethod("getDelay", int.class);

                            method.setAccessible(true);


                            int frameCount = resource.getFrameCount();

                            for (int i = 0; i < frameCount; i++) {
                                int delay = (int) method.invoke(decoder, i);
                                time += delay;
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
                        // After the full hit GIF, the shared check decides whether our health can
                        // be resolved now.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                checkIsDoCheckMyLiuXue();
                            }
                        }, time);
                        // Two is set right after scheduling, so it is true when the check runs.
                        myDogLiuXueTwo = true;
                        return false;
                    }
                })
                .skipMemoryCache(true)
                .into(ivRole1);
    }


    /**
     * 敌方站立
     */
    public void villainStand() {
        // Shows the enemy standing; it also ends the enemy's turn, but only when the enemy was not
        // just hit.
        Logger.e(TAG, "对手站立");
        // 敌方站立
        Glide.with(getContext())
                .asGif()
                .load(aliyun + attackInit.getHis().getStand())
                .skipMemoryCache(true)
                .into(ivRole2);

        // After a hit only the hit state clears and huiHeDiren stays raised; at the end of the
        // enemy's own attack liuXueDiRen is false, so that call clears the turn and may close the
        // round.
        if (liuXueDiRen) {
            liuXueDiRen = false;
        } else {
            huiHeDiren = false;
            Logger.e("1111111111111", "对手站立=====");
            doGiveJiangLi();
        }
    }

    private void villainAttack1() {
        //如果有宠物就启动宠物攻击动画
        if (attackInit.getShouidhis() != 0) {
            // The enemy pet attacks together with the hero; doHaveHisDog makes
            // checkIsDoCheckMyLiuXue wait for both hits.
            doHaveHisDog = true;
            otherDogAttack();
        } else {
            doHaveHisDog = false;
        }


        // Brought to front so the enemy's attack GIF draws over our side.
        if (ivRole2 != null)
            ivRole2.bringToFront();//设置置顶
        // The enemy's crit comes from the reply; 3 or more shows it for baojiDelay.
        if (plunderAttack.getBaoji() >= 3) {
            relativeBJ.setVisibility(View.VISIBLE);
            customBJ.setText("" + plunderAttack.getBaoji());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    relativeBJ.setVisibility(View.GONE);
                }
            }, baojiDelay);
        }

        Logger.e(TAG, "对方反击" + attackInit.getHisjineng().get(plunderAttack.getGongjiid()));
        // Both turn flags go up again so doGiveJiangLi waits for this counterattack to resolve.
        huiHeDiren = true;
        huiHeHero = true;
        // The reply's gongjiid keys both the enemy skill GIF and, via hisjgxuezhen, the frame at
        // which we react.
        String gifurl = attackInit.getHisjineng().get(plunderAttack.getGongjiid());
        // The enemy bar is hidden during its attack and shown again when it ends.
        rolebar2.setVisibility(View.INVISIBLE);
        // 对手攻击加载
        if (isTest != 1) {
            soundPlayUtils.playSound(12, 0);
        }
        // Timing follows myAttack: frame delays come from the reflected decoder and schedule our
        // hit and the enemy's return to standing.
        Glide.with(getContext())
                .asGif()
                .load(aliyun + gifurl)
                .addListener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        //动画总时长
                        int time = 0;
                        //停顿延迟时长
                        int duration = 0;
                        try {
                            Field state = GifDrawable.class.getDeclaredField("state");
                            state.setAccessible(true);

                            Field frameLoader = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState").getDeclaredField("frameLoader");
                            frameLoader.setAccessible(true);
                            Field gitDecoder = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader").getDeclaredField("gifDecoder");
                            gitDecoder.setAccessible(true);

                            Object decoder = gitDecoder.get(frameLoader.get(state.get(resource)));

                            Class<?> clazz = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");

                            Method method = clazz.getDeclaredMethod("getDelay", int.class);

                            method.setAccessible(true);


                            int frameCount = resource.getFrameCount();

                            for (int i = 0; i < frameCount; i++) {
                                int delay = (int) method.invoke(decoder, i);
                                time += delay;
                                // The map value is unboxed for comparison, so the key gongjiid
                                // must be present in hisjgxuezhen.
                                if (i == attackInit.getHisjgxuezhen().get(plunderAttack.getGongjiid())) {
                                    Logger.e(TAG, "人物被攻击。在第几帧：" + i);

                                    duration = time;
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
                        // lxHandler carries every hit on our hero, from the enemy hero here and
                        // from the enemy pet in otherDogAttack.
                        lxHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                decentBeAttack();
                            }
                        }, duration);
                        //设置后面停留动画
                        handler.postDelayed(new Runnable() {
                            // liuXueDiRen is normally false by now, so this villainStand ends the
                            // enemy's turn.
                            @Override
                            public void run() {
                                villainStand();
                                rolebar2.setVisibility(View.VISIBLE);
                            }
                        }, time);

                        return false;
                    }
                })
                .skipMemoryCache(true)
                .into(ivRole2);
    }

    /**
     * 对手被攻击
     */
    private void villainBeAttack() {
        // Enemy hero hit by our hero; its end goes through checkisDoCheckDiLiuXue just like a hit
        // from our pet.
        Logger.e(TAG, "对手被攻击");
        // Raised so the next villainStand only ends the hit and not the enemy's turn.
        liuXueDiRen = true;

        // A finished pet-hit pair is cut back to One, so the check waits for this hero hit to
        // reach its Two.
        if (diGouLiuXueOne && diGouLiuXueTwo) {
            diGouLiuXueTwo = false;
        }
        // One marks this hit as started.
        diLiuXueOne = true;
        dgjMusic = rdmusic.nextInt(4) + 10;
        if (isTest != 1) {
            soundPlayUtils.playSound(dgjMusic, 0);
        }
        // 敌方被攻击
        Glide.with(getContext())
                .asGif()
                .load(aliyun + attackInit.getHis().getXue())
                .addListener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        int time = 0;
                        try {
                            Field state = GifDrawable.class.getDeclaredField("state");

                            state.setAccessible(true);

                            Field frameLoader = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState").getDeclaredField("frameLoader");


                            frameLoader.setAccessible(true);

                            Field gitDecoder = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader").getDeclaredField("gifDecoder");

                            gitDecoder.setAccessible(true);

                            Object decoder = gitDecoder.get(frameLoader.get(state.get(resource)));

                            Class<?> clazz = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");

                            Method method = clazz.getDeclaredMethod("getDelay", int.class);

                            method.setAccessible(true);


                            int frameCount = resource.getFrameCount();

                            for (int i = 0; i < frameCount; i++) {
                                int delay = (int) method.invoke(decoder, i);
                                time += delay;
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
                        // After the full hit GIF the check runs; it may come before the attack
                        // reply, which checkDiLiuXue handles.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Logger.e("1111111111111", "对手被攻击1");
                                checkisDoCheckDiLiuXue();
                            }
                        }, time);
                        // Two is set right after scheduling, so it is true when the check runs.
                        diLiuXueTwo = true;
                        return false;
                    }
                })
                .skipMemoryCache(true)
                .into(ivRole2);

    }

    /**
     * Same single-resolution rule as checkIsDoCheckMyLiuXue, for the enemy side: the first passing
     * check resets all four flags and applies the reply once.
     */
    private void checkisDoCheckDiLiuXue() {
        // Without our pet only one hit lands on the enemy, so every call resolves.
        if ( doHaveMyDog ) {
            // Hero hit finished and pet hit started.
            if ( diLiuXueOne&&diLiuXueTwo&&diGouLiuXueOne ) {
                Logger.e("111111111111", "流血1");
                diLiuXueOne = false;
                diLiuXueTwo = false;
                diGouLiuXueOne = false;
                diGouLiuXueTwo = false;
                checkDiLiuXue();
            } else if ( diLiuXueOne&&diGouLiuXueOne&&diGouLiuXueTwo ) {
                Logger.e("111111111111", "流血2");
                diLiuXueOne = false;
                diLiuXueTwo = false;
                diGouLiuXueOne = false;
                diGouLiuXueTwo = false;
                checkDiLiuXue();
            }
        } else {
            // All four flags are reset before resolving.
            Logger.e("111111111111", "流血3");
            diLiuXueOne = false;
            diLiuXueTwo = false;
            diGouLiuXueOne = false;
            diGouLiuXueTwo = false;
            checkDiLiuXue();
        }
    }

    /**
     * Shengli 0, 2 and 3 show the enemy's new health and return it to standing. Shengli 1 plays its
     * death and shows 0. Until this round's reply is back it waits; initGongJiData then runs it.
     */
    private void checkDiLiuXue() {
        // Example: our hit animation ends 800 ms after the tap while the reply needs 1200 ms; the
        // result is parked here and applied from initGongJiData.
        if (isGongJiWait) {
            diLiuXueWait = true;
            return;
        }
        // For 0 and 3 the round counter is left for checkMyLiuXue, which runs after the
        // counterattack.
        if (plunderAttack.getShengli() == 0 || plunderAttack.getShengli() == 3) {
            // 敌方站立
            villainStand();
            pbRole2.setProgress(plunderAttack.getDuizhan().getHx());
            // The new enemy health is written back into attackInit to match the bar.
            attackInit.getDuizhan().setHx(plunderAttack.getDuizhan().getHx());
            tvBar2.setText(plunderAttack.getDuizhan().getHx() + "/" + plunderAttack.getDuizhan().getAllhx());
        } else if (plunderAttack.getShengli() == 1) {
            // With no counterattack after a shengli of 1, the round counter is updated here
            // instead.
            customHH.setText("第" + plunderAttack.getDuizhan().getHh() + "回合");
            villainDie();
            pbRole2.setProgress(0);
            attackInit.getDuizhan().setHx(0);
            tvBar2.setText("0/" + plunderAttack.getDuizhan().getAllhx());
        } else if (plunderAttack.getShengli() == 2) {
            // The counter is updated here for 2 as well, and checkMyLiuXue updates it again after
            // the counterattack.
            customHH.setText("第" + plunderAttack.getDuizhan().getHh() + "回合");
            // 敌方站立
            villainStand();
            pbRole2.setProgress(plunderAttack.getDuizhan().getHx());
            attackInit.getDuizhan().setHx(plunderAttack.getDuizhan().getHx());
            tvBar2.setText(plunderAttack.getDuizhan().getHx() + "/" + plunderAttack.getDuizhan().getAllhx());
        }
    }

    /**
     * Plays the enemy's death GIF, then checkDiRenDead ends its turn after the GIF's full length.
     */
    private void villainDie() {

        Logger.e(TAG, "对手死亡");
        Glide.with(getContext())
                .asGif()
                .load(aliyun + attackInit.getHis().getDead())
                .addListener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        int time = 0;
                        try {
                            Field state = GifDrawable.class.getDeclaredField("state");

                            state.setAccessible(true);

                            Field frameLoader = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState").getDeclaredField("frameLoader");


                            frameLoader.setAccessible(true);

                            Field gitDecoder = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader").getDeclaredField("gifDecoder");

                            gitDecoder.setAccessible(true);

                            Object decoder = gitDecoder.get(frameLoader.get(state.get(resource)));

                            Class<?> clazz = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");

                            Method method = clazz.getDeclaredMethod("getDelay", int.class);

                            method.setAccessible(true);


                            int frameCount = resource.getFrameCount();

                            for (int i = 0; i < frameCount; i++) {
                                int delay = (int) method.invoke(decoder, i);
                                time += delay;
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
                        // The view keeps the death GIF; nothing replaces it afterwards.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                checkDiRenDead();
                            }
                        }, time);

                        return false;
                    }
                })
                .skipMemoryCache(true)
                .into(ivRole2);
    }

    /**
     * 敌人死亡，进行状态转变
     */
    private void checkDiRenDead() {
        // Clearing the enemy's turn lets doGiveJiangLi close the round once ours is clear too.
        huiHeDiren = false;
        Logger.e("1111111111", "对手死亡====");
        doGiveJiangLi();
    }

    /**
     * Called from every place that ends a side's turn; it acts only when both turn flags are
     * clear, so whichever side finishes last decides.
     */
    private void doGiveJiangLi() {
        // 如果双方都没有回合了，则跳出胜利或失败
        if (huiHeDiren == false && huiHeHero == false) {
            // shengli 1 shows the won dialog with lueduo and mode 1, 2 shows the lost dialog with
            // mode 2; both post a RandomStartEvent with leftgongji and lueduo. Any other value
            // sets the grid's doSelect so a new skill can be picked.
            if (plunderAttack.getShengli() == 1) {
                // For a win the event goes out before the dialog opens.
                rewardStart.setData(plunderAttack.getLueduo(), 1, 2);
                RandomStartEvent event = new RandomStartEvent();
                event.setGongjiNum(plunderAttack.getLeftgongji());
                event.setStartNum(plunderAttack.getLueduo());
                EventBus.getDefault().post(event);
                rewardStart.showDialog();
            } else if (plunderAttack.getShengli() == 2) {
                // For a loss the dialog is shown first and the event posted after.
                rewardStart.setData(plunderAttack.getLueduo(), 2, 2);
                rewardStart.showDialog();
                RandomStartEvent event = new RandomStartEvent();
                event.setGongjiNum(plunderAttack.getLeftgongji());
                event.setStartNum(plunderAttack.getLueduo());
                EventBus.getDefault().post(event);
            } else {
                // 允许继续选择技能
                summonGrid.doSelect = true;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Pending animation callbacks would touch views and dialogs after destroy, so every
        // handler's queue is emptied first.
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        handlerDog.removeCallbacksAndMessages(null);
        attackHandler.removeCallbacksAndMessages(null);
        lxHandler.removeCallbacksAndMessages(null);
        otherAttachHd.removeCallbacksAndMessages(null);
        otherLxHd.removeCallbacksAndMessages(null);
        // Only four of the six handlers are set to null; the queues of all six were already
        // emptied above.
        handler = null;
        handlerDog = null;
        attackHandler = null;
        lxHandler = null;
        // Glide requests on both role views are cleared through the application context.
        if (ivRole1 != null)
            Glide.with(getApplicationContext()).clear(ivRole1);
        if (ivRole2 != null)
            Glide.with(getApplicationContext()).clear(ivRole2);

        // Sound objects were created in every mode, but they are released and set to null only
        // when isTest is not 1.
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
