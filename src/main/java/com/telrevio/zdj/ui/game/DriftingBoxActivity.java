/*
 * Drives a screen where the user pulls boxes, watches two animations and collects the reward, then
 * shows running totals and the state of a silver level. On start, init sizes the header and calls
 * netData, which loads every counter and label from the server. Tapping the pull button runs
 * fishFor, then wangdouGif, then BoxGif, each step timed by the summed frame delays of the GIF it
 * plays, and ends in a reward dialog whose callback adds the reward to the counters. Two other
 * buttons open a shared confirm dialog, and clickFlag, set just before it opens, picks whether
 * confirming calls applyForBaiyin or extractMoney. Every response first passes its cookie and
 * formhash to setBackCookie and setBackFormhash; flag 1 means success, 2 opens LoginActivity, and
 * any other value shows the server message.
 */
package com.telrevio.zdj.ui.game;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.telrevio.zdj.R;
import com.telrevio.zdj.api.MyObserver;
import com.telrevio.zdj.app.MyApp;
import com.telrevio.zdj.base.BaseActivity;
import com.telrevio.zdj.base.BaseBean;
import com.telrevio.zdj.bean.HuntingEvent;
import com.telrevio.zdj.dialog.OpenBoxRewDialog;
import com.telrevio.zdj.listener.DialogCallBackListener;
import com.telrevio.zdj.ui.common.LoginActivity;
import com.telrevio.zdj.ui.game.bean.LaoBaoXiangBean;
import com.telrevio.zdj.ui.game.bean.LaoxzBean;
import com.telrevio.zdj.ui.game.bean.RewardBean;
import com.telrevio.zdj.ui.game.bean.ShenqingBean;
import com.telrevio.zdj.utils.ActivityCollector;
import com.telrevio.zdj.utils.AtyUtils;
import com.telrevio.zdj.utils.StatusBarUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 漂流箱
 */
public class DriftingBoxActivity extends BaseActivity {

    /**
     * Ratio of the header height to the screen width, used only by mathTo.
     */
    float percent = 0.7512077F;
    @BindView(R.id.pb_rew)
    ProgressBar pbRew;
    @BindView(R.id.tv_hb_rew)
    TextView tvHbRew;
    @BindView(R.id.tv_ys_rew)
    TextView tvYsRew;
    @BindView(R.id.tv_nl_rew)
    TextView tvNlRew;
    @BindView(R.id.tv_open_box)
    TextView tvOpenBox;
    @BindView(R.id.tv_shenqing)
    TextView tvShenqing;
    @BindView(R.id.tv_open_by)
    TextView tvOpenBy;
    @BindView(R.id.tv_pastdue_hint)
    TextView tvPastdueHint;
    @BindView(R.id.tv_pass_day)
    TextView tvPassDay;
    @BindView(R.id.tv_lq_hb)
    TextView tvLqHb;
    @BindView(R.id.tv_lao)
    TextView tvLao;
    @BindView(R.id.tv_pass_day2)
    TextView tvPassDay2;
    @BindView(R.id.rela_bg)
    RelativeLayout relaBg;
    @BindView(R.id.tv_loss)
    TextView tvLoss;
    @BindView(R.id.tv_by)
    TextView tvBy;
    @BindView(R.id.rela_baiyin)
    RelativeLayout relaBaiyin;
    @BindView(R.id.rela_no_baiyin)
    RelativeLayout relaNoBaiyin;
    @BindView(R.id.iv_wangdou)
    ImageView ivWangdou;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    @BindView(R.id.iv_box_fu)
    ImageView ivBoxFu;
    /**
     * Screen width as read in init; mathTo needs it, so it must be set before mathTo runs.
     */
    private float screenWidth;
    /**
     * Totals from the last netData, raised locally by the reward dialog callback; hongbao and
     * hongbaoloss are shown divided by 100, so 250 shows as 2.5.
     */
    private int plxflag, yushi, hongbao, nengliang, yushiloss, hongbaoloss;
    /**
     * Schedules the animation steps and the reload after collecting; onDestroy clears its queue.
     */
    private Handler bxHandler = new Handler();
    /**
     * Last successful pull response, kept so the delayed BoxGif step can show and apply its reward
     * after both animations end.
     */
    private LaoxzBean jiangli;
    private String TAG = "DriftingBoxActivity";
    /**
     * Pulls left as last reported by the server; the pull button only starts a request while this
     * is above zero.
     */
    private int bxNum;
    /**
     * Chooses the action of the shared confirm dialog: 1 applies for the level, 2 collects, and
     * the initial 0 makes confirm only close the dialog.
     */
    private int clickFlag = 0;
    /**
     * maxhb from the last netData divided by 100; fishFor reuses it for the hint, so it reads 0.0
     * until netData has succeeded once.
     */
    private float maxHb;
    /**
     * Public flag read in onResume; when true the screen reloads once and the flag is cleared.
     */
    public boolean isUpdate = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_drifting_box;
    }

    /**
     * Runs once at creation; mathTo comes before netData so the header has its height before any
     * data arrives.
     */
    @Override
    protected void init(Bundle savedInstanceState) throws Exception {
        StatusBarUtil.statusBarHide(this);
        screenWidth = AtyUtils.getScreenWidth(this);
        // Plays the static box image through Glide into ivBoxFu.
        Glide.with(getContext()).load(R.drawable.box_fu).into(ivBoxFu);
        mathTo();
        netData();
    }

    /**
     * Reloads only when isUpdate was set, so a normal return to this screen makes no request and
     * the first start relies on init alone.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.e(TAG, "是否更新：" + isUpdate);
        if (isUpdate) {
            netData();
            // Cleared after the request starts, so one set of the flag causes one reload.
            isUpdate = false;
        }
    }

    /**
     * Requests the full state with acflag init, on an io thread, handles the result on the main
     * thread, and binds it to the lifecycle so it is dropped after the activity ends.
     */
    private void netData() {
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "init");

        MyApp.getService().bxinit(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new MyObserver<LaoBaoXiangBean>(DriftingBoxActivity.this, true) {
                    @Override
                    public void onSuccess(LaoBaoXiangBean t) {
                        // Done before the flag check, so the values are passed on whatever flag
                        // comes back.
                        setBackCookie(t.getCcccck());
                        setBackFormhash(t.getFormhash());
                        if (t.getFlag() == 1) {
                            plxflag = t.getPlxflag();
                            yushi = t.getMyshow().getYushi();
                            hongbao = t.getMyshow().getHongbao();
                            nengliang = t.getMyshow().getNengliang();
                            yushiloss = t.getMyshow().getYushiloss();
                            hongbaoloss = t.getMyshow().getHongbaoloss();
                            // plxflag 1 shows the earned totals; 0 shows the lost totals struck
                            // through; other values leave both panels and texts as they were.
                            if (plxflag == 1) {
                                relaBaiyin.setVisibility(View.VISIBLE);
                                relaNoBaiyin.setVisibility(View.GONE);
                                tvBy.setText("白银开始：" + t.getMyshow().getBgtime());
                                tvOpenBox.setText("已开宝箱：" + t.getMyshow().getOpennum() + "次");
                                tvPassDay2.setText("已经过" + t.getPassday() + "天");
                                tvYsRew.setText("" + yushi);
                                tvHbRew.setText("" + (hongbao / 100f));
                                // setFlags(0) replaces every paint flag, which removes a
                                // strike-through left by an earlier load with plxflag 0.
                                tvYsRew.getPaint().setFlags(0);
                                tvYsRew.invalidate();
                                tvHbRew.getPaint().setFlags(0);
                                tvHbRew.invalidate();
                            } else if (plxflag == 0) {
                                relaBaiyin.setVisibility(View.GONE);
                                relaNoBaiyin.setVisibility(View.VISIBLE);
                                // Both reward texts share the same views as the plxflag 1 case, so
                                // the strike-through marks these as loss figures.
                                tvHbRew.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                tvYsRew.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                tvYsRew.setText("" + yushiloss);
                                tvHbRew.setText("" + (hongbaoloss / 100f));
                            }
                            // isget 1 swaps the apply button for the open button with the validity
                            // text; any other value shows the apply button again.
                            if (t.getMyshow().getIsget() == 1) {
                                tvShenqing.setVisibility(View.GONE);
                                tvOpenBy.setVisibility(View.VISIBLE);
                                tvOpenBy.setText("恭喜获得开启白银资格，点击开启" + "   " + t.getOvertm() + "内有效");
                            } else {
                                tvShenqing.setVisibility(View.VISIBLE);
                                tvOpenBy.setVisibility(View.GONE);
                            }

                            tvNlRew.setText("" + nengliang);
                            // Kept in bxNum so later taps can check the count without a request.
                            bxNum = t.getLeftnum();
                            tvLao.setText("捞宝箱x" + t.getLeftnum());
                            tvPassDay.setText("已经过" + t.getPassday() + "天");
                            // Loss line: yushiloss 30 and hongbaoloss 150 read as 30 and 1.5.
                            tvLoss.setText("非白银等级，已损失玉石：" + yushiloss + "  红包：" + (hongbaoloss / 100f));
                            // lvjindu is used both as the bar progress and as the percent in the
                            // hint below.
                            pbRew.setProgress(t.getLvjindu());
                            int maxhb = t.getMaxhb();
                            // Float division, so maxhb 5000 gives 50.0 and 1234 gives 12.34.
                            maxHb = maxhb / 100f;
                            tvPastdueHint.setText("奖励满" + maxHb + "元白银级别过期 已满" + t.getLvjindu() + "%");

                            // dolingqu 1 enables the collect button with the dark style and 0
                            // disables it with the light style; other values keep the current
                            // look.
                            if (t.getDolingqu() == 1) {
                                tvLqHb.setEnabled(true);
                                tvLqHb.setBackgroundResource(R.drawable.shape_7c4725_bg);
                                tvLqHb.setTextColor(getResources().getColor(R.color.color_e7cf98));
                            } else if (t.getDolingqu() == 0) {
                                tvLqHb.setEnabled(false);
                                tvLqHb.setBackgroundResource(R.drawable.shape_e7cf98_bg);
                                tvLqHb.setTextColor(getResources().getColor(R.color.color_c5a357));
                            }
                            // tbtip is rendered as HTML text.
                            tvExplain.setText(Html.fromHtml(t.getTbtip()));
                        } else if (t.getFlag() == 2) {
                            // The login screen opens first, then
                            // ActivityCollector.removeAllNoSetActivity is called with
                            // LoginActivity.class.
                            startActivity(new Intent(DriftingBoxActivity.this, LoginActivity.class));
                            ActivityCollector.removeAllNoSetActivity(LoginActivity.class);
                        } else {
                            AtyUtils.showShort(getContext(), t.getMsg(), true);
                        }
                    }
                });
    }

    /**
     * Makes the header height a fixed share of the screen width: on a 1080 pixel wide screen, 1080
     * times percent is about 811.3 and the int cast gives 811.
     */
    private void mathTo() {
        int fHeight = (int) (screenWidth * percent);
        ViewGroup.LayoutParams params = relaBg.getLayoutParams();
        params.height = fHeight;
        relaBg.setLayoutParams(params);
    }

    /**
     * Single handler for the six bound click targets, chosen by view id.
     */
    @OnClick({R.id.iv_back, R.id.tv_lao, R.id.tv_lq_hb, R.id.tv_shenqing, R.id.tv_open_by, R.id.tv_play_explain})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_lao:
                // The button is disabled and the net image shown at once, so repeat taps can't
                // start a second pull while the sequence runs; BoxGif or a failure path enables it
                // again.
                if (bxNum > 0) {
                    tvLao.setEnabled(false);
                    ivWangdou.setVisibility(View.VISIBLE);
                    fishFor();//宝箱
                } else {
                    AtyUtils.showShort(getContext(), "捞宝箱次数不足！", true);
                }

                break;
            case R.id.tv_lq_hb:
                // Set before the dialog is built; the confirm listener reads clickFlag at click
                // time, so the last button tapped decides the action.
                clickFlag = 2;
                AlertDialog dialog = dialog("收取红包到可提余额？");
                dialog.show();
                break;
            case R.id.tv_shenqing:
                clickFlag = 1;
                AlertDialog shenqing = dialog("申请开启白银等级？");
                shenqing.show();
                break;
            case R.id.tv_open_by:
                Intent intent = new Intent(DriftingBoxActivity.this, SilverGoodActivitly.class);
                startActivity(intent);
                break;
            case R.id.tv_play_explain:
                // WebViewActivity receives type 3 as a string extra.
                Intent intent2 = new Intent(DriftingBoxActivity.this, WebViewActivity.class);
                intent2.putExtra("type", "3");
                startActivity(intent2);
                break;
        }
    }

    /**
     * Sends acflag shenqing and on success swaps the apply button for the open button without
     * reloading the whole screen.
     */
    private void applyForBaiyin() {
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "shenqing");

        MyApp.getService().shenqing(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new MyObserver<ShenqingBean>(DriftingBoxActivity.this, false) {
                    @Override
                    public void onSuccess(ShenqingBean t) {
                        setBackCookie(t.getCcccck());
                        setBackFormhash(t.getFormhash());
                        if (t.getFlag() == 1) {
                            AtyUtils.showShort(getContext(), "申请成功！", true);
                            tvShenqing.setVisibility(View.GONE);
                            tvOpenBy.setVisibility(View.VISIBLE);
                            // Same text netData shows when isget is 1, built from this response's
                            // overtm.
                            tvOpenBy.setText("恭喜获得开启白银资格，点击开启" + "   " + t.getOvertm() + "内有效");
                        } else if (t.getFlag() == 2) {
                            startActivity(new Intent(DriftingBoxActivity.this, LoginActivity.class));
                            ActivityCollector.removeAllNoSetActivity(LoginActivity.class);
                        } else {
                            AtyUtils.showShort(getContext(), t.getMsg(), true);
                        }
                    }
                });
    }

    /**
     * Sends acflag kaixiang; on success the animation chain starts, and on a stream error
     * doOnError enables the button and hides the net image before the observer sees the error.
     */
    private void fishFor() {
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "kaixiang");
        MyApp.getService().laobaoxiang(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        tvLao.setEnabled(true);
                        ivWangdou.setVisibility(View.INVISIBLE);
                    }
                })
                .subscribe(new MyObserver<LaoxzBean>(DriftingBoxActivity.this, false) {
                    @Override
                    public void onSuccess(LaoxzBean t) {
                        setBackCookie(t.getCcccck());
                        setBackFormhash(t.getFormhash());

                        if (t.getFlag() == 1) {
                            // Stored before the animation starts, since the reward is only read
                            // when BoxGif finishes.
                            jiangli = t;
                            wangdouGif();

                            // The count and progress update at once, while the reward totals wait
                            // for the dialog.
                            bxNum = t.getLeftnum();
                            tvLao.setText("捞宝箱x" + t.getLeftnum());
                            pbRew.setProgress(t.getLvjindu());

                            // Rebuilds the hint with the new progress and the maxHb from the last
                            // netData.
                            tvPastdueHint.setText("奖励满" + maxHb + "元白银级别过期 已满" + t.getLvjindu() + "%");
                        } else if (t.getFlag() == 2) {
                            startActivity(new Intent(DriftingBoxActivity.this, LoginActivity.class));
                            ActivityCollector.removeAllNoSetActivity(LoginActivity.class);
                        } else {
                            // Only this path of the non-success branches enables the button again;
                            // the net image stays as it is.
                            AtyUtils.showShort(getContext(), t.getMsg(), true);
                            tvLao.setEnabled(true);
                        }
                    }
                });
    }

    /**
     * Sends acflag lingqu and, on success, reloads everything with netData 800 ms later.
     */
    private void extractMoney() {
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "lingqu");
        MyApp.getService().extractHb(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new MyObserver<BaseBean>(DriftingBoxActivity.this, false) {
                    @Override
                    public void onSuccess(BaseBean t) {
                        setBackCookie(t.getCcccck());
                        setBackFormhash(t.getFormhash());
                        if (t.getFlag() == 1) {
                            AtyUtils.showShort(getContext(), "领取成功！", true);
                            // The delay goes through bxHandler, so onDestroy drops it if the
                            // screen closes within those 800 ms.
                            bxHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    netData();
                                }
                            }, 800);

                        } else if (t.getFlag() == 2) {
                            startActivity(new Intent(DriftingBoxActivity.this, LoginActivity.class));
                            ActivityCollector.removeAllNoSetActivity(LoginActivity.class);
                        } else {
                            AtyUtils.showShort(getContext(), t.getMsg(), true);
                        }
                    }
                });
    }

    /**
     * 捞宝箱 王豆在上面的动图
     */
    private void wangdouGif() {
        // Plays the net GIF into ivWangdou; skipMemoryCache means a fresh drawable is decoded for
        // each pull.
        Glide.with(getContext())
                .asGif().load(R.drawable.tucknet)
                .addListener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        // Returning false lets Glide go on with its own failure handling; no next
                        // step is scheduled, so the chain stops here.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Total play time in milliseconds, summed from the delay of each frame; it
                        // stays 0 if reflection fails before the loop.
                        int duration = 0;
                        try {
                            // Glide's GifDrawable has no public way to get frame delays, so the
                            // private chain state, frameLoader and gifDecoder is followed by
                            // reflection to reach the decoder.
                            Field state = GifDrawable.class.getDeclaredField("state");
                            state.setAccessible(true);


                            Class<?> gifStateClass = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");
                            Field frameLoaderField = gifStateClass.getDeclaredField("frameLoader");
                            frameLoaderField.setAccessible(true);

                            Class<?> gifFrameLoaderClass = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");
                            Field gifDecoderField = gifFrameLoaderClass.getDeclaredField("gifDecoder");
                            gifDecoderField.setAccessible(true);

                            Class<?> gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                            // Walks the chain from the drawable: its state, that state's
                            // frameLoader, then the loader's gifDecoder.
                            Object gifDecoder = gifDecoderField.get(frameLoaderField.get(state.get(resource)));

                            Method getDelay = gifDecoderClass.getDeclaredMethod("getDelay", int.class);
                            getDelay.setAccessible(true);

                            // The GIF plays once, so its summed frame delays match how long it is
                            // shown; if reflection throws before this line, the loop count is left
                            // unchanged.
                            resource.setLoopCount(1);
                            for (int i = 0, count = resource.getFrameCount(); i < count; i++) {


                                // getDelay(i) gives the delay of frame i in milliseconds, so three
                                // frames of 100 ms add up to 300.
                                duration += (int) getDelay.invoke(gifDecoder, i);

                            }
                        } catch (NoSuchFieldException e) {
                            // Every reflection failure is only printed, and the step is still
                            // scheduled with whatever duration was reached.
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
                        // The box animation starts 200 ms after the net GIF should end, so a 300
                        // ms net GIF hands over after 500 ms.
                        bxHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                BoxGif();
                            }
                        }, duration + 200);

                        // False lets Glide set the drawable into ivWangdou as usual.
                        return false;
                    }
                })
                .skipMemoryCache(true)
                .into(ivWangdou);

    }

    /**
     * 获取奖励后 宝箱的动图
     */
    private void BoxGif() {
        // Plays the box GIF in the same ImageView, replacing the net GIF, then shows the reward
        // dialog after its play time.
        Glide.with(getContext())
                .asGif()
                .load(R.drawable.lao_box_jump)
                .addListener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {

                        // Same frame delay sum as in wangdouGif, here with no extra margin added.
                        int duration = 0;
                        try {
                            Field state = GifDrawable.class.getDeclaredField("state");
                            state.setAccessible(true);


                            Class<?> gifStateClass = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");
                            Field frameLoaderField = gifStateClass.getDeclaredField("frameLoader");
                            frameLoaderField.setAccessible(true);

                            Class<?> gifFrameLoaderClass = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");
                            Field gifDecoderField = gifFrameLoaderClass.getDeclaredField("gifDecoder");
                            gifDecoderField.setAccessible(true);

                            Class<?> gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                            Object gifDecoder = gifDecoderField.get(frameLoaderField.get(state.get(resource)));

                            Method getDelay = gifDecoderClass.getDeclaredMethod("getDelay", int.class);
                            getDelay.setAccessible(true);

                            // Set once before the frames are summed so the jump animation does not
                            // repeat while the dialog is shown.
                            resource.setLoopCount(1);
                            for (int i = 0, count = resource.getFrameCount(); i < count; i++) {


                                duration += (int) getDelay.invoke(gifDecoder, i);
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
                        // Fires when the box GIF is expected to end; the pull sequence is finished
                        // at this point.
                        bxHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                // Re-enables pulling before the dialog opens, so the next pull
                                // doesn't wait for the dialog to be closed.
                                if (tvLao != null) {
                                    tvLao.setEnabled(true);
                                }
                                ivWangdou.setVisibility(View.INVISIBLE);
                                // The callback passed here applies the stored reward to the local
                                // counters, so the totals change without a new netData.
                                OpenBoxRewDialog dialog = new OpenBoxRewDialog(DriftingBoxActivity.this, new DialogCallBackListener() {
                                    @Override
                                    public void callback() {
                                        // Reads the reward of the last successful pull saved by
                                        // fishFor.
                                        RewardBean jiangli1 = jiangli.getJiangli();
                                        // Under plxflag 1 the reward adds to the earned totals;
                                        // any other value adds it to the loss totals and refreshes
                                        // the loss line.
                                        if (plxflag == 1) {
                                            if (jiangli1.getHongbao() > 0) {
                                                hongbao = hongbao + jiangli1.getHongbao();
                                                tvHbRew.setText("" + (hongbao / 100f));
                                            }
                                            if (jiangli1.getYushi() > 0) {
                                                yushi = yushi + jiangli1.getYushi();
                                                tvYsRew.setText("" + yushi);
                                            }
                                        } else {
                                            // Adding 50 to a hongbaoloss of 150 shows 2.0 in both
                                            // the reward text and the loss line.
                                            if (jiangli1.getHongbao() > 0) {
                                                hongbaoloss = hongbaoloss + jiangli1.getHongbao();
                                                tvHbRew.setText("" + (hongbaoloss / 100f));
                                                tvLoss.setText("非白银等级，已损失玉石：" + yushiloss + "  红包：" + (hongbaoloss / 100f));
                                            }
                                            if (jiangli1.getYushi() > 0) {
                                                yushiloss = yushiloss + jiangli1.getYushi();
                                                tvYsRew.setText("" + yushiloss);
                                                tvLoss.setText("非白银等级，已损失玉石：" + yushiloss + "  红包：" + (hongbaoloss / 100f));
                                            }
                                        }

                                        // nengliang is added whatever plxflag is, and only a
                                        // positive gain posts an event.
                                        if (jiangli1.getNengliang() > 0) {
                                            nengliang = nengliang + jiangli1.getNengliang();
                                            tvNlRew.setText("" + nengliang);
                                            // 通知其他页面能量改变 (捞宝箱获得)
                                            HuntingEvent event = new HuntingEvent();
                                            // The event carries tag 6 and only the amount gained
                                            // in this pull, not the new total.
                                            event.setTag(6);
                                            event.setAll(jiangli1.getNengliang());
                                            EventBus.getDefault().post(event);
                                        }
                                        // Only enables the collect button; a canling other than 1
                                        // leaves it in whatever state netData set.
                                        if (jiangli.getCanling() == 1) {
                                            tvLqHb.setEnabled(true);
                                            tvLqHb.setBackgroundResource(R.drawable.shape_7c4725_bg);
                                            tvLqHb.setTextColor(getResources().getColor(R.color.color_e7cf98));
                                        }
                                    }
                                });
                                // The dialog gets the same reward object that the callback
                                // applies.
                                dialog.setReceiveRew(jiangli.getJiangli());
                                dialog.showDialog();
                            }
                        }, (duration));
                        return false;
                    }
                })
                .skipMemoryCache(true)
                .into(ivWangdou);
    }

    /**
     * Builds a confirm dialog from dialog_update_gg with the given message; cancel only closes it,
     * confirm closes it and runs the action clickFlag selects.
     */
    private AlertDialog dialog(String content) {
        AlertDialog.Builder builder = new AlertDialog.Builder(DriftingBoxActivity.this);
        View view = View.inflate(DriftingBoxActivity.this, R.layout.dialog_update_gg, null);
        final AlertDialog alertDialog = builder.setView(view).create();
        view.findViewById(R.id.tv_hint_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        TextView tvMessage = view.findViewById(R.id.tv_hint_message);
        tvMessage.setText(content);
        TextView tvConfirm = view.findViewById(R.id.tv_hint_confirm);
        // Closing first means the dialog is gone before the request and its progress or toast
        // appear.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                // clickFlag is not reset after use, so a later dialog without a new value would
                // repeat the last action.
                if (clickFlag == 1) {
                    applyForBaiyin();
                } else if (clickFlag == 2) {
                    extractMoney();
                }

            }
        });

        return alertDialog;
    }

    /**
     * Runs after the lifecycle binding has been released by super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // drop pending animation steps so nothing runs on the destroyed activity
        bxHandler.removeCallbacksAndMessages(null);
        bxHandler = null;
    }
}
