/*
 * Runs the lucky-cat screen. On start it requests the catinit data, keeps the response in
 * mCatBean, fills the balance, level, progress, period and cat views from it, and then shows a
 * chain of hint dialogs. Tapping a cat tile records catId and opens the choose dialog; confirming
 * it asks the server (doselect) for a rewarded video, and a verified reward shows the chosen cat.
 * Other taps open detail screens, the upgrade and withdraw dialogs, period info and the invite
 * dialog, and these read the stored mCatBean. Each request runs on the io scheduler, returns on
 * the main thread, is bound to the activity lifecycle and first stores the returned cookie and
 * formhash.
 */
package com.telrevio.zdj.ui.game;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.telrevio.zdj.R;
import com.telrevio.zdj.api.MyObserver;
import com.telrevio.zdj.app.MyApp;
import com.telrevio.zdj.base.BaseActivity;
import com.telrevio.zdj.base.BaseBean;
import com.telrevio.zdj.dialog.CatChooseDialog;
import com.telrevio.zdj.dialog.CatDrawDialog;
import com.telrevio.zdj.dialog.CatQiInfoDialog;
import com.telrevio.zdj.dialog.CatUpGradeDialog;
import com.telrevio.zdj.dialog.DefaultMesDialog;
import com.telrevio.zdj.dialog.ShareInviteDilog;
import com.telrevio.zdj.dialog.YuelingHintDialog;
import com.telrevio.zdj.listener.DialogCallBackListener;
import com.telrevio.zdj.listener.HintDialogListener;
import com.telrevio.zdj.ui.common.LoginActivity;
import com.telrevio.zdj.ui.game.bean.AdsBean;
import com.telrevio.zdj.ui.game.bean.CatInitBean;
import com.telrevio.zdj.ui.game.bean.CatMyInfoBean;
import com.telrevio.zdj.ui.game.bean.CatSetBean;
import com.telrevio.zdj.ui.game.bean.DoTiXianBean;
import com.telrevio.zdj.utils.ActivityCollector;
import com.telrevio.zdj.utils.AtyUtils;
import com.telrevio.zdj.utils.StatusBarUtil;
import com.telrevio.zdj.utils.TTAdManagerHolder;
import com.telrevio.zdj.widget.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen state lives in mCatBean, catId and the dialog fields. mCatBean stays null until the first
 * catinit response with flag 1, and the tap handlers that read it check for null first.
 */
public class CaiCatActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_my_record)
    TextView tvMyRecord;
    @BindView(R.id.tv_kj_record)
    TextView tvKjReward;
    @BindView(R.id.tv_lv)
    TextView tvLv;
    @BindView(R.id.tv_my_dounum)
    TextView tvMyDounum;
    @BindView(R.id.tv_quan_num)
    TextView tvQuanNum;
    @BindView(R.id.tv_all_quan)
    TextView tvAllQuan;
    @BindView(R.id.MyProgressbar)
    ProgressBar progressBar;
    @BindView(R.id.tv_string)
    TextView tvString;
    @BindView(R.id.tv_bar_text)
    TextView tvBarText;
    @BindView(R.id.tv_qi)
    TextView tvQi;
    @BindView(R.id.tv_cat_qi)
    TextView tvCatQi;
    @BindView(R.id.tv_baifenbi)
    TextView tvBaifenbi;
    @BindView(R.id.tv_reward_quan)
    TextView tvRewardQuan;
    @BindView(R.id.linear_mycat)
    LinearLayout linearMyCat;

    /**
     * Public so other code can mark the screen as stale. onRestart reloads catinit once while this
     * is true and then clears it.
     */
    public boolean isUpdate = false;
    /**
     * Set only by the five cat tile taps. It is read when the doselect request is built and read
     * again, possibly later, when the video reward is verified.
     */
    private int catId = 0;//0、未知  1、黑色招财猫  2、蓝色招财猫  3、粉色招财猫  4、绿色招财猫  5、红色招财猫
    @BindView(R.id.tv_get_reward)
    TextView tvGetReward;
    @BindView(R.id.rela_yl_detail)
    RelativeLayout relaYlDetail;

    @BindView(R.id.iv_my_cat)
    ImageView ivMyCat;
    @BindView(R.id.iv_img_cat)
    ImageView ivImgCat;
    @BindView(R.id.tv_my_cat_name)
    TextView tvMyCatName;

    private DefaultMesDialog mesDialog;
    private YuelingHintDialog ylHintDialog;
    private CatInitBean mCatBean;//猫初始化数据

    /**
     * Created once in init. Its confirm callback is the only path into requestAdData, so a cat
     * tile tap always comes before an ad request.
     */
    private CatChooseDialog chooseDialog;
    /**
     * Ad slot code passed in every reward video request that showAd builds.
     */
    private String codeID = "YOUR_AD_CODE_ID";
    private String TAG = "CaiCatActivity======";

    /**
     * Holds the loaded reward video from onRewardVideoAdLoad until onRewardVideoCached shows it.
     * It is cleared after showing, so each loaded ad is shown at most once.
     */
    private TTRewardVideoAd cdAd;

    /**
     * Fetched in init; showAd dereferences it, so init must have run before any ad request.
     */
    private TTAdManager ttAdManager;
    private List<CatSetBean>listBean = new ArrayList<>();

    /**
     * Built lazily on the first invite tap and reused after that.
     */
    private ShareInviteDilog shareInviteDilog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cats;
    }

    @Override
    protected void init(Bundle savedInstanceState) throws Exception {

        StatusBarUtil.setStatusBarColor(this, R.color.color_c6ffff);
        chooseDialog = new CatChooseDialog(getContext(), new DialogCallBackListener() {
            @Override
            public void callback() {
               requestAdData();
            }
        });

        // Sets the underline flag on both record links so they look like links. setFlags replaces
        // the paint's existing flags rather than adding to them.
        tvKjReward.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvMyRecord.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        ttAdManager = TTAdManagerHolder.get();

        mesDialog = new DefaultMesDialog(getContext());

        catInit();
    }

    /**
     * Asks the server whether the cat in catId may be selected. The reply decides whether a reward
     * video is played, and a verified reward then updates the cat shown.
     */
    private void requestAdData(){
        //获取广告
        Map<String, Object> params = new HashMap<>();
        params.put("acflag", "doselect");
        params.put("maoid", catId);
        MyApp.getService()
                .selectCat(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<AdsBean>bindToLifecycle())
                .subscribe(new MyObserver<AdsBean>(this, false) {
                    @Override
                    public void onSuccess(AdsBean bean) {
                        // The cookie and formhash from each reply are stored before the flag is
                        // examined, so a later request carries them even when this one failed.
                        setBackCookie(bean.getCcccck());
                        setBackFormhash(bean.getFormhash());
                        // Flag 1 carries the ad id and extra data for the video. Flag 2 is
                        // deliberately ignored here. Any other flag shows the server's message as
                        // a short toast.
                        if (bean.getFlag() == 1) {
                            showAd(bean.getGgads().getId(),bean.getGgads().getExtra());
                        }else if (bean.getFlag() == 2) {
                        } else {
                            AtyUtils.showShort(getContext(),bean.getMsg(),true);
                        }
                    }
                });
    }

    /**
     * 展示广告
     */
    private void showAd(int adID,String extra) {
        // The base class dialog opened here is closed by hideDialog in both onError and
        // onRewardVideoCached, whichever callback arrives.
        showDialog(false);
        Logger.e(TAG, "ID:" + adID +  "a2"+"extra:" + extra);
        // 创建广告请求参数AdSlot,具体参数含义参考文档
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeID)
                .setUserID(adID+"a2")
                .setMediaExtra(extra)
                .setOrientation(TTAdConstant.VERTICAL) //必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .build();

        TTAdNative mTTAdNative = ttAdManager.createAdNative(this);
        // Loading is asynchronous. onRewardVideoAdLoad delivers the ad object, and
        // onRewardVideoCached is where it is actually shown.
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                hideDialog();
                AtyUtils.showLong(getContext(), message, true);
            }

            //视频广告加载后，视频资源缓存到本地的回调，在此回调后，播放本地视频，流畅不阻塞。
            @Override
            public void onRewardVideoCached() {
                hideDialog();
                // The ad can only be shown if onRewardVideoAdLoad has already stored it. If the
                // cached callback finds cdAd null, nothing is played.
                if (cdAd != null) {
                    //展示广告，并传入广告展示的场景
                    cdAd.showRewardVideoAd(CaiCatActivity.this, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "激励视频");
                    cdAd = null;
                }
            }

            //视频广告的素材加载完毕，比如视频url等，在此回调后，可以播放在线视频，网络不好可能出现加载缓冲，影响体验。
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // The interaction listener is attached before the ad is shown, so the reward
                // callback is in place for that single showing.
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
                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onVideoError() {
                    }

                    @Override
                    public void onSkippedVideo() {
                    }

                    //视频播放完成后，奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励数量，rewardName：奖励名称
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName,int errorCode, String errorMsg) {
                        String logString = "verify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + rewardName +" errorCode:" + errorCode + " errorMsg:" + errorMsg;
                        Logger.e(TAG,"彩蛋logstring:"+logString);
                        // A verified reward updates only the displayed cat image and name. No
                        // server call is made here, and the next catinit reply overwrites the
                        // display from nowset.
                        if (rewardVerify){
                            // Uses the same id-to-image mapping as nowset in catInit. catId is
                            // read at verify time, so it reflects the latest tile tapped.
                            if (catId == 1) {
                                ivMyCat.setImageResource(R.drawable.heizcm);
                                tvMyCatName.setText("黑色招财猫");
                            }else if (catId == 2) {
                                ivMyCat.setImageResource(R.drawable.lanzcm);
                                tvMyCatName.setText("蓝色招财猫");
                            }else if (catId == 3) {
                                ivMyCat.setImageResource(R.drawable.fenzcm);
                                tvMyCatName.setText("粉色招财猫");
                            }else if (catId == 4) {
                                ivMyCat.setImageResource(R.drawable.lvzcm);
                                tvMyCatName.setText("绿色招财猫");
                            }else if (catId == 5) {
                                ivMyCat.setImageResource(R.drawable.hongzcm);
                                tvMyCatName.setText("红色招财猫");
                            }

                        }else {
                            // On a failed verification, the whole diagnostic string, including the
                            // error code and message, is shown to the user as a long toast.
                            AtyUtils.showLong(getContext(), logString, true);
                        }
                    }
                });
            }

        });
    }

    /**
     * Loads the full screen state. It runs from init and again from onRestart when isUpdate is
     * set. Only a reply with flag 1 replaces mCatBean and refreshes the views.
     */
    private void catInit() {
        Map<String, Object> params = new HashMap<>();
        params.put("acflag", "catinit");
        MyApp.getService()
                .catInit(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<CatInitBean>bindToLifecycle())
                .subscribe(new MyObserver<CatInitBean>(this, true) {
                    @Override
                    public void onSuccess(final CatInitBean catInitBean) {
                        setBackCookie(catInitBean.getCcccck());
                        setBackFormhash(catInitBean.getFormhash());
                        if (catInitBean.getFlag() == 1) {
                            mCatBean = catInitBean;
                            tvMyDounum.setText(catInitBean.getMycat().getMaodou() + "豆");
                            tvLv.setText("VIP" + catInitBean.getMycat().getViplv());
                            //奖励的红包券
                            float rewardMoney = (float) catInitBean.getMycat().getHbquan() / 100;
                            tvQuanNum.setText("" + rewardMoney);
                            //累计的红包券
                            float allMoney = (float) catInitBean.getMycat().getAllyingli() / 100;
                            tvAllQuan.setText("" + allMoney);

                            //月令详情
                            if (catInitBean.getYuelingshow() == 0) {
                                relaYlDetail.setVisibility(View.GONE);
                            } else {
                                relaYlDetail.setVisibility(View.VISIBLE);
                            }

                            // The same yinglijindu value drives both the bar and its percent
                            // label, so 40 fills the bar to 40 and reads "40%".
                            progressBar.setProgress(catInitBean.getMycat().getYinglijindu());
                            tvString.setText(catInitBean.getCatset().getQuanduibilvtip());

                            tvBarText.setText("过期进度：" + catInitBean.getMycat().getYinglijindu() + "%");

                            tvQi.setText("第" + catInitBean.getNowqi().getQinum() + "期 开奖时间" + catInitBean.getNowqi().getDateline());
                            tvCatQi.setText("我的第" + catInitBean.getMycat().getNextqi() + "期");

                            //显示月令奖励
                            float getMoney = (float) catInitBean.getYuelingjine() / 100;
                            tvGetReward.setText("获得: " + getMoney + "元");
                            //显示1 黑色招财猫  2 蓝色招财猫   3 粉色招财猫  4 绿色招财猫  5 红色招财猫
                            if (catInitBean.getMycat().getNowset() == 0) {
                                ivMyCat.setImageResource(R.drawable.baizcm);
                                tvMyCatName.setText("未选招财猫");
                            }else if (catInitBean.getMycat().getNowset() == 1) {
                                ivMyCat.setImageResource(R.drawable.heizcm);
                                tvMyCatName.setText("黑色招财猫");
                            }else if (catInitBean.getMycat().getNowset() == 2) {
                                ivMyCat.setImageResource(R.drawable.lanzcm);
                                tvMyCatName.setText("蓝色招财猫");
                            } else if (catInitBean.getMycat().getNowset() == 3) {
                                ivMyCat.setImageResource(R.drawable.fenzcm);
                                tvMyCatName.setText("粉色招财猫");
                            } else if (catInitBean.getMycat().getNowset() == 4){
                                ivMyCat.setImageResource(R.drawable.lvzcm);
                                tvMyCatName.setText("绿色招财猫");
                            } else if (catInitBean.getMycat().getNowset() == 5) {
                                ivMyCat.setImageResource(R.drawable.hongzcm);
                                tvMyCatName.setText("红色招财猫");
                            }

                            // A nextqi of 0 hides the next-period panel entirely, so its image,
                            // percentage and reward views are filled only for a non-zero period.
                            if (catInitBean.getMycat().getNextqi() == 0) {
                                linearMyCat.setVisibility(View.GONE);
                            }else {
                                if (catInitBean.getMycat().getNextset() == 0) {
                                    ivImgCat.setImageResource(R.drawable.defaultzcm);
                                }else if (catInitBean.getMycat().getNextset() == 1) {
                                    ivImgCat.setImageResource(R.drawable.heizcm);
                                }else if (catInitBean.getMycat().getNextset() == 2) {
                                    ivImgCat.setImageResource(R.drawable.lanzcm);
                                }else if (catInitBean.getMycat().getNextset() == 3) {
                                    ivImgCat.setImageResource(R.drawable.fenzcm);
                                }else if (catInitBean.getMycat().getNextset() == 4) {
                                    ivImgCat.setImageResource(R.drawable.lvzcm);
                                }else if (catInitBean.getMycat().getNextset() == 5) {
                                    ivImgCat.setImageResource(R.drawable.hongzcm);
                                }

                                tvBaifenbi.setText(catInitBean.getMycat().getJiangbilv() + "%");
                                //显示奖励的红包券數量
                                float awardQuan = (float) catInitBean.getMycat().getJiangquan() / 100;
                                tvRewardQuan.setText(awardQuan + "");

                             }
                            // Four cases follow. With a tip and a last-period reward, the tip is
                            // shown first and its confirm shows the reward. With a tip only, just
                            // the tip is shown. With a reward only, its confirm leads to
                            // yuelingHint. With neither, yuelingHint runs at once. The yueling
                            // hint is reached only when needtip is empty.
                            if (!catInitBean.getNeedtip().equals("")){
                                if (catInitBean.getGetquan() != 0){
                                    mesDialog.showHintDialog(catInitBean.getNeedtip(), new HintDialogListener() {
                                        @Override
                                        public void clickConfirmButton() {
                                            //获得上期红包券弹窗
                                            float lastQuan = (float) catInitBean.getGetquan() / 100;
                                            mesDialog.showHintDialog("恭喜您!\n上一期获得红包券奖励\n" + lastQuan + "元");
                                        }

                                        @Override
                                        public void clickCancelButton() {

                                        }
                                    });

                                }else {
                                    mesDialog.showHintDialog(catInitBean.getNeedtip(), new HintDialogListener() {
                                        @Override
                                        public void clickCancelButton() {

                                        }

                                        @Override
                                        public void clickConfirmButton() {
                                        }
                                    });
                                }

                            }else if (catInitBean.getGetquan() != 0){
                                //获得上期红包券弹窗
                                float lastQuan = (float) catInitBean.getGetquan() / 100;

                                mesDialog.showHintDialog("恭喜您!\n上一期获得红包券奖励\n" + lastQuan + "元", new HintDialogListener() {
                                    @Override
                                    public void clickConfirmButton() {
                                        yuelingHint();
                                    }

                                    @Override
                                    public void clickCancelButton() {

                                    }
                                });
                            }else {
                                yuelingHint();
                            }

                        } else if (catInitBean.getFlag() == 2) {
                            startActivity(new Intent(getContext(), LoginActivity.class));
                            ActivityCollector.removeAllNoSetActivity(LoginActivity.class);
                        } else {
                            AtyUtils.showLong(getContext(), catInitBean.getMsg(), true);
                        }
                    }
                });

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The flag is cleared after the reload is started, so a single stale mark causes exactly
        // one catinit request.
        if (isUpdate) {
            catInit();
            isUpdate = false;
        }
    }

    /**
     * 月令提示
     */
    private void yuelingHint() {
        // Called only after catInit has assigned mCatBean. A gain takes precedence over a loss: if
        // yuelingadd is positive, yuelingloss is not checked. If both are 0, no dialog appears.
        if (mCatBean.getYuelingadd() > 0){
            // The dialog is created on first need and then shared by both branches.
            if (ylHintDialog == null)ylHintDialog = new YuelingHintDialog(getContext());
            // Values are in hundredths; yuelingadd 350 gives 3.5 yuan.
            double addMoney = (double) mCatBean.getYuelingadd() / 100;
            ylHintDialog.showHintDialog("恭喜您获得" + addMoney + "元月令奖励！", new HintDialogListener() {
                @Override
                public void clickConfirmButton() {
                    //月令详情
                    startActivity(new Intent(CaiCatActivity.this,YuelingDetailActivity.class));
                }

                @Override
                public void clickCancelButton() {

                }
            });
        }else if (mCatBean.getYuelingloss() > 0){
            if (ylHintDialog == null)ylHintDialog = new YuelingHintDialog(getContext());
            double addMoney = (double) mCatBean.getYuelingloss() / 100;
            ylHintDialog.showHintDialog("由于您未开通月令，损失" + addMoney + "元！", new HintDialogListener() {
                @Override
                public void clickConfirmButton() {
                    //月令详情
                    startActivity(new Intent(CaiCatActivity.this,YuelingDetailActivity.class));
                }

                @Override
                public void clickCancelButton() {

                }
            });
        }
    }

    /**
     * Sends an uplevel request with the given value as maolv. A success reply (flag 1) changes
     * nothing on screen; only the login redirect and the failure toast have visible effects.
     */
    private void upLevel(int dou) {
        Map<String, Object> params = new HashMap<>();
        params.put("acflag", "uplevel");
        params.put("maolv", dou);
        MyApp.getService()
                .uplevel(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseBean>bindToLifecycle())
                .subscribe(new MyObserver<BaseBean>(this, false) {
                    @Override
                    public void onSuccess(final BaseBean bean) {
                        setBackFormhash(bean.getFormhash());
                        setBackCookie(bean.getCcccck());
                        if (bean.getFlag() == 1) {
                        } else if (bean.getFlag() == 2) {
                            startActivity(new Intent(CaiCatActivity.this, LoginActivity.class));
                            ActivityCollector.removeAllNoSetActivity(LoginActivity.class);
                        } else {
                            AtyUtils.showShort(getContext(), bean.getMsg(), true);
                        }
                    }
                });
    }

    /**
     * One handler for every tappable view. Taps that need mCatBean check it, and so do the paths
     * that lead to doTixian and lookInfo.
     */
    @OnClick({R.id.iv_back, R.id.linear_look_info, R.id.rela_heimao, R.id.rela_yl_detail,R.id.rela_fenmao,R.id.linear_yaobtn,R.id.rela_hongmao,R.id.rela_lanmao,R.id.rela_lvmao,R.id.linear_wanfa,R.id.tv_cat_upgrade, R.id.tv_my_record, R.id.tv_kj_record, R.id.tv_dou_upgrade, R.id.tv_draw_reward})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cat_upgrade:
                // The dialog is built before the null check below. If it is confirmed, the
                // callback opens SilverGoodActivitly.
                CatUpGradeDialog upGradeDialog = new CatUpGradeDialog(getContext(), new DialogCallBackListener() {
                    @Override
                    public void callback() {
                        startActivity(new Intent(CaiCatActivity.this,SilverGoodActivitly.class));
                    }
                });
                // mCatBean is set only after a successful catinit, so tapping this before that
                // response arrives shows a toast instead.
                if (mCatBean == null) {
                    AtyUtils.showShort(getContext(), "暂无数据！", true);
                    break;
                }
                upGradeDialog.setData(mCatBean.getCatset());
                upGradeDialog.showDialog();
                break;
            case R.id.linear_wanfa:
                Intent wanfaIntent = new Intent(this,WebViewActivity.class);
                // The type extra "5" is passed to WebViewActivity, which chooses the page to show
                // from it.
                wanfaIntent.putExtra("type","5");
                startActivity(wanfaIntent);
                break;
            case R.id.rela_yl_detail:
                //月令详情
                startActivity(new Intent(CaiCatActivity.this,YuelingDetailActivity.class));
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_my_record:
                startActivity(new Intent(this, CatMyRecordActivity.class));
                break;
            case R.id.tv_kj_record:
                startActivity(new Intent(this, KaiJiangRecordActivity.class));
                break;
            case R.id.tv_dou_upgrade:
                startActivity(new Intent(this, CatDouUpGradeActivity.class));
                break;
            case R.id.tv_draw_reward:
                // Confirming this dialog calls doTixian. Because the dialog is shown only when
                // mCatBean is non-null, doTixian can read mCatBean without its own null check.
                CatDrawDialog drawDialog = new CatDrawDialog(getContext(), new DialogCallBackListener() {
                    @Override
                    public void callback() {
                        doTixian();
                    }
                });
                if (mCatBean == null) {
                    AtyUtils.showShort(getContext(), "暂无数据！", true);
                    break;
                }
                // The dialog receives the cat settings and the raw hbquan in hundredths, not the
                // divided yuan value.
                drawDialog.setData(mCatBean.getCatset(), mCatBean.getMycat().getHbquan());
                drawDialog.showDialog();
                break;
            case R.id.linear_look_info:
                lookInfo();
                break;
            // The five tiles map black to 1, blue to 2, pink to 3, green to 4 and red to 5. Each
            // tile sets catId before showing the choose dialog, so a confirm requests an ad for
            // that cat.
            case R.id.rela_heimao:
                catId = 1;
                chooseDialog.setChoose(catId);
                chooseDialog.showDialog();
                break;
            case R.id.rela_fenmao:
                catId = 3;
                chooseDialog.setChoose(catId);
                chooseDialog.showDialog();
                break;
            case R.id.rela_hongmao:
                catId = 5;
                chooseDialog.setChoose(catId);
                chooseDialog.showDialog();
                break;
            case R.id.rela_lanmao:
                catId = 2;
                chooseDialog.setChoose(catId);
                chooseDialog.showDialog();
                break;
            case R.id.rela_lvmao:
                catId = 4;
                chooseDialog.setChoose(catId);
                chooseDialog.showDialog();
                break;
            case R.id.linear_yaobtn://邀请
                // Without the storage permission, this tap only triggers the request and returns
                // false. The invite dialog appears on a later tap once the permission is granted.
                if (shareInviteDilog == null) shareInviteDilog = new ShareInviteDilog(getContext());
                if (myRequetPermission()) {
                    shareInviteDilog.showDialog();
                }
                break;
        }
    }

    /**
     * 查看期信息
     */
    private void lookInfo() {
        // Period 0 passes this check, so the request can still be sent when catInit has hidden the
        // next-period panel. Only a null mCatBean or a negative period is refused locally.
        if (mCatBean == null || mCatBean.getMycat().getNextqi() < 0) {
            AtyUtils.showShort(getContext(), "暂无数据！", true);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("acflag", "details");
        // The period id comes from the last catinit reply, not from the server's current period
        // shown in tvQi.
        params.put("qiid", mCatBean.getMycat().getNextqi());
        MyApp.getService()
                .lookInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<CatMyInfoBean>bindToLifecycle())
                .subscribe(new MyObserver<CatMyInfoBean>(this, false) {
                    @Override
                    public void onSuccess(final CatMyInfoBean bean) {
                        setBackCookie(bean.getCcccck());
                        setBackFormhash(bean.getFormhash());
                        if (bean.getFlag() == 1) {
                            // A new info dialog is created for each successful reply and filled
                            // with datashow.
                            CatQiInfoDialog infoDialog = new CatQiInfoDialog(getContext());
                            infoDialog.setData(bean.getDatashow());
                            infoDialog.showDialog();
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
     * Checks the threshold locally and then asks the server to pay out the red-packet coupons. The
     * success path updates only the coupon label; mCatBean keeps the hbquan from the last catinit.
     */
    private void doTixian() {

        // The coupon balance times the conversion rate must reach tixianmin. For example, hbquan
        // 500 with rate 2 gives 1000, so a tixianmin of 1500 blocks the request and shows a toast.
        if ((double)(mCatBean.getMycat().getHbquan() * mCatBean.getCatset().getQuanduibilv()) < mCatBean.getCatset().getTixianmin()) {
            AtyUtils.showShort(getContext(),"未达到最小提现要求！",true);
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("acflag", "dotixian");

        MyApp.getService()
                .dotixian(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<DoTiXianBean>bindToLifecycle())
                .subscribe(new MyObserver<DoTiXianBean>(this, false) {
                    @Override
                    public void onSuccess(final DoTiXianBean bean) {
                        setBackCookie(bean.getCcccck());
                        setBackFormhash(bean.getFormhash());
                        if (bean.getFlag() == 1) {
                            // The reply's hbquan is the new remaining coupon balance in
                            // hundredths, and hongbao is the amount paid out, also divided by 100
                            // for display.
                            float rewardMoney = (float) bean.getHbquan() / 100;
                            tvQuanNum.setText("" + rewardMoney);
                            float giveMoney = (float) bean.getHongbao() / 100;
                            mesDialog.showHintDialog("恭喜,红包" + giveMoney + "元已转入您的可提余额！", new HintDialogListener() {
                                @Override
                                public void clickConfirmButton() {

                                }

                                @Override
                                public void clickCancelButton() {

                                }
                            });
                        } else if (bean.getFlag() == 2) {
                            startActivity(new Intent(getContext(), LoginActivity.class));
                            ActivityCollector.removeAllNoSetActivity(LoginActivity.class);
                        } else {
                            AtyUtils.showLong(getContext(), bean.getMsg(), true);
                        }
                    }
                });
    }

    /**
     * 检查权限是否开启
     */
    private Boolean myRequetPermission() {
        // Returns true only when WRITE_EXTERNAL_STORAGE is already granted. Otherwise it starts
        // the system request with code 1 and returns false at once, without waiting for the user's
        // answer.
        if (ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            return false;
        }
        return true;
    }
}
