/*
 * Runs one plunder battle against another player's village. It sizes the arena from the screen
 * width and fetches the opening state for the qiid in the Intent. It then records the opponent's
 * image names and fills in the heroes, pets, health bars and a 12-cell skill grid. Each grid pick
 * sends one attack request, and a good reply starts a chain of GIF animations timed from Glide's
 * decoder through Handler.postDelayed. My hero and optional pet attack first, the enemy answers
 * once both have finished, and shared boolean flags decide when health bars update and when the
 * round ends. At the end, the reply's shengli value either re-enables the grid or shows the reward
 * dialog and posts an EventBus event; fleeing ends the same way with its own event.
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
import com.telrevio.zdj.event.DuoQiEvent;
import com.telrevio.zdj.event.GongjiNumEvent;
import com.telrevio.zdj.listener.AutoPlayerListener;
import com.telrevio.zdj.listener.DialogCallBackListener;
import com.telrevio.zdj.listener.GameListener;
import com.telrevio.zdj.listener.HintDialogListener;
import com.telrevio.zdj.ui.common.LoginActivity;
import com.telrevio.zdj.ui.game.bean.MyHeroBean;
import com.telrevio.zdj.ui.game.bean.PlunderAttackBean;
import com.telrevio.zdj.ui.game.bean.TaopaoBean;
import com.telrevio.zdj.ui.game.bean.VillageAttackInitBean;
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

public class VillagePlunderActivity extends BaseActivity {


    private String TAG = "VillagePlunderActivity";

    @BindView(R.id.relative_game)
    RelativeLayout gameBg;

    @BindView(R.id.summon_grid)
    XGridView summonGrid;
    @BindView(R.id.pb_role1)
    ProgressBar pbRole1;
    @BindView(R.id.tv_role_bar1)
    TextView tvBar1;
    @BindView(R.id.pb_role2)
    ProgressBar pbRole2;
    @BindView(R.id.tv_role_bar2)
    TextView tvBar2;
    @BindView(R.id.role_bar1)
    LinearLayout rolebar1;//自己的状态框
    @BindView(R.id.role_bar2)
    LinearLayout rolebar2;//对手的状态框


    @BindView(R.id.tv_role_lv1)
    TextView tvRoleLv1;
    @BindView(R.id.tv_role_lv2)
    TextView tvRoleLv2;
    @BindView(R.id.tv_lv1)
    TextView tvLv1;
    @BindView(R.id.tv_lv2)
    TextView tvLv2;

    @BindView(R.id.iv_role1)
    ImageView ivRole1;
    @BindView(R.id.iv_role2)
    ImageView ivRole2;


    @BindView(R.id.iv_my_gou)
    ImageView ivMyDog;

    @BindView(R.id.iv_other_dog)
    ImageView ivOtherDog;


    @BindView(R.id.iv_role_head1)
    RoundedImageView ivRoleHead1;
    @BindView(R.id.iv_role_head2)
    RoundedImageView ivRoleHead2;

    /**
     * Screen width in pixels from AtyUtils; every arena size set in mathTo is a fraction of it.
     */
    private float screenWidth;

    private Gson gson;

    /**
     * Base path read from the addImg preference. Every server image name, from hero GIFs to skill
     * icons, is appended to it, and setCacheData also prefixes it to the names it passes to
     * GlideCacheUtil.
     */
    private String aliyun;

    /**
     * Skill id for each grid cell, in the grid's child order, so index 0 to 11 matches the 12
     * CellViews added by initXcellPanel; 0 marks an empty cell. uiFill appends the opening values
     * and gameinitJn clears and refills the list from each attack reply.
     */
    private List<Integer> cels = new ArrayList<>();

    /**
     * Arena height to width ratio, 532/828 from the background size noted in mathTo. On a 1080 px
     * wide screen the arena is (int)(0.6425121*1080) = 693 px high.
     */
    float percent = 0.6425121f;

    /**
     * Pause between an attack reply and my animation, and again between the end of both my
     * animations and the enemy's counter-attack.
     */
    private int defaultDelay = 500;
    /**
     * How long, in ms, the critical-hit banner relativeBJ stays visible before being hidden again.
     */
    private int baojiDelay = 1500;

    /**
     * The handlers are created while the activity is constructed, so they post to the main thread.
     * This one carries animation ends, banner hiding, the delayed counter-attack and most bleed
     * and death timers.
     */
    private Handler handler = new Handler();
    /**
     * Used only for the end timer of beAttack, the enemy's reaction to my pet's hit.
     */
    private Handler handlerDog = new Handler();

    /****************************其数据相关**********************************/
    private MyHeroBean myHeroBean;
    /**
     * Opening state from the gongzhanck reply. Its his, hisjineng, hisjgxuezhen, shouidmy and
     * shouidhis values are read for the whole battle, and checkMyLiuXue and checkDiLiuXue write
     * the latest health values back into its duizhan.
     */
    private VillageAttackInitBean attackInit;

    /**
     * Latest successful attack reply. Every animation step after the reply reads its shengli,
     * duizhan, baoji and gongjiid, so it is only replaced when a new pick succeeds.
     */
    private PlunderAttackBean plunderAttack;
    /**
     * isdataBack is set when a reply arrives and cleared by checkDiRenDo. isMyAttackNow and
     * isMyDogAttackNow are true while my hero's and my pet's attack GIFs play. The counter-attack
     * starts only when the reply is in and both of these are false.
     */
    private boolean isdataBack = false,isMyAttackNow = false,isMyDogAttackNow = false;
    /**
     * Values the grid reported for the pending pick, kept in fields so the delayed myAttack call
     * after the reply can use them.
     */
    private int attackNum, attackJnid;

    /**
     * huiHeHero and huiHeDiren mark that my side or the enemy side still has a round animation to
     * finish; doGiveJiangLi acts only when both are false. liuXueHero is set by my hit reactions
     * and cleared by decentStand. liuXueDiRen makes the next villainStand clear only that flag and
     * leave huiHeDiren set.
     */
    private boolean huiHeHero = false, huiHeDiren = false, liuXueHero = false, liuXueDiRen = false ;//是否还有流血动画  防止 人物被攻击和人物死亡动画 两者都被播放
    /**
     * Hit bookkeeping: each One flag is set when a hit reaction starts, and each Two flag when its
     * bleed GIF is ready. The myLiuXue pair belongs to decentBeAttack (enemy skill on my hero) and
     * the diGouLiuXue pair to beAttack (my pet on the enemy). doHaveMyDog tells
     * checkisDoCheckDiLiuXue to expect two hits on the enemy.
     */
    private boolean doHaveMyDog = false ,myLiuXueOne = false , myLiuXueTwo = false , diGouLiuXueOne = false , diGouLiuXueTwo = false;//是否有宠物攻击并且还没有强制站立的
    /**
     * The myDogLiuXue pair belongs to myBeAttack (enemy pet on my hero) and the diLiuXue pair to
     * villainBeAttack (my skill on the enemy). doHaveHisDog tells checkIsDoCheckMyLiuXue to expect
     * two hits on my hero.
     */
    private boolean doHaveHisDog = false ,myDogLiuXueOne = false , myDogLiuXueTwo = false , diLiuXueOne = false , diLiuXueTwo = false;

    /**
     * Holds only the delayed myAttack that follows a successful reply.
     */
    private Handler attackHandler  = new Handler();
    /**
     * Schedules the hits on my hero at the hit frame of the enemy's skill GIF or pet GIF.
     */
    private Handler lxHandler  = new Handler();
    private MediaUtil mediaUtil;

    /**
     * Picks the background track once in init and a hit sound for every hit reaction.
     */
    private Random rdmusic;
    private int bgMusic;
    private int gjMusic;
    private int dgjMusic;
    private SoundPlayUtils soundPlayUtils;
    /**
     * Image names already recorded in preferences under PICFILESLOCATION, oldest first;
     * setCacheData appends new names and trims the front.
     */
    private ArrayList<Object> oldlist;
    /**
     * Target id from the Intent, 0 when absent; it is sent with the gongzhanck request.
     */
    private int qiid;
    @BindView(R.id.custom_bj)
    TextView  customBJ;

    @BindView(R.id.relative_baoji)
    RelativeLayout  relativeBJ;


    @BindView(R.id.custom_hh)
    CustomView  customHH;

    private RewardStartDialog rewardStart;

    private DefaultHintDialog defaultHintDialog;

    /**
     * Preference flag; when it is 1, every play, pause, resume and release call on the sound and
     * music helpers in this class is skipped.
     */
    private int isTest;

    private Handler otherAttachHd = new Handler();
    /**
     * Schedules the hits on the enemy at the hit frame of my skill GIF or my pet's GIF.
     */
    private Handler otherLxHd = new Handler();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_village_plunder;
    }

    @Override
    protected void init(Bundle savedInstanceState) throws Exception {
        StatusBarUtil.statusBarHide(this);
        myHeroBean = MyHeroBean.getInstance();
        screenWidth = AtyUtils.getScreenWidth(this);
        aliyun = SpUtils.getSharePreStr("addImg");
        isTest = SpUtils.getSharePreInt("isTest");
        Intent intent = getIntent();
        gson = new Gson();

        rdmusic = new Random();
        // nextInt(4)+1 gives 1 to 4, which uiFill maps to bg1 to bg4.
        bgMusic = rdmusic.nextInt(4)+1;
        soundPlayUtils = new SoundPlayUtils(getContext(), new AutoPlayerListener() {
            @Override
            public void autoPlayerLoadSuccess() {

            }
        });
        mediaUtil = new MediaUtil(getContext());

        qiid = intent.getIntExtra("qiid",0);

        mathTo();
        initXcellPanel();

        initData();//请求攻战初始化

        summonGrid.setInstener(new GameListener() {
            @Override
            public void attack(String celid, final int num, final int jinengid) {
                // The attack request is sent at once; my skill animation starts defaultDelay ms
                // after a successful reply. The reply sets isdataBack, and checkDiRenDo needs it
                // before the counter-attack can start.
                attackNum = num;
                attackJnid = jinengid;
                // myAttack plays with whatever num and jinengid the grid reported, while the
                // result fields come only from the reply.
                plunderAttack(celid);
            }
        });

        // Shared by the win, loss and flee paths; its callback finishes this activity.
        rewardStart = new RewardStartDialog(getContext(), new DialogCallBackListener() {
            @Override
            public void callback() {
                finish();
            }
        });

        // One dialog instance serves both the back icon and the hardware back key.
        defaultHintDialog = new DefaultHintDialog(getContext());
    }

    @Override
    protected void onPause() {
        // Pauses sound effects and music while the screen is not in front, unless isTest is 1.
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
        // Resumes the audio paused in onPause. onRestart runs only when the activity comes back
        // after being stopped.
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

    //攻战攻击
    private void plunderAttack(String celid) {
        // Sends the gongzhando action for the chosen cell. The reply carries the new grid, both
        // health values, shengli, and the enemy's counter-attack skill gongjiid with its baoji.
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("acflag", "gongzhando");
        objectMap.put("celid", celid);

        MyApp.getService()
                .plunderAttack(objectMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<PlunderAttackBean>bindToLifecycle())
                .subscribe(new MyObserver<PlunderAttackBean>(VillagePlunderActivity.this, false) {
                    @Override
                    public void onSuccess(PlunderAttackBean attack) {
                        // Cookie and formhash are handed to the base class before the flag is
                        // checked, so they are taken from every reply, failed or not.
                        setBackCookie(attack.getCcccck());
                        setBackFormhash(attack.getFormhash());
                        // On flag 1, initGongJiData runs first: it sets isdataBack and redraws the
                        // grid from the reply. The delayed myAttack then plays the picked skill.
                        if (attack.getFlag()==1){
                            plunderAttack = attack;
                            initGongJiData();
                            attackHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    myAttack(attackNum,attackJnid);
                                }
                            }, defaultDelay);
                        }else{
                            AtyUtils.showShort(getContext(),attack.getMsg(),true);
                            // No animation runs on a failed reply, so the grid is made selectable
                            // again right here.
                            summonGrid.doSelect = true;
                        }
                    }
                });

    }

    private void initData() {
        Map<String, Object> objectMap = new HashMap<>();
        // Asks for the battle's opening state with qiid. Flag 1 moves on to image caching and then
        // uiFill, and flag 2 opens LoginActivity. Any other flag only shows the message, so
        // attackInit stays null.
        objectMap.put("acflag", "gongzhanck");
        objectMap.put("qiid", qiid);


        MyApp.getService()
                .gongzhanck(objectMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<VillageAttackInitBean>bindToLifecycle())
                .subscribe(new MyObserver<VillageAttackInitBean>(VillagePlunderActivity.this, false) {
                    @Override
                    public void onSuccess(VillageAttackInitBean attack) {
                        setBackCookie(attack.getCcccck());
                        setBackFormhash(attack.getFormhash());
                        if (attack.getFlag()==1){
                            attackInit = attack;
                            setCacheData();
                        }else if (attack.getFlag()==2){
                            startActivity(new Intent(VillagePlunderActivity.this, LoginActivity.class));
                            ActivityCollector.removeAllNoSetActivity(LoginActivity.class);
                        } else{
                            AtyUtils.showShort(getContext(),attack.getMsg(),true);
                        }
                    }
                });

    }

    //初始化技能九宫格
    private void initXcellPanel() {
        // Exactly 12 cells, matching mc1 to mc12; updateGameSkill and gameinitJn write cels index
        // i into child i.
        for(int i = 0;i<12;i++){
            CellView cellView = new CellView(getContext());
            summonGrid.addView(cellView);
        }
    }

    private void mathTo() {

        // Height is width * 532/828, per the image size noted here; a 1080 px wide screen gives
        // 693 px.
        int  gameBgH2 = (int) (percent*screenWidth); //这张图   828*532

        //场景
        ViewGroup.LayoutParams gameViewBgLayoutParams;
        gameViewBgLayoutParams = gameBg.getLayoutParams();
        gameViewBgLayoutParams.height = gameBgH2;
        gameBg.setLayoutParams(gameViewBgLayoutParams);

        //我的人物头像血条
        RelativeLayout.LayoutParams my_hero_layoutParams = new RelativeLayout.LayoutParams(-1, -1);
        // Both bars sit 390/828 of the width from the top, and my bar is 178/828 of the width from
        // the left. With 1080 px: left (int)(1080/828*178) = 232 and top (int)(1080*0.4710145) =
        // 508.
        my_hero_layoutParams.setMargins((int) (screenWidth /828*178), (int) (screenWidth * 0.4710145f), 0, 0); // 390/828
        rolebar1.setLayoutParams(my_hero_layoutParams);

        //对手头像血条
        RelativeLayout.LayoutParams otherBossParams = new RelativeLayout.LayoutParams(-1, -1);
        // The enemy bar is 583/828 of the width from the left, for example (int)(1080/828*583) =
        // 760 px on a 1080 px screen.
        otherBossParams.setMargins((int) (screenWidth /828*583), (int) (screenWidth * 0.4710145f), 0, 0);
        rolebar2.setLayoutParams(otherBossParams);
    }

    @OnClick({R.id.iv_back, R.id.linear})
    public void onClickViewed(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.linear:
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

    private void taopao() {
        // Sends the taopao action. On flag 1 the reward dialog gets nlloss in mode 2, a
        // GongjiNumEvent with leftgongji and nlloss is posted, and the dialog is shown; its
        // callback finishes this activity. Flag 2 opens LoginActivity, and anything else only
        // shows the message.
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("acflag", "taopao");


        MyApp.getService()
                .villageRun(objectMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<TaopaoBean>bindToLifecycle())
                .subscribe(new MyObserver<TaopaoBean>(VillagePlunderActivity.this, false) {
                    @Override
                    public void onSuccess(TaopaoBean attack) {
                        setBackCookie(attack.getCcccck());
                        setBackFormhash(attack.getFormhash());
                        if (attack.getFlag() == 1) {
                            rewardStart.setData(attack.getNlloss(),2,1);
                            GongjiNumEvent event = new GongjiNumEvent();
                            event.setGongjiNum(attack.getLeftgongji());
                            event.setStartNum(attack.getNlloss());
                            EventBus.getDefault().post(event);
                            rewardStart.showDialog();
                        } else if (attack.getFlag() == 2) {
                            startActivity(new Intent(VillagePlunderActivity.this, LoginActivity.class));
                            ActivityCollector.removeAllNoSetActivity(LoginActivity.class);
                        } else {
                            AtyUtils.showShort(getContext(), attack.getMsg(), true);
                        }
                    }
                });
    }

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
        return false;

    }

    private void setCacheData() {
        // Merges the opponent's stand, duo, dead and xue GIF names and every skill image name into
        // the list saved under PICFILESLOCATION. Names not seen before are also collected in
        // newlist. The contains checks make a name already listed, or repeated within this reply,
        // count once.
        String pngList = SpUtils.getSharePreStr("PICFILESLOCATION");
        Type listType = new TypeToken<List<String>>() {
        }.getType();

        Logger.e(TAG, "缓存字符串：" + pngList);

        // An empty saved string leaves oldlist as it was, and the null check below then starts a
        // fresh list.
        if (!pngList.equals("")) {
            oldlist = gson.fromJson(pngList, listType);
        }
        List<String> newlist = new ArrayList<>();


        if (oldlist == null) {
            oldlist = new ArrayList<>();
        }

        if (!oldlist.contains(attackInit.getHis().getStand())) {
            oldlist.add(attackInit.getHis().getStand());
            newlist.add(attackInit.getHis().getStand());
        }

        if (!oldlist.contains(attackInit.getHis().getDuo())) {
            oldlist.add(attackInit.getHis().getDuo());
            newlist.add(attackInit.getHis().getDuo());
        }

        if (!oldlist.contains(attackInit.getHis().getDead())) {
            oldlist.add(attackInit.getHis().getDead());
            newlist.add(attackInit.getHis().getDead());
        }

        if (!oldlist.contains(attackInit.getHis().getXue())) {
            oldlist.add(attackInit.getHis().getXue());
            newlist.add(attackInit.getHis().getXue());
        }

        // Every opponent skill image, keyed by skill id; villainAttack1 later picks its GIF from
        // this same map by gongjiid.
        for (Integer keys : attackInit.getHisjineng().keySet()) {
            if (!oldlist.contains(attackInit.getHisjineng().get(keys))) {
                oldlist.add(attackInit.getHisjineng().get(keys));
                newlist.add(attackInit.getHisjineng().get(keys));
            }
        }

        // Trims once per call: above 100 names, the five oldest are passed to
        // GlideCacheUtil.deleteFolderFile with the aliyun prefix and then dropped. For example, 98
        // saved plus 6 new gives 104, trimmed to 99; a list of 110 would only shrink to 105.
        if (oldlist.size() > 100) {

            GlideCacheUtil.getInstance().deleteFolderFile(aliyun + oldlist.get(0), true);
            GlideCacheUtil.getInstance().deleteFolderFile(aliyun + oldlist.get(1), true);
            GlideCacheUtil.getInstance().deleteFolderFile(aliyun + oldlist.get(2), true);
            GlideCacheUtil.getInstance().deleteFolderFile(aliyun + oldlist.get(3), true);
            GlideCacheUtil.getInstance().deleteFolderFile(aliyun + oldlist.get(4), true);

            // 移除上面删除的前五个
            oldlist.remove(0);
            oldlist.remove(0);
            oldlist.remove(0);
            oldlist.remove(0);
            oldlist.remove(0);

        }

        // Saved after trimming, so the stored order stays oldest first for the next call.
        SpUtils.putSharePre("PICFILESLOCATION", gson.toJson(oldlist));

        // Only names new to the list are passed on; names already recorded are not handed to the
        // dialog again.
        updateGameInit(newlist);

    }

    private void updateGameInit(List<String> picList) {

        List<String> pngList = new ArrayList<>();

        Logger.e(TAG, "picList:=============" + picList.size() + ",pnglist:=============" + pngList.size());

        if (picList.size() != 0) {
            new GameProgressBarDialog(getContext(), pngList, picList, new DialogCallBackListener() {
                @Override
                public void callback() {
                    uiFill();
                }
            }).showDialog();
        } else {
           uiFill();
        }
    }

    private void uiFill() {
        // Draws the opening state and needs attackInit to be set: enemy stand GIF, both avatars
        // with a default image on error, levels, pets, the 12 skill ids, both health bars and the
        // round number.
        if (isTest != 1) {
            //===========================音乐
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
        ivRole2.setVisibility(View.VISIBLE);
        Glide.with(getContext())
                .asGif()
                .load(aliyun + attackInit.getHis().getStand())
                .skipMemoryCache(true)
                .into(ivRole2);

        Glide.with(getContext()).asBitmap().load(attackInit.getHeadurl()).error(R.mipmap.moren_avar).skipMemoryCache(true).into(ivRoleHead2);

        Glide.with(getContext()).asBitmap().load(SpUtils.getSharePreStr("headimgurl")).error(R.mipmap.moren_avar).skipMemoryCache(true).into(ivRoleHead1);
        tvRoleLv2.setText("LV:"+attackInit.getDilv());

        // Pet ids 1 to 4 pick a standing GIF and 0 hides the pet; any other id leaves the view as
        // the layout made it.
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
            ivMyDog.setVisibility(View.INVISIBLE);
        }


        ivRole1.setVisibility(View.VISIBLE);
        Glide.with(getContext())
                .asGif()
                .load(aliyun + myHeroBean.getMy().get("stand"))
                .skipMemoryCache(true)
                .into(ivRole1);
        tvRoleLv1.setText("LV:"+myHeroBean.getMyLv());
        tvLv1.setText("LV:"+myHeroBean.getMyLv());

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


        // Appended rather than replaced; uiFill runs once per screen, so cels ends up holding the
        // 12 opening ids in mc1 to mc12 order.
        cels.add(attackInit.getDuizhan().getMc1());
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


        // Bar 1 is mine (mx of allmx) and bar 2 is the enemy's (hx of allhx). For example, mx 350
        // and allmx 500 shows 350/500 with the bar 70% full.
        pbRole1.setMax(attackInit.getDuizhan().getAllmx());
        pbRole1.setProgress(attackInit.getDuizhan().getMx());
        tvBar1.setText(attackInit.getDuizhan().getMx() + "/" + attackInit.getDuizhan().getAllmx());

        pbRole2.setMax(attackInit.getDuizhan().getAllhx());
        pbRole2.setProgress(attackInit.getDuizhan().getHx());
        tvBar2.setText(attackInit.getDuizhan().getHx() + "/" + attackInit.getDuizhan().getAllhx());
        tvLv2.setText("LV:"+attackInit.getDilv());

        customHH.setText("第"+attackInit.getDuizhan().getHh()+"回合");

        updateGameSkill();

    }

    private void updateGameSkill() {
        // Cells whose id is 0 are cleared. Others load the icon from myjinengpai when
        // cellView.getId() differs from the skill id and are skipped when the two are equal.
        for (int i = 0;i<cels.size();i++){
            CellView cellView = (CellView) summonGrid.getChildAt(i);
            int id = cellView.getId();
            if (cels.get(i)==0){
                cellView.setGames("",cels.get(i));
            }else{
                if (id!=cels.get(i)){
                    cellView.setGames(aliyun + myHeroBean.getMyjinengpai().get(cels.get(i)),cels.get(i));
                }
            }

        }
    }
    /************************************我攻击相关*************************************/
    private void initGongJiData() {
        // isdataBack tells checkDiRenDo the reply is present. The grid is redrawn right away,
        // before my animation starts.
        isdataBack = true;
        gameinitJn();
    }

    private void gameinitJn() {
        // 顺序 从左到右  从上到下
        cels.clear();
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

        for (int i = 0;i<cels.size();i++){
            CellView cellView = (CellView) summonGrid.getChildAt(i);
            int cellId = cels.get(i);
            if (cellId==0){
                cellView.setGames("",cels.get(i));
            }else{
                int id = cellView.getGames().getId();
                if (id!=0){// 不为空
                    if (id!=cellId){
                        Logger.e(TAG,"技能图片："+aliyun + myHeroBean.getMyjinengpai().get(cels.get(i)));
                        cellView.setGames(aliyun + myHeroBean.getMyjinengpai().get(cels.get(i)),cels.get(i));
                    }

                }else {
                    Logger.e(TAG,"技能图片："+aliyun + myHeroBean.getMyjinengpai().get(cels.get(i)));
                    cellView.setGames(aliyun + myHeroBean.getMyjinengpai().get(cels.get(i)),cels.get(i));
                }

            }

        }
    }


    /**
     * Plays my side of the round; baoji here is attackNum from the grid. My pet attacks in
     * parallel when shouidmy is non-zero. A baoji of 3 or more shows the number in the banner for
     * baojiDelay ms. My bar hides and my skill GIF plays in ivRole1. Its hit frame from jgxuezhen
     * schedules villainBeAttack, and its end runs checkMyStand.
     */
    public void myAttack(int baoji, final int jnid) {

        if (attackInit.getShouidmy()!=0){
            // doHaveMyDog decides whether resolving the enemy's hits waits for a second hit from
            // my pet.
            doHaveMyDog = true;
            myDogAttack();
        }else{
            doHaveMyDog = false;
        }

        if (ivRole1 != null)
            ivRole1.bringToFront();
        if (baoji >= 3) {
            relativeBJ.setVisibility(View.VISIBLE);
            customBJ.setText(baoji+"");
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    relativeBJ.setVisibility(View.GONE);
                }
            },baojiDelay);
        }

        String nowSkill = myHeroBean.getMyjineng().get(jnid);
        Logger.e(TAG, "攻击动画：" + aliyun + nowSkill);

        rolebar1.setVisibility(View.INVISIBLE);

        // Both round flags go up now. Each side clears its own flag when its last animation ends,
        // and doGiveJiangLi acts only after both are down.
        isMyAttackNow = true;
        huiHeHero = true;
        huiHeDiren = true;


        if (isTest != 1) {
            soundPlayUtils.playSound(12,0);
        }

        // Frame index at which the enemy reacts, read before the GIF loads so the listener can
        // capture it as a final local.
        final int jnxuezhen = (int) myHeroBean.getJgxuezhen().get(jnid);
        Glide.with(getContext())
                .asGif()
                .load(aliyun + nowSkill)
                .addListener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {

                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Reads private Glide state by reflection: GifDrawable.state, then
                        // GifState.frameLoader, then GifFrameLoader.gifDecoder. It sums
                        // GifDecoder.getDelay(i) over all frames to get one loop's length in ms.
                        // frameTime is the running total up to and including the hit frame: with
                        // 30 frames of 100 ms and hit frame 10, frameTime is 1100 and allTime
                        // 3000.
                        Field field = null;
                        Class clazz = null;
                        int allTime = 0;
                        int frameTime = 0;
                        try {
                            // 获取GifDrawable中的state对象
                            field = GifDrawable.class.getDeclaredField("state");
                            field.setAccessible(true);
                            Object mState = field.get(resource);
                            clazz = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");
                            // 获取GifFrameLoader实例
                            field = clazz.getDeclaredField("frameLoader");
                            field.setAccessible(true);
                            Object mFrameLoader = field.get(mState);
                            clazz = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");
                            // 获取gifDecoder实例
                            field = clazz.getDeclaredField("gifDecoder");
                            field.setAccessible(true);
                            Object mGifDecoder = field.get(mFrameLoader);
                            // 获取GifDecoder类
                            clazz = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");

                            int id;
                            int sum = resource.getFrameCount();
                            //遍历每一帧的时长
                            Method method = clazz.getDeclaredMethod("getDelay", int.class);
                            method.setAccessible(true);
                            for (id = 0; id < sum; id++) {
                                allTime += (int) method.invoke(mGifDecoder, id);
                                if (id == jnxuezhen) {
                                    frameTime = allTime;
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

                        // The enemy starts reacting at the hit frame, while my skill is still
                        // playing.
                        otherLxHd.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                villainBeAttack();
                            }
                        },frameTime);

                        // After one full loop, my hero returns to standing and my status bar shows
                        // again.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                checkMyStand();
                                rolebar1.setVisibility(View.VISIBLE);
                            }
                        }, allTime);

                        // Returning false lets Glide still put the GIF into ivRole1.
                        return false;
                    }
                })
                .skipMemoryCache(true)
                .into(ivRole1);
    }

    /**
     * Called when my skill ends. isMyAttackNow is cleared before checkDiRenDo, so the
     * counter-attack can start if my pet is already done.
     */
    private void checkMyStand() {
        decentStand();
        isMyAttackNow = false;
        checkDiRenDo();
    }

    private void checkDiRenDo() {
        // Runs from both checkMyStand and checkDogStand, and only the later of the two passes the
        // test. Clearing isdataBack stops a second start for the same reply. There is no
        // counter-attack when shengli is 1, the value for which checkDiLiuXue plays the enemy's
        // death.
        if (isdataBack && !isMyAttackNow && !isMyDogAttackNow) {
            isdataBack = false;
            isMyAttackNow = false;
            if (plunderAttack.getShengli()!=1) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        villainAttack1();//对手攻击
                    }
                }, defaultDelay);
            }

        }
    }

    private void decentStand() {

        String name = myHeroBean.getMyGif("stand");
        Logger.e(TAG, "人物站立：" + name);
        Glide.with(getContext())
                .asGif()
                .load(aliyun + name)
                .skipMemoryCache(true)
                .into(ivRole1);
        if (liuXueHero){
            liuXueHero = false;
        }
        huiHeHero = false;
        Logger.e("1111111111","人物站立====");
        doGiveJiangLi();
    }

    private void decentBeAttack() {

        String name = myHeroBean.getMyGif("xue");
        liuXueHero = true;

        if (myDogLiuXueOne) {
            if (myDogLiuXueTwo) {
                myDogLiuXueTwo = false;
            }
        }

        myLiuXueOne = true;

        // nextInt(4)+10 picks hit sound 10 to 13.
        dgjMusic = rdmusic.nextInt(4)+10;
        if (isTest != 1) {
            soundPlayUtils.playSound(dgjMusic,0);
        }

        Logger.e(TAG, "人物被攻击");
        Glide.with(getContext())
                .asGif()
                .load(aliyun + name)
                .addListener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        Field field = null;
                        Class clazz = null;
                        int allTime = 0;
                        try {
                            // 获取GifDrawable中的state对象
                            field = GifDrawable.class.getDeclaredField("state");
                            field.setAccessible(true);
                            Object mState = field.get(resource);
                            clazz = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");
                            // 获取GifFrameLoader实例
                            field = clazz.getDeclaredField("frameLoader");
                            field.setAccessible(true);
                            Object mFrameLoader = field.get(mState);
                            clazz = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");
                            // 获取gifDecoder实例
                            field = clazz.getDeclaredField("gifDecoder");
                            field.setAccessible(true);
                            Object mGifDecoder = field.get(mFrameLoader);
                            // 获取GifDecoder类
                            clazz = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");

                            int id;
                            int sum = resource.getFrameCount();
                            //遍历每一帧的时长
                            Method method = clazz.getDeclaredMethod("getDelay", int.class);
                            method.setAccessible(true);
                            for (id = 0; id < sum; id++) {
                                allTime += (int) method.invoke(mGifDecoder, id);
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
                                checkIsDoCheckMyLiuXue();
                            }
                        }, allTime);
                        myLiuXueTwo = true;

                        return false;
                    }
                })
                .skipMemoryCache(true)
                .into(ivRole1);
    }


    /**
     * Without an enemy pet, every call resolves. With one, it resolves only once both hits have
     * started (myLiuXueOne and myDogLiuXueOne) and at least one of their Two flags is set. All
     * four flags are then cleared, so the other hit's later timer finds nothing to do.
     */
    private void checkIsDoCheckMyLiuXue() {

        if (doHaveHisDog) {
            if (myLiuXueOne && myLiuXueTwo && myDogLiuXueOne) {
                myLiuXueOne = false;
                myLiuXueTwo = false;
                myDogLiuXueOne = false;
                myDogLiuXueTwo = false;
                checkMyLiuXue();
            } else if (myLiuXueOne && myDogLiuXueOne && myDogLiuXueTwo) {
                myLiuXueOne = false;
                myLiuXueTwo = false;
                myDogLiuXueOne = false;
                myDogLiuXueTwo = false;
                checkMyLiuXue();
            }
        } else {
            myLiuXueOne = false;
            myLiuXueTwo = false;
            myDogLiuXueOne = false;
            myDogLiuXueTwo = false;
            checkMyLiuXue();
        }

    }

    /**
     * Applies the reply to my side after the enemy's hits. shengli 2 plays my death and empties my
     * bar; 3 and 0 restore my stand and show mx. Any other positive value only updates the round
     * text. The shown health is copied into attackInit.
     */
    private void checkMyLiuXue() {
        customHH.setText("第"+plunderAttack.getDuizhan().getHh()+"回合");
        if  (plunderAttack.getShengli()>0){
            if (plunderAttack.getShengli() == 2) {
                decentDie();
                pbRole1.setProgress(0);
                tvBar1.setText("0/" + plunderAttack.getDuizhan().getAllmx());
            }else if(plunderAttack.getShengli() == 3){
                decentStand();
                pbRole1.setProgress(plunderAttack.getDuizhan().getMx());
                tvBar1.setText(plunderAttack.getDuizhan().getMx()+"/"+plunderAttack.getDuizhan().getAllmx());
                attackInit.getDuizhan().setMx(plunderAttack.getDuizhan().getMx());
            }
        }else{
            attackInit.getDuizhan().setMx(plunderAttack.getDuizhan().getMx());
            pbRole1.setProgress(plunderAttack.getDuizhan().getMx());
            tvBar1.setText(plunderAttack.getDuizhan().getMx()+"/"+plunderAttack.getDuizhan().getAllmx());
            decentStand();
        }
    }

    /**
     * Plays my hero's death GIF; after its length, checkMyDead ends my side's round.
     */
    private void decentDie() {
        String my_die = myHeroBean.getMyGif("dead");
        Logger.e(TAG, "人物死亡");
        Glide.with(getContext())
                .asGif()
                .load(aliyun + my_die)
                .addListener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        Field field = null;
                        Class clazz = null;
                        int allTime = 0;
                        try {
                            // 获取GifDrawable中的state对象
                            field = GifDrawable.class.getDeclaredField("state");
                            field.setAccessible(true);
                            Object mState = field.get(resource);
                            clazz = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");
                            // 获取GifFrameLoader实例
                            field = clazz.getDeclaredField("frameLoader");
                            field.setAccessible(true);
                            Object mFrameLoader = field.get(mState);
                            clazz = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");
                            // 获取gifDecoder实例
                            field = clazz.getDeclaredField("gifDecoder");
                            field.setAccessible(true);
                            Object mGifDecoder = field.get(mFrameLoader);
                            // 获取GifDecoder类
                            clazz = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");

                            int id;
                            Method method = clazz.getDeclaredMethod("getDelay", int.class);
                            method.setAccessible(true);
                            // setLoopCount(1) makes the death GIF play once instead of looping.
                            resource.setLoopCount(1);

                            int sum = resource.getFrameCount();
                            //遍历每一帧的时长
                            for (id = 0; id < sum; id++) {
                                allTime += (int) method.invoke(mGifDecoder, id);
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
                        }, allTime);

                        return false;
                    }
                })
                .skipMemoryCache(true)
                .into(ivRole1);
    }

    private void checkMyDead() {
        huiHeHero = false;
        Logger.e("1111111111111","人物死亡=====");
        doGiveJiangLi();
    }


    /**
     * Enemy's reaction to my pet's hit, the counterpart of villainBeAttack. It sets diGouLiuXueOne
     * at once and diGouLiuXueTwo when ready, and clears diLiuXueTwo if my skill's hit is in
     * progress. After one loop of the bleed GIF it calls checkisDoCheckDiLiuXue through
     * handlerDog.
     */
    private void beAttack() {
        Logger.e(TAG, "对手被攻击");
        // Makes the stand that follows this reaction leave huiHeDiren set, so that stand does not
        // end the enemy's round.
        liuXueDiRen = true;
        if (diLiuXueOne) {
            if (diLiuXueTwo) {
                diLiuXueTwo = false;
            }
        }

        diGouLiuXueOne = true;

        dgjMusic = rdmusic.nextInt(4)+10;
        if (isTest != 1){
            soundPlayUtils.playSound(dgjMusic,0);
        }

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
                        Field field = null;
                        Class clazz = null;
                        int allTime = 0;
                        try {
                            // 获取GifDrawable中的state对象
                            field = GifDrawable.class.getDeclaredField("state");
                            field.setAccessible(true);
                            Object mState = field.get(resource);
                            clazz = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");
                            // 获取GifFrameLoader实例
                            field = clazz.getDeclaredField("frameLoader");
                            field.setAccessible(true);
                            Object mFrameLoader = field.get(mState);
                            clazz = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");
                            // 获取gifDecoder实例
                            field = clazz.getDeclaredField("gifDecoder");
                            field.setAccessible(true);
                            Object mGifDecoder = field.get(mFrameLoader);
                            // 获取GifDecoder类
                            clazz = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");

                            int id;
                            int sum = resource.getFrameCount();
                            //遍历每一帧的时长
                            Method method = clazz.getDeclaredMethod("getDelay", int.class);
                            method.setAccessible(true);
                            for (id = 0; id < sum; id++) {
                                allTime += (int) method.invoke(mGifDecoder, id);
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
                        handlerDog.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Logger.e("1111111111111","对手被攻击2");
                                checkisDoCheckDiLiuXue();
                            }
                        }, allTime);
                        diGouLiuXueTwo = true;

                        return false;
                    }
                })
                .skipMemoryCache(true)
                .into(ivRole2);

    }

    /**
     * My pet's attack has ended: restore its stand, then apply the same counter-attack gate as
     * checkMyStand.
     */
    private void checkDogStand() {
        myDogStand();
        isMyDogAttackNow = false;
        checkDiRenDo();
    }

    /**
     * A field, not a local, so the listener below can read it; it keeps its last value between
     * attacks.
     */
    int shouzhen = 0;
    /**
     * rand 0 or 1 picks one of two attack GIFs per pet id. shouzhen is the frame index at which
     * the enemy reacts through beAttack; for pet 2 it is 11 for both GIFs. For ids outside 1 to 4,
     * gjdh stays 0 and shouzhen keeps its previous value.
     */
    private void myDogAttack() {
        Random random = new Random();
        int rand = random.nextInt(2);

        int gjdh = 0;

        if (attackInit.getShouidmy() == 1) {
            if (rand == 0) {
                shouzhen = 22;
                gjdh = R.drawable.my_dog1_gj1;
            } else {
                shouzhen = 25;
                gjdh = R.drawable.my_dog1_gj2;
            }
        } else if (attackInit.getShouidmy() == 2) {
            shouzhen = 11;
            if (rand == 0) {
                gjdh = R.drawable.my_dog2_gj1;
            } else {
                gjdh = R.drawable.my_dog2_gj2;
            }
        } else if (attackInit.getShouidmy() == 3) {
            if (rand == 0) {
                shouzhen = 13;
                gjdh = R.drawable.my_dog3_gj1;
            } else {
                shouzhen = 11;
                gjdh = R.drawable.my_dog3_gj2;
            }
        } else if (attackInit.getShouidmy() == 4) {
            if (rand == 0) {
                shouzhen = 19;
                gjdh = R.drawable.my_dog4_gj1;
            } else {
                shouzhen = 17;
                gjdh = R.drawable.my_dog4_gj2;
            }
        }
        // Set before loading, so the checkDiRenDo call made when my skill ends keeps waiting for
        // this animation.
        isMyDogAttackNow = true;

        Glide.with(getContext())
                .asGif()
                .load(gjdh)
                .addListener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        Field field = null;
                        Class clazz = null;
                        int allTime = 0;
                        int frameTime = 0;
                        try {
                            // 获取GifDrawable中的state对象
                            field = GifDrawable.class.getDeclaredField("state");
                            field.setAccessible(true);
                            Object mState = field.get(resource);
                            clazz = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");
                            // 获取GifFrameLoader实例
                            field = clazz.getDeclaredField("frameLoader");
                            field.setAccessible(true);
                            Object mFrameLoader = field.get(mState);
                            clazz = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");
                            // 获取gifDecoder实例
                            field = clazz.getDeclaredField("gifDecoder");
                            field.setAccessible(true);
                            Object mGifDecoder = field.get(mFrameLoader);
                            // 获取GifDecoder类
                            clazz = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");

                            int id;
                            int sum = resource.getFrameCount();
                            //遍历每一帧的时长
                            Method method = clazz.getDeclaredMethod("getDelay", int.class);
                            method.setAccessible(true);
                            for (id = 0; id < sum; id++) {
                                allTime += (int) method.invoke(mGifDecoder, id);
                                if (id == shouzhen) {
                                    frameTime = allTime;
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

                        otherLxHd.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                beAttack();
                            }
                        },frameTime);

                        // After one loop, checkDogStand clears isMyDogAttackNow and may start the
                        // counter-attack.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                checkDogStand();
                            }
                        }, allTime);

                        return false;
                    }
                })
                .skipMemoryCache(true)
                .into(ivMyDog);

    }

    private void myDogStand() {
        int stand = 0;
        //站立动画
        if (attackInit.getShouidmy() == 1) {
            stand = R.drawable.my_dog1_zl;
        } else if (attackInit.getShouidmy() == 2) {
            stand = R.drawable.my_dog2_zl;
        } else if (attackInit.getShouidmy() == 3) {
            stand = R.drawable.my_dog3_zl;
        } else if (attackInit.getShouidmy() == 4) {
            stand = R.drawable.my_dog4_zl;
        }

        // Pet ids 1 to 4 map to their standing GIF; stand stays 0 otherwise.
        Glide.with(VillagePlunderActivity.this).asGif().load(stand).into(ivMyDog);
    }

    //对方狗攻击
    int otherZhen;
    /**
     * Mirror of myDogAttack for the enemy's pet, using the same frame numbers. The hit on my hero
     * goes to myBeAttack through lxHandler. The end only restores the stand through
     * checkOtherDogStand, so this animation's end gates neither the counter-attack nor the reward.
     */
    private void otherDogAttack() {
        Random random = new Random();
        int rand = random.nextInt(2);

        int gjdh = 0;

        if (attackInit.getShouidhis() == 1) {
            if (rand == 0) {
                otherZhen = 22;
                gjdh = R.drawable.other_dog1_gj1;
            } else {
                otherZhen = 25;
                gjdh = R.drawable.other_dog1_gj2;
            }
        } else if (attackInit.getShouidhis() == 2) {
            otherZhen = 11;
            if (rand == 0) {
                gjdh = R.drawable.other_dog2_gj1;
            } else {
                gjdh = R.drawable.other_dog2_gj2;
            }
        } else if (attackInit.getShouidhis() == 3) {
            if (rand == 0) {
                otherZhen = 13;
                gjdh = R.drawable.other_dog3_gj1;
            } else {
                otherZhen = 11;
                gjdh = R.drawable.other_dog3_gj2;
            }
        } else if (attackInit.getShouidhis() == 4) {
            if (rand == 0) {
                otherZhen = 19;
                gjdh = R.drawable.other_dog4_gj1;
            } else {
                otherZhen = 17;
                gjdh = R.drawable.other_dog4_gj2;
            }
        }


        Glide.with(getContext())
                .asGif()
                .load(gjdh)
                .addListener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        Field field = null;
                        Class clazz = null;
                        int allTime = 0;
                        int frameTime = 0;
                        try {
                            // 获取GifDrawable中的state对象
                            field = GifDrawable.class.getDeclaredField("state");
                            field.setAccessible(true);
                            Object mState = field.get(resource);
                            clazz = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");
                            // 获取GifFrameLoader实例
                            field = clazz.getDeclaredField("frameLoader");
                            field.setAccessible(true);
                            Object mFrameLoader = field.get(mState);
                            clazz = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");
                            // 获取gifDecoder实例
                            field = clazz.getDeclaredField("gifDecoder");
                            field.setAccessible(true);
                            Object mGifDecoder = field.get(mFrameLoader);
                            // 获取GifDecoder类
                            clazz = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");

                            int id;
                            int sum = resource.getFrameCount();
                            //遍历每一帧的时长
                            Method method = clazz.getDeclaredMethod("getDelay", int.class);
                            method.setAccessible(true);
                            for (id = 0; id < sum; id++) {
                                allTime += (int) method.invoke(mGifDecoder, id);
                                if (id == otherZhen) {
                                    frameTime = allTime;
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
                        lxHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                myBeAttack();
                            }
                        },frameTime);


                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                checkOtherDogStand();
                            }
                        }, allTime);

                        return false;
                    }
                })
                .skipMemoryCache(true)
                .into(ivOtherDog);

    }

    private void checkOtherDogStand() {

        int stand = 0;
        //站立动画
        if (attackInit.getShouidhis() == 1) {
            stand = R.drawable.other_dog1_zl;
        } else if (attackInit.getShouidhis() == 2) {
            stand = R.drawable.other_dog2_zl;
        } else if (attackInit.getShouidhis() == 3) {
            stand = R.drawable.other_dog3_zl;
        } else if (attackInit.getShouidhis() == 4) {
            stand = R.drawable.other_dog4_zl;
        }

        Glide.with(VillagePlunderActivity.this).asGif().load(stand).into(ivOtherDog);

    }

    /**
     * My hero's reaction to the enemy's pet. It sets myDogLiuXueOne now and myDogLiuXueTwo when
     * the GIF is ready, and clears myLiuXueTwo if the skill hit is in progress. After one loop it
     * calls checkIsDoCheckMyLiuXue. liuXueHero is set here and cleared by decentStand.
     */
    private void myBeAttack() {

        if (myLiuXueOne) {
            if (myLiuXueTwo) {
                myLiuXueTwo = false;
            }
        }
        liuXueHero = true;
        myDogLiuXueOne = true;

        dgjMusic = rdmusic.nextInt(4)+10;
        if (isTest != 1){
            soundPlayUtils.playSound(dgjMusic,0);

        }

        String name = myHeroBean.getMyGif("xue");
        Logger.e(TAG, "人物被攻击");
        Glide.with(getContext())
                .asGif()
                .load(aliyun + name)

                .addListener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        Field field = null;
                        Class clazz = null;
                        int allTime = 0;
                        try {
                            // 获取GifDrawable中的state对象
                            field = GifDrawable.class.getDeclaredField("state");
                            field.setAccessible(true);
                            Object mState = field.get(resource);
                            clazz = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");
                            // 获取GifFrameLoader实例
                            field = clazz.getDeclaredField("frameLoader");
                            field.setAccessible(true);
                            Object mFrameLoader = field.get(mState);
                            clazz = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");
                            // 获取gifDecoder实例
                            field = clazz.getDeclaredField("gifDecoder");
                            field.setAccessible(true);
                            Object mGifDecoder = field.get(mFrameLoader);
                            // 获取GifDecoder类
                            clazz = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");

                            int id;
                            int sum = resource.getFrameCount();
                            //遍历每一帧的时长
                            Method method = clazz.getDeclaredMethod("getDelay", int.class);
                            method.setAccessible(true);
                            for (id = 0; id < sum; id++) {
                                allTime += (int) method.invoke(mGifDecoder, id);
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
                                checkIsDoCheckMyLiuXue();
                            }
                        }, allTime);
                        myDogLiuXueTwo = true;

                        return false;
                    }
                })
                .skipMemoryCache(true)
                .into(ivRole1);

    }

    /**
     * Restores the enemy's stand. If liuXueDiRen is set, only that flag is cleared; otherwise the
     * enemy's round ends and doGiveJiangLi is checked. For example, after my attack the enemy's
     * bleed has set the flag, so the stand keeps huiHeDiren up. After the enemy's own
     * counter-attack the flag is false, and the round closes.
     */
    public void villainStand() {
        Logger.e(TAG, "对手站立");
        Glide.with(getContext())
                .asGif()
                .load(aliyun + attackInit.getHis().getStand())
                .skipMemoryCache(true)
                .into(ivRole2);

        if (liuXueDiRen) {
            liuXueDiRen = false;
        } else {
            huiHeDiren = false;
            Logger.e("1111111111111","对手站立=====");
            doGiveJiangLi();
        }

    }

    /**
     * Counter-attack taken from the reply. The enemy pet starts in parallel if shouidhis is
     * non-zero, and the banner shows when the reply's baoji is 3 or more. The enemy bar hides and
     * the skill named by gongjiid in hisjineng plays in ivRole2. Both round flags go up again, and
     * the end runs villainStand, which closes the enemy's round.
     */
    private void villainAttack1() {
        if (attackInit.getShouidhis()!=0){
            // doHaveHisDog makes checkIsDoCheckMyLiuXue expect two hits on my hero.
            doHaveHisDog = true;
            otherDogAttack();
        }else {
            doHaveHisDog = false;
        }

        if (ivRole2 != null)
            ivRole2.bringToFront();
        if (plunderAttack.getBaoji() >= 3) {
            relativeBJ.setVisibility(View.VISIBLE);
            customBJ.setText(plunderAttack.getBaoji()+"");
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    relativeBJ.setVisibility(View.GONE);
                }
            },baojiDelay);
        }

        Logger.e(TAG, "对方反击" + attackInit.getHisjineng().get(plunderAttack.getGongjiid()));
        huiHeDiren = true;
        huiHeHero = true;
        String jn = attackInit.getHisjineng().get(plunderAttack.getGongjiid());
        rolebar2.setVisibility(View.INVISIBLE);

        if (isTest != 1)
            soundPlayUtils.playSound(12,0);

        Glide.with(getContext())
                .asGif()
                .load(aliyun + jn)
                .addListener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        Field field = null;
                        Class clazz = null;
                        int allTime = 0;
                        int frameTime = 0;
                        try {
                            // 获取GifDrawable中的state对象
                            field = GifDrawable.class.getDeclaredField("state");
                            field.setAccessible(true);
                            Object mState = field.get(resource);
                            clazz = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");
                            // 获取GifFrameLoader实例
                            field = clazz.getDeclaredField("frameLoader");
                            field.setAccessible(true);
                            Object mFrameLoader = field.get(mState);
                            clazz = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");
                            // 获取gifDecoder实例
                            field = clazz.getDeclaredField("gifDecoder");
                            field.setAccessible(true);
                            Object mGifDecoder = field.get(mFrameLoader);
                            // 获取GifDecoder类
                            clazz = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");

                            int id;
                            int sum = resource.getFrameCount();
                            //遍历每一帧的时长
                            Method method = clazz.getDeclaredMethod("getDelay", int.class);
                            method.setAccessible(true);
                            for (id = 0; id < sum; id++) {
                                allTime += (int) method.invoke(mGifDecoder, id);
                                // hisjgxuezhen indexed by gongjiid gives the frame at which my
                                // hero starts reacting.
                                if (id == (int) attackInit.getHisjgxuezhen().get(plunderAttack.getGongjiid())) {
                                    Logger.e(TAG, "人物被攻击。在第几帧：" + id);
                                    frameTime = allTime;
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

                        // decentBeAttack fires at the hit frame through lxHandler, the same
                        // handler otherDogAttack uses for its hit. Both hits load into ivRole1,
                        // and the later load replaces the earlier GIF.
                        lxHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                decentBeAttack();
                            }
                        },frameTime);

                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                villainStand();
                                rolebar2.setVisibility(View.VISIBLE);
                            }
                        }, allTime);
                        //  结束动画，返回站立动画

                        return false;
                    }
                }).skipMemoryCache(true).into(ivRole2);
    }

    /**
     * Enemy's reaction to my skill. It sets diLiuXueOne now and diLiuXueTwo when ready, and clears
     * diGouLiuXueTwo if the pet's hit is in progress. After one loop of the bleed GIF it calls
     * checkisDoCheckDiLiuXue.
     */
    private void villainBeAttack() {
        Logger.e(TAG, "对手被攻击");
        liuXueDiRen = true;
        if (diGouLiuXueOne) {
            if (diGouLiuXueTwo) {
                diGouLiuXueTwo = false;
            }
        }

        diLiuXueOne = true;


        dgjMusic = rdmusic.nextInt(4)+10;
        if (isTest != 1){
            soundPlayUtils.playSound(dgjMusic,0);
        }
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
                        Field field = null;
                        Class clazz = null;
                        int allTime = 0;
                        try {
                            // 获取GifDrawable中的state对象
                            field = GifDrawable.class.getDeclaredField("state");
                            field.setAccessible(true);
                            Object mState = field.get(resource);
                            clazz = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");
                            // 获取GifFrameLoader实例
                            field = clazz.getDeclaredField("frameLoader");
                            field.setAccessible(true);
                            Object mFrameLoader = field.get(mState);
                            clazz = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");
                            // 获取gifDecoder实例
                            field = clazz.getDeclaredField("gifDecoder");
                            field.setAccessible(true);
                            Object mGifDecoder = field.get(mFrameLoader);
                            // 获取GifDecoder类
                            clazz = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");

                            int id;
                            int sum = resource.getFrameCount();
                            //遍历每一帧的时长
                            Method method = clazz.getDeclaredMethod("getDelay", int.class);
                            method.setAccessible(true);
                            for (id = 0; id < sum; id++) {
                                allTime += (int) method.invoke(mGifDecoder, id);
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
                                Logger.e("1111111111111","对手被攻击1");
                                checkisDoCheckDiLiuXue();
                            }
                        }, allTime);
                        diLiuXueTwo = true;

                        return false;
                    }
                })
                .skipMemoryCache(true)
                .into(ivRole2);
    }

    /**
     * Same gate as checkIsDoCheckMyLiuXue, for the enemy. For example, the skill hit is ready and
     * then the pet hit starts: diLiuXueTwo is cleared, the pet GIF sets diGouLiuXueTwo, and the
     * first timer that fires after that resolves. Clearing all four flags then makes the remaining
     * timer do nothing.
     */
    private void checkisDoCheckDiLiuXue() {

        if (doHaveMyDog) {
            if (diLiuXueOne && diLiuXueTwo && diGouLiuXueOne) {
                Logger.e("111111111111","流血1");
                diLiuXueOne = false;
                diLiuXueTwo = false;
                diGouLiuXueOne = false;
                diGouLiuXueTwo = false;
                checkDiLiuXue();
            } else if (diLiuXueOne && diGouLiuXueOne && diGouLiuXueTwo) {
                Logger.e("111111111111","流血2");

                diLiuXueOne = false;
                diLiuXueTwo = false;
                diGouLiuXueOne = false;
                diGouLiuXueTwo = false;
                checkDiLiuXue();
            }
        } else {
            Logger.e("111111111111","流血3");

            diLiuXueOne = false;
            diLiuXueTwo = false;
            diGouLiuXueOne = false;
            diGouLiuXueTwo = false;
            checkDiLiuXue();
        }

    }

    /**
     * shengli 0, 2 and 3 leave the enemy standing with the health from the reply; 1 plays the enemy's
     * death and sets its health to 0.
     */
    private void checkDiLiuXue() {


        // Only branches 1 and 2 refresh the round text here; for 0 and 3, checkMyLiuXue updates it
        // after the counter-attack. Each branch copies the shown enemy health into attackInit.
        if  (plunderAttack.getShengli()==0 || plunderAttack.getShengli()==3) {
            villainStand();
            pbRole2.setProgress(plunderAttack.getDuizhan().getHx());
            attackInit.getDuizhan().setHx(plunderAttack.getDuizhan().getHx());
            tvBar2.setText(plunderAttack.getDuizhan().getHx() + "/" + plunderAttack.getDuizhan().getAllhx());
        }else if (plunderAttack.getShengli() == 1) {
            customHH.setText("第"+plunderAttack.getDuizhan().getHh()+"回合");
            villainDie();
            pbRole2.setProgress(0);
            attackInit.getDuizhan().setHx(0);
            tvBar2.setText("0/" + plunderAttack.getDuizhan().getAllhx());
        }else if (plunderAttack.getShengli() == 2){
            customHH.setText("第"+plunderAttack.getDuizhan().getHh()+"回合");
            villainStand();
            pbRole2.setProgress(plunderAttack.getDuizhan().getHx());
            attackInit.getDuizhan().setHx(plunderAttack.getDuizhan().getHx());
            tvBar2.setText(plunderAttack.getDuizhan().getHx() + "/" + plunderAttack.getDuizhan().getAllhx());
        }

    }

    /**
     * Plays the enemy's death once, then checkDiRenDead ends the enemy's round. No counter-attack
     * follows for this shengli, so my side's round ends through checkMyStand when my skill
     * finishes.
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
                        Field field = null;
                        Class clazz = null;
                        int allTime = 0;
                        try {
                            // 获取GifDrawable中的state对象
                            field = GifDrawable.class.getDeclaredField("state");
                            field.setAccessible(true);
                            Object mState = field.get(resource);
                            clazz = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");
                            // 获取GifFrameLoader实例
                            field = clazz.getDeclaredField("frameLoader");
                            field.setAccessible(true);
                            Object mFrameLoader = field.get(mState);
                            clazz = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");
                            // 获取gifDecoder实例
                            field = clazz.getDeclaredField("gifDecoder");
                            field.setAccessible(true);
                            Object mGifDecoder = field.get(mFrameLoader);
                            // 获取GifDecoder类
                            clazz = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");

                            int id;
                            Method method = clazz.getDeclaredMethod("getDelay", int.class);
                            method.setAccessible(true);

                            // setLoopCount(1) makes the death GIF play once instead of looping.
                            resource.setLoopCount(1);

                            int sum = resource.getFrameCount();
                            //遍历每一帧的时长
                            for (id = 0; id < sum; id++) {
                                allTime += (int) method.invoke(mGifDecoder, id);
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
                        }, allTime);

                        return false;
                    }
                })
                .skipMemoryCache(true)
                .into(ivRole2);
    }

    private void checkDiRenDead() {
        huiHeDiren = false;
        Logger.e("1111111111","对手死亡====");
        doGiveJiangLi();
    }


    /**
     * Acts only when both sides' round flags are down. shengli 1 shows the reward dialog with
     * lueduo in mode 1 and posts a DuoQiEvent with redorlv, leftgongji, nowqiid, oldqiid and
     * lueduo. shengli 2 uses mode 2 and a DuoQiEvent with only redorlv and leftgongji.
     */
    private void doGiveJiangLi() {
        if (!huiHeDiren && !huiHeHero) {
            if (plunderAttack.getShengli() == 1) {
                rewardStart.setData(plunderAttack.getLueduo(),1,1);
                DuoQiEvent event= new DuoQiEvent();
                event.setRedorlv(plunderAttack.getRedorlv());
                event.setLeftgongji(plunderAttack.getLeftgongji());
                event.setNowqiid(plunderAttack.getNowqiid());
                event.setOldqiid(plunderAttack.getOldqiid());
                event.setStartNum(plunderAttack.getLueduo());
                EventBus.getDefault().post(event);
                rewardStart.showDialog();
            } else if(plunderAttack.getShengli()==2){
                rewardStart.setData(plunderAttack.getLueduo(),2,1);
                rewardStart.showDialog();
                DuoQiEvent event= new DuoQiEvent();
                event.setRedorlv(plunderAttack.getRedorlv());
                event.setLeftgongji(plunderAttack.getLeftgongji());
                EventBus.getDefault().post(event);
            }else{
                // Any other shengli keeps the battle going; the grid is made selectable again only
                // here and after a failed attack reply.
                summonGrid.doSelect = true;
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        handlerDog.removeCallbacksAndMessages(null);
        attackHandler.removeCallbacksAndMessages(null);
        lxHandler.removeCallbacksAndMessages(null);
        otherLxHd.removeCallbacksAndMessages(null);
        otherAttachHd.removeCallbacksAndMessages(null);
        handler = null;
        handlerDog = null;
        attackHandler = null;
        lxHandler = null;
        if (ivRole1!=null)
            Glide.with(getApplicationContext()).clear(ivRole1);
        if (ivRole2!=null)
            Glide.with(getApplicationContext()).clear(ivRole2);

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
