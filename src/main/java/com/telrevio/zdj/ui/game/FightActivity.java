/*
 * Runs one revenge battle screen. A search request loads both fighters' image names, skill maps
 * and levels. Image names not yet recorded go to a progress dialog, and its callback draws both
 * standing fighters. An init request fills the twelve skill cells, the health bars, the round
 * counter and any dog animations. Each attack callback from the cell grid sends a round request
 * and plays the hero's skill GIF. The opponent's bleed, its counter-attack, the player's bleed and
 * each stand or death GIF are then chained by timers, whose delays are sums of GIF frame delays
 * read through reflection. Shared boolean flags record which animation is still running, and a
 * turn ends only when both huiHe flags are false.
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
import com.telrevio.zdj.bean.RevengeEvent;
import com.telrevio.zdj.dialog.FightDialog;
import com.telrevio.zdj.dialog.FleeDialog;
import com.telrevio.zdj.dialog.GameProgressBarDialog;
import com.telrevio.zdj.listener.AutoPlayerListener;
import com.telrevio.zdj.listener.DialogCallBackListener;
import com.telrevio.zdj.listener.GameListener;
import com.telrevio.zdj.ui.common.LoginActivity;
import com.telrevio.zdj.ui.game.bean.FightInitBean;
import com.telrevio.zdj.ui.game.bean.GoRunBean;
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

/**
 * Extends BaseActivity, which supplies the inherited getLayoutId and init hooks, getContext,
 * bindToLifecycle and the setBackCookie and setBackFormhash calls that every response handler here
 * makes first.
 */
public class FightActivity extends BaseActivity {
    private String TAG = "FightActivity";
    /**
     * Views bound by ButterKnife from activity_fight. The views ending in 1 belong to the player's
     * side and those ending in 2 to the opponent's side, as initMyUi and initDui use them.
     */
    @BindView(R.id.fight_grid)
    XGridView cellGrid;
    @BindView(R.id.relative_game)
    RelativeLayout gameBg;
    @BindView(R.id.iv_role1)
    ImageView ivRole1;
    @BindView(R.id.iv_role2)
    ImageView ivRole2;
    @BindView(R.id.tv_role_lv1)
    TextView tvRoleLv1;
    @BindView(R.id.tv_role_lv2)
    TextView tvRoleLv2;
    @BindView(R.id.iv_role_head1)
    RoundedImageView ivRoleHead1;
    @BindView(R.id.iv_role_head2)
    RoundedImageView ivRoleHead2;
    /**
     * Shows the round number. It is rewritten from getHh() after init, after each player bleed and
     * when the opponent's bleed ends with a result of 1 to 3.
     */
    @BindView(R.id.custom_hh)
    CustomView customHH;
    /**
     * Banner container shown for baojitmgap milliseconds when an attack value is 3 or more;
     * customBJ carries the number itself.
     */
    @BindView(R.id.relative_baoji)
    RelativeLayout relativeBJ;
    @BindView(R.id.custom_bj)
    TextView customBJ;
    @BindView(R.id.tv_lv1)
    TextView tvLv1;
    @BindView(R.id.tv_role_bar1)
    TextView tvBar1;
    @BindView(R.id.pb_role1)
    ProgressBar pbRole1;
    @BindView(R.id.pb_role2)
    ProgressBar pbRole2;
    @BindView(R.id.tv_role_bar2)
    TextView tvBar2;
    @BindView(R.id.tv_lv2)
    TextView tvLv2;
    @BindView(R.id.iv_fight_run)
    ImageView ivFightRun;
    /**
     * Health-bar groups positioned by mathBG. Each one is hidden while its own fighter's attack
     * GIF plays and shown again when that GIF ends.
     */
    @BindView(R.id.rela_role_bar1)
    LinearLayout relaBar1;
    @BindView(R.id.rela_role_bar2)
    LinearLayout relaBar2;
    /**
     * Dog GIF views. At init a standing animation is chosen from getHys() or getMys() values 1 to
     * 4, and attack animations replace it during a round; a value of 0 leaves the view untouched.
     */
    @BindView(R.id.iv_other_dog)
    ImageView ivOtherDog;
    @BindView(R.id.iv_my_gou)
    ImageView ivMyDog;

    /**
     * Height-to-width ratio of the battle background. mathBG multiplies the screen width by it, so
     * a 1080 px wide screen gets a 693 px tall area.
     */
    float percent = 0.6425121f;

    /**
     * Read once in init before mathBG runs, because mathBG derives every size from it.
     */
    private float screenWidth;

    /**
     * Main-thread handler for delayed attacks, banner hiding, end-of-GIF steps and the result
     * dialog. onDestroy removes its callbacks and then sets it to null.
     */
    private Handler handler = new Handler();
    /**
     * Runs the hit-frame timers that start a bleed partway through an attack GIF. These are kept
     * apart from the end-of-GIF timers on handler.
     */
    private Handler handlerLiuXue = new Handler();
    /**
     * Used only to time the end of the opponent bleed that the player's dog starts in beAttack.
     */
    private Handler handlerDog = new Handler();

    /**
     * Set by the search response and read by every animation and cell-image load, so no load can
     * run before it is assigned.
     */
    private SearchFightBean searchFightBean;
    /**
     * Read from preferences. A value of 1 skips the background music and the opponent's attack
     * sound.
     */
    private int isTest;

    /**
     * Plays one of four background tracks. It is paused in onPause, restarted in onRestart, and
     * released and nulled in onDestroy.
     */
    private MediaUtil mediaUtil;

    //页面赋值使用
    private FightInitBean dzInitBean;
    //逻辑使用
    private FightInitBean fightBean;
    //缓存图片位置
    private String addImg;

    /**
     * Parses and writes the JSON list of recorded image names stored under PICFILESLOCATION.
     */
    private Gson gson;

    /**
     * Shared random source. It picks bgMusic once and a hit sound id at each bleed start.
     */
    private Random rdMusic;
    private int bgMusic;
    /**
     * Last hit sound chosen. It is computed as rdMusic.nextInt(4) + 10, so it is 10, 11, 12 or 13.
     */
    private int dgjMusic;
    private int gjMusic;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fight;
    }

    @Override
    protected void init(Bundle savedInstanceState) throws Exception {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.black));

        Intent intent = getIntent();
        // Directory prefix put in front of every server image name before Glide or the cache
        // cleaner uses it.
        addImg = SpUtils.getSharePreStr("addImg");
        isTest = SpUtils.getSharePreInt("isTest");
        gson = new Gson();

        rdMusic = new Random();

        // nextInt(4) gives 0 to 3, so bgMusic is 1 to 4, one per track chosen in the search
        // response.
        bgMusic = rdMusic.nextInt(4) + 1;

        // Nothing waits on the load callback; sound ids are played later, whenever the fight
        // reaches them.
        soundPlayUtils = new SoundPlayUtils(getContext(), new AutoPlayerListener() {
            @Override
            public void autoPlayerLoadSuccess() {

            }
        });
        mediaUtil = new MediaUtil(getContext());
        screenWidth = AtyUtils.getScreenWidth(this);

        // skipMemoryCache keeps this avatar out of Glide's memory cache. The head image is shown
        // if the stored URL fails to load.
        Glide.with(this).asDrawable().load(SpUtils.getSharePreStr("headimgurl")).error(R.mipmap.head).skipMemoryCache(true).into(ivRoleHead1);
        // The cells must exist before gameinitJn or updateGameSkill run, because both fetch them
        // by child index 0 to 11.
        initXcellPanel();
        ivFightRun.setBackgroundResource(R.mipmap.fangqibtn);
        // fcuid and fcnid identify the revenge target for the search request. index is passed back
        // in each RevengeEvent.
        String uid = intent.getStringExtra("fcuid");
        String nid = intent.getStringExtra("fcnid");
        msgPosition = intent.getIntExtra("index", 0);
        Logger.e(TAG, "结果：" + uid + "," + nid);
        fuchou(uid, nid);
        // Each attack callback fires the round request at once and puts off the hero animation by
        // gifgap. Whichever comes second, the delay or the response, starts myAttack.
        cellGrid.setInstener(new GameListener() {
            @Override
            public void attack(final String state , final int id, final int jinengId) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isdataBack) {
                            myAttack(id, jinengId);
                        } else {
                            // The round result is not in yet; initGongJiData starts the attack.
                            pendingAttack = new int[]{id, jinengId};
                        }
                    }
                }, gifgap);
                // state is sent as celid. The response replaces fightBean, so myAttack reads this
                // round's result.
                fightGj(state);

            }
        });
        // Needs screenWidth, which is read above, and the bound views.
        mathBG();
        // Created once with the mode string fuchou. doGiveJiangLi reuses it for every result.
        fightDialog = new FightDialog(this, "fuchou");

    }

    /**
     * Adds twelve CellView children in order. Child i later shows the skill for mc(i + 1).
     */
    private void initXcellPanel() {
        for (int i = 0; i < 12; i++) {
            CellView cv = new CellView(getContext());
            cellGrid.addView(cv);

        }
    }

    /**
     * Sizes the battle area from the screen width and places each bar group by its left and top
     * margins. For a 1080 px screen the background is 693 px high and both bars sit 508 px from
     * the top. Bar 1 is 1080 / 828 * 178 = 232 px from the left and bar 2 is 1080 / 828 * 583 =
     * 760 px from the left.
     */
    private void mathBG() {


        int i = (int) (screenWidth * percent);

        // Only the height changes; the width keeps what the layout gives it.
        ViewGroup.LayoutParams layoutParams = gameBg.getLayoutParams();
        layoutParams.height = i;
        gameBg.setLayoutParams(layoutParams);
        float width = screenWidth;

        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        int topB = (int) (0.4710145f * width);
        int leftB = (int) (width / 828f * 178f);
        relativeParams.setMargins(leftB, topB, 0, 0);
        relaBar1.setLayoutParams(relativeParams);

        RelativeLayout.LayoutParams relativeBarParams2 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        int right = (int) (width / 828f * 583f);

        relativeBarParams2.setMargins(right, topB, 0, 0);
        relaBar2.setLayoutParams(relativeBarParams2);

    }

    //物理返回键相关
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog("确认放弃复仇吗？").show();
        }
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (soundPlayUtils != null) {
            soundPlayUtils.autoPause();
        }
        if (mediaUtil != null) {
            mediaUtil.pause();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (soundPlayUtils != null) {
            soundPlayUtils.autoResume();
        }
        if (mediaUtil != null) {
            mediaUtil.start();
        }
    }

    /**
     * True from a successful round response until checkDiRenDo hands the turn to the opponent. It
     * decides whether the delayed attack runs at once or waits in pendingAttack.
     */
    private boolean isdataBack = false;
    private boolean isgongjiBackNow = false;
    /**
     * Holds {id, jinengId} when the delayed attack fires before the round response arrives.
     * initGongJiData runs it and clears it.
     */
    private int[] pendingAttack;

    /**
     * Delay in ms before the hero attack, before the opponent's counter-attack and before the
     * result dialog is shown.
     */
    private int gifgap = 500;
    /**
     * Time in ms that the number banner stays visible.
     */
    private int baojitmgap = 1500;
    /**
     * Intent index sent back in every RevengeEvent.
     */
    private int msgPosition = 0;


    //缓存相关
    private void setCacheData() {
        // JSON array of image names recorded by earlier calls of this method.
        String picFiles = SpUtils.getSharePreStr("PICFILESLOCATION");
        Type type = new TypeToken<List<String>>() {
        }.getType();

        Logger.e(TAG, "缓存字符串：" + picFiles);
        // If the stored value parses to null, an empty list is used just below.
        List<String> fpaths = gson.fromJson(picFiles, type);
        List<String> ptths = new ArrayList<>();
        if (fpaths == null) {
            fpaths = new ArrayList<>();
        }

        // The contains checks keep the record free of repeats, so a name shared by two opponent
        // poses is recorded and queued once.
        if (!fpaths.contains(searchFightBean.getHis().getStand())) {
            fpaths.add(searchFightBean.getHis().getStand());
            ptths.add(searchFightBean.getHis().getStand());
        }
        if (!fpaths.contains(searchFightBean.getHis().getDuo())) {
            fpaths.add(searchFightBean.getHis().getDuo());
            ptths.add(searchFightBean.getHis().getDuo());
        }
        if (!fpaths.contains(searchFightBean.getHis().getDead())) {
            fpaths.add(searchFightBean.getHis().getDead());
            ptths.add(searchFightBean.getHis().getDead());
        }
        if (!fpaths.contains(searchFightBean.getHis().getXue())) {
            fpaths.add(searchFightBean.getHis().getXue());
            ptths.add(searchFightBean.getHis().getXue());
        }
        // Every opponent skill image, keyed by skill id, is handled the same way.
        for (int key : searchFightBean.getHisjineng().keySet()) {
            if (!fpaths.contains(searchFightBean.getHisjineng().get(key))) {
                fpaths.add(searchFightBean.getHisjineng().get(key));
                ptths.add(searchFightBean.getHisjineng().get(key));
            }
        }

        // These checks read the record but never add to it, so the player's images are queued
        // whenever the record lacks them.
        if (!fpaths.contains(searchFightBean.getMy().getXue())) {
            ptths.add(searchFightBean.getMy().getXue());
        }
        if (!fpaths.contains(searchFightBean.getMy().getDead())) {
            ptths.add(searchFightBean.getMy().getDead());
        }
        if (!fpaths.contains(searchFightBean.getMy().getDuo())) {
            ptths.add(searchFightBean.getMy().getDuo());
        }
        if (!fpaths.contains(searchFightBean.getMy().getRun())) {
            ptths.add(searchFightBean.getMy().getRun());
        }
        if (!fpaths.contains(searchFightBean.getMy().getStand())) {
            ptths.add(searchFightBean.getMy().getStand());
        }
        for (int key : searchFightBean.getMyjineng().keySet()) {
            if (!fpaths.contains(searchFightBean.getMyjineng().get(key))) {
                ptths.add(searchFightBean.getMyjineng().get(key));
            }
        }
        // Trims the record once it holds more than 100 names. The files for the five oldest
        // entries under addImg are deleted, then the head is removed five times, each call
        // dropping the current first entry. For example, 103 names become 98; each call removes at
        // most one batch of five.
        if (fpaths.size() > 100) {
            GlideCacheUtil.getInstance().deleteFolderFile(addImg + fpaths.get(0), true);
            GlideCacheUtil.getInstance().deleteFolderFile(addImg + fpaths.get(1), true);
            GlideCacheUtil.getInstance().deleteFolderFile(addImg + fpaths.get(2), true);
            GlideCacheUtil.getInstance().deleteFolderFile(addImg + fpaths.get(3), true);
            GlideCacheUtil.getInstance().deleteFolderFile(addImg + fpaths.get(4), true);
            // 删除前五个已清理的缓存记录
            fpaths.remove(0);
            fpaths.remove(0);
            fpaths.remove(0);
            fpaths.remove(0);
            fpaths.remove(0);

        }
        // Saved before the progress dialog opens.
        SpUtils.putSharePre("PICFILESLOCATION", gson.toJson(fpaths));

        updateGameInit(ptths);

    }

    //游戏初始化进度弹框
    private void updateGameInit(List<String> update) {
        ArrayList<String> apks = new ArrayList<>();
        new GameProgressBarDialog(getContext(), apks, update, new DialogCallBackListener() {
            @Override
            public void callback() {
                initDui();
                initMyUi();
            }
        }).showDialog();
    }


    //相关接口请求开始
    private FightDialog fightDialog;
    /**
     * Created in init and used for every attack and hit sound; released in onDestroy.
     */
    private SoundPlayUtils soundPlayUtils;

    /**
     * Sends the chosen cell as celid with acflag gongji. On flag 1 the response becomes fightBean
     * and the round is prepared. Flag 2 starts LoginActivity and calls removeAllNoSetActivity; any
     * other flag shows the server message.
     */
    private void fightGj(String state) {
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "gongji");
        map.put("celid", state);
        MyApp.getService().fuChouGongJi(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<FightInitBean>bindToLifecycle())
                .subscribe(new MyObserver<FightInitBean>(this, false) {
                    @Override
                    public void onSuccess(FightInitBean fightInitBean) {
                        // The cookie and form hash are stored before the flag is checked, so they
                        // are kept whatever flag comes back.
                        setBackCookie(fightInitBean.getCcccck());
                        setBackFormhash(fightInitBean.getFormhash());
                        if (fightInitBean.getFlag() == 1) {
                            fightBean = fightInitBean;
                            initGongJiData();
                        } else if (fightInitBean.getFlag() == 2) {
                            startActivity(new Intent(getContext(), LoginActivity.class));
                            ActivityCollector.removeAllNoSetActivity(LoginActivity.class);
                        } else {
                            AtyUtils.showShort(getContext(), fightInitBean.getMsg(), true);
                        }
                    }
                });
    }

    /**
     * Marks the round result as present, refreshes the cells from it, then starts an attack that
     * was waiting. isdataBack is set first, so the checkDiRenDo calls made when that attack ends
     * see the result.
     */
    private void initGongJiData() {
        isdataBack = true;
        gameinitJn();
        if (pendingAttack != null) {
            // Cleared before myAttack, so a later round cannot replay it.
            int[] attack = pendingAttack;
            pendingAttack = null;
            myAttack(attack[0], attack[1]);
        }

    }

    /**
     * Skill ids for the twelve cells, in mc1 to mc12 order. gameinitJn rebuilds the list, while
     * fightInit appends to it.
     */
    private List<Integer> cels = new ArrayList<>();

    /**
     * Copies this round's twelve cell ids and updates each CellView. An id of 0 empties the cell;
     * an id the cell is not already showing loads addImg plus the name from getMyjinengpai; a cell
     * already showing that id keeps its image. For example, if the third cell shows 7 and mc3 is
     * 7, nothing reloads; if mc3 is 0, the cell is cleared.
     */
    private void gameinitJn() {
        // Cleared first, so the list holds exactly twelve ids and index i matches grid child i.
        cels.clear();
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
            CellView cv = (CellView) cellGrid.getChildAt(i);
            int loadId = cels.get(i);
            if (loadId == 0) {
                cv.setGames("", cels.get(i));
            } else {
                int id = cv.getGames().getId();
                // A cell whose current id is 0 never counts as a match, so it always receives the
                // new image.
                if (id != 0 && id == loadId) {
                } else {
                    Logger.e(TAG, "技能图片：" + addImg + searchFightBean.getMyjinengpai().get(cels.get(i)));
                    cv.setGames(addImg + searchFightBean.getMyjinengpai().get(cels.get(i)), cels.get(i));
                }
            }
        }
    }

    //页面赋值相关接口请求开始
    private void fuchou(final String fcuid, final String fcnid) {
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "search");
        map.put("fcuid", fcuid);
        map.put("fcnid", fcnid);
        MyApp.getService().fuchou(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<SearchFightBean>bindToLifecycle())
                .subscribe(new MyObserver<SearchFightBean>(this, false) {
                    @Override
                    public void onSuccess(SearchFightBean searchFightBeans) {
                        setBackCookie(searchFightBeans.getCcccck());
                        setBackFormhash(searchFightBeans.getFormhash());
                        if (searchFightBeans.getFlag() == 1) {
                            searchFightBean = searchFightBeans;
                            // setCacheData and fightInit both read searchFightBean, so it is
                            // assigned first.
                            setCacheData();
                            fightInit();
                            // The return skips only the music; caching and the init request have
                            // already started.
                            if (isTest == 1) {
                                return;
                            }
                            if (bgMusic == 1) {
                                mediaUtil.PlaySound(R.raw.bg1);
                            } else if (bgMusic == 2) {
                                mediaUtil.PlaySound(R.raw.bg2);
                            } else if (bgMusic == 3) {
                                mediaUtil.PlaySound(R.raw.bg3);
                            } else if (bgMusic == 4) {
                                mediaUtil.PlaySound(R.raw.bg4);
                            }
                        } else if (searchFightBeans.getFlag() == 2) {
                            startActivity(new Intent(getContext(), LoginActivity.class));
                            ActivityCollector.removeAllNoSetActivity(LoginActivity.class);
                        } else {
                            AtyUtils.showShort(getContext(), searchFightBeans.getMsg(), true);
                        }
                    }

                });
    }

    /**
     * Draws the opponent's standing GIF, avatar and level. It runs from the progress dialog
     * callback, so it comes after setCacheData.
     */
    private void initDui() {
        ivRole2.setVisibility(View.VISIBLE);
        // The GIF path is addImg plus the stand name, the same location setCacheData uses for its
        // records.
        Glide.with(getContext()).asGif().load(addImg + searchFightBean.getHis().getStand()).skipMemoryCache(true).into(ivRole2);
        Glide.with(getContext()).asDrawable().load(searchFightBean.getHeadurl()).error(R.mipmap.head).skipMemoryCache(true).into(ivRoleHead2);
        tvRoleLv2.setText("LV:" + searchFightBean.getDilv());

    }

    /**
     * Draws the player's standing GIF and level; the avatar was loaded in init.
     */
    private void initMyUi() {
        ivRole1.setVisibility(View.VISIBLE);
        Glide.with(getContext()).asGif().load(addImg + searchFightBean.getMy().getStand()).skipMemoryCache(true).into(ivRole1);
        tvRoleLv1.setText("LV:" + searchFightBean.getMylv());
    }

    /**
     * Requests the opening state. On flag 1 it keeps the response in dzInitBean, fills cels, sets
     * both bars to current and maximum health, shows the round, paints the cells and starts any
     * standing dog GIFs.
     */
    private void fightInit() {
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "dzinit");
        MyApp.getService().fuChouInit(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<FightInitBean>bindToLifecycle())
                .subscribe(new MyObserver<FightInitBean>(this, false) {
                    @Override
                    public void onSuccess(FightInitBean fightInitBean) {
                        setBackCookie(fightInitBean.getCcccck());
                        setBackFormhash(fightInitBean.getFormhash());
                        if (fightInitBean.getFlag() == 1) {
                            dzInitBean = fightInitBean;
                            // Appends without clearing, so cels holds just these twelve ids only
                            // when it starts empty. gameinitJn clears and rebuilds it on each
                            // round.
                            cels.add(fightInitBean.getDuizhan().getMc1());
                            cels.add(fightInitBean.getDuizhan().getMc2());
                            cels.add(fightInitBean.getDuizhan().getMc3());
                            cels.add(fightInitBean.getDuizhan().getMc4());
                            cels.add(fightInitBean.getDuizhan().getMc5());
                            cels.add(fightInitBean.getDuizhan().getMc6());
                            cels.add(fightInitBean.getDuizhan().getMc7());
                            cels.add(fightInitBean.getDuizhan().getMc8());
                            cels.add(fightInitBean.getDuizhan().getMc9());
                            cels.add(fightInitBean.getDuizhan().getMc10());
                            cels.add(fightInitBean.getDuizhan().getMc11());
                            cels.add(fightInitBean.getDuizhan().getMc12());

                            // For example, getMx 80 and getAllmx 120 give a bar at 80 of 120 and
                            // the text 80/120.
                            pbRole1.setMax(fightInitBean.getDuizhan().getAllmx());
                            pbRole1.setProgress(fightInitBean.getDuizhan().getMx());
                            tvLv1.setText("LV:" + searchFightBean.getMylv());
                            tvBar1.setText(fightInitBean.getDuizhan().getMx() + "/" + fightInitBean.getDuizhan().getAllmx());

                            pbRole2.setMax(fightInitBean.getDuizhan().getAllhx());
                            pbRole2.setProgress(fightInitBean.getDuizhan().getHx());
                            tvBar2.setText(fightInitBean.getDuizhan().getHx() + "/" + fightInitBean.getDuizhan().getAllhx());
                            tvLv2.setText("LV:" + searchFightBean.getDilv());

                            customHH.setText("第" + fightInitBean.getDuizhan().getHh() + "回合");
                            updateGameSkill();


                            // An opponent dog value of 1 to 4 selects the standing GIF; 0 skips
                            // this block, and values above 4 match no branch.
                            if (fightInitBean.getHys() != 0) {
                                if (fightInitBean.getHys() == 1){
                                    Glide.with(getContext()).asGif().load(R.drawable.other_dog1_zl).skipMemoryCache(true).into(ivOtherDog);
                                }else if (fightInitBean.getHys() == 2){
                                    Glide.with(getContext()).asGif().load(R.drawable.other_dog2_zl).skipMemoryCache(true).into(ivOtherDog);
                                }else if (fightInitBean.getHys() == 3){
                                    Glide.with(getContext()).asGif().load(R.drawable.other_dog3_zl).skipMemoryCache(true).into(ivOtherDog);
                                }else if (fightInitBean.getHys() == 4){
                                    Glide.with(getContext()).asGif().load(R.drawable.other_dog4_zl).skipMemoryCache(true).into(ivOtherDog);
                                }

                            }

                            // Same selection for the player's dog, using getMys.
                            if (fightInitBean.getMys() != 0) {
                                if (fightInitBean.getMys() == 1){
                                    Glide.with(getContext()).asGif().load(R.drawable.my_dog1_zl).skipMemoryCache(true).into(ivMyDog);
                                }else if (fightInitBean.getMys() == 2){
                                    Glide.with(getContext()).asGif().load(R.drawable.my_dog2_zl).skipMemoryCache(true).into(ivMyDog);
                                }else if (fightInitBean.getMys() == 3){
                                    Glide.with(getContext()).asGif().load(R.drawable.my_dog3_zl).skipMemoryCache(true).into(ivMyDog);
                                }else if (fightInitBean.getMys() == 4){
                                    Glide.with(getContext()).asGif().load(R.drawable.my_dog4_zl).skipMemoryCache(true).into(ivMyDog);
                                }
                            }
                        } else if (fightInitBean.getFlag() == 2) {
                            startActivity(new Intent(getContext(), LoginActivity.class));
                            ActivityCollector.removeAllNoSetActivity(LoginActivity.class);
                        } else {
                            AtyUtils.showShort(getContext(), fightInitBean.getMsg(), true);
                        }
                    }

                });
    }

    /**
     * Paints the cells from cels after init. An entry of 0 clears its cell; any other entry sets
     * the skill image when it differs from the CellView's getId() value.
     */
    private void updateGameSkill() {
        for (int i = 0; i < cels.size(); i++) {
            CellView cv = (CellView) cellGrid.getChildAt(i);
            int id = cv.getId();
            if (cels.get(i) == 0) {
                cv.setGames("", cels.get(i));
            } else if (id != cels.get(i)) {
                cv.setGames(addImg + searchFightBean.getMyjinengpai().get(cels.get(i)), cels.get(i));
            }
        }
    }

    @OnClick({R.id.iv_fight_run})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_fight_run:
                dialog("确认放弃复仇吗？").show();
                break;
        }
    }

    //放弃复仇确认弹框
    private AlertDialog dialog(String msg) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View v = View.inflate(this, R.layout.dialog_update_gg, null);
        final AlertDialog dialog = builder.setView(v).create();
        v.findViewById(R.id.tv_hint_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView tv = (TextView) v.findViewById(R.id.tv_hint_message);
        tv.setText(msg);
        TextView tv_confirm = (TextView) v.findViewById(R.id.tv_hint_confirm);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                goRun();
            }
        });
        return dialog;
    }

    /**
     * Flee request with acflag taopao. On flag 1 a FleeDialog in fuchou mode is given getNlloss
     * and shown; other flags are handled as in fightGj.
     */
    private void goRun() {
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "taopao");
        MyApp.getService().taopao(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<GoRunBean>bindToLifecycle())
                .subscribe(new MyObserver<GoRunBean>(this, false) {
                    @Override
                    public void onSuccess(GoRunBean gourun) {
                        setBackCookie(gourun.getCcccck());
                        setBackFormhash(gourun.getFormhash());
                        if (gourun.getFlag() == 1) {
                            FleeDialog fleeDialog = new FleeDialog(FightActivity.this, "fuchou");
                            fleeDialog.setLoseRe(gourun.getNlloss());
                            fleeDialog.showDialog();
                        } else if (gourun.getFlag() == 2) {
                            startActivity(new Intent(getContext(), LoginActivity.class));
                            ActivityCollector.removeAllNoSetActivity(LoginActivity.class);
                        } else {
                            AtyUtils.showShort(FightActivity.this, gourun.getMsg(), true);
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        handlerLiuXue.removeCallbacksAndMessages(null);
        handlerDog.removeCallbacksAndMessages(null);
        handler = null;
        handlerLiuXue = null;
        if (soundPlayUtils != null) {
            soundPlayUtils.release();
        }
        if (mediaUtil != null) {
            mediaUtil.Release();
            mediaUtil = null;
        }
        if (ivRole1 != null) {
            Glide.with(getApplicationContext()).clear(ivRole1);
        }
        if (ivRole2 != null) {
            Glide.with(getApplicationContext()).clear(ivRole2);
        }

    }

    //自己英雄开始攻击相关
    public void myAttack(int id, final int jinengId) {

        // doHaveMyDog is decided anew from each round's response.
        if (fightBean.getMys() != 0) {
            doHaveMyDog = true;
            myDogAttack();
        } else {
            doHaveMyDog = false;
        }
        // Brought to the front so the attack GIF draws above its sibling views.
        if (ivRole1 != null) {
            ivRole1.bringToFront();
        }

        // For example, an id of 5 shows 5 in the banner for 1500 ms; ids below 3 show nothing.
        if (id >= 3) {
            relativeBJ.setVisibility(View.VISIBLE);
            customBJ.setText("" + id);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    relativeBJ.setVisibility(View.GONE);
                }
            }, baojitmgap);
        }
        Logger.e(TAG, "攻击动画：" + addImg + searchFightBean.getMyjineng().get(jinengId));

        relaBar1.setVisibility(View.INVISIBLE);
        // isMyAttackNow keeps checkDiRenDo from starting the counter-attack until checkMyStand
        // clears it. huiHeHero and huiHeDiren stay true until each side's stand or death clears
        // them.
        isMyAttackNow = true;
        huiHeHero = true;
        huiHeDiren = true;
        soundPlayUtils.playSound(12, 0);
        // Frame index in the skill GIF at which the opponent starts bleeding. getJgxuezhen must
        // hold an entry for jinengId, or the unboxing cast throws.
        final int jiugLiuXueIndex = (int) searchFightBean.getJgxuezhen().get(jinengId);


        Glide.with(getContext()).asGif().load(addImg + searchFightBean.getMyjineng().get(jinengId)).addListener(new RequestListener<GifDrawable>() {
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
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                // msTime becomes the whole GIF length, and liuxueTime the time up to the end of
                // the bleed frame. For example, four frames of 100 ms and index 1 give liuxueTime
                // 200 and msTime 400. An index at or past the frame count leaves liuxueTime at 0,
                // so the bleed starts at once.
                int msTime = 0;
                int liuxueTime = 0;
                try {
                    // The frame delays are read through reflection on private Glide members:
                    // state, frameLoader and gifDecoder, then GifDecoder.getDelay(i). If any
                    // lookup fails, the catch blocks print the trace and the sums keep whatever
                    // was reached, which is 0 if the loop never ran.
                    Field field = GifDrawable.class.getDeclaredField("state");
                    field.setAccessible(true);
                    Class stateClass = Class
                            .forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");
                    Field frameLoaderField = stateClass
                            .getDeclaredField("frameLoader");
                    frameLoaderField.setAccessible(true);
                    Class frameLoaderClass = Class
                            .forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");
                    Field gifDecoderField = frameLoaderClass
                            .getDeclaredField("gifDecoder");
                    gifDecoderField.setAccessible(true);
                    Class gifDecoderClass = Class
                            .forName("com.bumptech.glide.gifdecoder.GifDecoder");
                    Object gifDecoder = gifDecoderField.get(frameLoaderField
                            .get(field.get(resource)));
                    Method getDelayMethod = gifDecoderClass.getDeclaredMethod(
                            "getDelay", int.class);
                    getDelayMethod.setAccessible(true);
                    //获取总帧数
                    int frameCount = resource.getFrameCount();
                    int delay;
                    for (int i = 0; i < frameCount; i++) {
                        delay = (int) getDelayMethod.invoke(gifDecoder, i);
                        msTime = msTime + delay;
                        if (i == jiugLiuXueIndex) {
                            liuxueTime = msTime;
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

                // The bleed timer goes on handlerLiuXue and the stand timer on handler. Both are
                // counted from the moment the GIF became ready.
                final int finalLiuxueTime = liuxueTime;
                handlerLiuXue.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        villainBeAttack();
                    }
                }, finalLiuxueTime);

                final int finalMsTime = msTime;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        checkMyStand();
                        relaBar1.setVisibility(View.VISIBLE);
                    }
                }, finalMsTime);
                return false;


            }
        }).skipMemoryCache(true).into(ivRole1);
    }

    /**
     * True from the start of the hero's skill GIF until checkMyStand runs.
     */
    private boolean isMyAttackNow = false;

    //自己是否在攻击
    private void checkMyStand() {
        decentStand();
        isMyAttackNow = false;
        checkDiRenDo();
    }

    //是否该对方反击相关
    private void checkDiRenDo() {
        Logger.e(TAG, "isdataBack:" + isdataBack + "," + "isMyAttackNow:" + isMyAttackNow);
        if (isdataBack && !isMyAttackNow && !isMyDogAttackNow) {
            isdataBack = false;
            isMyAttackNow = false;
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

    //流血相关
    private boolean huiHeHero = false;
    /**
     * huiHeHero and huiHeDiren are set by each attack and cleared when that side's stand or death
     * finishes. doGiveJiangLi acts only when both are false.
     */
    private boolean huiHeDiren = false;
    private boolean liuXueHero = false;
    /**
     * liuXueDiRen is set when the opponent starts bleeding. villainStand uses it to tell the stand
     * after a bleed apart from the stand that ends the opponent's own attack.
     */
    private boolean liuXueDiRen = false;

    //自己站立
    private void decentStand() {
        String myStand = searchFightBean.getMy().getStand();
        Logger.e(TAG, "人物站立：" + myStand);
        Glide.with(getContext()).asGif().load(addImg + myStand).skipMemoryCache(true).into(ivRole1);
        // liuXueHero is set by both bleed starts; the stand after a bleed clears it. Either stand
        // marks the hero's part of the turn done and tries to show the result.
        if (liuXueHero) {
            liuXueHero = false;
        }
        huiHeHero = false;
        doGiveJiangLi();
    }

    //自己执行被攻击效果
    private void decentBeAttack() {
        String myBeAttack = searchFightBean.getMy().getXue();
        liuXueHero = true;
        if (myDogLiuXueOne && myDogLiuXueTwo) {
            myDogLiuXueTwo = false;
        }
        myLiuXueOne = true;
        Logger.e(TAG, "人物被攻击");
        // nextInt(4) + 10 picks one of four hit sounds, ids 10 to 13.
        dgjMusic = rdMusic.nextInt(4) + 10;
        soundPlayUtils.playSound(dgjMusic, 0);

        Glide.with(getContext()).asGif().load(addImg + myBeAttack).addListener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                int msTime = 0;
                try {
                    Field field = GifDrawable.class.getDeclaredField("state");
                    field.setAccessible(true);
                    Class stateClass = Class
                            .forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");
                    Field frameLoaderField = stateClass
                            .getDeclaredField("frameLoader");
                    frameLoaderField.setAccessible(true);
                    Class frameLoaderClass = Class
                            .forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");
                    Field gifDecoderField = frameLoaderClass
                            .getDeclaredField("gifDecoder");
                    gifDecoderField.setAccessible(true);
                    Class gifDecoderClass = Class
                            .forName("com.bumptech.glide.gifdecoder.GifDecoder");
                    Object gifDecoder = gifDecoderField.get(frameLoaderField
                            .get(field.get(resource)));
                    Method getDelayMethod = gifDecoderClass.getDeclaredMethod(
                            "getDelay", int.class);
                    getDelayMethod.setAccessible(true);
                    //获取总帧数
                    int frameCount = resource.getFrameCount();
                    int delay;
                    for (int i = 0; i < frameCount; i++) {
                        delay = (int) getDelayMethod.invoke(gifDecoder, i);
                        msTime = msTime + delay;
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
                final int finalMsTime = msTime;
                // Completion check after the whole bleed GIF has played; it goes on only when the
                // bleed gate opens.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        checkIsDoCheckMyLiuXue();
                    }
                }, finalMsTime);

                // Set on the main thread after the timer is posted, so it is already true when the
                // timer runs.
                myLiuXueTwo = true;
                return false;
            }
        }).skipMemoryCache(true).into(ivRole1);
    }

    //自己是否完成流血
    private boolean myLiuXueOne = false;
    /**
     * myLiuXueOne and myLiuXueTwo track the player's bleed caused by the opponent hero.
     * diGouLiuXueOne and diGouLiuXueTwo track the opponent's bleed caused by the player's dog.
     */
    private boolean myLiuXueTwo = false;
    private boolean diGouLiuXueOne = false;
    private boolean diGouLiuXueTwo = false;

    /**
     * 流血判断：对方有狗时，英雄攻击造成的流血和狗攻击造成的流血都完成后统一处理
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

    //自己流血动画执行
    private void checkMyLiuXue() {
        if (customHH != null) {
            customHH.setText("第" + fightBean.getDuizhan().getHh() + "回合");
        }
        if (fightBean.getShengli() > 0) {
            if (fightBean.getShengli() == 2) {
                decentDie();
                pbRole1.setProgress(0);
                tvBar1.setText("0" + "/" + fightBean.getDuizhan().getAllmx());
            } else if (fightBean.getShengli() == 3) {
                decentStand();
                pbRole1.setProgress(fightBean.getDuizhan().getMx());
                tvBar1.setText(fightBean.getDuizhan().getMx() + "/" + fightBean.getDuizhan().getAllmx());
                dzInitBean.getDuizhan().setMx(fightBean.getDuizhan().getMx());
            }
        } else {
            dzInitBean.getDuizhan().setMx(fightBean.getDuizhan().getMx());

            pbRole1.setProgress(fightBean.getDuizhan().getMx());
            tvBar1.setText(fightBean.getDuizhan().getMx() + "/" + fightBean.getDuizhan().getAllmx());
            decentStand();
        }
    }

    //自己死亡动画
    private void decentDie() {
        String myDie = searchFightBean.getMy().getDead();
        Logger.e(TAG, "人物死亡");
        Glide.with(getContext()).asGif().load(addImg + myDie).addListener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                int msTime = 0;
                try {
                    Field field = GifDrawable.class.getDeclaredField("state");
                    field.setAccessible(true);
                    Class stateClass = Class
                            .forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");
                    Field frameLoaderField = stateClass
                            .getDeclaredField("frameLoader");
                    frameLoaderField.setAccessible(true);
                    Class frameLoaderClass = Class
                            .forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");
                    Field gifDecoderField = frameLoaderClass
                            .getDeclaredField("gifDecoder");
                    gifDecoderField.setAccessible(true);
                    Class gifDecoderClass = Class
                            .forName("com.bumptech.glide.gifdecoder.GifDecoder");
                    Object gifDecoder = gifDecoderField.get(frameLoaderField
                            .get(field.get(resource)));
                    Method getDelayMethod = gifDecoderClass.getDeclaredMethod(
                            "getDelay", int.class);
                    getDelayMethod.setAccessible(true);
                    //设置播放次数，默认无限循环
                    resource.setLoopCount(1);
                    //获取总帧数
                    int frameCount = resource.getFrameCount();
                    int delay;
                    for (int i = 0; i < frameCount; i++) {
                        delay = (int) getDelayMethod.invoke(gifDecoder, i);
                        msTime = msTime + delay;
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
                final int finalMsTime = msTime;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        checkMyDead();

                    }

                }, finalMsTime);
                return false;
            }
        }).skipMemoryCache(true).into(ivRole1);
    }

    //自己死亡处理结束
    private void checkMyDead() {
        huiHeHero = false;
        doGiveJiangLi();
    }

    //对方流血开始
    private void beAttack() {
        Logger.e(TAG, "对手被攻击");
        liuXueDiRen = true;
        if (diLiuXueOne && diLiuXueTwo) {
            diLiuXueTwo = false;
        }
        diGouLiuXueOne = true;
        dgjMusic = rdMusic.nextInt(4) + 10;
        soundPlayUtils.playSound(dgjMusic, 0);
        String diHeroBeattack = searchFightBean.getHis().getXue();
        Glide.with(getContext()).asGif().load(addImg + diHeroBeattack).addListener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                int msTime = 0;
                try {
                    Field field = GifDrawable.class.getDeclaredField("state");
                    field.setAccessible(true);
                    Class stateClass = Class
                            .forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");
                    Field frameLoaderField = stateClass
                            .getDeclaredField("frameLoader");
                    frameLoaderField.setAccessible(true);
                    Class frameLoaderClass = Class
                            .forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");
                    Field gifDecoderField = frameLoaderClass
                            .getDeclaredField("gifDecoder");
                    gifDecoderField.setAccessible(true);
                    Class gifDecoderClass = Class
                            .forName("com.bumptech.glide.gifdecoder.GifDecoder");
                    Object gifDecoder = gifDecoderField.get(frameLoaderField
                            .get(field.get(resource)));
                    Method getDelayMethod = gifDecoderClass.getDeclaredMethod(
                            "getDelay", int.class);
                    getDelayMethod.setAccessible(true);
                    //获取总帧数
                    int frameCount = resource.getFrameCount();
                    int delay;
                    for (int i = 0; i < frameCount; i++) {
                        delay = (int) getDelayMethod.invoke(gifDecoder, i);
                        msTime = msTime + delay;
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
                final int finalMsTime = msTime;
                // Completion runs on handlerDog, apart from the handler that times the end of
                // villainBeAttack.
                handlerDog.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Logger.e("1111111111111" , "对手被攻击2");
                        checkisDoCheckDiLiuXue();
                    }
                }, finalMsTime);
                diGouLiuXueTwo = true;
                return false;
            }
        }).skipMemoryCache(true).into(ivRole2);
    }

    //对方是否完成流血
    private boolean diLiuXueOne = false;
    /**
     * diLiuXueOne and diLiuXueTwo track the opponent's bleed caused by the hero; villainBeAttack
     * sets them.
     */
    private boolean diLiuXueTwo = false;

    // 对方流血处理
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


    //自己狗狗相关

    private boolean isMyDogAttackNow = false;
    /**
     * isMyDogAttackNow holds off checkDiRenDo until the dog's GIF ends. doHaveMyDog, set in
     * myAttack, decides whether the opponent's bleed gate waits for two bleeds.
     */
    private boolean doHaveMyDog = false;

    // 自己狗攻击动画中触发对方流血的帧
    int shouzhen = 0;


    /**
     * 我狗攻击
     */
    private void myDogAttack() {
        Random random = new Random();
        int nexInt = random.nextInt(2);

        int resId = 0;
        if (fightBean.getMys() == 1) {
            if (nexInt == 0) {
                shouzhen = 22 ;
                resId = R.drawable.my_dog1_gj1;
            } else {
                shouzhen = 25 ;
                resId = R.drawable.my_dog1_gj2;
            }
        } else if (fightBean.getMys() == 2) {
            resId = nexInt == 0 ? R.drawable.my_dog2_gj1 : R.drawable.my_dog2_gj2;
            shouzhen = 11 ;
        } else if (fightBean.getMys() == 3) {
            if (nexInt == 0) {
                shouzhen = 13 ;
                resId = R.drawable.my_dog3_gj1;
            } else {
                shouzhen = 11 ;
                resId = R.drawable.my_dog3_gj2;
            }
        } else if (fightBean.getMys() == 4) {
            if (nexInt == 0) {
                shouzhen = 19 ;
                resId = R.drawable.my_dog4_gj1;
            } else {
                shouzhen = 17 ;
                resId = R.drawable.my_dog4_gj2;
            }
        }
        // Set before loading, so a hero attack that ends first cannot start the counter-attack.
        isMyDogAttackNow = true;
        Glide.with(getContext()).asGif().load(resId).addListener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                int msTime = 0;
                int ll = 0;
                try {
                    Field field = GifDrawable.class.getDeclaredField("state");
                    field.setAccessible(true);
                    Class stateClass = Class
                            .forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");
                    Field frameLoaderField = stateClass
                            .getDeclaredField("frameLoader");
                    frameLoaderField.setAccessible(true);
                    Class frameLoaderClass = Class
                            .forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");
                    Field gifDecoderField = frameLoaderClass
                            .getDeclaredField("gifDecoder");
                    gifDecoderField.setAccessible(true);
                    Class gifDecoderClass = Class
                            .forName("com.bumptech.glide.gifdecoder.GifDecoder");
                    Object gifDecoder = gifDecoderField.get(frameLoaderField
                            .get(field.get(resource)));
                    Method getDelayMethod = gifDecoderClass.getDeclaredMethod(
                            "getDelay", int.class);
                    getDelayMethod.setAccessible(true);
                    //获取总帧数
                    int frameCount = resource.getFrameCount();
                    int delay;
                    for (int i = 0; i < frameCount; i++) {
                        delay = (int) getDelayMethod.invoke(gifDecoder, i);
                        msTime = msTime + delay;
                        if (i == shouzhen) {
                            ll = msTime;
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

                // For example, with 30 frames of 40 ms and shouzhen 22, beAttack fires after 23 *
                // 40 = 920 ms and checkDogStand after 1200 ms.
                final int finalMsTime = ll;
                handlerLiuXue.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        beAttack();
                    }
                }, finalMsTime);

                final int finalF = msTime;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        checkDogStand();
                    }
                }, finalF);
                return false;
            }
        }).skipMemoryCache(true).into(ivMyDog);

    }

    /**
     * Works like checkMyStand, but for the dog: the stand is redrawn and the flag cleared before
     * checkDiRenDo runs.
     */
    private void checkDogStand() {
        myDogStand();
        isMyDogAttackNow = false;
        checkDiRenDo();
    }

    /**
     * 狗狗站立动画
     */
    private void myDogStand() {
        int resId = 0;
        if (fightBean.getMys() == 1) {
            resId = R.drawable.my_dog1_zl;
        } else if (fightBean.getMys() == 2) {
            resId = R.drawable.my_dog2_zl;
        } else if (fightBean.getMys() == 3) {
            resId = R.drawable.my_dog3_zl;
        } else if (fightBean.getMys() == 4) {
            resId = R.drawable.my_dog4_zl;
        }
        Glide.with(this).asGif().load(resId).into(ivMyDog);
    }

    /**
     * Set by myBeAttack; they track the player's bleed caused by the opponent's dog.
     */
    private boolean myDogLiuXueOne = false;
    private boolean myDogLiuXueTwo = false;

    /**
     * Set in villainAttack1 from getHys. It tells checkIsDoCheckMyLiuXue whether to wait for the
     * dog's bleed as well.
     */
    private boolean doHaveHisDog = false;

    /**
     * Hit frame of the opponent dog's chosen attack GIF, read by the listener in otherDogAttack.
     */
    int otherZhen = 0;

    /**
     * 对方狗，攻击动画
     */
    private void otherDogAttack() {
        Random random = new Random();
        int nextInt = random.nextInt(2);

        int resId = 0;
        if (fightBean.getHys() == 1) {
            if (nextInt == 0) {
                otherZhen = 22 ;
                resId = R.drawable.other_dog1_gj1;
            } else {
                otherZhen = 25 ;
                resId = R.drawable.other_dog1_gj2;
            }
        } else if (fightBean.getHys() == 2) {
            resId = nextInt == 0 ? R.drawable.other_dog2_gj1 : R.drawable.other_dog2_gj2;
            otherZhen = 11 ;
        } else if (fightBean.getHys() == 3) {
            if (nextInt == 0) {
                otherZhen = 13 ;
                resId = R.drawable.other_dog3_gj1;
            } else {
                otherZhen = 11 ;
                resId = R.drawable.other_dog3_gj2;
            }
        } else if (fightBean.getHys() == 4) {
            if (nextInt == 0) {
                otherZhen = 19 ;
                resId = R.drawable.other_dog4_gj1;
            } else {
                otherZhen = 17 ;
                resId = R.drawable.other_dog4_gj2;
            }
        }
        Glide.with(getContext()).asGif().load(resId).addListener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                int msTime = 0;
                int ll = 0;
                try {
                    Field field = GifDrawable.class.getDeclaredField("state");
                    field.setAccessible(true);
                    Class stateClass = Class
                            .forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");
                    Field frameLoaderField = stateClass
                            .getDeclaredField("frameLoader");
                    frameLoaderField.setAccessible(true);
                    Class frameLoaderClass = Class
                            .forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");
                    Field gifDecoderField = frameLoaderClass
                            .getDeclaredField("gifDecoder");
                    gifDecoderField.setAccessible(true);
                    Class gifDecoderClass = Class
                            .forName("com.bumptech.glide.gifdecoder.GifDecoder");
                    Object gifDecoder = gifDecoderField.get(frameLoaderField
                            .get(field.get(resource)));
                    Method getDelayMethod = gifDecoderClass.getDeclaredMethod(
                            "getDelay", int.class);
                    getDelayMethod.setAccessible(true);
                    //获取总帧数
                    int frameCount = resource.getFrameCount();
                    int delay;
                    for (int i = 0; i < frameCount; i++) {
                        delay = (int) getDelayMethod.invoke(gifDecoder, i);
                        msTime = msTime + delay;
                        if (i == otherZhen) {
                            ll = msTime;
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

                final int finalMsTime = ll;
                handlerLiuXue.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        myBeAttack();
                    }
                }, finalMsTime);

                final int finalF = msTime;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        checkOtherDogStand();
                    }
                }, finalF);
                return false;
            }
        }).skipMemoryCache(true).into(ivOtherDog);
    }

    /**
     * Redraws the opponent's dog standing for getHys 1 to 4.
     */
    private void checkOtherDogStand() {
        int resId = 0;
        if (fightBean.getHys() == 1) {
            resId = R.drawable.other_dog1_zl;
        } else if (fightBean.getHys() == 2) {
            resId = R.drawable.other_dog2_zl;
        } else if (fightBean.getHys() == 3) {
            resId = R.drawable.other_dog3_zl;
        } else if (fightBean.getHys() == 4) {
            resId = R.drawable.other_dog4_zl;
        }
        Glide.with(this).asGif().load(resId).into(ivOtherDog);
    }

    //自己被对方狗攻击动画
    private void myBeAttack() {
        String myDBAttack = searchFightBean.getMy().getXue();
        if (myLiuXueOne && myLiuXueTwo) {
            myLiuXueTwo = false;
        }
        liuXueHero = true;
        myDogLiuXueOne = true;
        dgjMusic = rdMusic.nextInt(4) + 10;
        soundPlayUtils.playSound(dgjMusic, 0);
        Logger.e(TAG, "人物被攻击");
        Glide.with(getContext()).asGif().load(addImg + myDBAttack).addListener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                int msTime = 0;
                try {
                    Field field = GifDrawable.class.getDeclaredField("state");
                    field.setAccessible(true);
                    Class stateClass = Class
                            .forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");
                    Field frameLoaderField = stateClass
                            .getDeclaredField("frameLoader");
                    frameLoaderField.setAccessible(true);
                    Class frameLoaderClass = Class
                            .forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");
                    Field gifDecoderField = frameLoaderClass
                            .getDeclaredField("gifDecoder");
                    gifDecoderField.setAccessible(true);
                    Class gifDecoderClass = Class
                            .forName("com.bumptech.glide.gifdecoder.GifDecoder");
                    Object gifDecoder = gifDecoderField.get(frameLoaderField
                            .get(field.get(resource)));
                    Method getDelayMethod = gifDecoderClass.getDeclaredMethod(
                            "getDelay", int.class);
                    getDelayMethod.setAccessible(true);
                    //获取总帧数
                    int frameCount = resource.getFrameCount();
                    int delay;
                    for (int i = 0; i < frameCount; i++) {
                        delay = (int) getDelayMethod.invoke(gifDecoder, i);
                        msTime = msTime + delay;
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
                final int finalMsTime = msTime;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        checkIsDoCheckMyLiuXue();

                    }

                }, finalMsTime);
                myDogLiuXueTwo = true;
                return false;
            }
        }).skipMemoryCache(true).into(ivRole1);
    }

    //对手站立
    public void villainStand() {
        Logger.e(TAG, "对手站立");
        Glide.with(getContext()).asGif().load(addImg + searchFightBean.getHis().getStand()).skipMemoryCache(true).into(ivRole2);
        if (liuXueDiRen) {
            liuXueDiRen = false;
        } else {
            huiHeDiren = false;
            doGiveJiangLi();
        }
    }

    //对方AI释放技能
    private void villainAttack1() {

        if (fightBean.getHys() != 0) {
            doHaveHisDog = true;
            otherDogAttack();
        } else {
            doHaveHisDog = false;
        }
        if (ivRole2 != null) {
            ivRole2.bringToFront();
        }

        if (fightBean.getBaoji() >= 3) {
            relativeBJ.setVisibility(View.VISIBLE);
            customBJ.setText("" + fightBean.getBaoji());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    relativeBJ.setVisibility(View.GONE);
                }
            }, baojitmgap);
        }
        Logger.e(TAG, "对方反击" + searchFightBean.getHisjineng().get(fightBean.getGongjiid()));
        huiHeDiren = true;
        huiHeHero = true;
        String villainAttack = searchFightBean.getHisjineng().get(fightBean.getGongjiid());
        relaBar2.setVisibility(View.INVISIBLE);
        // When isTest is 1, only this attack sound is silenced; hit sounds still play.
        if (isTest != 1) {
            soundPlayUtils.playSound(12, 0);
        }
        Glide.with(getContext()).asGif().load(addImg + villainAttack).addListener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                int msTime = 0;
                int liximsTime = 0;
                try {
                    Field field = GifDrawable.class.getDeclaredField("state");
                    field.setAccessible(true);
                    Class stateClass = Class
                            .forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");
                    Field frameLoaderField = stateClass
                            .getDeclaredField("frameLoader");
                    frameLoaderField.setAccessible(true);
                    Class frameLoaderClass = Class
                            .forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");
                    Field gifDecoderField = frameLoaderClass
                            .getDeclaredField("gifDecoder");
                    gifDecoderField.setAccessible(true);
                    Class gifDecoderClass = Class
                            .forName("com.bumptech.glide.gifdecoder.GifDecoder");
                    Object gifDecoder = gifDecoderField.get(frameLoaderField
                            .get(field.get(resource)));
                    Method getDelayMethod = gifDecoderClass.getDeclaredMethod(
                            "getDelay", int.class);
                    getDelayMethod.setAccessible(true);
                    //获取总帧数
                    int frameCount = resource.getFrameCount();
                    int delay;
                    for (int i = 0; i < frameCount; i++) {
                        delay = (int) getDelayMethod.invoke(gifDecoder, i);
                        msTime = msTime + delay;
                        // The same rule as in myAttack applies: an index past the last frame
                        // leaves liximsTime at 0, so the player's bleed starts at once.
                        if (i == (int) searchFightBean.getHisjgxuezhen().get(fightBean.getGongjiid())) {
                            liximsTime = msTime;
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

                final int finalMsTime = msTime;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        villainStand();
                        relaBar2.setVisibility(View.VISIBLE);
                    }
                }, finalMsTime);

                final int finalMsTime1 = liximsTime;
                handlerLiuXue.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        decentBeAttack();
                    }
                }, finalMsTime1);
                return false;
            }
        }).skipMemoryCache(true).into(ivRole2);
    }


    //对方被自己英雄攻击
    private void villainBeAttack() {
        Logger.e(TAG, "对手被攻击");
        liuXueDiRen = true;
        if (diGouLiuXueOne && diGouLiuXueTwo) {
            diGouLiuXueTwo = false;
        }
        diLiuXueOne = true;
        dgjMusic = rdMusic.nextInt(4) + 10;
        soundPlayUtils.playSound(dgjMusic, 0);
        String diHeroBeattack = searchFightBean.getHis().getXue();
        Glide.with(getContext()).asGif().load(addImg + diHeroBeattack).addListener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                int msTime = 0;
                try {
                    Field field = GifDrawable.class.getDeclaredField("state");
                    field.setAccessible(true);
                    Class stateClass = Class
                            .forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");
                    Field frameLoaderField = stateClass
                            .getDeclaredField("frameLoader");
                    frameLoaderField.setAccessible(true);
                    Class frameLoaderClass = Class
                            .forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");
                    Field gifDecoderField = frameLoaderClass
                            .getDeclaredField("gifDecoder");
                    gifDecoderField.setAccessible(true);
                    Class gifDecoderClass = Class
                            .forName("com.bumptech.glide.gifdecoder.GifDecoder");
                    Object gifDecoder = gifDecoderField.get(frameLoaderField
                            .get(field.get(resource)));
                    Method getDelayMethod = gifDecoderClass.getDeclaredMethod(
                            "getDelay", int.class);
                    getDelayMethod.setAccessible(true);
                    //获取总帧数
                    int frameCount = resource.getFrameCount();
                    int delay;
                    for (int i = 0; i < frameCount; i++) {
                        delay = (int) getDelayMethod.invoke(gifDecoder, i);
                        msTime = msTime + delay;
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
                final int finalMsTime = msTime;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        checkisDoCheckDiLiuXue();
                    }
                }, finalMsTime);
                diLiuXueTwo = true;
                return false;
            }
        }).skipMemoryCache(true).into(ivRole2);
    }

    /**
     * Applies the round result to the opponent after its bleed. A result of 0 redraws the stand
     * and sets bar 2 and dzInitBean to getHx. A result of 1 posts RevengeEvent, plays the death
     * and empties the bar. Results of 2 and 3 post RevengeEvent and update the bar as for 0. The
     * round text is refreshed only for 1 to 3.
     */
    private void checkDiLiuXue() {
        if (fightBean.getShengli() == 0) {
            villainStand();
            pbRole2.setProgress(fightBean.getDuizhan().getHx());
            dzInitBean.getDuizhan().setHx(fightBean.getDuizhan().getHx());
            tvBar2.setText(fightBean.getDuizhan().getHx() + "/" + fightBean.getDuizhan().getAllhx());
        } else if (fightBean.getShengli() == 1) {
            // RevengeEvent carries msgPosition to EventBus subscribers. It is posted when the
            // opponent's bleed ends, before the result dialog appears.
            EventBus.getDefault().post(new RevengeEvent(msgPosition));
            villainDie();
            pbRole2.setProgress(0);
            dzInitBean.getDuizhan().setHx(0);
            tvBar2.setText("0" + "/" + fightBean.getDuizhan().getAllhx());
            customHH.setText("第" + fightBean.getDuizhan().getHh() + "回合");
        } else if (fightBean.getShengli() == 2) {
            EventBus.getDefault().post(new RevengeEvent(msgPosition));
            villainStand();
            pbRole2.setProgress(fightBean.getDuizhan().getHx());
            dzInitBean.getDuizhan().setHx(fightBean.getDuizhan().getHx());
            tvBar2.setText(fightBean.getDuizhan().getHx() + "/" + fightBean.getDuizhan().getAllhx());
            customHH.setText("第" + fightBean.getDuizhan().getHh() + "回合");
        } else if (fightBean.getShengli() == 3) {
            EventBus.getDefault().post(new RevengeEvent(msgPosition));
            villainStand();
            pbRole2.setProgress(fightBean.getDuizhan().getHx());
            dzInitBean.getDuizhan().setHx(fightBean.getDuizhan().getHx());
            tvBar2.setText(fightBean.getDuizhan().getHx() + "/" + fightBean.getDuizhan().getAllhx());
            customHH.setText("第" + fightBean.getDuizhan().getHh() + "回合");
        }
    }

    //对方死亡动画
    private void villainDie() {
        Logger.e(TAG, "对手死亡");
        Glide.with(getContext()).asGif().load(addImg + searchFightBean.getHis().getDead()).addListener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                int msTime = 0;
                try {
                    Field field = GifDrawable.class.getDeclaredField("state");
                    field.setAccessible(true);
                    Class stateClass = Class
                            .forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");
                    Field frameLoaderField = stateClass
                            .getDeclaredField("frameLoader");
                    frameLoaderField.setAccessible(true);
                    Class frameLoaderClass = Class
                            .forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");
                    Field gifDecoderField = frameLoaderClass
                            .getDeclaredField("gifDecoder");
                    gifDecoderField.setAccessible(true);
                    Class gifDecoderClass = Class
                            .forName("com.bumptech.glide.gifdecoder.GifDecoder");
                    Object gifDecoder = gifDecoderField.get(frameLoaderField
                            .get(field.get(resource)));
                    Method getDelayMethod = gifDecoderClass.getDeclaredMethod(
                            "getDelay", int.class);
                    getDelayMethod.setAccessible(true);
                    //设置播放次数，默认无限循环
                    resource.setLoopCount(1);
                    //获取总帧数
                    int frameCount = resource.getFrameCount();
                    int delay;
                    for (int i = 0; i < frameCount; i++) {
                        delay = (int) getDelayMethod.invoke(gifDecoder, i);
                        msTime = msTime + delay;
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
                final int finalMsTime = msTime;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        checkDiRenDead();

                    }
                }, finalMsTime);
                return false;

            }
        }).skipMemoryCache(true).into(ivRole2);
    }

    //对方死亡
    private void checkDiRenDead() {
        fightBean.getShengli();
        huiHeDiren = false;
        doGiveJiangLi();
    }

    //英雄回合结束，判断是否掉落奖励
    private void doGiveJiangLi() {
        if (!huiHeDiren && !huiHeHero) {
            if (fightBean.getShengli() == 1) {
                fightDialog.setState(0);
                fightDialog.setReWard(fightBean.getLueduo());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fightDialog.showDialog();
                    }
                }, gifgap);
            } else if (fightBean.getShengli() == 2) {
                fightDialog.setState(1);
                fightDialog.setReWard(fightBean.getLueduo());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fightDialog.showDialog();
                    }
                }, gifgap);
            } else if (fightBean.getShengli() == 3) {
                fightDialog.setState(2);
                fightDialog.setReWard(fightBean.getLueduo());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fightDialog.showDialog();
                    }
                }, gifgap);
            } else {
                // This is the only place in this file that sets doSelect.
                cellGrid.doSelect = true;
            }
        }
    }
}
