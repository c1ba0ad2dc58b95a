/*
 * Runs a turn-based fight screen against one opponent, driven by server responses and timed GIF
 * animations. Setup sizes the battle area from the screen width, fills a 12-cell skill grid,
 * fetches the opponent, records and preloads its animation paths, then shows portraits, pets, HP
 * bars and skills. Tapping a cell sends an attack request. On success our hero and optional pet
 * animate, and each GIF's per-frame delays, read by reflection on Glide's decoder, decide when
 * Handler callbacks start hit reactions, stand poses, HP updates and the opponent's counterattack.
 * Boolean fields shared by these callbacks join the parallel animation chains, and doGiveJiangLi
 * ends a round once both round markers are clear. Leaving through back asks for confirmation and
 * then sends the taopao request.
 */
package com.telrevio.zdj.ui.game;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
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
import com.telrevio.zdj.utils.SpUtils;
import com.telrevio.zdj.utils.StatusBarUtil;
import com.telrevio.zdj.view.CellView;
import com.telrevio.zdj.view.CustomView;
import com.telrevio.zdj.view.XGridView;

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
 * init uses bound views at once (mathTo resizes gameBg), so view binding must be complete before
 * init runs. Rx results are observed on AndroidSchedulers.mainThread(), and the Handlers are
 * created with the activity, so the response handlers and posted steps below all run on the main
 * thread.
 */
public class RandomAttackActivityBeifen extends BaseActivity {

    /**
     * Log tag for this class's Log.e calls, except two debug lines in the opponent pet-hit step
     * and decentStand that use their own tag.
     */
    private String TAG = "VillagePlunderActivity";
    @BindView(R.id.iv_role_head1)
    RoundedImageView ivRoleHead1;
    @BindView(R.id.iv_my_gou)
    ImageView ivMyDog;
    @BindView(R.id.iv_role1)
    ImageView ivRole1;
    @BindView(R.id.iv_role_head2)
    RoundedImageView ivRoleHead2;
    @BindView(R.id.iv_role2)
    ImageView ivRole2;
    @BindView(R.id.pb_role1)
    ProgressBar pbRole1;
    @BindView(R.id.tv_role_bar1)
    TextView tvBar1;
    @BindView(R.id.pb_role2)
    ProgressBar pbRole2;
    @BindView(R.id.tv_role_bar2)
    TextView tvBar2;
    @BindView(R.id.summon_grid)
    XGridView summonGrid;
    @BindView(R.id.custom_hh)
    CustomView customHH;
    /**
     * Height-to-width ratio of the battle area used by mathTo. On a 1080 px wide screen the area
     * becomes (int)(1080 * 0.6425121) = 693 px tall.
     */
    float percent = 0.6425121f;
    @BindView(R.id.relative_game)
    RelativeLayout gameBg;
    @BindView(R.id.iv_other_dog)
    ImageView ivOtherDog;
    /**
     * Singleton describing our hero: stand, hit and death GIF paths via getMyGif, skill images and
     * attack GIFs by skill id, the per-skill frame at which the target bleeds, and the level.
     * uiFill, the skill-cell updates and the hero's animation steps read it.
     */
    private MyHeroBean myHeroBean;
    private Gson gson;   //json解析
    private float screenWidth;
    /**
     * Prefix read from the "addImg" preference. It is prepended to the server-supplied animation
     * and skill image paths before Glide loads them, and to the paths passed to GlideCacheUtil
     * when old cache entries are dropped. The two head images are loaded as given.
     */
    private String aliyun;
    /**
     * Setup response, stored by initData on flag 1. It holds the opponent's GIFs, skill map and
     * bleed frames, both pet types and the duizhan HP values. checkMyLiuXue and checkDiLiuXue
     * write new HP back into its duizhan, so it tracks current HP between rounds.
     */
    private VillageAttackInitBean attackInit;
    @BindView(R.id.role_bar1)
    LinearLayout rolebar1;
    @BindView(R.id.role_bar2)
    LinearLayout rolebar2;
    /**
     * Result dialog shared by taopao and doGiveJiangLi. Its callback, set in init, finishes the
     * activity.
     */
    private RewardStartDialog rewardStart;
    private DefaultHintDialog defaultHintDialog;
    /**
     * Taken from the launching Intent's "qiid" extra, 0 when the extra is absent.
     */
    private int qiid;
    /**
     * Latest successful attack response, null until the first tapped attack succeeds. Its shengli
     * value decides whether the opponent counters (checkDiRenDo), how the HP bars change
     * (checkMyLiuXue, checkDiLiuXue) and which result doGiveJiangLi shows.
     */
    private PlunderAttackBean plunderAttack;
    /**
     * Milliseconds used in three places: from a successful attack response to our attack
     * animation, from the end of our animations to the opponent's counter, and for how long our
     * crit badge stays visible.
     */
    private int defaultDelay = 500;
    /**
     * Milliseconds the opponent's crit badge stays visible in villainAttack1.
     */
    private int baojiDelay = 1500;
    /**
     * The Handlers group delayed steps. attackHandler starts our attack and hides our crit badge.
     * lxHandler starts hit reactions on our hero. otherLxHd starts hit reactions on the opponent.
     * handlerDog finishes the opponent's reaction to our pet. handler carries the stand, death and
     * join steps.
     */
    private Handler attackHandler = new Handler();
    private Handler lxHandler = new Handler();
    private Handler otherAttachHd = new Handler();
    private Handler otherLxHd = new Handler();
    private Handler handlerDog = new Handler();
    private Handler handler = new Handler();
    /**
     * Rebuilt on each cell tap with that tap's crit count and skill id, then posted by the success
     * branch of plunderAttack. A later tap replaces it before its own request is sent.
     */
    private Runnable pendingAttack;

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
        Intent intent = getIntent();
        // gson must exist before the initData response arrives, because setCacheData parses and
        // rewrites the preference list with it.
        gson = new Gson();
        qiid = intent.getIntExtra("qiid", 0);
        // Order matters here. mathTo needs screenWidth from above. initXcellPanel adds the 12
        // cells that uiFill and gameinitJn later cast to CellView by index.
        mathTo();
        initXcellPanel();
        initData();
        // The grid hands over the tapped cell's id, crit count and skill id. The request goes out
        // at once; the animation waits for a successful reply.
        summonGrid.setInstener(new GameListener() {
            @Override
            public void attack(String id, final int baoji, final int jinengid) {
                // The attack animation starts defaultDelay (500 ms) after a successful response,
                // so plunderAttack is already set when the hit frames run. isdataBack records that
                // the response has arrived. Both the animation chain and the response must
                // finish before checkDiRenDo lets the opponent act.
                pendingAttack = new Runnable() {
                    @Override
                    public void run() {
                        myAttack(baoji, jinengid);
                    }
                };
                // pendingAttack is assigned first, so the success branch of this request posts the
                // Runnable for this tap.
                plunderAttack(id);
            }
        });
        rewardStart = new RewardStartDialog(getContext(), new DialogCallBackListener() {
            @Override
            public void callback() {
                finish();
            }
        });
        defaultHintDialog = new DefaultHintDialog(getContext());
    }

    /**
     * 打人攻击
     */
    private void plunderAttack(String celid) {
        // Sends acflag "gongzhando" with the tapped cell id and handles the reply on the main
        // thread. The subscription is tied to the activity lifecycle through bindToLifecycle.
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "gongzhando");
        map.put("celid", celid);
        MyApp.getService().plunderAttack(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<PlunderAttackBean>bindToLifecycle())
                .subscribe(new MyObserver<PlunderAttackBean>(this, false) {
                    @Override
                    public void onSuccess(PlunderAttackBean result) {
                        // Each response handler here passes the returned cookie and formhash to
                        // setBackCookie and setBackFormhash before it checks the flag, whether or
                        // not the call succeeded.
                        setBackCookie(result.getCcccck());
                        setBackFormhash(result.getFormhash());
                        // On flag 1 the response becomes plunderAttack, the skill cells are
                        // refreshed from it, isdataBack is set, and the tapped attack starts 500
                        // ms later. Any other flag shows the server message and sets
                        // summonGrid.doSelect back to true, the same step doGiveJiangLi takes when
                        // a round ends with no result.
                        if (result.getFlag() == 1) {
                            plunderAttack = result;
                            initGongJiData();
                            attackHandler.postDelayed(pendingAttack, defaultDelay);
                        } else {
                            AtyUtils.showShort(getContext(), result.getMsg(), true);
                            summonGrid.doSelect = true;
                        }
                    }
                });
    }

    /**
     * 初始化技能
     */
    private void initData() {
        // Requests acflag "getdzman" through rdAttack. Flag 1 stores the setup and goes on to
        // caching and preloading. Flag 2 opens LoginActivity without finishing this one. Any other
        // flag shows the message in a SearchNoDialog whose callback finishes the activity.
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "getdzman");
        MyApp.getService().rdAttack(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<VillageAttackInitBean>bindToLifecycle())
                .subscribe(new MyObserver<VillageAttackInitBean>(this, false) {
                    @Override
                    public void onSuccess(VillageAttackInitBean result) {
                        setBackCookie(result.getCcccck());
                        setBackFormhash(result.getFormhash());
                        if (result.getFlag() == 1) {
                            attackInit = result;
                            setCacheData();
                        } else if (result.getFlag() == 2) {
                            startActivity(new Intent(RandomAttackActivityBeifen.this, LoginActivity.class));
                        } else {
                            SearchNoDialog dialog = new SearchNoDialog(getContext(), new DialogCallBackListener() {
                                @Override
                                public void callback() {
                                    finish();
                                }
                            });
                            dialog.setMsg(result.getMsg());
                            dialog.showDialog();
                        }
                    }
                });
    }

    /**
     * Adds exactly 12 CellViews, one per skill slot mc1..mc12. updateGameSkill and gameinitJn cast
     * children 0..11, so this count must match the 12 values read into cels.
     */
    private void initXcellPanel() {
        for (int i = 0; i < 12; i++) {
            CellView view = new CellView(getContext());
            summonGrid.addView(view);
        }
    }

    /**
     * Sizes the battle area and places both HP bars from the screen width alone. Worked for a 1080
     * px screen: height 693 px, scale 1080/828 ≈ 1.304, left offsets (int)(178 × 1.304) = 232 and
     * (int)(583 × 1.304) = 760, and a top margin of (int)(1080 × 0.4710145) = 508 shared by both
     * bars.
     */
    private void mathTo() {
        int gameHight = (int) (screenWidth * percent);
        ViewGroup.LayoutParams layoutParams = gameBg.getLayoutParams();
        layoutParams.height = gameHight;
        gameBg.setLayoutParams(layoutParams);

        float normalProgress = screenWidth / 828f;

        //设置pb1
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        int pbNormal1 = (int) (178 * normalProgress);
        int pbNormal2 = (int) (583 * normalProgress);
        int marginSize = (int) (screenWidth * 0.4710145f);
        // Each bar gets a fresh MATCH_PARENT RelativeLayout params object and is placed only by
        // its left and top margins.
        params.setMargins(pbNormal1, marginSize, 0, 0);
        rolebar1.setLayoutParams(params);

        //设置血条2
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params1.setMargins(pbNormal2, marginSize, 0, 0);
        rolebar2.setLayoutParams(params1);

    }

    @OnClick({R.id.iv_back, R.id.linear})
    public void onClickViewed(View view) {
        // The back icon and the linear view open the same confirm dialog. Cancelling does nothing;
        // confirming calls taopao.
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key opens the same confirm dialog as onClickViewed. The method does not call
        // super.onKeyDown and returns false for every key.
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

    /**
     * 逃跑
     */
    private void taopao() {
        // Sends acflag "taopao" through villageRun. On flag 1 it fills the dialog with getNlloss
        // and the arguments 2 and 1. It then posts a GongjiNumEvent with the remaining attack
        // count and the same nlloss value, and shows the dialog. Any other flag only shows the
        // server message.
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "taopao");
        MyApp.getService().villageRun(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<TaopaoBean>bindToLifecycle())
                .subscribe(new MyObserver<TaopaoBean>(this, false) {
                    @Override
                    public void onSuccess(TaopaoBean result) {
                        setBackCookie(result.getCcccck());
                        setBackFormhash(result.getFormhash());
                        if (result.getFlag() == 1) {
                            rewardStart.setData(result.getNlloss(), 2, 1);
                            GongjiNumEvent event = new GongjiNumEvent();
                            event.setGongjiNum(result.getLeftgongji());
                            event.setStartNum(result.getNlloss());
                            EventBus.getDefault().post(event);
                            rewardStart.showDialog();
                        } else {
                            AtyUtils.showShort(getContext(), result.getMsg(), true);
                        }
                    }
                });
    }

    /**
     * Keeps a preference list, "PICFILESLOCATION", of image paths this screen has cached, and
     * builds the list of opponent GIFs to preload. A missing or empty stored value parses to null
     * and starts an empty list. The four opponent GIFs (stand, duo, dead, xue) and each opponent
     * skill GIF go into both lists, in that order.
     */
    private void setCacheData() {
        String cacheInfoStr = SpUtils.getSharePreStr("PICFILESLOCATION");
        Type type = new TypeToken<List<String>>() {
        }.getType();
        Log.e(TAG, "缓存字符串：" + cacheInfoStr);
        List<String> strings = gson.fromJson(cacheInfoStr, type);
        List<String> initGameList = new ArrayList<>();
        if (strings == null) {
            strings = new ArrayList<>();
        }
        strings.add(attackInit.getHis().getStand());
        strings.add(attackInit.getHis().getDuo());
        strings.add(attackInit.getHis().getDead());
        strings.add(attackInit.getHis().getXue());
        initGameList.add(attackInit.getHis().getStand());
        initGameList.add(attackInit.getHis().getDuo());
        initGameList.add(attackInit.getHis().getDead());
        initGameList.add(attackInit.getHis().getXue());
        for (int s : attackInit.getHisjineng().keySet()) {
            strings.add(attackInit.getHisjineng().get(s));
            initGameList.add(attackInit.getHisjineng().get(s));
        }
        // At most five entries are dropped per call. Example: 28 stored, plus 4 GIFs and 3 skills,
        // gives 35, which is above 30, so the five oldest paths have their cache folders deleted
        // and are removed, and 30 are saved. Starting from 40 stored would give 47 and save 42.
        if (strings.size() > 30) {
            GlideCacheUtil.getInstance().deleteFolderFile(aliyun + strings.get(0), true);
            GlideCacheUtil.getInstance().deleteFolderFile(aliyun + strings.get(1), true);
            GlideCacheUtil.getInstance().deleteFolderFile(aliyun + strings.get(2), true);
            GlideCacheUtil.getInstance().deleteFolderFile(aliyun + strings.get(3), true);
            GlideCacheUtil.getInstance().deleteFolderFile(aliyun + strings.get(4), true);
            //去掉最早的五条缓存记录
            strings.remove(0);
            strings.remove(0);
            strings.remove(0);
            strings.remove(0);
            strings.remove(0);
        }
        // Saved before preloading starts, so the record holds the new paths even if the preload
        // dialog never calls back.
        SpUtils.putSharePre("PICFILESLOCATION", gson.toJson(strings));
        updateGameInit(initGameList);
    }

    /**
     * Shows GameProgressBarDialog with an empty list and the GIFs to preload. uiFill runs only
     * from the dialog's callback, so the battle UI stays unfilled until that callback fires.
     */
    private void updateGameInit(List<String> gifs) {
        List<String> stastics = new ArrayList<>();
        GameProgressBarDialog dialog = new GameProgressBarDialog(getContext(), stastics, gifs, new DialogCallBackListener() {
            @Override
            public void callback() {
                uiFill();
            }
        });
        dialog.showDialog();
    }

    /**
     * Skill id per grid cell, in order mc1..mc12, where 0 means an empty cell. uiFill appends
     * without clearing, so it expects the list to be empty; gameinitJn clears and refills it after
     * each attack.
     */
    private List<Integer> cels = new ArrayList<>();   //技能id集合
    /**
     * Set by initGongJiData when an attack response arrives and reset when that response leads to
     * the opponent's turn, so one response schedules at most one counter.
     */
    private boolean isdataBack = false;

    /**
     * ui数据填充
     */
    private void uiFill() {
        // Runs after preloading. Both heroes' stand GIFs load with the memory cache skipped. The
        // opponent head comes from getHeadurl and ours from the "headimgurl" preference, and both
        // fall back to moren_avar on error.
        ivRole2.setVisibility(View.VISIBLE);
        Glide.with(getContext()).asGif().load(aliyun + attackInit.getHis().getStand()).skipMemoryCache(true).into(ivRole2);
        Glide.with(getContext()).asBitmap().load(attackInit.getHeadurl()).error(R.mipmap.moren_avar).into(ivRoleHead2);
        Glide.with(getContext()).asBitmap().load(SpUtils.getSharePreStr("headimgurl")).error(R.mipmap.moren_avar).into(ivRoleHead1);
        tvRoleLv2.setText("LV:" + attackInit.getDilv());

        //设置我方宠物站立动画
        if (attackInit.getShouidmy() == 0) {
            ivMyDog.setVisibility(View.INVISIBLE);
        } else if (attackInit.getShouidmy() == 1) {
            Glide.with(getContext()).asGif().load(R.drawable.my_dog1_zl).into(ivMyDog);
        } else if (attackInit.getShouidmy() == 2) {
            Glide.with(getContext()).asGif().load(R.drawable.my_dog2_zl).into(ivMyDog);
        } else if (attackInit.getShouidmy() == 3) {
            Glide.with(getContext()).asGif().load(R.drawable.my_dog3_zl).into(ivMyDog);
        } else if (attackInit.getShouidmy() == 4) {
            Glide.with(getContext()).asGif().load(R.drawable.my_dog4_zl).into(ivMyDog);
        }

        ivRole1.setVisibility(View.VISIBLE);
        Glide.with(getContext()).asGif().load(aliyun + myHeroBean.getMy().get("stand")).skipMemoryCache(true).into(ivRole1);
        tvRoleLv1.setText("LV:" + myHeroBean.getMyLv());
        tvLv1.setText("LV:" + myHeroBean.getMyLv());

        //设置对方宠物站立动画
        if (attackInit.getShouidhis() == 0) {
            ivOtherDog.setVisibility(View.INVISIBLE);
        } else if (attackInit.getShouidhis() == 1) {
            Glide.with(getContext()).asGif().load(R.drawable.other_dog1_zl).into(ivOtherDog);
        } else if (attackInit.getShouidhis() == 2) {
            Glide.with(getContext()).asGif().load(R.drawable.other_dog2_zl).into(ivOtherDog);
        } else if (attackInit.getShouidhis() == 3) {
            Glide.with(getContext()).asGif().load(R.drawable.other_dog3_zl).into(ivOtherDog);
        } else if (attackInit.getShouidhis() == 4) {
            Glide.with(getContext()).asGif().load(R.drawable.other_dog4_zl).into(ivOtherDog);
        }

        //技能排列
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
        // Our bar uses mx over allmx and the opponent's uses hx over allhx. For example, mx 350
        // and allmx 500 fill the bar to 70% and show "350/500".
        pbRole1.setMax(attackInit.getDuizhan().getAllmx());
        pbRole1.setProgress(attackInit.getDuizhan().getMx());
        tvBar1.setText(attackInit.getDuizhan().getMx() + "/" + attackInit.getDuizhan().getAllmx());
        pbRole2.setMax(attackInit.getDuizhan().getAllhx());
        pbRole2.setProgress(attackInit.getDuizhan().getHx());
        tvBar2.setText(attackInit.getDuizhan().getHx() + "/" + attackInit.getDuizhan().getAllhx());
        tvLv2.setText("LV:" + attackInit.getDilv());
        customHH.setText("第" + attackInit.getDuizhan().getHh() + "回合");
        // cels must be filled above before this runs, since it walks one entry per grid cell.
        updateGameSkill();
    }

    /**
     * 技能UI数据填充
     */
    private void updateGameSkill() {
        // For each cell, 0 clears it. Any other id loads aliyun plus our skill image for that id,
        // unless the cell's getId() already equals it. Example: cels[3] = 7 with getId() not 7
        // loads aliyun + getMyjinengpai().get(7) into cell 3.
        for (int i = 0; i < cels.size(); i++) {
            CellView games = (CellView) summonGrid.getChildAt(i);
            int id = games.getId();
            if (cels.get(i) == 0) {
                games.setGames("", cels.get(i));
            } else {
                if (id != cels.get(i)) {
                    games.setGames(aliyun + myHeroBean.getMyjinengpai().get(cels.get(i)), cels.get(i));
                }
            }
        }
    }

    /**
     * Marks the response as arrived before the cells are refreshed, so checkDiRenDo can see it
     * once our animations end.
     */
    private void initGongJiData() {
        isdataBack = true;
        gameinitJn();
    }

    /**
     * 攻击完一个人更新UI
     */
    private void gameinitJn() {
        // After each attack response the 12 slots are read again from plunderAttack. A cell is
        // reloaded only when its current game id is 0 or differs. Example: a cell holding skill 7
        // that gets 7 again is left as is, 9 loads skill 9's image, and 0 empties the cell.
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
        for (int i = 0; i < cels.size(); i++) {
            CellView games = (CellView) summonGrid.getChildAt(i);
            int count = cels.get(i);
            if (count == 0) {
                games.setGames("", cels.get(i));
            } else {
                //给每个cell设置一个属性为技能的连接
                int id = games.getGames().getId();
                if (id != 0) {
                    if (id != count) {
                        Log.e(TAG, "技能图片：" + aliyun + myHeroBean.getMyjinengpai().get(cels.get(i)));
                        games.setGames(aliyun + myHeroBean.getMyjinengpai().get(cels.get(i)), cels.get(i));
                    }
                } else {
                    Log.e(TAG, "技能图片：" + aliyun + myHeroBean.getMyjinengpai().get(cels.get(i)));
                    games.setGames(aliyun + myHeroBean.getMyjinengpai().get(cels.get(i)), cels.get(i));
                }
            }
        }
    }

    /**
     * 数据已返回且我方人物与宠物攻击都结束后，对手反击
     */
    private void checkDiRenDo() {
        // Joins three events: the response (isdataBack), the end of our hero's animation
        // (isMyAttackNow cleared in checkMyStand) and the end of our pet's (isMyDogAttackNow
        // cleared in checkDogStand). Whichever comes last passes the test. Example: the pet stands
        // at 900 ms while the hero still runs, so nothing happens; the hero's stand at 1200 ms
        // passes and schedules the counter 500 ms later. Without a pet, isMyDogAttackNow stays
        // false.
        if (isdataBack && !isMyAttackNow && !isMyDogAttackNow) {
            // Clearing isdataBack here stops a later stand call from scheduling a second counter
            // for the same response.
            isdataBack = false;
            isMyAttackNow = false;
            // shengli 1 gets no counter. checkDiLiuXue plays the opponent's death for that value.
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
     * True while our hero's and our pet's attack animations run. myAttack and myDogAttack set
     * them; checkMyStand and checkDogStand clear them.
     */
    private boolean isMyAttackNow = false;
    private boolean isMyDogAttackNow = false;
    /**
     * Round markers for our side and the opponent's side. myAttack sets both, villainAttack1 sets
     * huiHeDiren again, and stand or death steps clear them. doGiveJiangLi acts only when both are
     * false.
     */
    private boolean huiHeHero = false;
    private boolean huiHeDiren = false;
    /**
     * Pending-hit markers, set when a hit reaction starts on our hero or on the opponent. The next
     * stand step on that side then only clears the marker and leaves the round marker set.
     */
    private boolean liuXueHero = false;
    private boolean liuXueDiRen = false;
    /**
     * Track our hero being hit by the opponent hero. One is set when the hit starts and Two once
     * its duration is known; checkIsDoCheckMyLiuXue joins them.
     */
    private boolean myLiuXueOne = false;
    private boolean myLiuXueTwo = false;
    /**
     * Frame index at which our pet's attack lands, chosen in myDogAttack by pet type and variant.
     */
    int shouzhen = 0;
    /**
     * Track the opponent being hit by our pet. checkisDoCheckDiLiuXue joins this pair with the
     * diLiuXue pair.
     */
    private boolean diGouLiuXueOne = false;
    private boolean diGouLiuXueTwo = false;
    /**
     * Track the opponent being hit by our hero, set in villainBeAttack.
     */
    private boolean diLiuXueOne = false;
    private boolean diLiuXueTwo = false;
    /**
     * Frame index at which the opponent pet's attack lands, chosen in otherDogAttack.
     */
    int otherZhen = 0;
    /**
     * myDogLiuXueOne is set in myBeAttack when the opponent pet's hit reaches our hero.
     * checkIsDoCheckMyLiuXue clears all four of our side's hit flags together.
     */
    private boolean myDogLiuXueOne = false;
    private boolean myDogLiuXueTwo = false;

    /**
     * 我方攻击
     *
     * @param baoji  暴击数
     * @param jineng 技能
     */
    private void myAttack(int baoji, int jineng) {
        // Our pet's attack starts first when we have one and runs alongside the hero's. Both must
        // end before checkDiRenDo lets the opponent counter.
        if (attackInit.getShouidmy() != 0) {
            myDogAttack();
        }
        // Draws our hero above the opponent while the attack GIF plays.
        ivRole1.bringToFront();
        // A crit count of 3 or more shows the crit badge with the count and hides it 500 ms later.
        // Lower counts show nothing.
        if (baoji >= 3) {
            relativeBJ.setVisibility(View.VISIBLE);
            customBJ.setText(baoji + "");
            attackHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    relativeBJ.setVisibility(View.GONE);
                }
            }, defaultDelay);
        }
        Log.e(TAG, "我方攻击动画：" + aliyun + myHeroBean.getMyjineng().get(jineng));
        // Our HP bar is hidden during the attack and shown again when the attack GIF ends.
        rolebar1.setVisibility(View.INVISIBLE);

        isMyAttackNow = true;
        huiHeHero = true;
        huiHeDiren = true;
        // Frame index, for this skill, at which the opponent starts bleeding.
        int liuxuezhen = myHeroBean.getJgxuezhen().get(jineng);   //被击流血帧
        Log.e(TAG, "我攻击别人流血真：" + liuxuezhen);
        // Once the attack GIF is decoded, the listener reaches Glide's GifDecoder through the
        // private fields state, frameLoader and gifDecoder to read each frame's delay. It also
        // sets the GIF to play once, so the summed delays match when it stops on screen. Returning
        // false lets Glide still put the GIF into ivRole1.
        Glide.with(getContext()).asGif().load(aliyun + myHeroBean.getMyjineng().get(jineng)).addListener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                /*
                 * 方法一获取总时长
                 * */
                //反射获取各个参数
                int liuxuedelay;
                int allDuration = 0;
                int myLiuXueDuration = 0;
                try {
                    Field fState = GifDrawable.class.getDeclaredField("state");
                    fState.setAccessible(true);
                    //state
                    Class<?> gifState = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");
                    Field fFrameLoader = gifState.getDeclaredField("frameLoader");
                    fFrameLoader.setAccessible(true);
                    //FrameLoader
                    Class<?> frameLoader = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");
                    Field fGifDecoder = frameLoader.getDeclaredField("gifDecoder");
                    fGifDecoder.setAccessible(true);
                    //GifDecoder
                    Class<?> gifDecoder = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                    Object mGifDecoder = fGifDecoder.get(fFrameLoader.get(fState.get(resource)));
                    Method getDelay = gifDecoder.getDeclaredMethod("getDelay", int.class);
                    getDelay.setAccessible(true);

                    //设置 loop count
                    resource.setLoopCount(1);
                    int frameCount = resource.getFrameCount();

                    //获取总时长
                    for (int i = 0; i < frameCount; i++) {
                        //获取每一帧时长
                        int duration = (int) getDelay.invoke(mGifDecoder, i);
                        // Delays are summed frame by frame, and the running sum after frame
                        // liuxuezhen, that frame included, is the hit time. Example: 10 frames of
                        // 80 ms with liuxuezhen 4 hit at 400 ms and end at 800 ms. If liuxuezhen
                        // is outside 0..frameCount-1, the hit time stays 0 and the reaction starts
                        // at once.
                        allDuration = allDuration + duration;
                        if (i == liuxuezhen) {
                            myLiuXueDuration = allDuration;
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

                liuxuedelay = myLiuXueDuration;
                // The opponent's hit reaction starts at the hit time. checkMyStand and the bar
                // restore wait for the whole GIF.
                otherLxHd.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        villainBeAttack();
                    }
                }, liuxuedelay);

                int finalAllDuration = allDuration;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        checkMyStand();
                        rolebar1.setVisibility(View.VISIBLE);
                    }
                }, finalAllDuration);
                return false;
            }
        }).skipMemoryCache(true).into(ivRole1);
    }

    /**
     * 我方攻击完后站立
     */
    private void checkMyStand() {
        // Restores our stand pose, then clears isMyAttackNow before calling checkDiRenDo, so the
        // join sees the hero as done.
        decentStand();
        isMyAttackNow = false;
        checkDiRenDo();

    }

    /**
     * Reloads our stand GIF. A pending hit marker (liuXueHero) is consumed without ending our
     * round. Otherwise huiHeHero is cleared and doGiveJiangLi may close the round. Called after
     * our attack, after an HP update and after an opponent pet hit.
     */
    private void decentStand() {
        String stand = myHeroBean.getMyGif("stand");
        Log.e(TAG, "人物站立：" + stand);
        Glide.with(getContext()).asGif().load(aliyun + stand).skipMemoryCache(true).into(ivRole1);
        if (liuXueHero) {
            liuXueHero = false;
        } else {
            huiHeHero = false;
            Log.e("1111111111", "人物站立====");
            doGiveJiangLi();
        }
    }

    /**
     * 自己被攻击血条减，表示被击中流血
     */
    private void decentBeAttack() {
        // Our hero's hit reaction to the opponent hero's attack, started by villainAttack1 at its
        // hit frame. liuXueHero and myLiuXueOne are set before loading, so a stand step that runs
        // in the meantime only consumes the marker.
        String xue = myHeroBean.getMyGif("xue");
        liuXueHero = true;
        myLiuXueOne = true;
        Log.e(TAG, "我被攻击");
        Glide.with(getContext()).asGif().load(aliyun + xue).addListener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                /*
                 * 方法一获取总时长
                 * */
                //反射获取各个参数
                int i;
                int aDuration = 0;
                try {
                    Field fState = GifDrawable.class.getDeclaredField("state");
                    fState.setAccessible(true);
                    //state
                    Class<?> gifState = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");
                    Field fFrameLoader = gifState.getDeclaredField("frameLoader");
                    fFrameLoader.setAccessible(true);
                    //FrameLoader
                    Class<?> frameLoader = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");
                    Field fGifDecoder = frameLoader.getDeclaredField("gifDecoder");
                    fGifDecoder.setAccessible(true);
                    //GifDecoder
                    Class<?> gifDecoder = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                    Object mGifDecoder = fGifDecoder.get(fFrameLoader.get(fState.get(resource)));
                    Method getDelay = gifDecoder.getDeclaredMethod("getDelay", int.class);
                    getDelay.setAccessible(true);

                    //设置 loop count
                    resource.setLoopCount(1);
                    int frameCount = resource.getFrameCount();


                    //获取总时长
                    for (i = 0; i < frameCount; i++) {
                        //获取每一帧时长
                        int duration = (int) getDelay.invoke(mGifDecoder, i);
                        aDuration = aDuration + duration;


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


                // Posted with the full length of the hit GIF. checkIsDoCheckMyLiuXue then decides
                // whether HP and death handling can run.
                int finalAllDuration = aDuration;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        checkIsDoCheckMyLiuXue();
                    }
                }, finalAllDuration);
                // Set after postDelayed, but the posted Runnable runs later on the same thread, so
                // the join sees it even with a delay of 0.
                myLiuXueTwo = true;
                return false;
            }
        }).skipMemoryCache(true).into(ivRole1);
    }

    /**
     * 判断是否进行死亡判断
     */
    private void checkIsDoCheckMyLiuXue() {
        // This mirrors the opponent-side join. Our HP and death handling runs only after the
        // enemy hero hit (myLiuXueOne) and, when the opponent has a pet, the enemy pet hit
        // (myDogLiuXueOne) have landed, plus the completion flag of one of them. Then all four
        // flags reset together.
        if (myLiuXueOne && myLiuXueTwo && (myDogLiuXueOne || attackInit.getShouidhis() == 0)) {
            myLiuXueOne = false;
            myLiuXueTwo = false;
            myDogLiuXueOne = false;
            myDogLiuXueTwo = false;
            checkMyLiuXue();
        } else {
            // Example with no opponent pet (shouidhis 0): when the hit GIF ends, myLiuXueOne and
            // myLiuXueTwo are both set and the first test passes. This second test handles the
            // pet-hit pair being complete while myLiuXueTwo is still false.
            if (myLiuXueOne && myDogLiuXueOne && myDogLiuXueTwo) {
                myLiuXueOne = false;
                myLiuXueTwo = false;
                myDogLiuXueOne = false;
                myDogLiuXueTwo = false;
                checkMyLiuXue();
            }
        }
    }

    /**
     * 判断我方人物死亡，更新血条数值
     */
    private void checkMyLiuXue() {
        // Shows the round number from the response. shengli 2 plays our death and empties the bar.
        // shengli 3 keeps us standing with the new HP. shengli 1, or any value above 3, leaves our
        // bar unchanged here. shengli 0 or below stores and shows the new HP and returns us to
        // stand; for example, mx 120 of 500 shows "120/500".
        customHH.setText("第" + plunderAttack.getDuizhan().getHh() + "回合");
        if (plunderAttack.getShengli() > 0) {
            if (plunderAttack.getShengli() == 2) {
                decentDie();
                pbRole1.setProgress(0);
                tvBar1.setText("0/" + plunderAttack.getDuizhan().getAllmx());
            } else if (plunderAttack.getShengli() == 3) {
                decentStand();
                pbRole1.setProgress(plunderAttack.getDuizhan().getMx());
                tvBar1.setText(plunderAttack.getDuizhan().getMx() + "/" + plunderAttack.getDuizhan().getAllmx());
                attackInit.getDuizhan().setMx(plunderAttack.getDuizhan().getMx());
            }
        } else {
            attackInit.getDuizhan().setMx(plunderAttack.getDuizhan().getMx());
            pbRole1.setProgress(plunderAttack.getDuizhan().getMx());
            tvBar1.setText(plunderAttack.getDuizhan().getMx() + "/" + plunderAttack.getDuizhan().getAllmx());
            decentStand();
        }
    }

    /**
     * Plays our death GIF once, timed the same way as the attack GIF, and calls checkMyDead after
     * its full length.
     */
    private void decentDie() {
        String dead = myHeroBean.getMyGif("dead");
        Log.e(TAG, "人物死亡");
        Glide.with(getContext()).asGif().load(aliyun + dead).addListener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                /*
                 * 方法一获取总时长
                 * */
                //反射获取各个参数
                int i;
                int allDuration = 0;
                try {
                    Field fState = GifDrawable.class.getDeclaredField("state");
                    fState.setAccessible(true);
                    //state
                    Class<?> gifState = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");
                    Field fFrameLoader = gifState.getDeclaredField("frameLoader");
                    fFrameLoader.setAccessible(true);
                    //FrameLoader
                    Class<?> frameLoader = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");
                    Field fGifDecoder = frameLoader.getDeclaredField("gifDecoder");
                    fGifDecoder.setAccessible(true);
                    //GifDecoder
                    Class<?> gifDecoder = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                    Object mGifDecoder = fGifDecoder.get(fFrameLoader.get(fState.get(resource)));
                    Method getDelay = gifDecoder.getDeclaredMethod("getDelay", int.class);
                    getDelay.setAccessible(true);

                    //设置 loop count
                    resource.setLoopCount(1);
                    int frameCount = resource.getFrameCount();

                    //获取总时长
                    for (i = 0; i < frameCount; i++) {
                        //获取每一帧时长
                        int duration = (int) getDelay.invoke(mGifDecoder, i);
                        allDuration = allDuration + duration;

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


                int finalAllDuration = allDuration;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        checkMyDead();
                    }
                }, finalAllDuration);
                return false;
            }
        }).skipMemoryCache(true).into(ivRole1);
    }

    private void checkMyDead() {
        // Ends our side of the round after the death GIF by clearing huiHeHero, then lets
        // doGiveJiangLi show the result.
        huiHeHero = false;
        doGiveJiangLi();

    }

    private void myDogAttack() {
        // Picks one of two attack GIFs at random (nextInt(2) gives 0 or 1) and the frame at which
        // it hits. Example: pet type 1 with num 1 uses my_dog1_gj2 and frame 25; at 40 ms per
        // frame the hit lands after 26 × 40 = 1040 ms. Type 2 uses frame 11 for both variants,
        // type 3 uses 13 or 11, and type 4 uses 19 or 17.
        int dog = 0;
        Random random = new Random();
        int num = random.nextInt(2);
        if (attackInit.getShouidmy() == 1) {
            if (num == 0) {
                dog = R.drawable.my_dog1_gj1;
                shouzhen = 22;
            } else {
                dog = R.drawable.my_dog1_gj2;
                shouzhen = 25;
            }
        } else if (attackInit.getShouidmy() == 2) {
            if (num == 0) {
                dog = R.drawable.my_dog2_gj1;
            } else {
                dog = R.drawable.my_dog2_gj2;
            }
            shouzhen = 11;
        } else if (attackInit.getShouidmy() == 3) {
            dog = num == 0 ? R.drawable.my_dog3_gj1 : R.drawable.my_dog3_gj2;
            if (num == 0) {
                shouzhen = 13;
            } else {
                shouzhen = 11;
            }
        } else if (attackInit.getShouidmy() == 4) {
            if (num == 0) {
                dog = R.drawable.my_dog4_gj1;
                shouzhen = 19;
            } else {
                dog = R.drawable.my_dog4_gj2;
                shouzhen = 17;
            }
        }

        // Set before loading so checkDiRenDo waits for the pet. checkDogStand clears it.
        isMyDogAttackNow = true;
        Glide.with(getContext()).asGif().load(dog).addListener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                /*
                 * 方法一获取总时长
                 * */
                //反射获取各个参数
                int duoDelay;
                int allDuration = 0;
                int myDogDuration = 0;

                try {
                    Field fState = GifDrawable.class.getDeclaredField("state");
                    fState.setAccessible(true);
                    //state
                    Class<?> gifState = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");
                    Field fFrameLoader = gifState.getDeclaredField("frameLoader");
                    fFrameLoader.setAccessible(true);
                    //FrameLoader
                    Class<?> frameLoader = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");
                    Field fGifDecoder = frameLoader.getDeclaredField("gifDecoder");
                    fGifDecoder.setAccessible(true);
                    //GifDecoder
                    Class<?> gifDecoder = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                    Object mGifDecoder = fGifDecoder.get(fFrameLoader.get(fState.get(resource)));
                    Method getDelay = gifDecoder.getDeclaredMethod("getDelay", int.class);
                    getDelay.setAccessible(true);

                    //设置 loop count
                    resource.setLoopCount(1);
                    int frameCount = resource.getFrameCount();

                    //获取总时长
                    for (int i = 0; i < frameCount; i++) {
                        //获取每一帧时长
                        int duration = (int) getDelay.invoke(mGifDecoder, i);
                        allDuration = allDuration + duration;
                        if (i == shouzhen) {
                            myDogDuration = allDuration;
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

                // beAttack and checkDogStand are both posted with the hit time, so the pet goes
                // back to its stand pose at the hit frame, not after the full GIF.
                duoDelay = myDogDuration;
                otherLxHd.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        beAttack();
                    }
                }, duoDelay);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        checkDogStand();
                    }
                }, duoDelay);

                return false;
            }
        }).skipMemoryCache(true).into(ivMyDog);
    }

    /**
     * The opponent's hit reaction to our pet. diGouLiuXueOne is set before loading. Once the hit
     * GIF's length is known, handlerDog runs the join after that length and diGouLiuXueTwo is set.
     */
    private void beAttack() {
        diGouLiuXueOne = true;
        String xue = attackInit.getHis().getXue();
        Glide.with(getContext()).asGif().load(aliyun + xue).addListener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                /*
                 * 方法一获取总时长
                 * */
                //反射获取各个参数
                int i;
                int allDuration = 0;
                try {
                    Field fState = GifDrawable.class.getDeclaredField("state");
                    fState.setAccessible(true);
                    //state
                    Class<?> gifState = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");
                    Field fFrameLoader = gifState.getDeclaredField("frameLoader");
                    fFrameLoader.setAccessible(true);
                    //FrameLoader
                    Class<?> frameLoader = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");
                    Field fGifDecoder = frameLoader.getDeclaredField("gifDecoder");
                    fGifDecoder.setAccessible(true);
                    //GifDecoder
                    Class<?> gifDecoder = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                    Object mGifDecoder = fGifDecoder.get(fFrameLoader.get(fState.get(resource)));
                    Method getDelay = gifDecoder.getDeclaredMethod("getDelay", int.class);
                    getDelay.setAccessible(true);

                    //设置 loop count
                    resource.setLoopCount(1);
                    int frameCount = resource.getFrameCount();

                    //获取总时长
                    for (i = 0; i < frameCount; i++) {
                        //获取每一帧时长
                        int duration = (int) getDelay.invoke(mGifDecoder, i);
                        allDuration = allDuration + duration;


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


                int finalAllDuration = allDuration;
                // Runs on handlerDog after the full hit GIF. Only checkisDoCheckDiLiuXue decides
                // whether the opponent's HP changes.
                handlerDog.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("1111111111111", "对手被攻击2");
                        checkisDoCheckDiLiuXue();
                    }
                }, finalAllDuration);
                diGouLiuXueTwo = true;
                return false;
            }
        }).skipMemoryCache(true).into(ivRole2);

    }

    private void checkisDoCheckDiLiuXue() {
        // The opponent's HP and death handling waits for the hero hit (diLiuXueOne) and, when we
        // have a pet, the pet hit (diGouLiuXueOne). The second flag of whichever hit
        // finished its animation must also be set. All four flags are cleared together so the next
        // round starts clean. If only one side has hit, nothing happens yet.
        if (diLiuXueOne && diLiuXueTwo && (diGouLiuXueOne || attackInit.getShouidmy() == 0)) {
            diLiuXueOne = false;
            diLiuXueTwo = false;
            diGouLiuXueOne = false;
            diGouLiuXueTwo = false;
            checkDiLiuXue();
        } else {
            // Example with pet type 3: the hero-hit GIF ends first while diGouLiuXueOne is still
            // false, so neither test passes. The pet-hit GIF then ends with diLiuXueOne still set,
            // and this test passes and runs checkDiLiuXue once.
            if (diLiuXueOne && diGouLiuXueOne && diGouLiuXueTwo) {
                diLiuXueOne = false;
                diLiuXueTwo = false;
                diGouLiuXueOne = false;
                diGouLiuXueTwo = false;
                checkDiLiuXue();
            }
        }
    }

    private void checkDogStand() {
        // Restores our pet's stand pose, clears isMyDogAttackNow, then runs the same join as
        // checkMyStand.
        myDogStand();
        isMyDogAttackNow = false;
        checkDiRenDo();
    }

    private void checkTwoDiRenDo() {
        // Requires the response and a running pet attack, clears both flags, and schedules
        // villainAttack1 500 ms later on attackHandler unless shengli is 1.
        if (isdataBack && isMyDogAttackNow) {
            isdataBack = false;
            isMyDogAttackNow = false;
            isMyDogAttackNow = false;
            if (plunderAttack.getShengli() != 1) {
                attackHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        villainAttack1();
                    }
                }, defaultDelay);
            }
        }
    }

    private void myDogStand() {
        // Stand GIF for our pet types 1 to 4. It checks and clears the same liuXueHero marker as
        // decentStand. With no pending hit, it clears huiHeHero and tries doGiveJiangLi.
        int dog = 0;
        if (attackInit.getShouidmy() == 1) {
            dog = R.drawable.my_dog1_zl;
        } else if (attackInit.getShouidmy() == 2) {
            dog = R.drawable.my_dog2_zl;
        } else if (attackInit.getShouidmy() == 3) {
            dog = R.drawable.my_dog3_zl;
        } else if (attackInit.getShouidmy() == 4) {
            dog = R.drawable.my_dog4_zl;
        }
        Glide.with(this).asGif().load(dog).into(ivMyDog);
        if (liuXueHero) {
            liuXueHero = false;
        } else {
            huiHeHero = false;
            doGiveJiangLi();
        }
    }

    private void villainBeAttack() {
        // The opponent's hit reaction to our hero, started by myAttack at its hit frame.
        // liuXueDiRen makes the next villainStand only clear the marker, and diLiuXueOne opens the
        // join checked in checkisDoCheckDiLiuXue.
        Log.e(TAG, "对手被攻击");
        liuXueDiRen = true;
        diLiuXueOne = true;
        String xue = attackInit.getHis().getXue();
        Glide.with(getContext()).asGif().load(aliyun + xue).addListener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                /*
                 * 方法一获取总时长
                 * */
                //反射获取各个参数
                int i;
                int allDuration = 0;
                try {
                    Field fState = GifDrawable.class.getDeclaredField("state");
                    fState.setAccessible(true);
                    //state
                    Class<?> gifState = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");
                    Field fFrameLoader = gifState.getDeclaredField("frameLoader");
                    fFrameLoader.setAccessible(true);
                    //FrameLoader
                    Class<?> frameLoader = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");
                    Field fGifDecoder = frameLoader.getDeclaredField("gifDecoder");
                    fGifDecoder.setAccessible(true);
                    //GifDecoder
                    Class<?> gifDecoder = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                    Object mGifDecoder = fGifDecoder.get(fFrameLoader.get(fState.get(resource)));
                    Method getDelay = gifDecoder.getDeclaredMethod("getDelay", int.class);
                    getDelay.setAccessible(true);

                    //设置 loop count
                    resource.setLoopCount(1);
                    int frameCount = resource.getFrameCount();

                    //获取总时长
                    for (i = 0; i < frameCount; i++) {
                        //获取每一帧时长
                        int duration = (int) getDelay.invoke(mGifDecoder, i);
                        allDuration = allDuration + duration;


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


                int finalAllDuration = allDuration;
                // After the hero-hit animation, the opponent's HP update goes through the join
                // in checkisDoCheckDiLiuXue.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        checkisDoCheckDiLiuXue();
                    }
                }, finalAllDuration);
                // As in decentBeAttack, set after posting but before the posted Runnable can run.
                diLiuXueTwo = true;
                return false;
            }
        }).skipMemoryCache(true).into(ivRole2);

    }


    private void checkDiLiuXue() {
        // shengli 0 and 3 mean the fight continues: the opponent stands and its HP is updated.
        // shengli 1 plays its death, sets HP to 0 and tries to finish the round. shengli 2 updates
        // HP and keeps it standing. No other value changes the bar.
        if (plunderAttack.getShengli() == 0 || plunderAttack.getShengli() == 3) {
            villainStand();
            pbRole2.setProgress(plunderAttack.getDuizhan().getHx());
            attackInit.getDuizhan().setHx(plunderAttack.getDuizhan().getHx());
            tvBar2.setText(plunderAttack.getDuizhan().getHx() + "/" + plunderAttack.getDuizhan().getAllhx());
        } else if (plunderAttack.getShengli() == 1) {
            customHH.setText("第" + plunderAttack.getDuizhan().getHh() + "回合");
            villainDie();
            pbRole2.setProgress(0);
            attackInit.getDuizhan().setHx(0);
            tvBar2.setText("0/" + plunderAttack.getDuizhan().getAllhx());
            // Runs before the death GIF ends. If huiHeDiren is still set, nothing happens here,
            // and checkDiRenDead tries again after the GIF.
            doGiveJiangLi();
        } else if (plunderAttack.getShengli() == 2) {
            customHH.setText("第" + plunderAttack.getDuizhan().getHh() + "回合");
            villainStand();
            pbRole2.setProgress(plunderAttack.getDuizhan().getHx());
            attackInit.getDuizhan().setHx(plunderAttack.getDuizhan().getHx());
            tvBar2.setText(plunderAttack.getDuizhan().getHx() + "/" + plunderAttack.getDuizhan().getAllhx());
        }

    }

    private void otherDogAttack() {
        // Mirrors myDogAttack for the opponent's pet type (getShouidhis), with the same frame
        // table stored in otherZhen. Unlike myDogAttack, it sets no running flag, so no join waits
        // for this pet's animation.
        int dog = 0;
        Random random = new Random();
        int num = random.nextInt(2);
        if (attackInit.getShouidhis() == 1) {
            if (num == 0) {
                dog = R.drawable.other_dog1_gj1;
                otherZhen = 22;
            } else {
                dog = R.drawable.other_dog1_gj2;
                otherZhen = 25;
            }
        } else if (attackInit.getShouidhis() == 2) {
            if (num == 0) {
                dog = R.drawable.other_dog2_gj1;
            } else {
                dog = R.drawable.other_dog2_gj2;
            }
            otherZhen = 11;
        } else if (attackInit.getShouidhis() == 3) {
            if (num == 0) {
                dog = R.drawable.other_dog3_gj1;
                otherZhen = 13;
            } else {
                dog = R.drawable.other_dog3_gj2;
                otherZhen = 11;
            }
        } else if (attackInit.getShouidhis() == 4) {
            if (num == 0) {
                dog = R.drawable.other_dog4_gj1;
                otherZhen = 19;
            } else {
                dog = R.drawable.other_dog4_gj2;
                otherZhen = 17;
            }
        }
        Glide.with(getContext()).asGif().load(dog).addListener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                //反射获取各个参数
                int gjDelay;
                int allDuration = 0;
                int myDurationOther = 0;
                try {
                    Field fState = GifDrawable.class.getDeclaredField("state");
                    fState.setAccessible(true);
                    //state
                    Class<?> gifState = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");
                    Field fFrameLoader = gifState.getDeclaredField("frameLoader");
                    fFrameLoader.setAccessible(true);
                    //FrameLoader
                    Class<?> frameLoader = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");
                    Field fGifDecoder = frameLoader.getDeclaredField("gifDecoder");
                    fGifDecoder.setAccessible(true);
                    //GifDecoder
                    Class<?> gifDecoder = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                    Object mGifDecoder = fGifDecoder.get(fFrameLoader.get(fState.get(resource)));
                    Method getDelay = gifDecoder.getDeclaredMethod("getDelay", int.class);
                    getDelay.setAccessible(true);

                    //设置 loop count
                    resource.setLoopCount(1);
                    int frameCount = resource.getFrameCount();

                    //获取总时长
                    for (int i = 0; i < frameCount; i++) {
                        //获取每一帧时长
                        int duration = (int) getDelay.invoke(mGifDecoder, i);
                        allDuration = allDuration + duration;
                        if (i == otherZhen) {
                            myDurationOther = allDuration;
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

                // myBeAttack on lxHandler and checkOtherDogStand on handler both start at the
                // pet's hit time.
                gjDelay = myDurationOther;
                lxHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        myBeAttack();
                    }
                }, gjDelay);

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        checkOtherDogStand();
                    }
                }, gjDelay);

                return false;
            }
        }).skipMemoryCache(true).into(ivOtherDog);

    }

    private void myBeAttack() {
        // Our hero's hit reaction to the opponent's pet. It sets liuXueHero and myDogLiuXueOne,
        // and after the full hit GIF it goes straight to decentStand instead of through
        // checkIsDoCheckMyLiuXue.
        String xue = myHeroBean.getMyGif("xue");
        liuXueHero = true;
        myDogLiuXueOne = true;
        Log.e(TAG, "我被攻击");
        Glide.with(getContext()).asGif().load(aliyun + xue).addListener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                /*
                 * 方法一获取总时长
                 * */
                //反射获取各个参数
                int i;
                int aDuration = 0;
                try {
                    Field fState = GifDrawable.class.getDeclaredField("state");
                    fState.setAccessible(true);
                    //state
                    Class<?> gifState = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");
                    Field fFrameLoader = gifState.getDeclaredField("frameLoader");
                    fFrameLoader.setAccessible(true);
                    //FrameLoader
                    Class<?> frameLoader = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");
                    Field fGifDecoder = frameLoader.getDeclaredField("gifDecoder");
                    fGifDecoder.setAccessible(true);
                    //GifDecoder
                    Class<?> gifDecoder = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                    Object mGifDecoder = fGifDecoder.get(fFrameLoader.get(fState.get(resource)));
                    Method getDelay = gifDecoder.getDeclaredMethod("getDelay", int.class);
                    getDelay.setAccessible(true);

                    //设置 loop count
                    resource.setLoopCount(1);
                    int frameCount = resource.getFrameCount();

                    //获取总时长
                    for (i = 0; i < frameCount; i++) {
                        //获取每一帧时长
                        int duration = (int) getDelay.invoke(mGifDecoder, i);
                        aDuration = aDuration + duration;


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


                int finalAllDuration = aDuration;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        decentStand();
                    }
                }, finalAllDuration);
                return false;
            }
        }).skipMemoryCache(true).into(ivRole1);

    }

    private void checkOtherDogStand() {
        // Stand GIF for opponent pet types 1 to 4. Like myDogStand, it uses our liuXueHero marker
        // and, with no pending hit, clears huiHeHero and tries doGiveJiangLi.
        int dog = 0;
        if (attackInit.getShouidhis() == 1) {
            dog = R.drawable.other_dog1_zl;
        } else if (attackInit.getShouidhis() == 2) {
            dog = R.drawable.other_dog2_zl;
        } else if (attackInit.getShouidhis() == 3) {
            dog = R.drawable.other_dog3_zl;
        } else if (attackInit.getShouidhis() == 4) {
            dog = R.drawable.other_dog4_zl;
        }
        Glide.with(this).asGif().load(dog).into(ivOtherDog);
        if (liuXueHero) {
            liuXueHero = false;
        } else {
            huiHeHero = false;
            doGiveJiangLi();
        }
    }

    /**
     * 对手站立
     */

    public void villainStand() {
        // Called after the opponent's counter GIF ends and from checkDiLiuXue after an HP update.
        Log.e(TAG, "对手站立");
        Glide.with(getContext()).asGif().load(aliyun + attackInit.getHis().getStand()).skipMemoryCache(true).into(ivRole2);
        // liuXueDiRen marks that the opponent was just hit. The first stand after that hit only
        // clears the marker. A stand with no pending hit clears huiHeDiren, which is one of the
        // two conditions doGiveJiangLi waits on, and tries the reward step.
        if (liuXueDiRen) {
            liuXueDiRen = false;
        } else {
            huiHeDiren = false;
            doGiveJiangLi();
        }

    }

    /**
     * Bound by ButterKnife like the fields at the top; where a field is declared does not affect
     * binding. relativeBJ and customBJ form the crit badge, and uiFill sets the four level texts.
     */
    @BindView(R.id.relative_baoji)
    RelativeLayout relativeBJ;
    @BindView(R.id.custom_bj)
    TextView customBJ;
    @BindView(R.id.tv_lv1)
    TextView tvLv1;
    @BindView(R.id.tv_lv2)
    TextView tvLv2;
    @BindView(R.id.tv_role_lv1)
    TextView tvRoleLv1;
    @BindView(R.id.tv_role_lv2)
    TextView tvRoleLv2;

    /**
     * 对方攻击
     */
    private void villainAttack1() {
        // The opponent's counter, started by checkDiRenDo 500 ms after our side finishes. Its pet
        // attacks first when it has one. Its skill GIF and bleed frame are looked up in the setup
        // maps by plunderAttack.getGongjiid().
        if (attackInit.getShouidhis() != 0) {
            otherDogAttack();
        }
        ivRole2.bringToFront();
        // The opponent's crit badge uses the same threshold of 3 as ours but stays visible for
        // 1500 ms.
        if (plunderAttack.getBaoji() >= 3) {
            relativeBJ.setVisibility(View.VISIBLE);
            customBJ.setText(plunderAttack.getBaoji() + "");
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    relativeBJ.setVisibility(View.GONE);
                }
            }, baojiDelay);
        }
        Log.e(TAG, "对方反击" + attackInit.getHisjineng().get(plunderAttack.getGongjiid()));
        // Only huiHeDiren is raised here. The opponent's later stand or death step clears it
        // again.
        huiHeDiren = true;
        String heisjineng = attackInit.getHisjineng().get(plunderAttack.getGongjiid());
        rolebar2.setVisibility(View.INVISIBLE);
        Glide.with(getContext()).asGif().load(aliyun + heisjineng).addListener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                /*
                 * 方法一获取总时长
                 * */
                //反射获取各个参数
                int say;
                int allDuration = 0;
                int title = 0;
                try {
                    Field fState = GifDrawable.class.getDeclaredField("state");
                    fState.setAccessible(true);
                    //state
                    Class<?> gifState = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");
                    Field fFrameLoader = gifState.getDeclaredField("frameLoader");
                    fFrameLoader.setAccessible(true);
                    //FrameLoader
                    Class<?> frameLoader = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");
                    Field fGifDecoder = frameLoader.getDeclaredField("gifDecoder");
                    fGifDecoder.setAccessible(true);
                    //GifDecoder
                    Class<?> gifDecoder = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                    Object mGifDecoder = fGifDecoder.get(fFrameLoader.get(fState.get(resource)));
                    Method getDelay = gifDecoder.getDeclaredMethod("getDelay", int.class);
                    getDelay.setAccessible(true);

                    //设置 loop count
                    resource.setLoopCount(1);
                    int frameCount = resource.getFrameCount();

                    //获取总时长
                    for (int i = 0; i < frameCount; i++) {
                        //获取每一帧时长
                        int duration = (int) getDelay.invoke(mGifDecoder, i);
                        allDuration = allDuration + duration;
                        // Same rule as in myAttack: the hit time is the running sum through the
                        // bleed frame, that frame included. Example: bleed frame 6 at 50 ms per
                        // frame starts decentBeAttack after 350 ms.
                        if (i == attackInit.getHisjgxuezhen().get(plunderAttack.getGongjiid())) {
                            Log.e(TAG, "人物被攻击。在第几帧：" + i);
                            title = allDuration;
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

                // decentBeAttack starts at the hit time on lxHandler. villainStand and the bar
                // restore wait for the whole GIF.
                say = title;
                //伤害处理处理
                lxHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        decentBeAttack();
                    }
                }, say);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        villainStand();
                        rolebar2.setVisibility(View.VISIBLE);
                    }
                }, allDuration);
                return false;
            }
        }).skipMemoryCache(true).into(ivRole2);
    }

    /**
     * 对手死亡
     */

    private void villainDie() {
        // The opponent's death GIF, timed like the others. checkDiRenDead runs after its full
        // length.
        Log.e(TAG, "对手死亡");
        Glide.with(getContext()).asGif().load(aliyun + attackInit.getHis().getDead()).addListener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                /*
                 * 方法一获取总时长
                 * */
                //反射获取各个参数
                int i;
                int allDuration = 0;
                try {
                    Field fState = GifDrawable.class.getDeclaredField("state");
                    fState.setAccessible(true);
                    //state
                    Class<?> gifState = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");
                    Field fFrameLoader = gifState.getDeclaredField("frameLoader");
                    fFrameLoader.setAccessible(true);
                    //FrameLoader
                    Class<?> frameLoader = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");
                    Field fGifDecoder = frameLoader.getDeclaredField("gifDecoder");
                    fGifDecoder.setAccessible(true);
                    //GifDecoder
                    Class<?> gifDecoder = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                    Object mGifDecoder = fGifDecoder.get(fFrameLoader.get(fState.get(resource)));
                    Method getDelay = gifDecoder.getDeclaredMethod("getDelay", int.class);
                    getDelay.setAccessible(true);

                    //设置 loop count
                    resource.setLoopCount(1);
                    int frameCount = resource.getFrameCount();

                    //获取总时长
                    for (i = 0; i < frameCount; i++) {
                        //获取每一帧时长
                        int duration = (int) getDelay.invoke(mGifDecoder, i);
                        allDuration = allDuration + duration;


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


                int finalAllDuration = allDuration;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        checkDiRenDead();
                    }
                }, finalAllDuration);

                return false;
            }
        }).skipMemoryCache(true).into(ivRole2);

    }

    private void checkDiRenDead() {
        // Clears the opponent's round marker after its death GIF and tries doGiveJiangLi again.
        huiHeDiren = false;
        doGiveJiangLi();

    }

    /**
     * Called from many stand and death steps; it acts only once both round markers are clear.
     * shengli 1 shows the reward with getLueduo and type 1 and posts a RandomStartEvent with the
     * remaining attack count and the same lueduo value. shengli 2 shows it with type 2 and posts
     * nothing. Any other value sets summonGrid.doSelect so the grid takes the next pick.
     */
    private void doGiveJiangLi() {
        if (!huiHeDiren && !huiHeHero) {
            if (plunderAttack.getShengli() == 1) {
                rewardStart.setData(plunderAttack.getLueduo(), 1, 1);
                RandomStartEvent event = new RandomStartEvent();
                event.setGongjiNum(plunderAttack.getLeftgongji());
                event.setStartNum(plunderAttack.getLueduo());
                EventBus.getDefault().post(event);
                rewardStart.showDialog();
            } else if (plunderAttack.getShengli() == 2) {
                rewardStart.setData(plunderAttack.getLueduo(), 2, 1);
                rewardStart.showDialog();
            } else {
                summonGrid.doSelect = true;
            }
        }
    }
}
