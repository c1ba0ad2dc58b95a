/*
 * Runs one fight screen against an opponent picked in a search dialog: it loads the starting fight
 * state from the server, then, for each attack reported by the skill grid, sends an attack request
 * while it plays the hero's skill, the opponent's hit, an optional counter-attack and both pets'
 * animations. Timing comes from reading each GIF's frame delays by reflection on Glide's decoder,
 * so a hit starts on a given frame and follow-up steps start when an animation ends. Boolean flags
 * shared by all steps track which side is still animating and which hits have landed. The result
 * dialog, or re-enabling the grid, waits in doGiveJiangLi until both sides are done. fightBean
 * holds the latest attack reply, whose getShengli value decides between another turn, a death and
 * the result dialog; dzInitBean holds the starting state and is patched with each turn's HP.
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

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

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
import com.telrevio.zdj.bean.FightEvent;
import com.telrevio.zdj.bean.HuntingEvent;
import com.telrevio.zdj.bean.RunAwayEvent;
import com.telrevio.zdj.dialog.FightDialog;
import com.telrevio.zdj.dialog.SearchFightDialog;
import com.telrevio.zdj.listener.AutoPlayerListener;
import com.telrevio.zdj.listener.GameListener;
import com.telrevio.zdj.listener.SearchFightListener;
import com.telrevio.zdj.ui.common.LoginActivity;
import com.telrevio.zdj.ui.game.bean.FightInitBean;
import com.telrevio.zdj.ui.game.bean.GoRunBean;
import com.telrevio.zdj.ui.game.bean.MyHeroBean;
import com.telrevio.zdj.ui.game.bean.SearchFightBean;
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

public class FightLueDuoActivity extends BaseActivity {

    private String TAG = "FightActivity";
    @BindView(R.id.relative_game)
    RelativeLayout gameBg;
    @BindView(R.id.rela_role_bar1)
    LinearLayout relaBar1;
    @BindView(R.id.rela_role_bar2)
    LinearLayout relaBar2;
    @BindView(R.id.iv_role1)
    ImageView ivRole1;
    @BindView(R.id.iv_role2)
    ImageView ivRole2;
    @BindView(R.id.iv_role_head1)
    RoundedImageView ivRoleHead1;
    @BindView(R.id.iv_role_head2)
    RoundedImageView ivRoleHead2;
    @BindView(R.id.pb_role1)
    ProgressBar pbRole1;
    @BindView(R.id.tv_role_bar1)
    TextView tvBar1;
    @BindView(R.id.pb_role2)
    ProgressBar pbRole2;
    @BindView(R.id.tv_role_bar2)
    TextView tvBar2;
    @BindView(R.id.iv_my_gou)
    ImageView ivMyDog;
    @BindView(R.id.iv_other_dog)
    ImageView ivOtherDog;
    @BindView(R.id.iv_fight_run)
    ImageView tvFightBack;
    @BindView(R.id.custom_bj)
    TextView customBJ;
    @BindView(R.id.relative_baoji)
    RelativeLayout relativeBJ;
    @BindView(R.id.custom_hh)
    CustomView customHH;
    @BindView(R.id.tv_role_lv1)
    TextView tvRoleLv1;
    @BindView(R.id.tv_role_lv2)
    TextView tvRoleLv2;
    @BindView(R.id.tv_lv1)
    TextView tvLv1;
    @BindView(R.id.tv_lv2)
    TextView tvLv2;

    float percent = 0.6425121f;//占位图片的高的百分比 例9：16 = 0.5625 *1920 1920 * 0.5625 = 1080
    @BindView(R.id.fight_grid)
    XGridView cellGrid;
    /**
     * Three handlers, each bound to the looper of the thread that builds the activity. handler
     * runs animation-end steps, the delayed counter-attack, hiding the crit overlay and the result
     * dialog. handlerLiuXue runs hits that must land on a marked frame. handlerDog only runs the
     * end of the opponent's hit caused by the hero's pet. onDestroy clears all three queues.
     */
    private Handler handler = new Handler();
    private Handler handlerLiuXue = new Handler();
    private Handler handlerDog = new Handler();
    /**
     * Reply to the latest attack request. It carries the new HP, the cell ids, the
     * counter-attack's skill id and crit count, and the getShengli outcome read by every
     * end-of-turn step. It is null until the first reply arrives, which checkDiLiuXue checks for.
     */
    private FightInitBean fightBean;
    /**
     * Reply to the dzinit request. Its getHys picks the opponent's pet type for every turn, and
     * its HP fields are overwritten with each turn's values from fightBean.
     */
    private FightInitBean dzInitBean;
    private SearchFightBean searchFightBean;
    private MyHeroBean myHeroBean;
    /**
     * Prefix read from preferences and put in front of every server image path before it is loaded
     * or deleted.
     */
    private String addImg;
    /**
     * Skill ids for the 12 grid cells, in grid order; 0 marks an empty cell. fightInit fills the
     * list and gameinitJn rebuilds it from each reply.
     */
    private List<Integer> cels = new ArrayList<>();
    /**
     * True while the hero's skill animation plays. checkDiRenDo will not start the counter-attack
     * while this flag or isMyDogAttackNow is set.
     */
    private boolean isMyAttackNow = false;
    /**
     * Set when an attack reply arrives and cleared by checkDiRenDo once it schedules the counter.
     * Whichever of the hero and pet animations ends last runs the check, and clearing the flag
     * keeps it to one counter per reply.
     */
    private boolean isdataBack = false;
    /**
     * Holds {crit count, skill id} of an attack whose 500 ms animation delay ran out before the
     * reply came. initGongJiData plays it and then clears it.
     */
    private int[] pendingAttack;
    /**
     * Milliseconds used three ways: the hero animation delay after an attack, the wait before a
     * counter-attack, and the wait before the result dialog.
     */
    private int gifgap = 500;
    /**
     * How long, in ms, the crit-count overlay stays visible.
     */
    private int baojitmgap = 1500;
    private FightDialog fightDialog;
    private List<String> oldlist = new ArrayList<>();
    /**
     * Turn-busy flags, one per side. Each is set when an attack starts and cleared when that side
     * stands at the end of its part or finishes dying. doGiveJiangLi acts only when both are
     * false.
     */
    private boolean huiHeHero=false;
    private boolean huiHeDiren=false;
    /**
     * Mark a side as hit this turn. For the opponent, the next villainStand then only clears the
     * mark and does not end its part of the turn. decentStand simply clears the hero's mark.
     */
    private boolean liuXueHero=false;
    private boolean liuXueDiRen=false;
    /**
     * True from the start of the hero's pet attack load until checkDogStand runs at its end.
     */
    private boolean isMyDogAttackNow=false;
    /**
     * Hit-join flags for the hero being struck. myLiuXueOne is set when the opponent's skill hit
     * begins and myLiuXueTwo when its GIF is ready. myDogLiuXueOne and myDogLiuXueTwo, declared
     * below, do the same for the hit from the opponent's pet. checkIsDoCheckMyLiuXue joins the two
     * hits.
     */
    private boolean myLiuXueOne=false;
    private boolean myLiuXueTwo=false;
    /**
     * The same pairing for the opponent being struck by the hero's pet. diLiuXueOne and
     * diLiuXueTwo, below, cover the hero's own skill hit, and checkisDoCheckDiLiuXue joins the
     * two.
     */
    private boolean diGouLiuXueOne=false;
    private boolean diGouLiuXueTwo=false;
    private Gson gson;
    private MediaUtil mediaUtil;
    /**
     * Picks the background track (1 to 4) and the hit sound index (10 to 13).
     */
    private Random rdMusic;
    private int bgMusic;
    private int gjMusic;
    private int dgjMusic;
    /**
     * Frame index at which each pet's attack lands. myDogAttack and otherDogAttack set it together
     * with the chosen GIF, and that GIF's listener reads it.
     */
    int shouzhen = 0;
    int otherZhen = 0;
    private SoundPlayUtils soundPlayUtils;
    private boolean myDogLiuXueOne=false;
    private boolean myDogLiuXueTwo=false;
    /**
     * Whether the hero's pet and the opponent's pet attack this turn. When one is false, the hit
     * join on the side it would strike proceeds without waiting for a second hit.
     */
    private boolean doHaveMyDog;
    private boolean doHaveHisDog=false;
    private boolean diLiuXueOne=false;
    private boolean diLiuXueTwo=false;
    private float screenWidth;
    /**
     * Preference value. When it equals 1, no music or sound is started, paused, resumed or
     * released.
     */
    private int isTest;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fight;
    }

    @Override
    protected void init(Bundle savedInstanceState) throws Exception {
        // Shared hero data for the whole fight: skill and state GIF paths, bleed frames, skill
        // cell images, pet type and level.
        myHeroBean = MyHeroBean.getInstance();
        //透明状态栏
        StatusBarUtil.setStatusBarMode(this, false,R.color.black);
        // LAYOUT_STABLE asks for stable insets, so the layout does not jump when the system bars
        // change.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        addImg = SpUtils.getSharePreStr("addImg");
        isTest = SpUtils.getSharePreInt("isTest");
        gson = new Gson();
        rdMusic = new Random();
        // 1 to 4; picks one of four background tracks once for this screen.
        bgMusic = rdMusic.nextInt(4) + 1;
        // The load callback does nothing; sounds are later played by index through playSound.
        soundPlayUtils= new SoundPlayUtils(getContext(), new AutoPlayerListener() {
            @Override
            public void autoPlayerLoadSuccess() {

            }
        });
        mediaUtil = new MediaUtil(getContext());
        tvFightBack.setBackgroundResource(R.mipmap.taopaobtn);
         screenWidth = AtyUtils.getScreenWidth(this);

        // Uses the bundled head image when the stored URL fails to load.
        Glide.with(this).load(SpUtils.getSharePreStr("headimgurl")).error(R.mipmap.head).into(ivRoleHead1);
        initXcellPanel();
        // The search dialog's callback starts the fight. It posts FightEvent(1), stores the chosen
        // opponent, records the opponent's image paths for cache trimming, requests the starting
        // state and draws the opponent. Background music starts only when isTest is not 1.
        new SearchFightDialog(this, new SearchFightListener() {
            @Override
            public void callListener(SearchFightBean bean) {
                EventBus.getDefault().post(new FightEvent(1));
                searchFightBean=bean;
                setCacheData();
                fightInit();
                initDui();//设置对手ui
                if (isTest!=1){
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

            }
        }).showDialog();
        // Draws the hero and pet straight away; it reads only myHeroBean and needs no opponent
        // data.
        initMyUi();//设置人物
        cellGrid.setInstener(new GameListener() {
            @Override
            public void attack(String celId, int baoji, int jinengId) {
                // The hero animation is delayed by gifgap (500 ms) while the attack request goes
                // out at once. The animation starts only once the server reply (fightBean and the
                // next state) is in; a later reply starts it from initGongJiData.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //播放主角攻击
                        if (isdataBack) {
                            myAttack(baoji, jinengId);
                        } else {
                            pendingAttack = new int[]{baoji, jinengId};
                        }
                    }
                }, gifgap);

                // The request goes out without waiting for the delay above. Its reply sets
                // isdataBack, so a fast reply lets the delayed runnable play the attack directly.
                fightGj(celId);
            }
        });
        // Sizes the battle area and the HP bars from the screen width, so screenWidth must be read
        // first.
        mathBG();
        // Built once and reused for every result; doGiveJiangLi only sets its state and reward
        // before showing it.
        fightDialog = new FightDialog(FightLueDuoActivity.this,"lueduo");
    }

    /**
     * Adds 12 empty CellViews. Their child indexes 0 to 11 line up with cels, which lets
     * gameinitJn and updateGameSkill cast getChildAt(i) for each entry.
     */
    private void initXcellPanel() {
        //创建12个技能格子
        for (int i = 0; i < 12; i++) {
            CellView view = new CellView(getContext());
            cellGrid.addView(view);
        }
    }

    /**
     * Scales the layout to the screen width. For a 1080 px width, the background height is
     * (int)(1080 × 0.6425121) = 693 px. Both bars get a top margin of (int)(1080 × 0.4710145) =
     * 508 px. The left margins are (int)(1080 / 828 × 178) = 232 px and (int)(1080 / 828 × 583) =
     * 760 px.
     */
    private void mathBG() {
        int i = (int) (this.screenWidth * percent);
        ViewGroup.LayoutParams layoutParams = gameBg.getLayoutParams();
        layoutParams.height = i;
        gameBg.setLayoutParams(layoutParams);
        float screenWidth = this.screenWidth;
        RelativeLayout.LayoutParams layoutParams1=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        int marginTop=(int)(screenWidth*0.4710145f);
        layoutParams1.setMargins((int)(screenWidth/828*178),marginTop,0,0);
        relaBar1.setLayoutParams(layoutParams1);

        RelativeLayout.LayoutParams layoutParams2=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams2.setMargins((int)(screenWidth/828*583),marginTop,0,0);
        relaBar2.setLayoutParams(layoutParams2);
    }


    /**
     * Draws the opponent the same way as initDui, except that the head image load here does not
     * skip the memory cache.
     */
    private void diInit() {
        //暂不使用
        ivRole2.setVisibility(View.VISIBLE);

        Glide.with(getContext())
                .asGif()
                .load(addImg + searchFightBean.getHis().getStand())
                .skipMemoryCache(true)
                .into(ivRole2);
        Glide.with(getContext()).asDrawable().load(searchFightBean.getHeadurl()).error(R.mipmap.head).into(ivRoleHead2);
        tvRoleLv2.setText("LV:" + searchFightBean.getDilv());
    }

    /**
     * The back key opens the flee confirmation. super is never called, and the method returns
     * false for every key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == event.KEYCODE_BACK) {
            dialog("您确定要退出对战吗？逃跑可能会扣除少量资源").show();
        }
        return  false;
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    /**
     * Pauses music and sound effects unless isTest is 1. They resume in onRestart, which runs only
     * after the activity was stopped, not after a pause alone.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (isTest!=1){
            if (mediaUtil != null) {
                mediaUtil.pause();
            }
            if (soundPlayUtils!=null){
                soundPlayUtils.autoPause();
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (isTest!=1){
            if (mediaUtil != null) {
                mediaUtil.start();
            }
            if (soundPlayUtils!=null){
                soundPlayUtils.autoResume();
            }
        }
    }

    /**
     * Keeps a preference list, stored as JSON, of server image paths this device has loaded. The
     * opponent's four state GIFs and all its skill GIFs are appended if absent. Once the list
     * exceeds 100 entries, the cached files of the oldest five are deleted and those entries
     * dropped. One call trims only five, so 104 entries become 99.
     */
    private void setCacheData() {
        //获取已缓存的文件路径集合
        String sharePreStr = SpUtils.getSharePreStr("PICFILESLOCATION");
        Type type1 = new TypeToken<List<String>>() {
        }.getType();
        Logger.e(TAG, "缓存字符串：" + sharePreStr);
        // A non-empty stored string is parsed. Otherwise the list set at field init stays, and a
        // null parse result is replaced just below.
        if (!sharePreStr.equals("")) {
            oldlist = gson.fromJson(sharePreStr, type1);
        }
        if (oldlist == null) {
            oldlist = new ArrayList<>();
        }
        // Paths already present are skipped, so each path keeps its first position and ages from
        // when it was first recorded.
        if (!oldlist.contains(searchFightBean.getHis().getStand())) {
            oldlist.add(searchFightBean.getHis().getStand());
        }
        if (!oldlist.contains(searchFightBean.getHis().getDuo())) {
            oldlist.add(searchFightBean.getHis().getDuo());
        }
        if (!oldlist.contains(searchFightBean.getHis().getDead())) {
            oldlist.add(searchFightBean.getHis().getDead());
        }
        if (!oldlist.contains(searchFightBean.getHis().getXue())) {
            oldlist.add(searchFightBean.getHis().getXue());
        }
        //遍历对手技能图
        for (int i : searchFightBean.getHisjineng().keySet()) {
            if (!oldlist.contains(searchFightBean.getHisjineng().get(i))) {
                oldlist.add(searchFightBean.getHisjineng().get(i));
            }
        }

        if (oldlist.size() > 100) {
            // Deletion uses the full path with the addImg prefix, while the list keeps the bare
            // path.
            GlideCacheUtil.getInstance().deleteFolderFile(addImg + oldlist.get(0), true);
            GlideCacheUtil.getInstance().deleteFolderFile(addImg + oldlist.get(1), true);
            GlideCacheUtil.getInstance().deleteFolderFile(addImg + oldlist.get(2), true);
            GlideCacheUtil.getInstance().deleteFolderFile(addImg + oldlist.get(3), true);
            GlideCacheUtil.getInstance().deleteFolderFile(addImg + oldlist.get(4), true);
            //移除前5条记录
            oldlist.remove(0);
            oldlist.remove(0);
            oldlist.remove(0);
            oldlist.remove(0);
            oldlist.remove(0);
        }
        SpUtils.putSharePre("PICFILESLOCATION", gson.toJson(oldlist));
    }

    /**
     * Posts the gongji action for the chosen cell. Every reply hands its cookie and form hash to
     * setBackCookie and setBackFormhash. Flag 1 stores the reply as fightBean and advances the
     * turn, flag 2 opens LoginActivity, and any other flag shows the server message.
     */
    private void fightGj(String celId) {
        Map<String,Object> map=new HashMap<>();
        map.put("acflag","gongji");
        map.put("celid",celId);
        MyApp.getService().fightGJ(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new MyObserver<FightInitBean>(this,false) {
            @Override
            public void onSuccess(FightInitBean bean) {
                setBackCookie(bean.getCcccck());
                setBackFormhash(bean.getFormhash());
                if (bean.getFlag()==1){
                    fightBean=bean;
                    initGongJiData();
                }else if (bean.getFlag()==2){
                    startActivity(new Intent(getContext(),LoginActivity.class));
                    ActivityCollector.removeAllNoSetActivity(LoginActivity.class);
                }else {
                    AtyUtils.showShort(getContext(),bean.getMsg(),true);
                }
            }
        });
    }

    /**
     * Runs on each successful attack reply. It marks the reply as present, redraws the changed
     * cells and, if the 500 ms delay already ran out, plays the waiting attack now. isdataBack
     * must be true before myAttack runs, so the later checkDiRenDo sees the reply.
     */
    private void initGongJiData() {
        isdataBack = true;
       //判断放技能
        gameinitJn();
        if (pendingAttack != null) {
            int[] attack = pendingAttack;
            pendingAttack = null;
            myAttack(attack[0], attack[1]);
        }
    }

    /**
     * Rebuilds cels from the reply's twelve mc values, then updates a cell only when its id
     * changed. 0 clears the cell; any other id loads the hero's skill image for it. For example,
     * if cell 3 shows skill 7 and the reply sends 7 again, it is left alone; if it sends 9, the
     * skill-9 image is loaded.
     */
    private void gameinitJn() {
        cels.clear();
        //更新cells
        cels.add(fightBean.getDuizhan().getMc1());
        cels.add(fightBean.getDuizhan().getMc2());
        cels.add(fightBean.getDuizhan().getMc3());
        cels.add(fightBean.getDuizhan().getMc4());
        cels.add(fightBean.getDuizhan().getMc5());
        cels.add(fightBean.getDuizhan().getMc6());
        cels.add(fightBean.getDuizhan().getMc7());
        cels.add(fightBean.getDuizhan().getMc8());
        cels.add(fightBean.getDuizhan().getMc9());
        cels.add(fightBean.getDuizhan().getMc10());
        cels.add(fightBean.getDuizhan().getMc11());
        cels.add(fightBean.getDuizhan().getMc12());

        for (int i = 0; i < cels.size(); i++) {
            CellView childAt = (CellView) cellGrid.getChildAt(i);
            int mc = cels.get(i);
            if (mc==0){
                childAt.setGames("",cels.get(i));
            }else {
                int id = childAt.getGames().getId();
                if (id == 0 || id != mc) {
                    Logger.e(TAG, "技能图片：" + addImg + myHeroBean.getMyjinengpai().get(cels.get(i)));
                    childAt.setGames(addImg + myHeroBean.getMyjinengpai().get(cels.get(i)), cels.get(i));
                }
            }
        }
    }

    /**
     * Shows the opponent's stand GIF, head and level from the search result. The stand path gets
     * the addImg prefix, the head URL is used as is, and the default head is shown if that URL
     * fails.
     */
    private void initDui() {
        ivRole2.setVisibility(View.VISIBLE);
        Glide.with(getContext())
                .asGif()
                .load(addImg + searchFightBean.getHis().getStand())
                .skipMemoryCache(true)
                .into(ivRole2);
        Glide.with(getContext()).asDrawable().load(searchFightBean.getHeadurl()).error(R.mipmap.head).skipMemoryCache(true).into(ivRoleHead2);
        tvRoleLv2.setText("LV:" + searchFightBean.getDilv());
    }

    /**
     * Shows the hero's stand GIF and level, plus the pet's idle GIF for pet types 1 to 4. Type 0
     * leaves the pet view as laid out.
     */
    private void initMyUi() {
        ivRole1.setVisibility(View.VISIBLE);
        Glide.with(getContext())
                .asGif()
                .load(addImg + myHeroBean.getMyGif("stand"))
                .skipMemoryCache(true)
                .into(ivRole1);

        tvRoleLv1.setText("LV:" + myHeroBean.getMyLv());

        //我方灵宠待机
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
    }

    /**
     * Requests dzinit. On flag 1 it keeps the reply as dzInitBean, appends the twelve cell ids to
     * cels, sets both HP bars and labels and the round label, fills the skill cells, and loads the
     * opponent pet's idle GIF for types 1 to 4. Other flags behave as in fightGj.
     */
    private void fightInit() {
        Map<String,Object> map=new HashMap<>();
        map.put("acflag","dzinit");
        MyApp.getService().fightInit(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new MyObserver<FightInitBean>(this,false) {
            @Override
            public void onSuccess(FightInitBean bean) {
                setBackCookie(bean.getCcccck());
                setBackFormhash(bean.getFormhash());
                if (bean.getFlag()==1){
                    dzInitBean=bean;
                    //更新cells
                    cels.add(bean.getDuizhan().getMc1());
                    cels.add(bean.getDuizhan().getMc2());
                    cels.add(bean.getDuizhan().getMc3());
                    cels.add(bean.getDuizhan().getMc4());
                    cels.add(bean.getDuizhan().getMc5());
                    cels.add(bean.getDuizhan().getMc6());
                    cels.add(bean.getDuizhan().getMc7());
                    cels.add(bean.getDuizhan().getMc8());
                    cels.add(bean.getDuizhan().getMc9());
                    cels.add(bean.getDuizhan().getMc10());
                    cels.add(bean.getDuizhan().getMc11());
                    cels.add(bean.getDuizhan().getMc12());
                    //更新血量ui
                    pbRole1.setMax(bean.getDuizhan().getAllmx());
                    pbRole1.setProgress(bean.getDuizhan().getMx());
                    tvLv1.setText("LV:"+myHeroBean.getMyLv());
                    tvBar1.setText(bean.getDuizhan().getMx()+"/"+bean.getDuizhan().getAllmx());

                    pbRole2.setMax(bean.getDuizhan().getAllhx());
                    pbRole2.setProgress(bean.getDuizhan().getHx());
                    tvBar2.setText(bean.getDuizhan().getHx()+"/"+bean.getDuizhan().getAllhx());

                    tvLv2.setText("LV:"+searchFightBean.getDilv());
                    customHH.setText("第"+bean.getDuizhan().getHh()+"回合");

                    //更新技能
                    updateGameSkill();
                    if (bean.getHys() != 0) {
                        if (bean.getHys() == 1) {
                            Glide.with(getContext()).asGif().load(R.drawable.other_dog1_zl).skipMemoryCache(true).into(ivOtherDog);
                        } else if (bean.getHys() == 2) {
                            Glide.with(getContext()).asGif().load(R.drawable.other_dog2_zl).skipMemoryCache(true).into(ivOtherDog);
                        } else if (bean.getHys() == 3) {
                            Glide.with(getContext()).asGif().load(R.drawable.other_dog3_zl).skipMemoryCache(true).into(ivOtherDog);
                        } else if (bean.getHys() == 4) {
                            Glide.with(getContext()).asGif().load(R.drawable.other_dog4_zl).skipMemoryCache(true).into(ivOtherDog);
                        }
                    }

                }else if (bean.getFlag()==2){
                    startActivity(new Intent(getContext(),LoginActivity.class));
                    ActivityCollector.removeAllNoSetActivity(LoginActivity.class);
                }else {
                    AtyUtils.showShort(getContext(),bean.getMsg(),true);
                }

            }
        });
    }

    /**
     * Fills the cells from cels after dzinit. Unlike gameinitJn, it compares the CellView's view
     * id (getId) with the skill id. A mismatch loads that skill's image; 0 clears the cell.
     */
    private void updateGameSkill() {
        for (int i = 0; i < cels.size(); i++) {
            CellView childAt = (CellView) cellGrid.getChildAt(i);
            int id = childAt.getId();
            if (cels.get(i)==0){
                childAt.setGames("",cels.get(i));
            }else if (!(id == cels.get(i))){
                childAt.setGames(addImg + myHeroBean.getMyjinengpai().get(cels.get(i)), cels.get(i));
            }
        }
    }

    /**
     * The flee button shows the same confirmation dialog as the back key.
     */
    @OnClick(R.id.iv_fight_run)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_fight_run:
                dialog("您确定要退出对战吗？逃跑可能会扣除少量资源").show();
                break;
        }
    }

    /**
     * 播放主角攻击.
     * @param jinengid 技能id
     */
    public void myAttack(int baoji, int jinengid) {
        //我方狗放技能
        if (myHeroBean.getYsd() != 0) {
            // The pet attack starts alongside the hero's. doHaveMyDog tells checkisDoCheckDiLiuXue
            // to wait for the pet's hit as well.
            doHaveMyDog=true;
            myDogAttack();
        }else {
            doHaveMyDog=false;
        }

        //攻击图置顶
        if (ivRole1 != null) {
            // Raises the hero view above the opponent, so the skill animation draws on top.
            ivRole1.bringToFront();
        }
        //播放暴击次数
        if (baoji>=3){
            // The crit overlay appears only for 3 or more crits and hides after baojitmgap (1500
            // ms); counts of 0 to 2 show nothing.
            relativeBJ.setVisibility(View.VISIBLE);
            customBJ.setText(baoji + "");
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    relativeBJ.setVisibility(View.GONE);
                }
            }, baojitmgap);
        }

        Logger.e(TAG, "攻击动画：" + addImg + myHeroBean.getMyjineng().get(jinengid));
        // The HP bar is hidden while the skill plays and shown again when the animation ends or
        // fails to load.
        relaBar1.setVisibility(View.INVISIBLE);
        isMyAttackNow = true;
        // Both sides become busy. The hero stays busy until it stands again; the opponent stays
        // busy until its stand after the counter-attack, or its death. This stops doGiveJiangLi
        // from acting mid-turn.
        huiHeHero=true;
        huiHeDiren=true;
        //声音
        if (isTest!=1){
            soundPlayUtils.playSound(12,0);
        }
        // Frame index at which the opponent should react; the listener below turns it into
        // milliseconds.
        int liuxuezhen = myHeroBean.getJgxuezhen().get(jinengid);//获取流血帧
        Glide.with(getContext()).asGif().load(addImg + myHeroBean.getMyjineng().get(jinengid)).addListener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                // If the skill GIF cannot load, the hit and the stand still run on the next pass
                // of the looper, so the turn can finish. Returning false leaves the view to
                // Glide's normal failure handling.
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
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                int delay = 0;
                int delay2 = 0;


                // Reaches the GIF decoder by reflection: GifDrawable.state, then
                // GifState.frameLoader, then GifFrameLoader.gifDecoder, and calls
                // GifDecoder.getDelay(i). delay ends as the whole animation's length, and delay2
                // is the running sum up to and including the bleed frame. For 10 frames of 100 ms
                // with bleed frame 4, delay2 is 500 and delay is 1000. A bleed index outside 0 to
                // count−1 leaves delay2 at 0.
                try {
                    Field stateField = GifDrawable.class.getDeclaredField("state");
                    stateField.setAccessible(true);//设置些属性是可以访问的
                    Class<?> gifStateClass = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");
                    Field gifStateField = gifStateClass.getDeclaredField("frameLoader");
                    gifStateField.setAccessible(true);

                    Class<?> gifFrameLoaderClass = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");
                    Field gifDecoderField = gifFrameLoaderClass.getDeclaredField("gifDecoder");
                    gifDecoderField.setAccessible(true);
                    Class<?> gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                    Object gifDecoder = gifDecoderField.get(gifFrameLoaderClass.cast(gifStateField.get(stateField.get(resource))));

                    Method getDelayMethod = gifDecoderClass.getDeclaredMethod("getDelay", int.class);
                    getDelayMethod.setAccessible(true);

                    //获得总帧数
                    int count = resource.getFrameCount();

                    for (int i = 0; i < count; i++) {
                        //计算每帧的时长
                        delay += (int) getDelayMethod.invoke(gifDecoder, i);
                        if (i==liuxuezhen){
                            delay2=delay;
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
                // If reflection failed above, delay and delay2 keep their partial sums, which are
                // 0 when the failure came before the loop, so both follow-ups run almost at once.
                final int finalDelay2 = delay2;
                // On the bleed frame, the opponent's hit animation starts through villainBeAttack.
                handlerLiuXue.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        villainBeAttack();
                    }
                }, finalDelay2);

                final int finalDelay = delay;
                // When the whole skill ends, the hero stands (which may end its part of the turn),
                // the counter-attack check runs, and the bar reappears.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        checkMyStand();
                        relaBar1.setVisibility(View.VISIBLE);
                    }
                }, finalDelay);

                // false lets Glide go on to put the GIF into ivRole1.
                return false;
            }


        }).skipMemoryCache(true).into(ivRole1);
    }


    /**
     * decentStand runs while isMyAttackNow is still true; only after it is the flag cleared and
     * the counter-attack considered.
     */
    private void checkMyStand() {
        decentStand();
        isMyAttackNow = false;
        //再查看对方是否反击
        checkDiRenDo();

    }

    /**
     * Called at the end of the hero's skill and at the end of the hero's pet attack. It acts only
     * when both are done and a reply is in, and clearing isdataBack makes any second call do
     * nothing. The counter-attack starts 500 ms later unless getShengli is 1, in which case none
     * is played.
     */
    private void checkDiRenDo() {
        Logger.e(TAG, "isMyAttackNow" + isMyAttackNow + ",isMyDogAttackNow=" + isMyDogAttackNow);
        if (isdataBack && !isMyAttackNow && !isMyDogAttackNow) {
            isdataBack = false;
            isMyAttackNow = false;
            //对方未死亡时反击
            if (fightBean.getShengli() != 1) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        villainAttack1();
                    }
                }, gifgap);
            }
        }
    }

    private void decentStand() {
        //人物恢复站立动作。
        String gif = myHeroBean.getMyGif("stand");
        Logger.e(TAG, "人物站立：" + gif);

        Glide.with(getContext())
                .asGif()
                .load(addImg + gif)
                .skipMemoryCache(true)
                .into(ivRole1);
        // decentStand runs both after the hero's own attack and after the hero was hit. If a hit
        // happened this turn (liuXueHero), the stand also clears that flag. Either stand marks
        // the hero's part of the turn done and tries to show the result.
        if (liuXueHero){
            liuXueHero=false;
        }
        huiHeHero=false;
        doGiveJiangLi();
    }

    /**
     * The hero is struck by the opponent's skill. myLiuXueOne is set now and myLiuXueTwo once the
     * hit GIF is ready. When the animation ends, checkIsDoCheckMyLiuXue may apply the turn's
     * result to the hero.
     */
    private void decentBeAttack() {
        //被攻击动画
        String gif = myHeroBean.getMyGif("xue");
        liuXueHero=true;
        // If the opponent pet's hit already began and loaded, clearing its second flag makes the
        // join wait for this hit's own load (myLiuXueTwo) before it can pass.
        if (myDogLiuXueOne && myDogLiuXueTwo) {
            myDogLiuXueTwo=false;
        }
        myLiuXueOne=true;
        // 10 to 13: one of four hit sounds, picked at random for each hit.
        int i = rdMusic.nextInt(4) + 10;
        dgjMusic =i;
        if (isTest!=1){
            soundPlayUtils.playSound(i,0);
        }
        Logger.e(TAG, "人物被攻击");
        Glide.with(getContext())
                .asGif()
                .load(addImg + gif)
                .addListener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        int delay = 0;
                        try {
                            Field stateField = GifDrawable.class.getDeclaredField("state");
                            stateField.setAccessible(true);//设置些属性是可以访问的
                            Class<?> gifStateClass = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");
                            Field gifStateField = gifStateClass.getDeclaredField("frameLoader");
                            gifStateField.setAccessible(true);

                            Class<?> gifFrameLoaderClass = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");
                            Field gifDecoderField = gifFrameLoaderClass.getDeclaredField("gifDecoder");
                            gifDecoderField.setAccessible(true);
                            Class<?> gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                            Object gifDecoder = gifDecoderField.get(gifFrameLoaderClass.cast(gifStateField.get(stateField.get(resource))));

                            Method getDelayMethod = gifDecoderClass.getDeclaredMethod("getDelay", int.class);
                            getDelayMethod.setAccessible(true);

                            //获得总帧数
                            int count = resource.getFrameCount();
                            delay = 0;
                            for (int i = 0; i < count; i++) {
                                //计算每帧的时长
                                delay += (int) getDelayMethod.invoke(gifDecoder, i);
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
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                checkIsDoCheckMyLiuXue();
                            }
                        }, finalDelay);
                        // Set after the end step is queued but before it can run, since that step
                        // is posted with a delay on the same looper.
                        myLiuXueTwo=true;
                        return false;
                    }
                })
                .skipMemoryCache(true)
                .into(ivRole1);
    }


    /**
     * Applies the reply's result to the hero after its hit or hits. getShengli 2 plays death and
     * empties the bar. 3, and any value not above 0, stand with the new HP, which is also copied
     * into dzInitBean. 1 or values above 3 update only the round label.
     */
    private void checkMyLiuXue() {
        if (customHH!=null){
            customHH.setText("第"+fightBean.getDuizhan().getHh()+"回合");
        }

        int shengli = fightBean.getShengli();
        if (shengli>0){
            if (shengli==2){
                //死亡
                decentDie();
                // Bar and label are set to 0 here rather than taken from the reply.
                pbRole1.setProgress(0);//设置血量
                tvBar1.setText("0"+"/"+fightBean.getDuizhan().getAllmx());
            }else if (shengli==3){
                //正常站立
                decentStand();
                pbRole1.setProgress(fightBean.getDuizhan().getMx());//设置血量
                tvBar1.setText(fightBean.getDuizhan().getMx()+"/"+fightBean.getDuizhan().getAllmx());
                dzInitBean.getDuizhan().setMx(fightBean.getDuizhan().getMx());
            }
        }else {
            //战斗未结束
            dzInitBean.getDuizhan().setMx(fightBean.getDuizhan().getMx());
            pbRole1.setProgress(fightBean.getDuizhan().getMx());//设置血量
            tvBar1.setText(fightBean.getDuizhan().getMx()+"/"+fightBean.getDuizhan().getAllmx());
            decentStand();
        }
    }

    /**
     * Plays the hero's dead GIF once (loop count 1). After its summed frame time, checkMyDead ends
     * the hero's part of the turn.
     */
    private void decentDie() {
        //人物死亡动作
        String gif = myHeroBean.getMyGif("dead");
        Logger.e(TAG, "人物死亡");
        Glide.with(getContext())
                .asGif()
                .load(addImg + gif)
                .addListener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        int delay = 0;
                        try {
                            Field stateField = GifDrawable.class.getDeclaredField("state");
                            stateField.setAccessible(true);//设置些属性是可以访问的
                            Class<?> gifStateClass = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");
                            Field gifStateField = gifStateClass.getDeclaredField("frameLoader");
                            gifStateField.setAccessible(true);

                            Class<?> gifFrameLoaderClass = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");
                            Field gifDecoderField = gifFrameLoaderClass.getDeclaredField("gifDecoder");
                            gifDecoderField.setAccessible(true);
                            Class<?> gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                            Object gifDecoder = gifDecoderField.get(gifFrameLoaderClass.cast(gifStateField.get(stateField.get(resource))));

                            Method getDelayMethod = gifDecoderClass.getDeclaredMethod("getDelay", int.class);
                            getDelayMethod.setAccessible(true);

                            //设置只播放一次
                            resource.setLoopCount(1);

                            //获得总帧数
                            int count = resource.getFrameCount();
                            delay = 0;
                            for (int i = 0; i < count; i++) {
                                //计算每帧的时长
                                delay += (int) getDelayMethod.invoke(gifDecoder, i);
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
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                checkMyDead();
                            }
                        }, finalDelay);
                        return false;
                    }
                })
                .skipMemoryCache(true)
                .into(ivRole1);
    }

    /**
     * A death ends the hero's part without a stand, so huiHeHero is cleared here and not in
     * decentStand.
     */
    private void checkMyDead() {
        //显示结算奖励
        huiHeHero=false;
        doGiveJiangLi();
    }

    /**
     * The opponent is struck by the hero's pet; this mirrors villainBeAttack but uses the diGou
     * flags. Its end is posted on handlerDog, and checkisDoCheckDiLiuXue then joins it with the
     * hero's skill hit.
     */
    private void beAttack() {
        //敌人action
        //被攻击动画
        Logger.e(TAG, "对手被攻击");

        liuXueDiRen=true;
        // If the hero's skill hit already began and loaded, dropping its second flag makes the
        // join wait for this hit's load (diGouLiuXueTwo).
        if (diLiuXueOne && diLiuXueTwo) {
            diLiuXueTwo=false;
        }
        diGouLiuXueOne=true;
        int i = rdMusic.nextInt(4) + 10;
        dgjMusic =i;
        if (isTest!=1){
            soundPlayUtils.playSound(i,0);
        }
        Glide.with(getContext())
                .asGif()
                .load(addImg + searchFightBean.getHis().getXue())
                .addListener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        int delay = 0;
                        try {
                            Field stateField = GifDrawable.class.getDeclaredField("state");
                            stateField.setAccessible(true);//设置些属性是可以访问的
                            Class<?> gifStateClass = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");
                            Field gifStateField = gifStateClass.getDeclaredField("frameLoader");
                            gifStateField.setAccessible(true);

                            Class<?> gifFrameLoaderClass = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");
                            Field gifDecoderField = gifFrameLoaderClass.getDeclaredField("gifDecoder");
                            gifDecoderField.setAccessible(true);
                            Class<?> gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                            Object gifDecoder = gifDecoderField.get(gifFrameLoaderClass.cast(gifStateField.get(stateField.get(resource))));

                            Method getDelayMethod = gifDecoderClass.getDeclaredMethod("getDelay", int.class);
                            getDelayMethod.setAccessible(true);


                            //获得总帧数
                            int count = resource.getFrameCount();
                            delay = 0;
                            for (int i = 0; i < count; i++) {
                                //计算每帧的时长
                                delay += (int) getDelayMethod.invoke(gifDecoder, i);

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
                        handlerDog.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Logger.e("1111111111111", "对手被攻击2");
                                checkisDoCheckDiLiuXue();
                            }
                        }, finalDelay);
                        diGouLiuXueTwo=true;
                        return false;
                    }
                })
                .skipMemoryCache(true)
                .into(ivRole2);
    }

    /**
     * Returns the pet to idle, then runs the counter-attack check, which passes only if the hero's
     * skill has already ended.
     */
    private void checkDogStand() {
        myDogStand();
        isMyDogAttackNow=false;
        checkDiRenDo();
    }




    /**
     * For pet types 1 to 4, picks one of two attack GIFs at random together with the frame where
     * it lands: type 1 uses 22 or 25, type 2 uses 11 for both, type 3 uses 13 or 11, and type 4
     * uses 19 or 17. The hit on the opponent runs on handlerLiuXue at that frame's time. The idle
     * pose and the counter-attack check run at the end.
     */
    private void myDogAttack() {
        Random random = new Random();
        int nextInt = random.nextInt(2);
        int ysd = 0;
        //我方灵宠攻击动画及受击帧
        if (myHeroBean.getYsd() != 0) {
            if (myHeroBean.getYsd() == 1) {
                if (nextInt == 0) {
                    ysd = R.drawable.my_dog1_gj1;
                    shouzhen = 22;
                } else {
                    ysd = R.drawable.my_dog1_gj2;
                    shouzhen = 25;
                }
            } else if (myHeroBean.getYsd() == 2) {
                if (nextInt == 0) {
                    ysd = R.drawable.my_dog2_gj1;
                } else {
                    ysd = R.drawable.my_dog2_gj2;
                }
                shouzhen = 11;
            } else if (myHeroBean.getYsd() == 3) {
                if (nextInt == 0) {
                    ysd = R.drawable.my_dog3_gj1;
                    shouzhen = 13;
                } else {
                    ysd = R.drawable.my_dog3_gj2;
                    shouzhen = 11;
                }
            } else if (myHeroBean.getYsd() == 4) {
                if (nextInt == 0) {
                    ysd = R.drawable.my_dog4_gj1;
                    shouzhen = 19;
                } else {
                    ysd = R.drawable.my_dog4_gj2;
                    shouzhen = 17;
                }
            }


            final int finalYsd = ysd;
            // Set before the load starts, so checkDiRenDo waits for this pet even if the hero's
            // skill ends first.
            isMyDogAttackNow=true;
            Glide.with(getContext())
                    .asGif()
                    .load(finalYsd)
                    .addListener(new RequestListener<GifDrawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                            int delay = 0;
                            int delay2 = 0;
                            try {
                                Field stateField = GifDrawable.class.getDeclaredField("state");
                                stateField.setAccessible(true);//设置些属性是可以访问的
                                Class<?> gifStateClass = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");
                                Field gifStateField = gifStateClass.getDeclaredField("frameLoader");
                                gifStateField.setAccessible(true);

                                Class<?> gifFrameLoaderClass = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");
                                Field gifDecoderField = gifFrameLoaderClass.getDeclaredField("gifDecoder");
                                gifDecoderField.setAccessible(true);
                                Class<?> gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                                Object gifDecoder = gifDecoderField.get(gifFrameLoaderClass.cast(gifStateField.get(stateField.get(resource))));

                                Method getDelayMethod = gifDecoderClass.getDeclaredMethod("getDelay", int.class);
                                getDelayMethod.setAccessible(true);


                                //获得总帧数
                                int count = resource.getFrameCount();
                                delay = 0;
                                for (int i = 0; i < count; i++) {
                                    //计算每帧的时长
                                    delay += (int) getDelayMethod.invoke(gifDecoder, i);
                                    // shouzhen is read from the field when the listener runs;
                                    // myDogAttack set it just before this load.
                                    if (i == shouzhen) {
                                        delay2 = delay;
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
                            final int finalDelay2 = delay2;
                            handlerLiuXue.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    beAttack();
                                }
                            }, finalDelay2);
                            final int finalDelay = delay;
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    checkDogStand();
                                }
                            }, finalDelay);
                            return false;
                        }
                    })
                    .skipMemoryCache(true)
                    .into(ivMyDog);


        }
    }

    /**
     * Idle GIF by pet type; unlike most loads here, this one does not skip the memory cache.
     */
    private void myDogStand() {
        //我方狗狗待机
        int gif = 0;
        if (myHeroBean.getYsd() == 1) {
            gif = R.drawable.my_dog1_zl;
        } else if (myHeroBean.getYsd() == 2) {
            gif = R.drawable.my_dog2_zl;
        } else if (myHeroBean.getYsd() == 3) {
            gif = R.drawable.my_dog3_zl;
        } else if (myHeroBean.getYsd() == 4) {
            gif = R.drawable.my_dog4_zl;
        }
        Glide.with(FightLueDuoActivity.this).asGif().load(gif).into(ivMyDog);
    }

    /**
     * Mirrors myDogAttack for the opponent's pet, typed by dzInitBean.getHys, with the same frame
     * numbers per type and variant. At its hit frame it strikes the hero through myBeAttack. At
     * the end only the idle pose is restored, and the end of the opponent's part is left to
     * villainStand.
     */
    private void otherDogAttack() {
        Random random = new Random();
        int nextInt = random.nextInt(2);
        int ysd = 0;
        //对方灵宠攻击动画及受击帧
        if (dzInitBean.getHys() != 0) {
            if (dzInitBean.getHys() == 1) {
                if (nextInt == 0) {
                    ysd = R.drawable.other_dog1_gj1;
                    otherZhen = 22;
                } else {
                    ysd = R.drawable.other_dog1_gj2;
                    otherZhen = 25;
                }
            } else if (dzInitBean.getHys() == 2) {
                if (nextInt == 0) {
                    ysd = R.drawable.other_dog2_gj1;
                } else {
                    ysd = R.drawable.other_dog2_gj2;
                }
                otherZhen = 11;
            } else if (dzInitBean.getHys() == 3) {
                if (nextInt == 0) {
                    ysd = R.drawable.other_dog3_gj1;
                    otherZhen = 13;
                } else {
                    ysd = R.drawable.other_dog3_gj2;
                    otherZhen = 11;
                }
            } else if (dzInitBean.getHys() == 4) {
                if (nextInt == 0) {
                    ysd = R.drawable.other_dog4_gj1;
                    otherZhen = 19;
                } else {
                    ysd = R.drawable.other_dog4_gj2;
                    otherZhen = 17;
                }
            }


            final int finalYsd = ysd;
            Glide.with(getContext())
                    .asGif()
                    .load(finalYsd)
                    .addListener(new RequestListener<GifDrawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                            int delay = 0;
                            int delay2 = 0;
                            try {
                                Field stateField = GifDrawable.class.getDeclaredField("state");
                                stateField.setAccessible(true);//设置些属性是可以访问的
                                Class<?> gifStateClass = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");
                                Field gifStateField = gifStateClass.getDeclaredField("frameLoader");
                                gifStateField.setAccessible(true);

                                Class<?> gifFrameLoaderClass = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");
                                Field gifDecoderField = gifFrameLoaderClass.getDeclaredField("gifDecoder");
                                gifDecoderField.setAccessible(true);
                                Class<?> gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                                Object gifDecoder = gifDecoderField.get(gifFrameLoaderClass.cast(gifStateField.get(stateField.get(resource))));

                                Method getDelayMethod = gifDecoderClass.getDeclaredMethod("getDelay", int.class);
                                getDelayMethod.setAccessible(true);


                                //获得总帧数
                                int count = resource.getFrameCount();
                                delay = 0;
                                for (int i = 0; i < count; i++) {
                                    //计算每帧的时长
                                    delay += (int) getDelayMethod.invoke(gifDecoder, i);
                                    if (i == otherZhen) {
                                        delay2 = delay;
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
                            final int finalDelay2 = delay2;
                            handlerLiuXue.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    myBeAttack();
                                }
                            }, finalDelay2);
                            final int finalDelay = delay;
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    checkOtherDogStand();
                                }
                            }, finalDelay);
                            return false;
                        }
                    })
                    .skipMemoryCache(true)
                    .into(ivOtherDog);


        }
    }

    /**
     * Idle GIF for the opponent's pet by type; no flags change here.
     */
    private void checkOtherDogStand() {
        int gif = 0;
        if (dzInitBean.getHys() == 1) {
            gif = R.drawable.other_dog1_zl;
        } else if (dzInitBean.getHys() == 2) {
            gif = R.drawable.other_dog2_zl;
        } else if (dzInitBean.getHys() == 3) {
            gif = R.drawable.other_dog3_zl;
        } else if (dzInitBean.getHys() == 4) {
            gif = R.drawable.other_dog4_zl;
        }
        Glide.with(FightLueDuoActivity.this).asGif().load(gif).into(ivOtherDog);
    }

    /**
     * The hero is struck by the opponent's pet. myDogLiuXueOne is set now and myDogLiuXueTwo when
     * the GIF is ready. If the skill hit already has both its flags, myLiuXueTwo is cleared, so
     * the join waits for this hit's load.
     */
    private void myBeAttack() {
        if (myLiuXueOne && myLiuXueTwo) {
            myLiuXueTwo=false;
        }
        liuXueHero=true;
        myDogLiuXueOne=true;
        //被攻击动画
        String gif = myHeroBean.getMyGif("xue");
        Logger.e(TAG, "人物被攻击");
        int i = rdMusic.nextInt(4) + 10;
        dgjMusic = i;
        if (isTest!=1){
            if (soundPlayUtils!=null){
                soundPlayUtils.playSound(i,0);
            }
        }
        Glide.with(getContext())
                .asGif()
                .load(addImg + gif)
                .addListener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        int delay = 0;
                        try {
                            Field stateField = GifDrawable.class.getDeclaredField("state");
                            stateField.setAccessible(true);//设置些属性是可以访问的
                            Class<?> gifStateClass = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");
                            Field gifStateField = gifStateClass.getDeclaredField("frameLoader");
                            gifStateField.setAccessible(true);

                            Class<?> gifFrameLoaderClass = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");
                            Field gifDecoderField = gifFrameLoaderClass.getDeclaredField("gifDecoder");
                            gifDecoderField.setAccessible(true);
                            Class<?> gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                            Object gifDecoder = gifDecoderField.get(gifFrameLoaderClass.cast(gifStateField.get(stateField.get(resource))));

                            Method getDelayMethod = gifDecoderClass.getDeclaredMethod("getDelay", int.class);
                            getDelayMethod.setAccessible(true);

                            //获得总帧数
                            int count = resource.getFrameCount();
                            delay = 0;
                            for (int i = 0; i < count; i++) {
                                //计算每帧的时长
                                delay += (int) getDelayMethod.invoke(gifDecoder, i);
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
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                checkIsDoCheckMyLiuXue();

                            }
                        }, finalDelay);

                        myDogLiuXueTwo=true;
                        return false;
                    }
                })
                .skipMemoryCache(true)
                .into(ivRole1);
    }

    /**
     * Joins the hero's two possible hits. With no opponent pet, it proceeds at once. With one, it
     * needs both hits begun and one of them loaded. The first ending that finds this resets all
     * four flags and runs checkMyLiuXue, so a later ending sees false flags and does nothing. For
     * example, if the skill hit ends before the pet's hit begins, nothing matches; the pet hit's
     * end then matches the second branch.
     */
    private void checkIsDoCheckMyLiuXue() {
        if (doHaveHisDog){
            if (myLiuXueOne && myLiuXueTwo && myDogLiuXueOne){
                myLiuXueOne=false;
                myLiuXueTwo=false;
                myDogLiuXueOne=false;
                myDogLiuXueTwo=false;
                checkMyLiuXue();
            }else if (myLiuXueOne && myDogLiuXueOne && myDogLiuXueTwo){
                myLiuXueOne=false;
                myLiuXueTwo=false;
                myDogLiuXueOne=false;
                myDogLiuXueTwo=false;
                checkMyLiuXue();
            }
        }else {
            myLiuXueOne=false;
            myLiuXueTwo=false;
            myDogLiuXueOne=false;
            myDogLiuXueTwo=false;
            checkMyLiuXue();
        }
    }


    public void villainStand() {
        Logger.e(TAG, "对手站立");

        //敌人站立
        Glide.with(getContext())
                .asGif()
                .load(addImg + searchFightBean.getHis().getStand())
                .skipMemoryCache(true)
                .into(ivRole2);
        // A stand that follows a hit only clears liuXueDiRen. The enemy side counts as done only
        // on a stand with no pending hit.
        if (liuXueDiRen){
            liuXueDiRen=false;
        }else {
            huiHeDiren=false;
            doGiveJiangLi();
        }

    }

    /**
     * The opponent's counter-attack, started by checkDiRenDo. Its pet attacks alongside when
     * dzInitBean.getHys is not 0. The skill GIF and the bleed frame come from the search result's
     * maps, keyed by fightBean.getGongjiid(). The hero's hit runs at that frame, and the opponent
     * stands at the end.
     */
    private void villainAttack1() {
        if (dzInitBean.getHys() != 0) {
            doHaveHisDog = true;
            otherDogAttack();
        } else {
            doHaveHisDog = false;
        }
        if (ivRole2 != null) {
            ivRole2.bringToFront();
        }

        // Uses the reply's crit count, with the same 3-or-more rule and timing as the hero's
        // overlay.
        if (fightBean.getBaoji() >= 3) {
            relativeBJ.setVisibility(View.VISIBLE);
            customBJ.setText(fightBean.getBaoji() + "");
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    relativeBJ.setVisibility(View.GONE);
                }
            }, baojitmgap);
        }
        Logger.e(TAG, "对方反击" +
                searchFightBean.getHisjineng().get(fightBean.getGongjiid()));
        // Marks the enemy side busy until villainStand or death clears it, and the hero side
        // until the hero stands after the hit or dies.
        huiHeDiren=true;
        huiHeHero=true;
        // The skill id from the reply picks both the GIF path here and the bleed frame in the
        // listener below.
        String gif = searchFightBean.getHisjineng().get(fightBean.getGongjiid());
        // The opponent's HP bar is hidden while it attacks and shown again when it stands.
        relaBar2.setVisibility(View.INVISIBLE);
        //声音
        if (isTest!=1){
            soundPlayUtils.playSound(12,0);
        }
        Glide.with(getContext())
                .asGif()
                .load(addImg+gif)
                .addListener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        int delay = 0;
                        int delay2 = 0;
                        try {
                            Field stateField = GifDrawable.class.getDeclaredField("state");
                            stateField.setAccessible(true);//设置些属性是可以访问的
                            Class<?> gifStateClass = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");
                            Field gifStateField = gifStateClass.getDeclaredField("frameLoader");
                            gifStateField.setAccessible(true);

                            Class<?> gifFrameLoaderClass = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");
                            Field gifDecoderField = gifFrameLoaderClass.getDeclaredField("gifDecoder");
                            gifDecoderField.setAccessible(true);
                            Class<?> gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                            Object gifDecoder = gifDecoderField.get(gifFrameLoaderClass.cast(gifStateField.get(stateField.get(resource))));

                            Method getDelayMethod = gifDecoderClass.getDeclaredMethod("getDelay", int.class);
                            getDelayMethod.setAccessible(true);


                            //获得总帧数
                            int count = resource.getFrameCount();
                            delay = 0;

                            for (int i = 0; i < count; i++) {
                                //计算动画每帧的时长
                                delay += (int) getDelayMethod.invoke(gifDecoder, i);

                                //流血帧
                                if (i == searchFightBean.getHisjgxuezhen().get(fightBean.getGongjiid())) {
                                    Logger.e(TAG, "人物被攻击。在第几帧：" + i);
                                    delay2 = delay;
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
                        final int finalDelay2 = delay2;
                        handlerLiuXue.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                //掉血
                                decentBeAttack();
                            }
                        }, finalDelay2);

                        final int finalDelay = delay;

                        // Here villainStand normally finds liuXueDiRen false, so it clears
                        // huiHeDiren and may end the turn.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                //敌人恢复站立
                                villainStand();
                                relaBar2.setVisibility(View.VISIBLE);
                            }
                        }, finalDelay);

                        return false;
                    }


                })
                .skipMemoryCache(true)
                .into(ivRole2);
    }

    /**
     * The opponent is struck by the hero's skill; this mirrors beAttack but uses the diLiuXue
     * flags. Its end step runs on handler after the hit GIF's full length.
     */
    private void villainBeAttack() {
        //敌人action
        //被攻击动画
        Logger.e(TAG, "对手被攻击");

        liuXueDiRen=true;
        if (diGouLiuXueOne && diGouLiuXueTwo) {
            diGouLiuXueTwo=false;
        }
        diLiuXueOne=true;
        int i = rdMusic.nextInt(4) + 10;
        dgjMusic = i;
        if (isTest!=1){
            soundPlayUtils.playSound(i,0);
        }
        Glide.with(getContext())
                .asGif()
                .load(addImg + searchFightBean.getHis().getXue())
                .addListener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        int delay = 0;

                        try {
                            Field stateField = GifDrawable.class.getDeclaredField("state");
                            stateField.setAccessible(true);//设置些属性是可以访问的
                            Class<?> gifStateClass = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");
                            Field gifStateField = gifStateClass.getDeclaredField("frameLoader");
                            gifStateField.setAccessible(true);

                            Class<?> gifFrameLoaderClass = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");
                            Field gifDecoderField = gifFrameLoaderClass.getDeclaredField("gifDecoder");
                            gifDecoderField.setAccessible(true);
                            Class<?> gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                            Object gifDecoder = gifDecoderField.get(gifFrameLoaderClass.cast(gifStateField.get(stateField.get(resource))));

                            Method getDelayMethod = gifDecoderClass.getDeclaredMethod("getDelay", int.class);
                            getDelayMethod.setAccessible(true);


                            //获得总帧数

                            int count = resource.getFrameCount();
                            delay = 0;
                            for (int i = 0; i < count; i++) {
                                //计算每帧的时长
                                delay += (int) getDelayMethod.invoke(gifDecoder, i);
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
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                checkisDoCheckDiLiuXue();
                            }
                        }, finalDelay);

                        diLiuXueTwo=true;
                        return false;
                    }
                })
                .skipMemoryCache(true)
                .into(ivRole2);
    }

    /**
     * The same join as checkIsDoCheckMyLiuXue, for the opponent, gated by doHaveMyDog. With the
     * hero's pet in play, it proceeds once both hits have begun and one has loaded, and it resets
     * all four flags so the other hit's end does nothing. Without a pet, every call proceeds.
     */
    private void checkisDoCheckDiLiuXue() {
        Logger.e(TAG, "diLiuXueOne===" + diLiuXueOne + ",+diLiuXueTwo===" + diLiuXueTwo+",diGouLiuXueOne==="+diGouLiuXueOne );
        if (doHaveMyDog) {
            if (diLiuXueOne && diLiuXueTwo && diGouLiuXueOne) {
                Logger.e("111111111111", "流血1");
                diLiuXueOne = false;
                diLiuXueTwo = false;
                diGouLiuXueOne = false;
                diGouLiuXueTwo = false;
                checkDiLiuXue();
            } else if (diLiuXueOne && diGouLiuXueOne && diGouLiuXueTwo) {
                Logger.e("111111111111", "流血2");
                diLiuXueOne = false;
                diLiuXueTwo = false;
                diGouLiuXueOne = false;
                diGouLiuXueTwo = false;
                checkDiLiuXue();
            }
        } else {
            Logger.e("111111111111", "流血3");
            diLiuXueOne = false;
            diLiuXueTwo = false;
            diGouLiuXueOne = false;
            diGouLiuXueTwo = false;
            checkDiLiuXue();
        }
    }

    /**
     * Applies the reply to the opponent after its hit or hits. getShengli 1 plays its death and
     * sets HP to 0. 0, 2 and 3 stand with the new HP, which is copied into dzInitBean. Because
     * liuXueDiRen is set, those stands only clear that mark, and the opponent's part ends later,
     * after its counter-attack.
     */
    private void checkDiLiuXue() {
        // Returns without touching the opponent when no attack reply has been stored.
        if (fightBean == null) {
            return;
        }
        if (fightBean.getShengli() == 0) {
            //战斗继续

            //敌人站立.叠加血量
            villainStand();
            pbRole2.setProgress(fightBean.getDuizhan().getHx());
            dzInitBean.getDuizhan().setHx(fightBean.getDuizhan().getHx());
            tvBar2.setText(fightBean.getDuizhan().getHx() + "/" + fightBean.getDuizhan().getAllhx());


        } else if (fightBean.getShengli() == 1) {
            //敌人死亡
            if (customHH!=null){
                customHH.setText("第"+fightBean.getDuizhan().getHh()+"回合");
            }
            villainDie();
            pbRole2.setProgress(0);
            // The stored HP is set to 0 rather than taken from the reply, matching the bar.
            dzInitBean.getDuizhan().setHx(0);
            tvBar2.setText("0" + "/" + fightBean.getDuizhan().getAllhx());
        } else if (fightBean.getShengli() == 2) {
            //下一个回合。敌人站立.叠加血量
            if (customHH!=null){
                customHH.setText("第"+fightBean.getDuizhan().getHh()+"回合");
            }
            villainStand();
            pbRole2.setProgress(fightBean.getDuizhan().getHx());//敌人站立.叠加血量
            dzInitBean.getDuizhan().setHx(fightBean.getDuizhan().getHx());
            tvBar2.setText(fightBean.getDuizhan().getHx() + "/" + fightBean.getDuizhan().getAllhx());

        } else if (fightBean.getShengli() == 3) {
            villainStand();
            //下一个回合。敌人站立.叠加血量
            if (customHH!=null){
                customHH.setText("第"+fightBean.getDuizhan().getHh()+"回合");
            }
            pbRole2.setProgress(fightBean.getDuizhan().getHx());
            dzInitBean.getDuizhan().setHx(fightBean.getDuizhan().getHx());
            tvBar2.setText(fightBean.getDuizhan().getHx() + "/" + fightBean.getDuizhan().getAllhx());

        }
    }

    /**
     * Plays the opponent's dead GIF once. After its length, checkDiRenDead ends the opponent's
     * part of the turn.
     */
    private void villainDie() {
        //敌人死亡
        Logger.e(TAG, "对手死亡");
        Glide.with(getContext())
                .asGif()
                .load(addImg + searchFightBean.getHis().getDead())
                .addListener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        int delay = 0;
                        try {
                            Field stateField = GifDrawable.class.getDeclaredField("state");
                            stateField.setAccessible(true);//设置些属性是可以访问的
                            Class<?> gifStateClass = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");
                            Field gifStateField = gifStateClass.getDeclaredField("frameLoader");
                            gifStateField.setAccessible(true);

                            Class<?> gifFrameLoaderClass = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");
                            Field gifDecoderField = gifFrameLoaderClass.getDeclaredField("gifDecoder");
                            gifDecoderField.setAccessible(true);
                            Class<?> gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                            Object gifDecoder = gifDecoderField.get(gifFrameLoaderClass.cast(gifStateField.get(stateField.get(resource))));

                            Method getDelayMethod = gifDecoderClass.getDeclaredMethod("getDelay", int.class);
                            getDelayMethod.setAccessible(true);

                            //设置循环播放次数
                            resource.setLoopCount(1);

                            //获得总帧数
                            int count = resource.getFrameCount();
                            delay = 0;
                            for (int i = 0; i < count; i++) {
                                //计算每帧的时长
                                delay += (int) getDelayMethod.invoke(gifDecoder, i);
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
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                checkDiRenDead();
                            }
                        }, finalDelay);
                        return false;
                    }
                })
                .skipMemoryCache(true)
                .into(ivRole2);
    }

    /**
     * No counter-attack follows a death, so the opponent's part ends here.
     */
    private void checkDiRenDead() {
        huiHeDiren=false;
        //奖励
        doGiveJiangLi();
    }

    /**
     * Called each time a side finishes, and returns until both huiHeHero and huiHeDiren are false.
     * Then getShengli 1, 2 and 3 show the result dialog in states 0, 1 and 2 after 500 ms, with
     * the reply's getLueduo reward. Any other value sets the grid's doSelect to true for the next
     * attack.
     */
    private void doGiveJiangLi() {
        if (huiHeHero || huiHeDiren) {
            return;
        }
        if (fightBean.getShengli() == 1) {
            //我方胜利。
            //刷新能量
            if (fightBean.getLueduo().getNengliang()>0){
                HuntingEvent huntingEvent=new HuntingEvent();
                huntingEvent.setTag(5);
                huntingEvent.setAll(fightBean.getLueduo().getNengliang());
                EventBus.getDefault().post(huntingEvent);
            }

            fightDialog.setState(0);
            fightDialog.setReWard(fightBean.getLueduo());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    fightDialog.showDialog();
                }
            }, gifgap);

        } else if (fightBean.getShengli() == 2) {
            //我方战败。
            fightDialog.setState(1);
            fightDialog.setReWard(fightBean.getLueduo());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    fightDialog.showDialog();
                }
            }, gifgap);

        } else if (fightBean.getShengli() == 3) {
            //平分秋色
            fightDialog.setState(2);
            fightDialog.setReWard(fightBean.getLueduo());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    fightDialog.showDialog();
                }
            }, gifgap);
        } else {
            //战斗继续
            cellGrid.doSelect = true;
        }
    }


    /**
     * 自定义dialog
     */

    private AlertDialog dialog(String message) {
        // Builds, but does not show, a confirmation from the dialog_update_gg layout. Cancel only
        // dismisses. Confirm dismisses and sends the flee request. Both callers call show() on the
        // result.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        //赋值布局界面
        final View view = View.inflate(this, R.layout.dialog_update_gg, null);
        final AlertDialog alertDialog = builder.setView(view).create();

        //取消
        view.findViewById(R.id.tv_hint_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        //提示消息
        TextView tvMessage = view.findViewById(R.id.tv_hint_message);
        tvMessage.setText(message);
        // The message text is set to 11 sp.
        tvMessage.setTextSize(11);

        //确定逃跑
        view.findViewById(R.id.tv_hint_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                //网络请求
                goRun();
            }
        });

        return alertDialog;
    }

    /**
     * Sends taopao. On flag 1 the screen closes either way: a nonzero getNlloss().getNengliang()
     * is first posted as RunAwayEvent(1, amount) and shown as a loss toast, while 0 gives a plain
     * success toast. Flag 2 opens LoginActivity. Any other flag shows the server message and the
     * fight stays open.
     */
    private void goRun() {
        //逃跑
        Map<String,Object> map=new HashMap<>();
        map.put("acflag","taopao");
        MyApp.getService().taopao(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new MyObserver<GoRunBean>(this,false) {
            @Override
            public void onSuccess(GoRunBean bean) {
                setBackCookie(bean.getCcccck());
                setBackFormhash(bean.getFormhash());
                if (bean.getFlag()==1){
                    if (bean.getNlloss().getNengliang()==0){
                        AtyUtils.showShort(getContext(),"逃跑成功！",true);
                        finish();
                    }else {
                        EventBus.getDefault().post(new RunAwayEvent(1,bean.getNlloss().getNengliang()));
                        AtyUtils.showShort(getContext(),"损失"+bean.getNlloss().getNengliang()+"能量",true);
                        finish();
                    }

                }else if (bean.getFlag()==2){
                    startActivity(new Intent(getContext(),LoginActivity.class));
                    ActivityCollector.removeAllNoSetActivity(LoginActivity.class);
                }else {
                    AtyUtils.showShort(FightLueDuoActivity.this,bean.getMsg(),true);
                }
            }
        });
    }

    /**
     * Runnables already posted on the handlers are removed before the fields are nulled. Glide targets for both
     * characters are cleared, and the audio is released only when it was created for play (isTest
     * not 1).
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null){
            // A null token removes every pending runnable and message, so no queued animation step
            // touches the views afterwards.
            handler.removeCallbacksAndMessages(null);
            handler =null;
        }
        if (handlerLiuXue != null){
            handlerLiuXue.removeCallbacksAndMessages(null);
            handlerLiuXue =null;
        }
        if (handlerDog != null){
            handlerDog.removeCallbacksAndMessages(null);
        }
        if (ivRole1!=null){
            // The application context is used because, by the time onDestroy runs, the activity
            // already reports itself destroyed, and Glide.with refuses a destroyed activity.
            Glide.with(getApplicationContext()).clear(ivRole1);
        }
        if (ivRole2!=null){
            Glide.with(getApplicationContext()).clear(ivRole2);
        }
        if (isTest!=1){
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
