/*
 * Drives a hunting and energy screen that shows the user's level, recruit tree, energy bar and
 * reward counters, all filled from one server call. init starts endless floating animations on the
 * avatar slots, sizes the header background from the screen width, and calls getHuntingData. The
 * response fills up to three first-tier slots, each with up to two second-tier heads, and sets the
 * counters that the click handler later checks. Clicks open other screens, invite dialogs or the
 * reward claim. A HuntingEvent from EventBus lowers the stored energy and reloads the data;
 * onDestroy cancels the animators and unregisters from EventBus.
 */
package com.telrevio.zdj.ui.game;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenrolor.net.utils.LogUtil;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.telrevio.zdj.R;
import com.telrevio.zdj.api.MyObserver;
import com.telrevio.zdj.app.MyApp;
import com.telrevio.zdj.base.BaseActivity;
import com.telrevio.zdj.bean.HuntingEvent;
import com.telrevio.zdj.bean.UpdateInviteEvent;
import com.telrevio.zdj.dialog.InviteBindDialog;
import com.telrevio.zdj.dialog.InvitePersonDialog;
import com.telrevio.zdj.dialog.ShareInviteDilog;
import com.telrevio.zdj.dialog.ZhaoCaiCatDialog;
import com.telrevio.zdj.listener.HintDialogListener;
import com.telrevio.zdj.ui.common.LoginActivity;
import com.telrevio.zdj.ui.game.bean.ChildShouLieBean;
import com.telrevio.zdj.ui.game.bean.DBean;
import com.telrevio.zdj.ui.game.bean.DiziBean;
import com.telrevio.zdj.ui.game.bean.DiziInfo;
import com.telrevio.zdj.ui.game.bean.GoodShoulieBean;
import com.telrevio.zdj.ui.game.bean.HuntingDataBean;
import com.telrevio.zdj.ui.game.bean.HuntingHbNumBean;
import com.telrevio.zdj.ui.game.bean.MyYaoBean;
import com.telrevio.zdj.utils.ActivityCollector;
import com.telrevio.zdj.utils.AtyUtils;
import com.telrevio.zdj.utils.SpUtils;
import com.telrevio.zdj.utils.StatusBarUtil;
import com.telrevio.zdj.widget.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The layout comes from getLayoutId and setup runs in init, both hooks of BaseActivity.
 * ButterKnife fills the fields below from the layout ids in each annotation.
 */
public class EnergyActivity extends BaseActivity {
    @BindView(R.id.bg_img)
    RelativeLayout relaBg;
    @BindView(R.id.rela_fenhong)
    RelativeLayout linearFenhong;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.upLine1)
    ImageView ivUpLine1;
    @BindView(R.id.upLine2)
    ImageView ivUpLine2;
    @BindView(R.id.upLine3)
    ImageView ivUpLine3;
    @BindView(R.id.upLine4)
    ImageView ivUpLine4;
    @BindView(R.id.upLine5)
    ImageView ivUpLine5;
    @BindView(R.id.upLine6)
    ImageView ivUpLine6;
    @BindView(R.id.upLine7)
    ImageView ivUpLine7;
    @BindView(R.id.upLine8)
    ImageView ivUpLine8;
    @BindView(R.id.upLine9)
    ImageView ivUpLine9;
    @BindView(R.id.iv_shou)
    ImageView ivShou;
    /**
     * Avatar slots for the three first-tier entries. Each is disabled once an entry fills it, and
     * while enabled a click leads to the invite share dialog.
     */
    @BindView(R.id.iv_add1)
    RoundedImageView ivAdd1;
    @BindView(R.id.iv_add2)
    RoundedImageView ivAdd2;
    @BindView(R.id.iv_add3)
    RoundedImageView ivAdd3;
    @BindView(R.id.iv_fushan)
    ImageView ivFushan;
    @BindView(R.id.iv_fushan2)
    ImageView ivFushan2;
    @BindView(R.id.iv_fushan3)
    ImageView ivFushan3;
    @BindView(R.id.linear_role1)
    LinearLayout linearRole1;
    @BindView(R.id.pb_role1)
    ProgressBar pbRole1;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.linear_role2)
    LinearLayout linearRole2;
    @BindView(R.id.linear_role3)
    LinearLayout linearRole3;
    @BindView(R.id.iv_fushan4)
    ImageView ivFushan4;
    @BindView(R.id.iv_fushan5)
    ImageView ivFushan5;
    @BindView(R.id.iv_fushan6)
    ImageView ivFushan6;
    /**
     * Second-tier head slots: the first-tier entries 1, 2 and 3 use the a/b pairs 1, 2 and 3 in
     * order, and each entry shows at most two children.
     */
    @BindView(R.id.iv_head1_a)
    RoundedImageView ivHead1a;
    @BindView(R.id.iv_head1_b)
    RoundedImageView ivHead1b;
    @BindView(R.id.iv_head2_a)
    RoundedImageView ivHead2a;
    @BindView(R.id.iv_head2_b)
    RoundedImageView ivHead2b;
    @BindView(R.id.iv_head3_a)
    RoundedImageView ivHead3a;
    @BindView(R.id.iv_head3_b)
    RoundedImageView ivHead3b;
    @BindView(R.id.iv_fushan7)
    ImageView ivFushan7;
    @BindView(R.id.iv_fushan8)
    ImageView ivFushan8;
    @BindView(R.id.iv_fushan9)
    ImageView ivFushan9;
    @BindView(R.id.linear_role4)
    LinearLayout linearRole4;
    @BindView(R.id.linear_role5)
    LinearLayout linearRole5;
    @BindView(R.id.linear_role6)
    LinearLayout linearRole6;
    @BindView(R.id.tv_auth_one)
    TextView tvAuthOne;
    @BindView(R.id.tv_auth_two)
    TextView tvAuthTwo;
    /**
     * Names of first-tier entries go in tvName1 to tvName3, and names of their children go in
     * tvName4 to tvName9, two per parent in order.
     */
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.tv_name3)
    TextView tvName3;
    @BindView(R.id.tv_name4)
    TextView tvName4;
    @BindView(R.id.tv_name5)
    TextView tvName5;
    @BindView(R.id.tv_name6)
    TextView tvName6;
    @BindView(R.id.tv_name7)
    TextView tvName7;
    @BindView(R.id.tv_name8)
    TextView tvName8;
    @BindView(R.id.tv_name9)
    TextView tvName9;
    /**
     * Contribution labels that follow the same 1 to 9 layout as the tvName fields.
     */
    @BindView(R.id.tv_z1)
    TextView tvZ1;
    @BindView(R.id.tv_z2)
    TextView tvZ2;
    @BindView(R.id.tv_z3)
    TextView tvZ3;
    @BindView(R.id.tv_z4)
    TextView tvZ4;
    @BindView(R.id.tv_z5)
    TextView tvZ5;
    @BindView(R.id.tv_z6)
    TextView tvZ6;
    @BindView(R.id.tv_z7)
    TextView tvZ7;
    @BindView(R.id.tv_z8)
    TextView tvZ8;
    @BindView(R.id.tv_z9)
    TextView tvZ9;
    @BindView(R.id.linear_role7)
    LinearLayout linearRole7;
    @BindView(R.id.linear_role8)
    LinearLayout linearRole8;
    @BindView(R.id.linear_role9)
    LinearLayout linearRole9;
    @BindView(R.id.linear_fenh)
    LinearLayout fenH;
    @BindView(R.id.tv_fh)
    TextView tvFh;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_attack)
    ImageView ivAttack;
    @BindView(R.id.tv_energy)
    TextView tvEnergy;
    @BindView(R.id.pb_energy)
    ProgressBar pbEnergy;
    @BindView(R.id.linear_hb)
    LinearLayout linearHb;
    @BindView(R.id.tv_hunting_lv)
    TextView tvHuntingLv;
    /**
     * Bound to pb_hunting and used as the reward progress bar: its max is the total claim count
     * and its progress is the claims already made.
     */
    @BindView(R.id.pb_hunting)
    ProgressBar progressBar;
    @BindView(R.id.tv_hunting_jl)
    TextView tvHuntingJl;
    @BindView(R.id.tv_hunting_wait_jl)
    TextView tvHuntingWaitJl;
    @BindView(R.id.iv_hunting_hb)
    ImageView ivHuntingHb;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    /**
     * Rebuilt from scratch on every successful getHuntingData response. Its size, from one to
     * three, decides which slots are filled.
     */
    private List<GoodShoulieBean> goodShoulieBeans;
    private ZhaoCaiCatDialog catDialog;
    private int screenWidth;
    /**
     * Read from shared preferences in init. When it is 1, several panels are hidden and the
     * dividend click opens a different screen.
     */
    private int isTest;
    private String baseUrl;
    /**
     * Claimable amount from the latest response, already divided by 100. The reward click only
     * sends a request while it is above zero.
     */
    private float keling;
    private InviteBindDialog inviteBindDialog;
    private InvitePersonDialog invitePersonDialog;
    private ShareInviteDilog shareInviteDilog;
    /**
     * Level string from the latest response, passed as the "LV" extra when the hunting screen
     * opens.
     */
    private String slwlv;
    private Map<String, DiziBean> dizi;
    private Map<String, DiziInfo> diziInfo;
    /**
     * Server flag saved from each response. Only the value 1 lets the attack click go on to check
     * energy.
     */
    private int candogj;
    /**
     * Local energy value. Server responses set it, and fightUpdate lowers it by 100 per spent unit
     * before the next reload.
     */
    private int allgongxian = 0;
    private String TAG = "EnergyActivity";
    /**
     * Holds every endless animator started by setTranslateAnimation so onDestroy can cancel each
     * one.
     */
    private List<ValueAnimator> floatAnimators = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_energy;
    }

    /**
     * Steps run in order: register for events, style the status bar, read preferences, start the
     * animations, load the static images, and then request data. The list and screenWidth must be
     * set before getHuntingData and mathTo read them.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        // Registration is paired with the unregister in onDestroy, so fightUpdate receives events
        // only while this screen exists.
        EventBus.getDefault().register(this);
        StatusBarUtil.setStatusBarMode(this, false, R.color.black);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        isTest = SpUtils.getSharePreInt("isTest");
        baseUrl = SpUtils.getSharePreStr("addImg");
        // mathTo reads screenWidth, so this assignment has to come before that call.
        screenWidth = AtyUtils.getScreenWidth(EnergyActivity.this);
        // Each slot's icon, avatar and label group share one duration, so they bob together.
        // Durations differ between slots (1700 to 2100 ms), so neighbouring slots drift out of
        // step.
        setTranslateAnimation(ivFushan, 2000);
        setTranslateAnimation(ivAdd1, 2000);
        setTranslateAnimation(linearRole1, 2000);
        setTranslateAnimation(ivFushan2, 1800);
        setTranslateAnimation(ivAdd2, 1800);
        setTranslateAnimation(linearRole2, 1800);
        setTranslateAnimation(ivFushan3, 2000);
        setTranslateAnimation(ivAdd3, 2000);
        setTranslateAnimation(linearRole3, 2000);
        setTranslateAnimation(ivHead1a, 2100);
        setTranslateAnimation(ivFushan4, 2100);
        setTranslateAnimation(linearRole4, 2100);
        setTranslateAnimation(ivHead1b, 1900);
        setTranslateAnimation(ivFushan5, 1900);
        setTranslateAnimation(linearRole5, 1900);
        setTranslateAnimation(ivHead2a, 1700);
        setTranslateAnimation(ivFushan6, 1700);
        setTranslateAnimation(linearRole6, 1700);
        setTranslateAnimation(ivHead2b, 2000);
        setTranslateAnimation(linearRole7, 2000);
        setTranslateAnimation(ivFushan7, 2000);
        setTranslateAnimation(ivHead3a, 2100);
        setTranslateAnimation(linearRole8, 2100);
        setTranslateAnimation(ivFushan8, 2100);
        setTranslateAnimation(ivHead3b, 2000);
        setTranslateAnimation(ivFushan9, 2000);
        setTranslateAnimation(linearRole9, 2000);
        // The same drawable resource goes into all nine connector line views, and another goes
        // into ivShou.
        Glide.with(EnergyActivity.this).load(R.drawable.junengxian).into(ivUpLine1);
        Glide.with(EnergyActivity.this).load(R.drawable.junengxian).into(ivUpLine2);
        Glide.with(EnergyActivity.this).load(R.drawable.junengxian).into(ivUpLine3);
        Glide.with(EnergyActivity.this).load(R.drawable.junengxian).into(ivUpLine4);
        Glide.with(EnergyActivity.this).load(R.drawable.junengxian).into(ivUpLine5);
        Glide.with(EnergyActivity.this).load(R.drawable.junengxian).into(ivUpLine6);
        Glide.with(EnergyActivity.this).load(R.drawable.junengxian).into(ivUpLine7);
        Glide.with(EnergyActivity.this).load(R.drawable.junengxian).into(ivUpLine8);
        Glide.with(EnergyActivity.this).load(R.drawable.junengxian).into(ivUpLine9);
        Glide.with(EnergyActivity.this).load(R.drawable.gouzhanli).into(ivShou);
        // Created before the request because the async success callback clears it and adds to it.
        goodShoulieBeans = new ArrayList<>();
        getHuntingData();
        mathTo();
        // In test mode the three top buttons, the dividend panel and the reward panel are made
        // invisible. INVISIBLE keeps their space in the layout.
        if (isTest == 1) {
            img1.setVisibility(View.INVISIBLE);
            img2.setVisibility(View.INVISIBLE);
            img3.setVisibility(View.INVISIBLE);
            fenH.setVisibility(View.INVISIBLE);
            linearHb.setVisibility(View.INVISIBLE);
        }
    }

    //计算BG HEIGHT
    private void mathTo() {
        // The background height is the screen width times a fixed ratio, cut down to an int. For
        // example, a width of 1080 gives 1080 × 0.34661835 ≈ 374.35, so the height is 374 px.
        float rate = 0.34661835f;
        int height = (int) (screenWidth * rate);
        ViewGroup.LayoutParams Params = relaBg.getLayoutParams();
        Params.height = height;
        relaBg.setLayoutParams(Params);
    }

    //获取狩猎信息
    private void getHuntingData() {
        // The request is told which action to run by the single "acflag" entry.
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "slinit");

        // The call runs on the IO scheduler, its result is delivered on the main thread, and
        // bindToLifecycle ties the subscription to this activity's lifecycle so callbacks stop
        // once it ends.
        MyApp.getService().hunting(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(new MyObserver<HuntingDataBean>(this, false) {
                    @Override
                    public void onSuccess(HuntingDataBean bean) {
                        // Every response carries a fresh cookie and form hash, stored here before
                        // the flag is checked, so later requests can use them.
                        setBackCookie(bean.getCcccck());
                        setBackFormhash(bean.getFormhash());
                        // Flag 1 means success and fills the screen, flag 2 sends the user to
                        // login, and any other value shows the server message as a toast.
                        if (bean.getFlag() == 1) {
                            candogj = bean.getCandogj();
                            slwlv = bean.getMyinfor().getSlwlv();
                            // The level bar runs from 0 to nextlvman, and its progress is the
                            // authone count parsed from a string. For example, authone "7" with
                            // nextlvman 20 gives a bar at 7 of 20 and the text "7/20".
                            pbRole1.setMax(bean.getNextlvman());
                            pbRole1.setProgress(Integer.valueOf(bean.getMyinfor().getAuthone()));
                            tvProgress.setText(bean.getMyinfor().getAuthone() + "/" + bean.getNextlvman());
                            allgongxian = bean.getMyinfor().getAllgongxian();
                            bean.getFenhong();
                            // A positive maolv sets the dividend text (fenhong divided by 100, so
                            // 1234 shows 12.34) and the countdown text.
                            if (bean.getMyinfor().getMaolv() > 0) {
                                fenH.setVisibility(View.GONE);
                                tvFh.setText("￥：" + bean.getFenhong() / 100.0f + "元");
                                int leftTime = bean.getMyinfor().getLefttime();
                                // Seconds are split by range. Under 60 only seconds show; 125
                                // shows 2 minutes 5 seconds; 3725 shows 1 hour, 3725 % 3600 / 60 =
                                // 2 minutes and 5 seconds. A value of 86400 or more leaves tvTime
                                // unchanged.
                                if (leftTime < 60) {//一分钟以内
                                    tvTime.setText("剩余:" + leftTime + "秒");
                                } else if (leftTime < 3600) {// 一小时以内
                                    tvTime.setText("剩余:" + leftTime / 60 + "分" + leftTime % 60 + "秒");
                                } else if (leftTime < 86400) {//一天以内
                                    int hour = leftTime / 3600;
                                    int minute = leftTime % 3600 / 60;
                                    tvTime.setText("剩余:" + hour + "小时" + minute + "分钟" + leftTime % 60 + "秒");
                                }
                            }
                            // At 100 or more contribution the attack icon turns to its active
                            // image. fightUpdate turns it back once the local value falls below
                            // 100.
                            if (bean.getMyinfor().getAllgongxian() >= 100) {
                                ivAttack.setImageResource(R.mipmap.icon_gongjiact);
                            }
                            tvHuntingLv.setText("LV:" + bean.getMyinfor().getSlwlv());
                            tvEnergy.setText(bean.getMyinfor().getAllgongxian() + "/100");
                            // The energy text uses the raw contribution over a fixed 100, while
                            // the bar uses the separate nljindu value from the server.
                            pbEnergy.setProgress(bean.getNljindu());
                            Gson gson = new Gson();
                            Map<Integer, DiziBean> dizis = null;
                            // A dizi value that equals "{}" is treated as no data, and the map
                            // stays null. Otherwise the object is turned back into JSON and parsed
                            // into a map with Integer keys.
                            if (!bean.getDizi().equals("{}")) {
                                dizis = AtyUtils.toMap(gson.toJson(bean.getDizi()), Integer.class, DiziBean.class);
                            }
                            Map<Integer, DiziInfo> diziInfos = null;
                            if (!bean.getDiziinfor().equals("{}")) {
                                diziInfos = AtyUtils.toMap(gson.toJson(bean.getDiziinfor()), Integer.class, DiziInfo.class);
                            }
                            // Cleared so that a reload, for example one started by fightUpdate,
                            // does not add entries on top of the previous response.
                            goodShoulieBeans.clear();
                            // Both maps must be present. If either is null, no slot is filled and
                            // the slots keep whatever they last showed.
                            if (dizis != null && diziInfos != null) {
                                LogUtil.e(TAG, dizis.toString() + "==" + diziInfos.toString());
                                // Builds one entry per dizi key. Its name and image come from
                                // diziInfos under the same key, and each child's u field is looked
                                // up again in diziInfos to get that child's name, id and head
                                // image.
                                for (int key : dizis.keySet()) {
                                    GoodShoulieBean shouLieBean = new GoodShoulieBean();
                                    shouLieBean.setId(key);
                                    shouLieBean.setZ(dizis.get(key).getZ());
                                    shouLieBean.setPname(diziInfos.get(key).getPname());
                                    List<DBean> children = dizis.get(key).getD();
                                    // The list is created only when there are children. With none,
                                    // shouLieBean.list is not assigned here.
                                    if (children.size() > 0) {
                                        shouLieBean.list = new ArrayList<>();
                                        for (int i = 0; i < children.size(); i++) {
                                            ChildShouLieBean childShouLieBean = new ChildShouLieBean();
                                            childShouLieBean.setPname(diziInfos.get(children.get(i).getU()).getPname());
                                            childShouLieBean.setId(diziInfos.get(children.get(i).getU()).getUuid());
                                            childShouLieBean.setImage(diziInfos.get(children.get(i).getU()).getHeadimgurl());
                                            // The child's score is read from the dizi child at the
                                            // same index, while its name, id and image come from
                                            // diziInfos.
                                            childShouLieBean.setS(dizis.get(key).getD().get(i).getS());
                                            shouLieBean.list.add(childShouLieBean);
                                        }
                                    }
                                    // Scans every diziInfos key for one equal to the current key.
                                    // The result is the same as a direct lookup with key.
                                    for (int keys : diziInfos.keySet()) {
                                        if (key == keys) {
                                            shouLieBean.setImage(diziInfos.get(keys).getHeadimgurl());
                                        }
                                    }
                                    Logger.e(TAG, goodShoulieBeans.toString());
                                    goodShoulieBeans.add(shouLieBean);
                                }
                                // Slots are filled by the number of entries: the slot counts 1, 2
                                // and 3 each have their own branch. An empty list or more than
                                // three entries fills no slot.
                                if (goodShoulieBeans != null) {
                                    if (goodShoulieBeans.size() == 1) {
                                        GoodShoulieBean one = goodShoulieBeans.get(0);
                                        // Glide loads each avatar from its image URL into the slot
                                        // and falls back to iv_person if loading fails. The slot
                                        // is then disabled so a filled avatar no longer opens the
                                        // invite dialog.
                                        Glide.with(EnergyActivity.this).asDrawable().load(one.getImage()).error(R.mipmap.iv_person).into(ivAdd1);
                                        ivAdd1.setEnabled(false);
                                        tvZ1.setText("贡献值:" + one.getZ());
                                        tvName1.setText(one.getPname());
                                        // A child list of size 0 fills nothing, and size 1 fills
                                        // only the a slot. Size 2 fills both a and b, and each
                                        // child is skipped if its entry is null.
                                        if (one.getList().size() == 0) {
                                        } else if (one.getList().size() == 1) {
                                            tvName4.setText(one.getList().get(0).getPname());
                                            tvZ4.setText("贡献值：" + one.getList().get(0).getS());
                                            Glide.with(EnergyActivity.this).asDrawable().load(one.getList().get(0).getImage()).error(R.mipmap.iv_person).into(ivHead1a);
                                        } else if (one.getList().size() == 2) {
                                            if (one.getList().get(0) != null) {
                                                tvName4.setText(one.getList().get(0).getPname());
                                                tvZ4.setText("贡献值：" + one.getList().get(0).getS());
                                                Glide.with(EnergyActivity.this).asDrawable().load(one.getList().get(0).getImage()).error(R.mipmap.iv_person).into(ivHead1a);
                                            }
                                            if (one.getList().get(1) != null) {
                                                tvName5.setText(one.getList().get(1).getPname());
                                                tvZ5.setText("贡献值：" + one.getList().get(1).getS());
                                                Glide.with(EnergyActivity.this).asDrawable().load(one.getList().get(1).getImage()).error(R.mipmap.iv_person).into(ivHead1b);
                                            }
                                        }
                                    } else if (goodShoulieBeans.size() == 2) {
                                        // With two entries, slots 1 and 2 are filled and disabled.
                                        // Slot 3 stays enabled, so it still opens the invite
                                        // dialog.
                                        ivAdd1.setEnabled(false);
                                        ivAdd2.setEnabled(false);
                                        Glide.with(EnergyActivity.this).asDrawable().load(goodShoulieBeans.get(0).getImage()).error(R.mipmap.iv_person).into(ivAdd1);
                                        Glide.with(EnergyActivity.this).asDrawable().load(goodShoulieBeans.get(1).getImage()).error(R.mipmap.iv_person).into(ivAdd2);
                                        GoodShoulieBean one = goodShoulieBeans.get(0);
                                        GoodShoulieBean two = goodShoulieBeans.get(1);
                                        tvZ2.setText("贡献值:" + two.getZ());
                                        tvName2.setText(two.getPname());
                                        tvName1.setText(one.getPname());
                                        tvZ1.setText("贡献值:" + one.getZ());
                                        if (one.getList().size() == 0) {
                                        } else if (one.getList().size() == 1) {
                                            tvName4.setText(one.getList().get(0).getPname());
                                            tvZ4.setText("贡献值：" + one.getList().get(0).getS());
                                            Glide.with(EnergyActivity.this).asDrawable().load(one.getList().get(0).getImage()).error(R.mipmap.iv_person).into(ivHead1a);
                                        } else if (one.getList().size() == 2) {
                                            if (one.getList().get(0) != null) {
                                                tvName4.setText(one.getList().get(0).getPname());
                                                tvZ4.setText("贡献值：" + one.getList().get(0).getS());
                                                Glide.with(EnergyActivity.this).asDrawable().load(one.getList().get(0).getImage()).error(R.mipmap.iv_person).into(ivHead1a);
                                            }
                                            if (one.getList().get(1) != null) {
                                                tvName5.setText(one.getList().get(1).getPname());
                                                tvZ5.setText("贡献值：" + one.getList().get(1).getS());
                                                Glide.with(EnergyActivity.this).asDrawable().load(one.getList().get(1).getImage()).error(R.mipmap.iv_person).into(ivHead1b);
                                            }
                                        }
                                        if (two.getList().size() == 0) {
                                        } else if (two.getList().size() == 1) {

                                            tvName6.setText(two.getList().get(0).getPname());
                                            tvZ6.setText("贡献值：" + two.getList().get(0).getS());
                                            Glide.with(EnergyActivity.this).asDrawable().load(two.getList().get(0).getImage()).error(R.mipmap.iv_person).into(ivHead2a);
                                        } else if (two.getList().size() == 2) {
                                            if (two.getList().get(0) != null) {
                                                tvName6.setText(two.getList().get(0).getPname());
                                                tvZ6.setText("贡献值：" + two.getList().get(0).getS());
                                                Glide.with(EnergyActivity.this).asDrawable().load(two.getList().get(0).getImage()).error(R.mipmap.iv_person).into(ivHead2a);
                                            }
                                            if (two.getList().get(1) != null) {
                                                tvName7.setText(two.getList().get(1).getPname());
                                                tvZ7.setText("贡献值：" + two.getList().get(1).getS());
                                                Glide.with(EnergyActivity.this).asDrawable().load(two.getList().get(1).getImage()).error(R.mipmap.iv_person).into(ivHead2b);
                                            }
                                        }
                                    } else if (goodShoulieBeans.size() == 3) {
                                        Glide.with(EnergyActivity.this).asDrawable().load(goodShoulieBeans.get(0).getImage()).error(R.mipmap.iv_person).into(ivAdd1);
                                        Glide.with(EnergyActivity.this).asDrawable().load(goodShoulieBeans.get(1).getImage()).error(R.mipmap.iv_person).into(ivAdd2);
                                        Glide.with(EnergyActivity.this).asDrawable().load(goodShoulieBeans.get(2).getImage()).error(R.mipmap.iv_person).into(ivAdd3);
                                        ivAdd1.setEnabled(false);
                                        ivAdd2.setEnabled(false);
                                        ivAdd3.setEnabled(false);
                                        GoodShoulieBean one = goodShoulieBeans.get(0);
                                        GoodShoulieBean two = goodShoulieBeans.get(1);
                                        GoodShoulieBean three = goodShoulieBeans.get(2);
                                        tvZ1.setText("贡献值:" + one.getZ());
                                        tvZ2.setText("贡献值:" + two.getZ());
                                        tvZ3.setText("贡献值:" + three.getZ());
                                        tvName1.setText(one.getPname());
                                        tvName2.setText(two.getPname());
                                        tvName3.setText(three.getPname());
                                        // For the first and third entries here the last branch is
                                        // a plain else, so any list of two or more fills both
                                        // child slots from its first two items. The second entry
                                        // still needs exactly two.
                                        if (one.getList().size() == 0) {
                                        } else if (one.getList().size() == 1) {
                                            tvName4.setText(one.getList().get(0).getPname());
                                            tvZ4.setText("贡献值：" + one.getList().get(0).getS());
                                            Glide.with(EnergyActivity.this).asDrawable().load(one.getList().get(0).getImage()).error(R.mipmap.iv_person).into(ivHead1a);
                                        } else {
                                            if (one.getList().get(0) != null) {
                                                tvName4.setText(one.getList().get(0).getPname());
                                                tvZ4.setText("贡献值：" + one.getList().get(0).getS());
                                                Glide.with(EnergyActivity.this).asDrawable().load(one.getList().get(0).getImage()).error(R.mipmap.iv_person).into(ivHead1a);
                                            }
                                            if (one.getList().get(1) != null) {
                                                tvName5.setText(one.getList().get(1).getPname());
                                                tvZ5.setText("贡献值：" + one.getList().get(1).getS());
                                                Glide.with(EnergyActivity.this).asDrawable().load(one.getList().get(1).getImage()).error(R.mipmap.iv_person).into(ivHead1b);
                                            }
                                        }
                                        if (two.getList().size() == 0) {
                                        } else if (two.getList().size() == 1) {
                                            tvName6.setText(two.getList().get(0).getPname());
                                            tvZ6.setText("贡献值：" + two.getList().get(0).getS());
                                            Glide.with(EnergyActivity.this).asDrawable().load(two.getList().get(0).getImage()).error(R.mipmap.iv_person).into(ivHead2a);
                                        } else if (two.getList().size() == 2) {
                                            if (two.getList().get(0) != null) {
                                                tvName6.setText(two.getList().get(0).getPname());
                                                tvZ6.setText("贡献值：" + two.getList().get(0).getS());
                                                Glide.with(EnergyActivity.this).asDrawable().load(two.getList().get(0).getImage()).error(R.mipmap.iv_person).into(ivHead2a);
                                            }
                                            if (two.getList().get(1) != null) {
                                                tvName7.setText(two.getList().get(1).getPname());
                                                tvZ7.setText("贡献值：" + two.getList().get(1).getS());
                                                Glide.with(EnergyActivity.this).asDrawable().load(two.getList().get(1).getImage()).error(R.mipmap.iv_person).into(ivHead2b);
                                            }
                                        }
                                        if (three.getList().size() == 0) {
                                        } else if (three.getList().size() == 1) {
                                            tvName8.setText(three.getList().get(0).getPname());
                                            tvZ8.setText("贡献值：" + three.getList().get(0).getS());
                                            Glide.with(EnergyActivity.this).asDrawable().load(three.getList().get(0).getImage()).error(R.mipmap.iv_person).into(ivHead3a);
                                        } else {
                                            if (three.getList().get(0) != null) {
                                                tvName8.setText(three.getList().get(0).getPname());
                                                tvZ8.setText("贡献值：" + three.getList().get(0).getS());
                                                Glide.with(EnergyActivity.this).asDrawable().load(three.getList().get(0).getImage()).error(R.mipmap.iv_person).into(ivHead3a);
                                            }
                                            if (three.getList().get(1) != null) {
                                                tvName9.setText(three.getList().get(1).getPname());
                                                tvZ9.setText("贡献值：" + three.getList().get(1).getS());
                                                Glide.with(EnergyActivity.this).asDrawable().load(three.getList().get(1).getImage()).error(R.mipmap.iv_person).into(ivHead3b);
                                            }
                                        }
                                    }
                                }
                            }
                            // The first- and second-tier counts come straight from authone and
                            // authtwo.
                            tvAuthOne.setText("一代弟子(" + bean.getMyinfor().getAuthone() + ")人");
                            tvAuthTwo.setText("二代弟子(" + bean.getMyinfor().getAuthtwo() + ")人");
                            // A nosee of 1 hides the whole reward panel and skips setting keling,
                            // so the reward click stays inert while keling is 0.
                            if (bean.getNosee() == 1) {
                                linearHb.setVisibility(View.GONE);
                            } else {
                                // Claims left are the total count minus claims made. For example,
                                // allcishu 10 and yilingcishu 4 give 6 more claims for nexthb /
                                // 100, so 500 becomes 5.0.
                                int caiji = bean.getYilingcishu();
                                int allcaiji = bean.getAllcishu();
                                int needcaiji = allcaiji - caiji;
                                float needhb = bean.getNexthb() / 100.0f;
                                tvHuntingJl.setText("再领取狩猎奖励" + needcaiji + "次可获得" + needhb + "元");
                                keling = bean.getKelinghb() / 100.0f;
                                tvHuntingWaitJl.setText(keling + "元待领取");
                                progressBar.setMax(allcaiji);
                                progressBar.setProgress(caiji);
                                tvGrade.setText("[当前等级：LV" + bean.getMyinfor().getSlwlv() + "]");
                                // A positive claimable amount enables the reward image and shows
                                // its active picture and red text. Otherwise only the text colour
                                // changes, so the image keeps its current state.
                                if (keling > 0) {
                                    ivHuntingHb.setEnabled(true);
                                    ivHuntingHb.setImageResource(R.mipmap.slhbbgac);
                                    tvHuntingWaitJl.setTextColor(getResources().getColor(R.color.redshop));
                                } else {
                                    tvHuntingWaitJl.setTextColor(getResources().getColor(R.color.color_aaaaaa));
                                }
                            }
                        } else if (bean.getFlag() == 2) {
                            // Flag 2 opens the login screen and then clears the other activities
                            // through ActivityCollector.
                            startActivity(new Intent(getContext(), LoginActivity.class));
                            ActivityCollector.removeAllNoSetActivity(LoginActivity.class);
                        } else {
                            AtyUtils.showShort(getContext(), bean.getMsg(), true);
                        }

                    }
                });
    }

    /**
     * One handler serves all listed ids, and the switch on the view id picks the action.
     */
    @OnClick(value = {R.id.linear_fenh, R.id.iv_add1, R.id.iv_add2, R.id.iv_add3, R.id.img1, R.id.img2, R.id.img3, R.id.linear_attack, R.id.iv_back, R.id.iv_hunting_hb, R.id.rela_fenhong, R.id.linear_invite})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // img1 asks the server for the user's invite state, and getDefaultBind then picks
            // which dialog to show.
            case R.id.img1:
                getDefaultBind();
                break;
            case R.id.img2:
                startActivity(new Intent(getContext(), WebViewActivity.class).putExtra("type", "0"));
                break;
            case R.id.img3:
                startActivity(new Intent(getContext(), ContributeRecordActivity.class));
                break;
            // The share dialog is created once and reused. If storage permission is not yet
            // granted, this click only requests it and shows nothing, so a later click is needed
            // once permission is granted.
            case R.id.linear_invite:
            case R.id.iv_add1:
            case R.id.iv_add2:
            case R.id.iv_add3:
                if (shareInviteDilog == null) {
                    shareInviteDilog = new ShareInviteDilog(getContext());
                }
                if (myRequetPermission()) {
                    shareInviteDilog.showDialog();
                }
                break;
            case R.id.linear_fenh:
            case R.id.rela_fenhong:
                // The same dividend click goes to a different screen in test mode.
                if (isTest == 1) {
                    startActivity(new Intent(this, JadeChangeActivitly.class));
                } else {
                    startActivity(new Intent(this, ExChangeCenterActivity.class));
                }
                break;
            case R.id.linear_attack:
                // With candogj 1, energy of 100 or more opens the hunting screen with the current
                // level. Zero or less resets the energy display to 0, and 1 to 99 does nothing.
                // Any other candogj shows a toast.
                if (candogj == 1) {
                    if (allgongxian <= 0) {
                        tvEnergy.setText("0/100");
                        pbEnergy.setProgress(0);
                    } else if (allgongxian >= 100) {
                        Intent intent = new Intent(this, HuntingActivity.class);
                        intent.putExtra("LV", slwlv);
                        startActivity(intent);
                    }
                } else {
                    AtyUtils.showShort(this, "当前蓄能不足！", true);
                }
                break;
            case R.id.iv_hunting_hb:
                // Guarded by the claimable amount from the last data load, so a zero balance sends
                // no request.
                if (keling > 0) {//可领
                    getHb();
                }
                break;
        }
    }

    //领取
    private void getHb() {
        // The action name "linghb" in acflag selects the claim on the server side.
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "linghb");
        MyApp.getService().huntingHb(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(new MyObserver<HuntingHbNumBean>(this, false) {
                    @Override
                    public void onSuccess(HuntingHbNumBean bean) {
                        setBackCookie(bean.getCcccck());
                        setBackFormhash(bean.getFormhash());
                        if (bean.getFlag() == 1) {
                            // On success the panel is reset to zero and the image is disabled.
                            // keling keeps its old value, and the disabled view is what stops a
                            // second claim click.
                            tvHuntingWaitJl.setText("0元待领取");
                            tvHuntingWaitJl.setTextColor(getResources().getColor(R.color.color_333333));
                            AtyUtils.showShort(getContext(), "领取成功！", true);
                            ivHuntingHb.setImageResource(R.mipmap.slhbbg);
                            ivHuntingHb.setEnabled(false);
                        } else if (bean.getFlag() == 2) {
                            startActivity(new Intent(getContext(), LoginActivity.class));
                            ActivityCollector.removeAllNoSetActivity(LoginActivity.class);
                        } else {
                            AtyUtils.showShort(getContext(), bean.getMsg(), true);
                        }
                    }
                });
    }

    //绑定默认
    private void getDefaultBind() {
        // The "myyao" action returns whether the user is already bound to an inviter.
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "myyao");
        MyApp.getService().myyao(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(new MyObserver<MyYaoBean>(this, false) {
                    @Override
                    public void onSuccess(MyYaoBean bean) {
                        // Unlike the other calls, this one writes the cookie and form hash
                        // straight to preferences under these keys.
                        SpUtils.putSharePre("MY_COOKIE", bean.getCcccck());
                        SpUtils.putSharePre("Formhash", bean.getFormhash());
                        if (bean.getFlag() == 1) {
                            // An isbd of 0 shows the bind dialog, whose confirm posts
                            // UpdateInviteEvent(1) for any subscriber. Any other isbd shows the
                            // inviter dialog.
                            if (bean.getIsbd() == 0) {
                                if (inviteBindDialog == null) {
                                    inviteBindDialog = new InviteBindDialog(getContext());
                                }
                                // A new listener is set on every show, replacing the previous one
                                // on the reused dialog.
                                inviteBindDialog.setHintDialogListener(new HintDialogListener() {
                                    @Override
                                    public void clickConfirmButton() {
                                        EventBus.getDefault().post(new UpdateInviteEvent(1));
                                    }

                                    @Override
                                    public void clickCancelButton() {

                                    }
                                });
                                inviteBindDialog.showDialog();

                            } else {
                                // The inviter dialog is built once with the yaoman value from the
                                // first response. Later responses reuse it without passing a new
                                // value.
                                if (invitePersonDialog == null) {
                                    invitePersonDialog = new InvitePersonDialog(getContext(), bean.getYaoman());
                                }
                                invitePersonDialog.showDialog();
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
     * 动态获取内存存储权限
     */
    private Boolean myRequetPermission() {
        // Returns true only when write access to external storage is already granted. Otherwise it
        // starts a permission request with code 1 and returns false right away, before the user
        // answers.
        if (ContextCompat.checkSelfPermission(
                getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            return false;
        } else {
            return true;
        }
    }

    //设置上下飘动的动画
    private void setTranslateAnimation(final View view, int during) {
        // Each cycle moves the view from 0 up to -10 px and back to 0. Because it starts and ends
        // at 0, RESTART loops without a visible jump.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, -10, 0);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                // The translation is set from the current animated value on every frame, followed
                // by a layout request.
                view.setTranslationY(value);
                view.requestLayout();
            }
        });
        valueAnimator.setRepeatMode(ValueAnimator.RESTART);
        // Repeats forever; these animators are cancelled in onDestroy.
        valueAnimator.setRepeatCount(-1);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.setDuration(during);
        // Stored before starting so that onDestroy can find and cancel it.
        floatAnimators.add(valueAnimator);
        valueAnimator.start();
    }


    /**
     * Runs on the main thread because it updates views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fightUpdate(HuntingEvent event) {
        Logger.e(TAG, event.getTag() + "");
        // Tag 1 spends one unit of 100, and tag 2 spends getAll() units. For example, 350 with tag
        // 2 and getAll() 3 becomes 350 - 300 = 50. Other tags change nothing locally.
        if (event.getTag() == 1) {
            allgongxian = allgongxian - 100;
            tvEnergy.setText(allgongxian + "/100");
            pbEnergy.setProgress(allgongxian);
        } else if (event.getTag() == 2) {
            allgongxian = allgongxian - (100 * event.getAll());
            tvEnergy.setText(allgongxian + "/100");
            pbEnergy.setProgress(allgongxian);
        }
        // The reload is async, so the locally lowered value shows until the response replaces
        // allgongxian and the views with server data.
        getHuntingData();
        // Checked against the local value right after the subtraction, so the icon turns inactive
        // before the reload returns.
        if (allgongxian < 100) {
            ivAttack.setImageResource(R.mipmap.icon_gongjinoact);
        }
    }

    @Override
    protected void onDestroy() {
        // The animators repeat without end and their listeners refer to the views, so each is
        // cancelled here to stop updates after the screen is gone.
        for (ValueAnimator animator : floatAnimators) {
            animator.cancel();
        }
        floatAnimators.clear();
        super.onDestroy();
        // Unregistered after super.onDestroy, which ends the registration made in init.
        EventBus.getDefault().unregister(this);
    }
}
