/*
 * Runs one plunder fight screen. initData loads the opening state, setCacheData records and
 * preloads the opponent's gifs, and uiFill draws both sides. Each pick in summonGrid sends one
 * request, and the reply (plunderAttack) decides the whole exchange; the client only animates it.
 * Every animation step measures its gif's frame delays, then posts a hit step and an end step on
 * Handlers, and the end steps pass control on through checkDiRenDo, villainAttack1 and
 * doGiveJiangLi. Shared boolean flags tell these steps which parts of the exchange have finished,
 * and attackInit must be set before any attack step runs.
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
import com.telrevio.zdj.event.DuoQiEvent;
import com.telrevio.zdj.event.GongjiNumEvent;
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
 * Every server reply hands its cookie and formhash to setBackCookie and setBackFormhash before its
 * flag is checked, so those values are stored even when the request is refused.
 */
public class VillagePlunderActivityBackup extends BaseActivity {

    /**
     * Log tag used by every Log.e call here. It keeps the name VillagePlunderActivity, not this
     * class's name.
     */
    private static final String TAG = "VillagePlunderActivity";
    /**
     * Views are bound from activity_village_plunder. Side 1 (ivRole1, ivRoleHead1, pbRole1,
     * rolebar1, tvLv1, tvRoleLv1, tvBar1) is filled from myHeroBean and duizhan mx values; side 2
     * is filled from attackInit.getHis() and duizhan hx values.
     */
    @BindView(R.id.iv_role1)
    ImageView ivRole1;
    @BindView(R.id.iv_role_head1)
    RoundedImageView ivRoleHead1;
    @BindView(R.id.pb_role1)
    ProgressBar pbRole1;
    @BindView(R.id.tv_lv1)
    TextView tvLv1;
    /**
     * Shows the duizhan hh counter. uiFill sets it at first, and checkMyLiuXue and checkDiLiuXue
     * set it from each reply.
     */
    @BindView(R.id.custom_hh)
    CustomView customHH;
    /**
     * Holds the 12 CellViews added by initXcellPanel; child index i shows skill cels.get(i). Its
     * GameListener starts each attack, and doSelect is set back to true wherever the player may
     * pick again.
     */
    @BindView(R.id.summon_grid)
    XGridView summonGrid;
    /**
     * Shown only when attackInit.getShouidmy() is nonzero. myDogAttack and myDogStand swap its
     * gif.
     */
    @BindView(R.id.iv_my_gou)
    ImageView ivMyDog;
    /**
     * Shown only when attackInit.getShouidhis() is nonzero. otherDogAttack and checkOtherDogStand
     * swap its gif.
     */
    @BindView(R.id.iv_other_dog)
    ImageView ivOtherDog;
    /**
     * Placed by mathTo. It is hidden while the player's skill gif plays and shown again by that
     * gif's end step.
     */
    @BindView(R.id.role_bar1)
    LinearLayout rolebar1;
    @BindView(R.id.tv_role_bar1)
    TextView tvBar1;
    @BindView(R.id.tv_role_lv1)
    TextView tvRoleLv1;
    @BindView(R.id.iv_role2)
    ImageView ivRole2;
    @BindView(R.id.iv_role_head2)
    RoundedImageView ivRoleHead2;
    @BindView(R.id.pb_role2)
    ProgressBar pbRole2;
    @BindView(R.id.tv_lv2)
    TextView tvLv2;
    @BindView(R.id.tv_role_lv2)
    TextView tvRoleLv2;
    /**
     * Placed by mathTo. It is hidden while the opponent's skill gif plays and shown again in
     * villainAttack1's end step.
     */
    @BindView(R.id.role_bar2)
    LinearLayout rolebar2;
    @BindView(R.id.tv_role_bar2)
    TextView tvBar2;
    /**
     * Its height is set by mathTo from the screen width, so the fight area keeps one aspect ratio
     * on every screen.
     */
    @BindView(R.id.relative_game)
    RelativeLayout gameBg;
    /**
     * Holds the number shown in relativeBJ.
     */
    @BindView(R.id.custom_bj)
    TextView customBJ;
    /**
     * Overlay shown for defaultDelay when the attack number is 3 or more. myAttack uses the number
     * from the grid; villainAttack1 uses plunderAttack.getBaoji().
     */
    @BindView(R.id.relative_baoji)
    RelativeLayout relativeBJ;


    /**
     * Screen width in pixels. mathTo derives every scaled size from it.
     */
    private float screenWidth;
    /**
     * Reads and writes the PICFILESLOCATION JSON list in setCacheData.
     */
    private Gson gson;
    /**
     * Opening state from the gongzhanck reply with flag 1. It stays null until then. checkMyLiuXue
     * and checkDiLiuXue later write the updated mx and hx values back into its duizhan.
     */
    private VillageAttackInitBean attackInit;
    /**
     * Prefix from the "addImg" preference. It is put before every server image path before Glide
     * loads the path or GlideCacheUtil deletes it.
     */
    private String aliyun;
    /**
     * Ratio of the background height to the screen width. For example, a 1080-pixel width gives
     * (int) (1080 * 0.6425121) = 693 pixels.
     */
    float percent = 0.6425121f;
    /**
     * Milliseconds used three ways: the wait between a successful reply and myAttack, the time
     * relativeBJ stays visible, and the gap before villainAttack1.
     */
    private int defaultDelay=500;
    //召唤区
    private Handler attackHandler = new Handler();
    /**
     * Posts the hits that land on the player: decentBeAttack from villainAttack1 and myBeAttack
     * from otherDogAttack.
     */
    private Handler lxHandler = new Handler();
    //敌人区
    private Handler otherAttachHd = new Handler();
    /**
     * Posts the hits that land on the opponent: villainBeAttack from myAttack and beAttack from
     * myDogAttack.
     */
    private Handler otherLxHd=new Handler();

    /**
     * Posts end-of-animation steps and hides the overlay after the opponent's attack.
     */
    private Handler handler=new Handler();

    /**
     * Latest successful gongzhando reply, replaced on each attack. Its getShengli() value steers
     * every branch after the hit steps.
     */
    private PlunderAttackBean plunderAttack;
    /**
     * Singleton with the player's gifs, skill images (getMyjinengpai), skill gifs (getMyjineng)
     * and hit frames (getJgxuezhen).
     */
    private MyHeroBean myHeroBean;
    /**
     * Closing dialog. taopao and doGiveJiangLi fill it with setData before showing it, and its
     * callback finishes the activity.
     */
    private RewardStartDialog rewardStart;
    /**
     * Taken from the "qiid" intent extra, with 0 when the extra is missing, and sent with the
     * gongzhanck request.
     */
    private int qiid;
    /**
     * Skill id for each of the 12 grid cells, in mc1 to mc12 order; 0 means an empty cell. uiFill
     * appends to it, and gameinitJn clears it and refills it from each reply.
     */
    private List<Integer> cels = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_village_plunder;

    }

    /**
     * Order matters: screenWidth must be read before mathTo uses it, and initXcellPanel must add
     * the 12 cells before any reply fills them. initData only starts an asynchronous request; the
     * fight is drawn later in uiFill.
     */
    @Override
    protected void init(Bundle savedInstanceState) throws Exception {
        StatusBarUtil.statusBarHide(this);
        myHeroBean = MyHeroBean.getInstance();
        screenWidth = AtyUtils.getScreenWidth(this);
        aliyun = SpUtils.getSharePreStr("addImg");
        Intent intent = getIntent();
        gson = new Gson();
        qiid = intent.getIntExtra("qiid", 0);
        mathTo();
        initXcellPanel();
        initData();
        // The grid reports the picked cell id, a number that myAttack shows in relativeBJ when it
        // is 3 or more, and a skill id that selects the player's skill gif and hit frame.
        summonGrid.setInstener(new GameListener() {
            @Override
            public void attack(String celId,int num,int skillId) {

                // The request is sent at once; the attack animation starts defaultDelay (500 ms)
                // after a successful reply, which has set plunderAttack and isdataBack.
                plunderAttack(celId, num, skillId);
            }
        });
        // The dialog's callback always ends the screen, whether taopao or doGiveJiangLi showed it.
        rewardStart = new RewardStartDialog(getContext(), new DialogCallBackListener() {
            @Override
            public void callback() {
                finish();
            }
        });
        // Created last in init. The back button and the back key both use it to confirm taopao.
        defaultHintDialog=new DefaultHintDialog(getContext());
    }
    /**
     * 攻占择机
     * */
    private void plunderAttack(final String celId, final int num, final int skillId) {
        // Only acflag and celid are sent. num and skillId stay on the client and only shape the
        // animation, so the server alone decides the result.
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "gongzhando");
        map.put("celid", celId);
        // The request runs on the io scheduler, and its reply is observed on the main thread so
        // onSuccess can touch views. bindToLifecycle ties the subscription to this activity's
        // lifecycle.
        MyApp.getService().plunderAttack(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new MyObserver<PlunderAttackBean>(this, false) {
                    @Override
                    public void onSuccess(PlunderAttackBean plunderAttackBean) {
                        setBackCookie(plunderAttackBean.getCcccck());
                        setBackFormhash(plunderAttackBean.getFormhash());
                        // Only flag 1 stores the result and starts the animation. Other flags show
                        // the server message and let the player pick again.
                        if (plunderAttackBean.getFlag() == 1) {
                            plunderAttack = plunderAttackBean;
                            // This sets isdataBack and refreshes the grid from the reply before
                            // myAttack sets isMyAttackNow, so checkDiRenDo can see both flags when
                            // the animations end.
                            initGongJiData();//初始化攻击结果数据
                            attackHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    myAttack(num,skillId);
                                }
                            }, defaultDelay);
                        } else {
                            AtyUtils.showShort(getContext(), plunderAttackBean.getMsg(), true);
                            summonGrid.doSelect = true;
                        }
                    }
                });
    }

    /**
     * Sends acflag gongzhanck with qiid. Flag 1 stores attackInit and continues to setCacheData,
     * updateGameInit and then uiFill. Flag 2 opens LoginActivity without finishing this screen.
     * Any other flag only shows the message, so attackInit stays null and nothing is drawn.
     */
    private void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "gongzhanck");
        map.put("qiid", qiid);
        MyApp.getService().gongzhanck(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new MyObserver<VillageAttackInitBean>(this, false) {
                    @Override
                    public void onSuccess(VillageAttackInitBean villageAttackInitBean) {
                        setBackCookie(villageAttackInitBean.getCcccck());
                        setBackFormhash(villageAttackInitBean.getFormhash());
                        if (villageAttackInitBean.getFlag() == 1) {
                            attackInit = villageAttackInitBean;
                            setCacheData();

                        } else if (villageAttackInitBean.getFlag() == 2) {//登录
                            startActivity(new Intent(VillagePlunderActivityBackup.this, LoginActivity.class));
                        } else {
                            AtyUtils.showShort(getContext(), villageAttackInitBean.getMsg(), true);
                        }
                    }
                });
    }

    /**
     * Adds exactly 12 cells, matching the 12 mc values. updateGameSkill and gameinitJn reach them
     * by getChildAt(i), so the child order must match the cels order.
     */
    private void initXcellPanel() {
        for (int i = 0; i < 12; i++) {
            CellView cell = new CellView(getContext());
            summonGrid.addView(cell);
        }
    }

    /**
     * Scales positions laid out on an 828-wide reference to the real width. For a 1080-pixel
     * screen the factor is about 1.3043: the background is 693 pixels high, rolebar1 sits at a
     * left margin of 232 and a top margin of 508, and rolebar2 sits at 760 and 508.
     */
    private void mathTo() {
        int bgHeight = (int) (screenWidth * percent);
        ViewGroup.LayoutParams layoutParams = gameBg.getLayoutParams();
        layoutParams.height = bgHeight;
        gameBg.setLayoutParams(layoutParams);
        float width1 = screenWidth / 828f * 178;
        float height1 = 390 / 828f * screenWidth;
        // Each bar gets new RelativeLayout params that fill the parent, so its position comes only
        // from the scaled left and top margins.
        RelativeLayout.LayoutParams roleBarParam1 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        roleBarParam1.setMargins((int) width1, (int) height1, 0, 0);
        rolebar1.setLayoutParams(roleBarParam1);

        float width2 = screenWidth / 828f * 583;
        float height2 = 390 / 828f * screenWidth;
        RelativeLayout.LayoutParams roleBarParam2 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        roleBarParam2.setMargins((int) width2, (int) height2, 0, 0);
        rolebar2.setLayoutParams(roleBarParam2);

    }

    /**
     * Both the back icon and the linear view open the same confirm dialog. Cancel does nothing,
     * and confirm calls taopao.
     */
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

    /**
     * Sends acflag taopao. On flag 1 the dialog is filled with getNlloss() and type 2, and a
     * GongjiNumEvent carrying getLeftgongji() and getNlloss() is posted for EventBus subscribers
     * before the dialog opens. Its callback then finishes the screen. Any other flag only shows
     * the server message and leaves the fight open.
     */
    private void taopao() {
        Map<String, Object> params = new HashMap<>();
        params.put("acflag", "taopao");
        MyApp.getService().villageRun(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new MyObserver<TaopaoBean>(this, false) {
                    @Override
                    public void onSuccess(TaopaoBean taopaoBean) {
                        setBackCookie(taopaoBean.getCcccck());
                        setBackFormhash(taopaoBean.getFormhash());
                        if (taopaoBean.getFlag() == 1) {
                            rewardStart.setData(taopaoBean.getNlloss(), 2, 1);
                            GongjiNumEvent gongjiNumEvent = new GongjiNumEvent();
                            gongjiNumEvent.setGongjiNum(taopaoBean.getLeftgongji());
                            gongjiNumEvent.setStartNum(taopaoBean.getNlloss());
                            EventBus.getDefault().post(gongjiNumEvent);
                            rewardStart.showDialog();
                        } else {
                            AtyUtils.showShort(getContext(), taopaoBean.getMsg(), true);
                        }
                    }
                });
    }
  private DefaultHintDialog defaultHintDialog;

    /**
     * The back key opens the same taopao confirm dialog as the on-screen back button. The method
     * returns false for every key, and keys other than back do nothing here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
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

        return false;
    }


    /**
     * 缓存网址，拼接缓存网址，判断，如果大于30个，则去除前5，如果不大缓存
     */
    private void setCacheData() {
        // Holds a JSON array of image paths from earlier fights. When nothing is stored, Gson
        // gives null, and the code below falls back to a new empty list.
        String fileLocation = SpUtils.getSharePreStr("PICFILESLOCATION");
        Type type = new TypeToken<List<String>>() {
        }.getType();

        Log.e(TAG,"缓存字符串："+fileLocation);
        List<String> obj = gson.fromJson(fileLocation, type);
        // obj is the whole persisted list, while images holds only this fight's paths and is the
        // list handed on for preloading.
        List<String> images = new ArrayList<>();
        if (obj == null) {
            obj = new ArrayList<>();
        }
        // Appends the four opponent gifs, then every hisjineng value in keySet order. Paths
        // already in the list are not checked, so the same path can be stored more than once.
        obj.add(attackInit.getHis().getStand());
        obj.add(attackInit.getHis().getDuo());
        obj.add(attackInit.getHis().getDead());
        obj.add(attackInit.getHis().getXue());
        images.add(attackInit.getHis().getStand());
        images.add(attackInit.getHis().getDuo());
        images.add(attackInit.getHis().getDead());
        images.add(attackInit.getHis().getXue());
        for (int hisSkill : attackInit.getHisjineng().keySet()) {
            obj.add(attackInit.getHisjineng().get(hisSkill));
            images.add(attackInit.getHisjineng().get(hisSkill));
        }
        // The list is trimmed only once per call, by exactly five entries from the oldest end,
        // each deleted from the cache folder first. For example, 28 stored paths plus 4 gifs plus
        // 3 skills gives 35 and drops to 30, while 40 plus 7 gives 47 and only drops to 42.
        if (obj.size() > 30) {
            GlideCacheUtil.getInstance().deleteFolderFile(aliyun + obj.get(0), true);
            GlideCacheUtil.getInstance().deleteFolderFile(aliyun + obj.get(1), true);
            GlideCacheUtil.getInstance().deleteFolderFile(aliyun + obj.get(2), true);
            GlideCacheUtil.getInstance().deleteFolderFile(aliyun + obj.get(3), true);
            GlideCacheUtil.getInstance().deleteFolderFile(aliyun + obj.get(4), true);
            obj.remove(0);
            obj.remove(0);
            obj.remove(0);
            obj.remove(0);
            obj.remove(0);
        }
        // The trimmed list is saved before preloading starts, so the record is kept even if the
        // screen closes during the progress dialog.
        SpUtils.putSharePre("PICFILESLOCATION", gson.toJson(obj));

        updateGameInit(images);
    }

    /**
     * An empty cacheimages list and this fight's images are handed to GameProgressBarDialog.
     * uiFill runs only from that dialog's callback, so neither fighter is drawn before it calls
     * back.
     */
    private void updateGameInit(List<String> images) {
        ArrayList<String> cacheimages = new ArrayList<>();
        GameProgressBarDialog gameProgressBarDialog = new GameProgressBarDialog(getContext(), cacheimages, images, new DialogCallBackListener() {
            @Override
            public void callback() {
                uiFill();
            }
        });

        gameProgressBarDialog.showDialog();
    }

    /**
     * Draws both sides from attackInit and myHeroBean. Head images fall back to moren_avar when
     * loading fails, and the fighters' gifs skip Glide's memory cache.
     */
    private void uiFill() {
        ivRole2.setVisibility(View.VISIBLE);
        Glide.with(getContext()).asGif().load(aliyun+attackInit.getHis().getStand()).skipMemoryCache(true).into(ivRole2);
        Glide.with(getContext()).asDrawable().load(attackInit.getHeadurl()).error(R.mipmap.moren_avar).into(ivRoleHead2);
        Glide.with(getContext()).asDrawable().load(SpUtils.getSharePreStr("headimgurl")).error(R.mipmap.moren_avar).into(ivRoleHead1);
        tvRoleLv2.setText("LV:"+attackInit.getDilv());
        // A shouidmy of 0 hides ivMyDog, and 1 to 4 each pick an idle gif. Any other value leaves
        // the view as laid out.
        if (attackInit.getShouidmy()!=0) {
            if (attackInit.getShouidmy()==1) {
                Glide.with(getContext()).asGif().load(R.drawable.my_dog1_zl).into(ivMyDog);
            } else if (attackInit.getShouidmy()==2) {
                Glide.with(getContext()).asGif().load(R.drawable.my_dog2_zl).into(ivMyDog);
            } else if (attackInit.getShouidmy()==3) {
                Glide.with(getContext()).asGif().load(R.drawable.my_dog3_zl).into(ivMyDog);
            } else if (attackInit.getShouidmy()==4) {
                Glide.with(getContext()).asGif().load(R.drawable.my_dog4_zl).into(ivMyDog);
            }
        }else{
            ivMyDog.setVisibility(View.INVISIBLE);
        }
        ivRole1.setVisibility(View.VISIBLE);
        // The first stand gif comes from getMy().get("stand"), while later stands in decentStand
        // use getMyGif("stand").
        Glide.with(getContext()).asGif().load(aliyun+myHeroBean.getMy().get("stand")).skipMemoryCache(true).into(ivRole1);
        tvRoleLv1.setText("LV:"+myHeroBean.getMyLv());
        tvLv1.setText("LV:"+myHeroBean.getMyLv());
        if (attackInit.getShouidhis()!=0) {
            if (attackInit.getShouidhis()==1) {
                Glide.with(getContext()).asGif().load(R.drawable.other_dog1_zl).into(ivOtherDog);
            } else if (attackInit.getShouidhis()==2) {
                Glide.with(getContext()).asGif().load(R.drawable.other_dog2_zl).into(ivOtherDog);
            } else if (attackInit.getShouidhis()==3) {
                Glide.with(getContext()).asGif().load(R.drawable.other_dog3_zl).into(ivOtherDog);
            } else if (attackInit.getShouidhis()==4) {
                Glide.with(getContext()).asGif().load(R.drawable.other_dog4_zl).into(ivOtherDog);
            }
        }else{
            ivOtherDog.setVisibility(View.INVISIBLE);
        }
        // Appended in mc1 to mc12 order so that list index i matches grid child i.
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
        // Example: mx 80 with allmx 100 fills pbRole1 to 80 of 100 and shows "80/100". The
        // opponent bar works the same with hx and allhx.
        pbRole1.setMax(attackInit.getDuizhan().getAllmx());
        pbRole1.setProgress(attackInit.getDuizhan().getMx());
        tvBar1.setText(attackInit.getDuizhan().getMx()+"/"+attackInit.getDuizhan().getAllmx());
        pbRole2.setMax(attackInit.getDuizhan().getAllhx());
        pbRole2.setProgress(attackInit.getDuizhan().getHx());
        tvBar2.setText(attackInit.getDuizhan().getHx()+"/"+attackInit.getDuizhan().getAllhx());
        tvLv2.setText("LV:"+attackInit.getDilv());
        customHH.setText("第" + attackInit.getDuizhan().getHh() + "回合");
        updateGameSkill();
        
    }

    /**
     * Loops over cels, so the list must be filled first. An id of 0 blanks the cell. Any other id
     * loads aliyun plus getMyjinengpai().get(id), but only when the id differs from
     * cellView.getId().
     */
    private void updateGameSkill() {
        for (int i = 0; i < cels.size(); i++) {
            CellView cellView = (CellView) summonGrid.getChildAt(i);
            int cellId = cellView.getId();
            if (cels.get(i) == 0) {
                cellView.setGames("", cels.get(i));
            } else {
                if (cellId != cels.get(i)) {
                    cellView.setGames(aliyun+myHeroBean.getMyjinengpai().get(cels.get(i)), cels.get(i));
                }
            }
        }
    }
    /**
     * Set when a successful attack reply has been stored. checkDiRenDo consumes it, so the
     * opponent's attack is scheduled at most once per reply.
     */
    private boolean isdataBack=false;
    /**
     * The flag is raised before the grid refresh; both happen before myAttack is posted.
     */
    private void initGongJiData() {
        isdataBack=true;
        gameinitJn();

    }

    /**
     * Refreshes the grid from the new reply. Example: a cell showing skill 7 whose reply value is
     * still 7 is left alone, a value of 0 blanks it, and a value of 9 loads the getMyjinengpai()
     * image for 9. Here the comparison uses the id in view.getGames(), not the view's own getId().
     */
    private void gameinitJn() {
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
            CellView view = (CellView) summonGrid.getChildAt(i);
            int skillId = cels.get(i);
            if (skillId == 0) {
                view.setGames("", cels.get(i));
            } else {
                int oldId = view.getGames().getId();
                if (oldId == 0 || oldId != skillId) {
                    Log.e(TAG,"技能图片："+aliyun+myHeroBean.getMyjinengpai().get(cels.get(i)));
                    view.setGames(aliyun+myHeroBean.getMyjinengpai().get(cels.get(i)), cels.get(i));
                }
            }
        }
    }
    /**
     * isMyAttackNow is set when myAttack starts and cleared only by checkDiRenDo. isMyDogAttackNow
     * is set by myDogAttack and cleared by checkDogStand.
     */
    private boolean isMyAttackNow=false,isMyDogAttackNow=false;
    /**
     * Called from checkMyStand and from checkDogStand. It acts on the first call that finds
     * isdataBack and isMyAttackNow set and the dog flag clear. With no dog, the call from
     * checkMyStand acts. With a dog gif that ends last, only the call from checkDogStand acts. If
     * shengli is 1, the flags are cleared and the opponent does not attack.
     */
    private void checkDiRenDo() {
        if (isdataBack&&isMyAttackNow&&!isMyDogAttackNow) {
            isdataBack=false;
            isMyAttackNow=false;
            isMyDogAttackNow=false;
            if (plunderAttack.getShengli()!=1) {
                otherAttachHd.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        villainAttack1();
                    }
                },defaultDelay);
            }
        }
    }

    /**
     * baoji is the grid's number and skillId selects the gif and hit frame. The ivMyDog attack, if
     * any, starts first and runs alongside.
     */
    private void myAttack(int baoji, int skillId) {
        if (attackInit.getShouidmy()!=0) {
            myDogAttack();
        }
        // bringToFront draws ivRole1 above its siblings while its skill gif plays.
        ivRole1.bringToFront();
        if (baoji >= 3) {//暴击
            relativeBJ.setVisibility(View.VISIBLE);
            customBJ.setText("" + baoji);
            attackHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    relativeBJ.setVisibility(View.GONE);
                }
            }, defaultDelay);
        }
        Log.e(TAG,"我方攻击动画："+aliyun+myHeroBean.getMyjineng().get(skillId));
        rolebar1.setVisibility(View.INVISIBLE);
        // isMyAttackNow is for checkDiRenDo. Both round flags are set so that doGiveJiangLi waits
        // until the player's gif and the opponent's reply have both ended.
        isMyAttackNow=true;
        huiHeHero=true;
        huiHeDiren=true;
        // Frame index at which the opponent's hit step starts. The value is unboxed from
        // getJgxuezhen(), so the map needs an entry for skillId.
        final int liuxuezhen=myHeroBean.getJgxuezhen().get(skillId);
        Log.e(TAG,"敌人流血真："+liuxuezhen);
        // The listener returns false, so Glide still puts the gif into ivRole1 after the timing is
        // computed.
        Glide.with(getContext()).asGif().load(aliyun+myHeroBean.getMyjineng().get(skillId)).addListener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object o, Target<GifDrawable> target, boolean b) {
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                int totalDuration = 0;
                int currentDelay=0;
                //利用Field类来获取对应被隐藏的字段
                Field state = null;
                // Reads each frame's delay by reflection through Glide's private chain of state,
                // frameLoader and gifDecoder, then calls GifDecoder.getDelay(i). If a lookup
                // throws one of the caught exceptions, the trace is printed and whatever was
                // summed so far is used. A failure before the loop leaves both delays at 0, so the
                // hit step and end step run at once.
                try {
                    state = GifDrawable.class.getDeclaredField("state");
                    state.setAccessible(true);
                    Field frameLoader = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState").getDeclaredField("frameLoader");
                    frameLoader.setAccessible(true);
                    //获取gifDecoder字段值
                    Field gifDecoder = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader").getDeclaredField("gifDecoder");
                    gifDecoder.setAccessible(true);
                    Class<?> gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                    Object gifDecoder1 = gifDecoder.get(frameLoader.get(state.get(resource)));
                    //利用反射对应获取函数getDelay
                    Method getDelay = gifDecoderClass.getDeclaredMethod("getDelay", int.class);
                    getDelay.setAccessible(true);
                    //设置播放次数为一次，默认为无限循环，这里同理
                    resource.setLoopCount(1);
                    //要获取播放时长就需要遍历所有的帧，并将每一帧的时长相加，最后的得到的总时间就是该GIF的播放时长，totalDuration即是其播放的总时长
                    final int numberOfFrames = resource.getFrameCount();

                    // Example: four frames of 100 ms with liuxuezhen 1 give currentDelay 200
                    // (frames 0 and 1) and totalDuration 400. If liuxuezhen is not below the frame
                    // count, currentDelay stays 0 and the hit plays at once.
                    for (int i = 0; i < numberOfFrames; i++) {
                        totalDuration += (int) getDelay.invoke(gifDecoder1, i);
                        if (i==liuxuezhen) {
                            currentDelay=totalDuration;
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
                final int finalCurrentDelay = currentDelay;
                // The opponent's xue gif starts at the hit frame, on otherLxHd, while the skill
                // gif keeps playing.
                otherLxHd.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        villainBeAttack();
                    }
                },finalCurrentDelay);
                final int finalTotalDuration = totalDuration;
                // After the whole gif, checkMyStand restores the stand gif and may schedule the
                // opponent; then rolebar1 reappears.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        checkMyStand();
                        rolebar1.setVisibility(View.VISIBLE);
                    }
                }, finalTotalDuration);

                return false;
            }
        }).skipMemoryCache(true).into(ivRole1);
        
        
        
    }

    /**
     * decentStand runs first, so huiHeHero is already cleared when checkDiRenDo may start the
     * opponent's attack.
     */
    private void checkMyStand() {
        decentStand();
        checkDiRenDo();
    }

    /**
     * Shared end step for three cases: the player's own attack, the xue gif after the opponent's
     * skill, and the xue gif after the opponent's dog. A set liuXueHero marks the xue case and is
     * consumed. Otherwise huiHeHero is cleared and doGiveJiangLi is tried, which acts only if
     * huiHeDiren is also clear.
     */
    private void decentStand() {
        String myStand = myHeroBean.getMyGif("stand");
        Log.e(TAG,"我站立："+myStand);
        Glide.with(getContext()).asGif().load(aliyun+myStand).skipMemoryCache(true).into(ivRole1);
        if (liuXueHero) {
            liuXueHero=false;
        }else{
            huiHeHero=false;
            doGiveJiangLi();
        }
        
    }

    /**
     * Hit step of the opponent's skill. liuXueHero is set before the gif loads, so the decentStand
     * reached through checkMyLiuXue does not end the player's side a second time.
     */
    private void decentBeAttack() {
        String myStand = myHeroBean.getMyGif("xue");
        liuXueHero=true;
        Log.e(TAG,"我被攻击");
        
        Glide.with(getContext()).asGif().load(aliyun+myStand).addListener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object o, Target<GifDrawable> target, boolean b) {
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                int totalDuration = 0;
                //利用Field类来获取对应被隐藏的字段
                Field state = null;
                try {
                    state = GifDrawable.class.getDeclaredField("state");
                    state.setAccessible(true);
                    Field frameLoader = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState").getDeclaredField("frameLoader");
                    frameLoader.setAccessible(true);
                    //获取gifDecoder字段值
                    Field gifDecoder = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader").getDeclaredField("gifDecoder");
                    gifDecoder.setAccessible(true);
                    Class<?> gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                    Object gifDecoder1 = gifDecoder.get(frameLoader.get(state.get(resource)));
                    //利用反射对应获取函数getDelay
                    Method getDelay = gifDecoderClass.getDeclaredMethod("getDelay", int.class);
                    getDelay.setAccessible(true);
                    //设置播放次数为一次，默认为无限循环，这里同理
                    resource.setLoopCount(1);
                    //要获取播放时长就需要遍历所有的帧，并将每一帧的时长相加，最后的得到的总时间就是该GIF的播放时长，totalDuration即是其播放的总时长

                    final int numberOfFrames = resource.getFrameCount();

                    for (int i = 0; i < numberOfFrames; i++) {
                        totalDuration += (int) getDelay.invoke(gifDecoder1, i);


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

                final int finalTotalDuration = totalDuration;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        checkMyLiuXue();
                    }
                }, finalTotalDuration);
                return false;
            }
        }).skipMemoryCache(true).into(ivRole1);
    }

    /**
     * shengli 2 plays the death gif and empties pbRole1, and other positive values change nothing
     * here. Zero or below stores the new mx in attackInit, updates the bar and text, and calls
     * decentStand, which consumes liuXueHero.
     */
    private void checkMyLiuXue() {
        customHH.setText("第" + plunderAttack.getDuizhan().getHh() + "回合");
        if (plunderAttack.getShengli() > 0) {
            if (plunderAttack.getShengli() ==2 ) {//我方输
                decentDie();
                pbRole1.setProgress(0);
                tvBar1.setText("0/"+plunderAttack.getDuizhan().getAllmx());
            }
        } else {
            attackInit.getDuizhan().setMx(plunderAttack.getDuizhan().getMx());

            pbRole1.setProgress(plunderAttack.getDuizhan().getMx());
            tvBar1.setText(plunderAttack.getDuizhan().getMx()+"/"+plunderAttack.getDuizhan().getAllmx());
           decentStand();
        }
    }

    /**
     * Plays the dead gif once. After its measured length, checkMyDead ends the player's side.
     * liuXueHero stays set on this path.
     */
    private void decentDie() {
        String myStand = myHeroBean.getMyGif("dead");
        Log.e(TAG,"人物死亡");
        Glide.with(getContext()).asGif().load(aliyun+myStand).addListener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object o, Target<GifDrawable> target, boolean b) {
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                int totalDuration = 0;
                //利用Field类来获取对应被隐藏的字段
                Field state = null;
                try {
                    state = GifDrawable.class.getDeclaredField("state");
                    state.setAccessible(true);
                    Field frameLoader = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState").getDeclaredField("frameLoader");
                    frameLoader.setAccessible(true);
                    //获取gifDecoder字段值
                    Field gifDecoder = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader").getDeclaredField("gifDecoder");
                    gifDecoder.setAccessible(true);
                    Class<?> gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                    Object gifDecoder1 = gifDecoder.get(frameLoader.get(state.get(resource)));
                    //利用反射对应获取函数getDelay
                    Method getDelay = gifDecoderClass.getDeclaredMethod("getDelay", int.class);
                    getDelay.setAccessible(true);
                    //设置播放次数为一次，默认为无限循环，这里同理
                    resource.setLoopCount(1);
                    //要获取播放时长就需要遍历所有的帧，并将每一帧的时长相加，最后的得到的总时间就是该GIF的播放时长，totalDuration即是其播放的总时长

                    final int numberOfFrames = resource.getFrameCount();

                    for (int i = 0; i < numberOfFrames; i++) {
                        totalDuration += (int) getDelay.invoke(gifDecoder1, i);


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

                final int finalTotalDuration = totalDuration;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        checkMyDead();
                    }
                }, finalTotalDuration);
                return false;
            }
        }).skipMemoryCache(true).into(ivRole1);

    }

    /**
     * Clears huiHeHero directly rather than through decentStand, because no stand gif follows a
     * death.
     */
    private void checkMyDead() {
        huiHeHero=false;
        doGiveJiangLi();//抢夺礼包判断
    }

    /**
     * Frame index of the hit in the chosen ivMyDog attack gif. It keeps its previous value when
     * shouidmy is outside 1 to 4.
     */
    private int shouzhen = 0;
    /**
     * Picks one of two attack gifs at random for each shouidmy type. Example: type 3 with
     * randomNum 0 loads my_dog3_gj1 and hits after frame 13. Type 2 hits at frame 11 either way. A
     * type outside 1 to 4 leaves gifres at 0. myAttack calls this only when shouidmy is nonzero.
     */
    private void myDogAttack() {
        Random random = new Random();
        int randomNum = random.nextInt(2);
        int gifres = 0;
        if (attackInit.getShouidmy() == 1) {
            if (randomNum == 0) {
                shouzhen = 22;
                gifres = R.drawable.my_dog1_gj1;
            } else {
                shouzhen = 25;
                gifres = R.drawable.my_dog1_gj2;
            }
        } else if (attackInit.getShouidmy() == 2) {
            if (randomNum == 0) {
                gifres = R.drawable.my_dog2_gj1;
            } else {
                gifres = R.drawable.my_dog2_gj2;
            }
            shouzhen=11;
        } else if (attackInit.getShouidmy() == 3) {
            if (randomNum == 0) {
                shouzhen = 13;
                gifres = R.drawable.my_dog3_gj1;
            } else {
                shouzhen = 11;
                gifres = R.drawable.my_dog3_gj2;
            }
        } else if (attackInit.getShouidmy() == 4) {
            if (randomNum == 0) {
                shouzhen = 19;
                gifres = R.drawable.my_dog4_gj1;
            } else {
                shouzhen = 17;
                gifres = R.drawable.my_dog4_gj2;
            }
        }
        // Set before the gif loads, so checkDiRenDo waits for this animation even if the player's
        // skill gif ends first.
        isMyDogAttackNow=true;
        Glide.with(getContext()).asGif().load(gifres).addListener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object o, Target<GifDrawable> target, boolean b) {
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                int totalDuration = 0;
                int currentDelay=0;
                //利用Field类来获取对应被隐藏的字段
                Field state = null;
                try {
                    state = GifDrawable.class.getDeclaredField("state");
                    state.setAccessible(true);
                    Field frameLoader = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState").getDeclaredField("frameLoader");
                    frameLoader.setAccessible(true);
                    //获取gifDecoder字段值
                    Field gifDecoder = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader").getDeclaredField("gifDecoder");
                    gifDecoder.setAccessible(true);
                    Class<?> gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                    Object gifDecoder1 = gifDecoder.get(frameLoader.get(state.get(resource)));
                    //利用反射对应获取函数getDelay
                    Method getDelay = gifDecoderClass.getDeclaredMethod("getDelay", int.class);
                    getDelay.setAccessible(true);
                    //设置播放次数为一次，默认为无限循环，这里同理
                    resource.setLoopCount(1);

                    //要获取播放时长就需要遍历所有的帧，并将每一帧的时长相加，最后的得到的总时间就是该GIF的播放时长，totalDuration即是其播放的总时长
                    final int numberOfFrames = resource.getFrameCount();

                    for (int i = 0; i < numberOfFrames; i++) {
                        totalDuration += (int) getDelay.invoke(gifDecoder1, i);
                        if (i==shouzhen) {
                            currentDelay=totalDuration;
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
                final int finalCurrentDelay = currentDelay;
                // beAttack starts at the hit frame, and checkDogStand runs when the whole gif has
                // played.
                otherLxHd.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        beAttack();
                    }
                },finalCurrentDelay);
                final int finalTotalDuration = totalDuration;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        checkDogStand();
                    }
                }, finalTotalDuration);
                return false;
            }
        }).skipMemoryCache(true).into(ivMyDog);
    }

    /**
     * Plays the opponent's xue gif once on ivRole2. Unlike villainBeAttack, it sets no flag and
     * schedules no later step, so HP and the result are handled only by the player's skill hit.
     */
    private void beAttack() {
        Glide.with(getContext()).asGif().load(aliyun + attackInit.getHis().getXue())
                .addListener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object o, Target<GifDrawable> target, boolean b) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        //利用Field类来获取对应被隐藏的字段
                        Field state = null;
                        try {
                            state = GifDrawable.class.getDeclaredField("state");
                            state.setAccessible(true);
                            Field frameLoader = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState").getDeclaredField("frameLoader");
                            frameLoader.setAccessible(true);
                            //获取gifDecoder字段值
                            Field gifDecoder = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader").getDeclaredField("gifDecoder");
                            gifDecoder.setAccessible(true);
                            Class<?> gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                            Object gifDecoder1 = gifDecoder.get(frameLoader.get(state.get(resource)));
                            //利用反射对应获取函数getDelay
                            Method getDelay = gifDecoderClass.getDeclaredMethod("getDelay", int.class);
                            getDelay.setAccessible(true);
                            //设置播放次数为一次，默认为无限循环，这里同理
                            resource.setLoopCount(1);
                            //要获取播放时长就需要遍历所有的帧，并将每一帧的时长相加，最后的得到的总时间就是该GIF的播放时长，totalDuration即是其播放的总时长

                            final int numberOfFrames = resource.getFrameCount();

                            int totalDuration = 0;
                            for (int i = 0; i < numberOfFrames; i++) {
                                totalDuration += (int) getDelay.invoke(gifDecoder1, i);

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
                        return false;
                    }
                }).skipMemoryCache(true).into(ivRole2);
    }

    /**
     * The idle gif is restored and the flag cleared before checkDiRenDo, which needs
     * isMyDogAttackNow to be false before it acts.
     */
    private void checkDogStand() {
        myDogStand();
        isMyDogAttackNow=false;
        checkDiRenDo();

    }
    /**
     * Acts when isdataBack and isMyDogAttackNow are both set and ignores isMyAttackNow. It then
     * clears both flags and, unless shengli is 1, posts villainAttack1 after defaultDelay.
     */
    private void checkTwoDiRenDo() {
        if (isdataBack&&isMyDogAttackNow) {
            isdataBack=false;
            isMyDogAttackNow=false;
            isMyDogAttackNow=false;
            if (plunderAttack.getShengli()!=1) {
                otherAttachHd.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        villainAttack1();
                    }
                },defaultDelay);
            }
        }
    }

    /**
     * Maps shouidmy 1 to 4 to its idle gif; any other type leaves gifres at 0.
     */
    private void myDogStand() {
        int gifres = 0;
        if (attackInit.getShouidmy() == 1) {
            gifres = R.drawable.my_dog1_zl;
        } else if (attackInit.getShouidmy() == 2) {
            gifres = R.drawable.my_dog2_zl;
        } else if (attackInit.getShouidmy() == 3) {
            gifres = R.drawable.my_dog3_zl;
        } else if (attackInit.getShouidmy() == 4) {
            gifres = R.drawable.my_dog4_zl;
        }
        Glide.with(this).asGif().load(gifres).into(ivMyDog);
    }

    /**
     * Hit step of the player's skill. liuXueDiRen is set so that the villainStand reached through
     * checkDiLiuXue does not clear huiHeDiren. After the xue gif's measured length, checkDiLiuXue
     * applies the reply.
     */
    private void villainBeAttack() {
        Log.e(TAG,"对手被攻击");
        liuXueDiRen=true;
        Glide.with(getContext()).asGif().load(aliyun + attackInit.getHis().getXue())
                .addListener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object o, Target<GifDrawable> target, boolean b) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        int totalDuration = 0;
                        //利用Field类来获取对应被隐藏的字段
                        Field state = null;
                        try {
                            state = GifDrawable.class.getDeclaredField("state");
                            state.setAccessible(true);
                            Field frameLoader = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState").getDeclaredField("frameLoader");
                            frameLoader.setAccessible(true);
                            //获取gifDecoder字段值
                            Field gifDecoder = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader").getDeclaredField("gifDecoder");
                            gifDecoder.setAccessible(true);
                            Class<?> gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                            Object gifDecoder1 = gifDecoder.get(frameLoader.get(state.get(resource)));
                            //利用反射对应获取函数getDelay
                            Method getDelay = gifDecoderClass.getDeclaredMethod("getDelay", int.class);
                            getDelay.setAccessible(true);
                            //设置播放次数为一次，默认为无限循环，这里同理
                            resource.setLoopCount(1);
                            //要获取播放时长就需要遍历所有的帧，并将每一帧的时长相加，最后的得到的总时间就是该GIF的播放时长，totalDuration即是其播放的总时长

                            final int numberOfFrames = resource.getFrameCount();

                            for (int i = 0; i < numberOfFrames; i++) {
                                totalDuration += (int) getDelay.invoke(gifDecoder1, i);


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

                        final int finalTotalDuration = totalDuration;
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                checkDiLiuXue();
                            }
                        }, finalTotalDuration);
                        return false;
                    }
                }).skipMemoryCache(true).into(ivRole2);
    }

    /**
     * Example: with shengli 1, the doGiveJiangLi call here does nothing, because huiHeDiren is
     * still set from myAttack. The dialog comes later, from checkDiRenDead after the dead gif.
     * With shengli 0 or 2, the opponent stands and its hx is copied into the bar, the text and
     * attackInit.
     */
    private void checkDiLiuXue() {
        if (plunderAttack.getShengli() == 0) {//平
            villainStand();
            pbRole2.setProgress(plunderAttack.getDuizhan().getHx());
            attackInit.getDuizhan().setHx(plunderAttack.getDuizhan().getHx());
            tvBar2.setText(plunderAttack.getDuizhan().getHx()+"/"+plunderAttack.getDuizhan().getAllhx());
        } else {
            if (plunderAttack.getShengli() == 1) {//敌方输
                customHH.setText("第" + plunderAttack.getDuizhan().getHh() + "回合");
                villainDie();
                pbRole2.setProgress(0);
                attackInit.getDuizhan().setHx(0);
                tvBar2.setText("0/"+plunderAttack.getDuizhan().getAllhx());
                doGiveJiangLi();
            } else if (plunderAttack.getShengli() == 2) {//敌方赢
                customHH.setText("第" + plunderAttack.getDuizhan().getHh() + "回合");
                villainStand();
                pbRole2.setProgress(plunderAttack.getDuizhan().getHx());
                attackInit.getDuizhan().setHx(plunderAttack.getDuizhan().getHx());
                tvBar2.setText(plunderAttack.getDuizhan().getHx()+"/"+plunderAttack.getDuizhan().getAllhx());
            }
        }

    }
    /**
     * Frame index of the hit in the chosen ivOtherDog attack gif. It keeps its previous value when
     * shouidhis is outside 1 to 4.
     */
    private int otherZhen = 0;
    private boolean otherDogAttackNow=false;
    /**
     * Mirrors myDogAttack for the opponent, using shouidhis and the other_dog gifs. Its hit step
     * myBeAttack runs on lxHandler, and its end step checkOtherDogStand runs on handler.
     * villainAttack1 calls it only when shouidhis is nonzero.
     */
    private void otherDogAttack() {
        Random random = new Random();
        int randomNum = random.nextInt(2);
        int gifres = 0;
        if (attackInit.getShouidhis() == 1) {
            if (randomNum == 0) {
                otherZhen = 22;
                gifres = R.drawable.other_dog1_gj1;
            } else {
                otherZhen = 25;
                gifres = R.drawable.other_dog1_gj2;
            }
        } else if (attackInit.getShouidhis() == 2) {
            if (randomNum == 0) {
                gifres = R.drawable.other_dog2_gj1;
            } else {
                gifres = R.drawable.other_dog2_gj2;
            }
            otherZhen=11;
        } else if (attackInit.getShouidhis() == 3) {
            if (randomNum == 0) {
                otherZhen = 13;
                gifres = R.drawable.other_dog3_gj1;
            } else {
                otherZhen = 11;
                gifres = R.drawable.other_dog3_gj2;
            }
        } else if (attackInit.getShouidhis() == 4) {
            if (randomNum == 0) {
                otherZhen = 19;
                gifres = R.drawable.other_dog4_gj1;
            } else {
                otherZhen = 17;
                gifres = R.drawable.other_dog4_gj2;
            }
        }
        otherDogAttackNow=true;
        Glide.with(getContext()).asGif().load(gifres).addListener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object o, Target<GifDrawable> target, boolean b) {
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                int totalDuration = 0;
                int currentDelay=0;
                //利用Field类来获取对应被隐藏的字段
                Field state = null;
                try {
                    state = GifDrawable.class.getDeclaredField("state");
                    state.setAccessible(true);
                    Field frameLoader = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState").getDeclaredField("frameLoader");
                    frameLoader.setAccessible(true);
                    //获取gifDecoder字段值
                    Field gifDecoder = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader").getDeclaredField("gifDecoder");
                    gifDecoder.setAccessible(true);
                    Class<?> gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                    Object gifDecoder1 = gifDecoder.get(frameLoader.get(state.get(resource)));
                    //利用反射对应获取函数getDelay
                    Method getDelay = gifDecoderClass.getDeclaredMethod("getDelay", int.class);
                    getDelay.setAccessible(true);
                    //设置播放次数为一次，默认为无限循环，这里同理
                    resource.setLoopCount(1);

                    //要获取播放时长就需要遍历所有的帧，并将每一帧的时长相加，最后的得到的总时间就是该GIF的播放时长，totalDuration即是其播放的总时长
                    final int numberOfFrames = resource.getFrameCount();

                    for (int i = 0; i < numberOfFrames; i++) {
                        totalDuration += (int) getDelay.invoke(gifDecoder1, i);
                        if (i==otherZhen) {
                            currentDelay=totalDuration;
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
                final int finalCurrentDelay = currentDelay;
                lxHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        myBeAttack();
                    }
                },finalCurrentDelay);
                final int finalTotalDuration = totalDuration;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        checkOtherDogStand();
                    }
                }, finalTotalDuration);
                return false;
            }
        }).skipMemoryCache(true).into(ivOtherDog);
    }

    /**
     * Hit step of the opponent's dog. It sets liuXueHero and, after the xue gif, goes straight to
     * decentStand, which consumes that flag. No HP or result is applied on this path;
     * checkMyLiuXue does that from the skill hit.
     */
    private void myBeAttack() {
        String myStand = myHeroBean.getMyGif("xue");
        liuXueHero=true;
        Log.e(TAG,"我被攻击");

        Glide.with(getContext()).asGif().load(aliyun+myStand).addListener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object o, Target<GifDrawable> target, boolean b) {
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                int totalDuration = 0;
                //利用Field类来获取对应被隐藏的字段
                Field state = null;
                try {
                    state = GifDrawable.class.getDeclaredField("state");
                    state.setAccessible(true);
                    Field frameLoader = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState").getDeclaredField("frameLoader");
                    frameLoader.setAccessible(true);
                    //获取gifDecoder字段值
                    Field gifDecoder = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader").getDeclaredField("gifDecoder");
                    gifDecoder.setAccessible(true);
                    Class<?> gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                    Object gifDecoder1 = gifDecoder.get(frameLoader.get(state.get(resource)));
                    //利用反射对应获取函数getDelay
                    Method getDelay = gifDecoderClass.getDeclaredMethod("getDelay", int.class);
                    getDelay.setAccessible(true);
                    //设置播放次数为一次，默认为无限循环，这里同理
                    resource.setLoopCount(1);
                    //要获取播放时长就需要遍历所有的帧，并将每一帧的时长相加，最后的得到的总时间就是该GIF的播放时长，totalDuration即是其播放的总时长

                    final int numberOfFrames = resource.getFrameCount();

                    for (int i = 0; i < numberOfFrames; i++) {
                        totalDuration += (int) getDelay.invoke(gifDecoder1, i);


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

                final int finalTotalDuration = totalDuration;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        decentStand();
                    }
                }, finalTotalDuration);
                return false;
            }
        }).skipMemoryCache(true).into(ivRole1);

    }

    /**
     * Restores the opponent dog's idle gif for types 1 to 4; any other type leaves gifres at 0.
     */
    private void checkOtherDogStand() {
        int gifres = 0;
        if (attackInit.getShouidhis() == 1) {
            gifres = R.drawable.other_dog1_zl;
        } else if (attackInit.getShouidhis() == 2) {
            gifres = R.drawable.other_dog2_zl;
        } else if (attackInit.getShouidhis() == 3) {
            gifres = R.drawable.other_dog3_zl;
        } else if (attackInit.getShouidhis() == 4) {
            gifres = R.drawable.other_dog4_zl;
        }
        Glide.with(this).asGif().load(gifres).into(ivOtherDog);
            otherDogAttackNow=false;
    }

    /**
     * Reached from checkDiLiuXue after the xue gif (shengli 0 or 2) and from villainAttack1's end
     * step. The two callers are told apart only by liuXueDiRen.
     */
    public void villainStand() {
        Log.e(TAG,"对手站立");
        Glide.with(getContext()).asGif().load(aliyun + attackInit.getHis().getStand()).skipMemoryCache(true).into(ivRole2);
        // Same rule as decentStand for the opponent. The stand after a bleed consumes liuXueDiRen,
        // and any other stand ends the opponent's round by clearing huiHeDiren and tries the
        // reward step.
        if (liuXueDiRen) {
            liuXueDiRen=false;
        }else{
            huiHeDiren=false;
            doGiveJiangLi();
        }
    }

    /**
     * The opponent's answer, taken from the same reply. getGongjiid() picks the skill gif in
     * getHisjineng() and the hit frame in getHisjgxuezhen(). The overlay uses getBaoji(), and the
     * opponent's dog, if any, attacks alongside.
     */
    private void villainAttack1() {
        if (attackInit.getShouidhis()!=0) {
            otherDogAttack();
        }
        ivRole2.bringToFront();
        if (plunderAttack.getBaoji() >= 3) {//暴击
            relativeBJ.setVisibility(View.VISIBLE);
            customBJ.setText("" + plunderAttack.getBaoji());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    relativeBJ.setVisibility(View.GONE);
                }
            }, defaultDelay);
        }

        Log.e(TAG,"对方反击"+attackInit.getHisjineng().get(plunderAttack.getGongjiid()));
        // Set again here, so the villainStand at this gif's end clears huiHeDiren and lets
        // doGiveJiangLi act. liuXueDiRen was already consumed by the stand after the earlier xue
        // gif.
        huiHeDiren=true;
        final String mystand=attackInit.getHisjineng().get(plunderAttack.getGongjiid());

        rolebar2.setVisibility(View.INVISIBLE);
        Glide.with(getContext()).asGif().load(aliyun+mystand).addListener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object o, Target<GifDrawable> target, boolean b) {
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                int totalDuration = 0;
                int currentDelay = 0;
                //利用Field类来获取对应被隐藏的字段
                Field state = null;
                try {
                    state = GifDrawable.class.getDeclaredField("state");
                    state.setAccessible(true);
                    Field frameLoader = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState").getDeclaredField("frameLoader");
                    frameLoader.setAccessible(true);
                    //获取gifDecoder字段值
                    Field gifDecoder = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader").getDeclaredField("gifDecoder");
                    gifDecoder.setAccessible(true);
                    Class<?> gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                    Object gifDecoder1 = gifDecoder.get(frameLoader.get(state.get(resource)));
                    //利用反射对应获取函数getDelay
                    Method getDelay = gifDecoderClass.getDeclaredMethod("getDelay", int.class);
                    getDelay.setAccessible(true);
                    //设置播放次数为一次，默认为无限循环，这里同理
                    resource.setLoopCount(1);
                    //要获取播放时长就需要遍历所有的帧，并将每一帧的时长相加，最后的得到的总时间就是该GIF的播放时长，totalDuration即是其播放的总时长

                    final int numberOfFrames = resource.getFrameCount();

                    for (int i = 0; i < numberOfFrames; i++) {
                        totalDuration += (int) getDelay.invoke(gifDecoder1, i);
                        Log.e(TAG,"对方攻击贞"+ attackInit.getHisjgxuezhen().get(plunderAttack.getGongjiid()));
                        // Same timing rule as myAttack. The hit frame is looked up again in every
                        // pass, and the map needs an entry for the gongjiid.
                        if (i==attackInit.getHisjgxuezhen().get(plunderAttack.getGongjiid())) {
                            currentDelay=totalDuration;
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

                final int finalTotalDuration = totalDuration;
                // The end step restores the stand and rolebar2. The hit step decentBeAttack runs
                // on lxHandler at the hit frame.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        villainStand();
                        rolebar2.setVisibility(View.VISIBLE);
                    }
                }, finalTotalDuration);
                final int finalCurrentDelay = currentDelay;
                lxHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        decentBeAttack();
                    }
                },finalCurrentDelay);
                return false;
            }

        }).skipMemoryCache(true).into(ivRole2);
    }

    /**
     * Plays the opponent's dead gif once. After its measured length, checkDiRenDead ends the
     * opponent's side and tries the reward.
     */
    private void villainDie() {
        Log.e(TAG,"对手死亡");
        Glide.with(getContext()).asGif().load(aliyun + attackInit.getHis().getDead()).addListener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object o, Target<GifDrawable> target, boolean b) {
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                int totalDuration = 0;
                //利用Field类来获取对应被隐藏的字段
                Field state = null;
                try {
                    state = GifDrawable.class.getDeclaredField("state");
                    state.setAccessible(true);
                    Field frameLoader = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState").getDeclaredField("frameLoader");
                    frameLoader.setAccessible(true);
                    //获取gifDecoder字段值
                    Field gifDecoder = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader").getDeclaredField("gifDecoder");
                    gifDecoder.setAccessible(true);
                    Class<?> gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                    Object gifDecoder1 = gifDecoder.get(frameLoader.get(state.get(resource)));
                    //利用反射对应获取函数getDelay
                    Method getDelay = gifDecoderClass.getDeclaredMethod("getDelay", int.class);
                    getDelay.setAccessible(true);
                    //设置播放次数为一次，默认为无限循环，这里同理
                    resource.setLoopCount(1);
                    //要获取播放时长就需要遍历所有的帧，并将每一帧的时长相加，最后的得到的总时间就是该GIF的播放时长，totalDuration即是其播放的总时长

                    final int numberOfFrames = resource.getFrameCount();

                    for (int i = 0; i < numberOfFrames; i++) {
                        totalDuration += (int) getDelay.invoke(gifDecoder1, i);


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

                final int finalTotalDuration = totalDuration;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        checkDiRenDead();
                    }
                }, finalTotalDuration);
                return false;
            }
        }).skipMemoryCache(true).into(ivRole2);
    }
    /**
     * huiHeHero and huiHeDiren mark a side whose part is still running; doGiveJiangLi acts only
     * when both are clear. liuXueHero and liuXueDiRen are raised at each hit step so that the next
     * stand only ends the hit.
     */
    private boolean huiHeHero=false,huiHeDiren=false,liuXueHero=false,liuXueDiRen=false;
    /**
     * Clears huiHeDiren directly, because no stand follows the opponent's death.
     */
    private void checkDiRenDead() {
        huiHeDiren=false;
        doGiveJiangLi();//抢夺赢检测
    }

    /**
     * Trace for shengli 0 with no dogs: the player's stand clears huiHeHero, but huiHeDiren is
     * still set, so nothing happens. The opponent's stand after its skill clears huiHeDiren, and
     * this call sets doSelect so the next pick can be made. With shengli 1, the dialog gets
     * getLueduo() and type 1 and a DuoQiEvent is posted. With shengli 2, the dialog gets type 2
     * and no event is posted.
     */
    private void doGiveJiangLi() {
        if (!huiHeDiren&&!huiHeHero) {
            if (plunderAttack.getShengli()==1) {//抢夺胜利
                rewardStart.setData(plunderAttack.getLueduo(), 1, 1);
                DuoQiEvent event=new DuoQiEvent();
                event.setRedorlv(plunderAttack.getRedorlv());
                event.setLeftgongji(plunderAttack.getLeftgongji());
                event.setNowqiid(plunderAttack.getNowqiid());
                event.setOldqiid(plunderAttack.getOldqiid());
                event.setStartNum(plunderAttack.getLueduo());
                EventBus.getDefault().post(event);
                rewardStart.showDialog();
            }else if (plunderAttack.getShengli()==2) {//失败
                rewardStart.setData(plunderAttack.getLueduo(), 2, 1);
                rewardStart.showDialog();
            }else{
                summonGrid.doSelect = true;
            }
        }
    }
}
