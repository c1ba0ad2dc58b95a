/*
 * Shows one blind box picked by the intent extra "id" and lets the user pay for it or run the
 * server-side auto group-join mode. init picks the box animation, builds the auto-mode dialog and
 * calls initData. initData fetches the box, the user's address, the balance and the auto-mode
 * state, and fills the screen. From there, clicks lead to the address picker, to balance or Alipay
 * payment, or to starting and stopping auto mode. While auto mode runs, a one-second Timer
 * advances passtm, updates the label and dialog, and polls the server every 60 seconds. Each
 * network reply hands its cookie and formhash back to the base class before its flag is read.
 */
package com.telrevio.zdj.ui.blind;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.telrevio.zdj.R;
import com.telrevio.zdj.api.MyObserver;
import com.telrevio.zdj.app.MyApp;
import com.telrevio.zdj.base.BaseActivity;
import com.telrevio.zdj.base.BaseBean;
import com.telrevio.zdj.dialog.AutoPtDialog;
import com.telrevio.zdj.dialog.DefaultHintDialog;
import com.telrevio.zdj.dialog.PayTypeDialog;
import com.telrevio.zdj.event.PaySuccessEvent;
import com.telrevio.zdj.listener.AutoDialogListener;
import com.telrevio.zdj.listener.AutoPinListener;
import com.telrevio.zdj.listener.HintDialogListener;
import com.telrevio.zdj.listener.OnClickUtils;
import com.telrevio.zdj.ui.blind.adapter.TeamPicAdapter;
import com.telrevio.zdj.ui.blind.bean.AliPayBean;
import com.telrevio.zdj.ui.blind.bean.AutoPTBean;
import com.telrevio.zdj.ui.blind.bean.AutoPinTuanBean;
import com.telrevio.zdj.ui.blind.bean.BlindBoxDetailBean;
import com.telrevio.zdj.ui.blind.bean.BlindItemBean;
import com.telrevio.zdj.ui.common.LoginActivity;
import com.telrevio.zdj.ui.trace.AddressListActivity;
import com.telrevio.zdj.ui.trace.bean.PayResult;
import com.telrevio.zdj.utils.ActivityCollector;
import com.telrevio.zdj.utils.AtyUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the check-change listener so the two payment radio buttons can report into payType.
 */
public class BlindDetailActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.tv_new_add)
    TextView tvNewAdd;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_street)
    TextView tvUserStreet;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_blind_name)
    TextView tvBlindName;
    @BindView(R.id.tv_chai_num)
    TextView tvChaiNum;
    @BindView(R.id.tv_blind_price)
    TextView tvBlindPrice;
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    @BindView(R.id.rb_ali)
    RadioButton rbAli;
    @BindView(R.id.rb_yue)
    RadioButton rbYue;
    @BindView(R.id.tv_yue)
    TextView tvYue;
    @BindView(R.id.tv_gopay)
    TextView tvGopay;
    @BindView(R.id.tv_auto_time)
    TextView tvAutoTime;
    @BindView(R.id.iv_manghe_gif)
    ImageView ivManghe;
    @BindView(R.id.tv_blind_tip)
    TextView tvBlindTip;
    @BindView(R.id.rela_auto)
    RelativeLayout relaAuto;

    /**
     * Horizontal avatar list adapter; created only after initData has filled picList.
     */
    private TeamPicAdapter adapter;
    /**
     * Box id from the intent, default 0; it is sent as "mhid" in every request, and values 1 to 5
     * choose the gif shown.
     */
    private int id;
    private String TAG = "BlindDetailActivity";
    /**
     * Address id sent with payment and auto-mode requests; set from the detail reply and replaced
     * when the address picker returns.
     */
    private String aid = "";
    /**
     * The "what" value that marks an Alipay result message for mHandler.
     */
    private final int SDK_PAY_FLAG = 136982098;
    private final int SDK_PAY_FLAG_Wx = 136982092;
    /**
     * Set by onCheckedChanged to "0", "1" or "2" when a payment radio button becomes checked.
     */
    private String payType = "0";
    private int yue;
    @BindView(R.id.tv_blind_show)
    TextView tvBlindShow;
    /**
     * Box price in yuan, from the server value divided by 100; a price of 0 skips the payment
     * dialog.
     */
    private float price;
    /**
     * User balance in yuan, also divided by 100; compared with price before balance payment or
     * auto mode.
     */
    private float balance;
    private BlindItemBean manghe;
    private AutoPinTuanBean autopin;
    /**
     * Seconds of auto mode so far; seeded from each server reply and raised by one on each timer
     * tick.
     */
    private int passtm;
    /**
     * Timer and task for the one-second tick; created in startTime, cancelled and nulled in
     * stopAutoPin and onDestroy.
     */
    private Timer timer1;
    private TimerTask timerTask;
    private PayTypeDialog payDialog;
    /**
     * Drawable id of the current box gif, reused when the dialog opens or closes; stays 0 if id is
     * outside 1 to 5.
     */
    private int pic;
    /**
     * Auto-mode dialog built once in init; its listener stops auto mode or restores the animation.
     */
    private AutoPtDialog autoDialog;

    // 处理支付宝支付结果
    private Handler mHandler = new Handler() {
        // Runs on the main thread because the Handler was created there; startAliPay posts the
        // blocking SDK result here from its worker thread.
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                Map result = (Map) msg.obj;
                // Only the result status "9000" is treated as paid; then a PaySuccessEvent is
                // posted and the screen goes to the box list.
                if (TextUtils.equals(new PayResult(result).getResultStatus(), "9000")) {
                    EventBus.getDefault().post(new PaySuccessEvent(1));
                    AtyUtils.showShort(getContext(), "支付成功", true);
                    toActivityFinish(BlindListActivity.class);
                } else {
                    AtyUtils.showShort(getApplicationContext(), "支付失败！", true);
                }
            }
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.activity_blind_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) throws Exception {
        id = getIntent().getIntExtra("id", 0);
        // Each id plays its own gif through Glide's asGif so the box animates; opening the dialog
        // later swaps in a still image.
        if (id == 1) {
            pic = R.drawable.manghe1;
            Glide.with(this).asGif().load(R.drawable.manghe1).into(ivManghe);
        } else if (id == 2) {
            pic = R.drawable.manghe2;
            Glide.with(this).asGif().load(R.drawable.manghe2).into(ivManghe);
        } else if (id == 3) {
            pic = R.drawable.manghe3;
            Glide.with(this).asGif().load(R.drawable.manghe3).into(ivManghe);
        } else if (id == 4) {
            pic = R.drawable.manghe4;
            Glide.with(this).asGif().load(R.drawable.manghe4).into(ivManghe);
        } else if (id == 5) {
            pic = R.drawable.manghe5;
            Glide.with(this).asGif().load(R.drawable.manghe5).into(ivManghe);
        }
        // The guard keeps a single dialog; all later updates go through setData and showDialog on
        // this instance.
        if (autoDialog == null) {
            autoDialog = new AutoPtDialog(getContext(), pic, new AutoDialogListener() {
                @Override
                public void clickConfirmButton() {
                    //关闭 弹出提示框
                    new DefaultHintDialog(getContext()).showHintDialog("是否要停止自动拼团？", new HintDialogListener() {
                        @Override
                        public void clickConfirmButton() {
                            stopAutoPin();
                        }

                        @Override
                        public void clickCancelButton() {

                        }
                    });
                }

                // Closing the dialog shows the auto banner so the user can reopen it, and reloads
                // the image with asGif to resume the animation.
                @Override
                public void clickCancelButton() {
                    relaAuto.setVisibility(View.VISIBLE);
                    Glide.with(getContext()).asGif().load(pic).into(ivManghe);
                }

                // Restarts the box animation, which was replaced by a still bitmap when the dialog
                // opened.
                @Override
                public void againConfirmButton() {
                    Glide.with(getContext()).asGif().load(pic).into(ivManghe);
                }
            });
        }

        rbAli.setOnCheckedChangeListener(this);
        rbYue.setOnCheckedChangeListener(this);
        // Listeners are attached before the fetch, so a check made while the request runs still
        // updates payType.
        initData();
    }

    /**
     * Asks the server to stop auto mode for this box with acflag "autostop"; on success it unlocks
     * the pay button and ends the local tick.
     */
    private void stopAutoPin() {
        //停止自动拼团
        Map<String, Object> params = new HashMap<>();
        params.put("acflag", "autostop");
        params.put("mhid", id);
        MyApp.getService().stopAuto(params).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<AutoPTBean>bindToLifecycle())
                .subscribe(new MyObserver<AutoPTBean>(BlindDetailActivity.this, false) {
                    @Override
                    public void onSuccess(AutoPTBean result) {
                        // Null checks on the views guard against the reply arriving after the
                        // layout is gone.
                        setBackFormhash(result.getFormhash());
                        setBackCookie(result.getCcccck());
                        if (result.getFlag() == 1) {
                            // A reply tm of 1 is the stopped state: hide the banner, enable paying
                            // and refresh the dialog with the final counts.
                            if (result.getAutopin().getTm() == 1) {
                                if (relaAuto != null) {
                                    relaAuto.setVisibility(View.GONE);
                                }
                                if (tvGopay != null) {
                                    tvGopay.setEnabled(true);
                                    tvGopay.setAlpha(1f);
                                }
                                // Both fields are set to null after cancel so a later startTime
                                // builds a fresh task and Timer; java.util.Timer will not schedule
                                // a cancelled task again.
                                if (timerTask != null) {
                                    timerTask.cancel();
                                    timerTask = null;
                                }
                                if (timer1 != null) {
                                    timer1.cancel();
                                    timer1 = null;
                                }
                                if (autoDialog != null) {
                                    autoDialog.setData(result.getAutopin().getP(), result.getAutopin().getZ(),
                                            result.getAutopin().getPasstm(), result.getAutopin().getTm());
                                }
                            }
                        } else {
                            AtyUtils.showShort(getContext(), result.getMsg(), true);
                        }
                    }
                });
    }

    /**
     * 获取当前盲盒详情
     */
    private void initData() {
        // Sends acflag "showone" with the box id; flag 1 fills the screen, flag 2 opens the login
        // screen, and any other flag shows the server message.
        Map<String, Object> params = new HashMap<>();
        params.put("acflag", "showone");
        params.put("mhid", id);
        MyApp.getService().blindDetail(params).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BlindBoxDetailBean>bindToLifecycle())
                .subscribe(new MyObserver<BlindBoxDetailBean>(BlindDetailActivity.this, true) {
                    @Override
                    public void onSuccess(BlindBoxDetailBean result) {
                        setBackCookie(result.getCcccck());
                        setBackFormhash(result.getFormhash());
                        if (result.getFlag() == 1) {
                            autopin = result.getAutopin();
                            // passtm is seeded here so the timer counts on from the server's
                            // elapsed time instead of from zero.
                            passtm = autopin.getPasstm();
                            manghe = result.getManghe();
                            // Server prices are in fen: a value of 990 gives 990 / 100f = 9.9,
                            // shown as "合计：9.9元".
                            price = result.getManghe().getPrice() / 100f;
                            tvBlindPrice.setText(result.getManghe().getNm());
                            tvPayPrice.setText("合计：" + price + "元");
                            tvBlindName.setText("可获得超" + price + "元商品");
                            Map avatmap = result.getAvatmap();
                            List uidlist = result.getManghe().getUidlist();
                            // uidlist orders the team members and avatmap maps each uid to an
                            // avatar URL; each URL is added to picList and preloaded so the list
                            // shows it without delay.
                            for (int i = 0; i < result.getManghe().getUidlist().size(); i++) {
                                picList.add((String) avatmap.get(uidlist.get(i)));
                                Glide.with(getContext()).load((String) avatmap.get(uidlist.get(i))).preload();
                            }
                            // Balance uses the same fen to yuan division as price, so the two
                            // compare in one unit.
                            balance = result.getYue() / 100f;
                            aid = result.getAddress().getAid();
                            // An empty tip hides its TextView instead of leaving a blank line.
                            if (!result.getNewmantip().equals("")) {
                                tvBlindTip.setText(result.getNewmantip());
                            } else {
                                tvBlindTip.setVisibility(View.GONE);
                            }
                            tvChaiNum.setText("今日有" + result.getManghe().getGetnum() + "人拆中");
                            recyclerView.setLayoutManager(new LinearLayoutManager(BlindDetailActivity.this, LinearLayoutManager.HORIZONTAL, false));
                            adapter = new TeamPicAdapter(R.layout.item_pic, picList);
                            recyclerView.setAdapter(adapter);
                            // The address is treated as unset only when both linkman and province
                            // are empty; then the add-address prompt shows instead of name and
                            // street.
                            if (result.getAddress().getLinkman().equals("") && result.getAddress().getProvince().equals("")) {
                                tvNewAdd.setVisibility(View.VISIBLE);
                                tvUserName.setVisibility(View.GONE);
                                tvUserStreet.setVisibility(View.GONE);
                            } else {
                                tvNewAdd.setVisibility(View.GONE);
                                tvUserName.setVisibility(View.VISIBLE);
                                tvUserStreet.setVisibility(View.VISIBLE);
                                tvUserName.setText(result.getAddress().getLinkman() + " " + result.getAddress().getMobile());
                                tvUserStreet.setText(result.getAddress().getProvince() + result.getAddress().getCity() + result.getAddress().getQuyu() + result.getAddress().getStreet());
                            }
                            // tm drives the pay button: 0 enables it with no dialog, 1 enables it
                            // and shows the dialog, any other value disables it and starts the
                            // tick.
                            if (autopin.getTm() == 0) {
                                tvGopay.setAlpha(1f);
                                tvGopay.setEnabled(true);
                            } else if (autopin.getTm() == 1) {
                                tvGopay.setAlpha(1f);
                                tvGopay.setEnabled(true);
                                // asBitmap loads a single frame, so the box stops animating while
                                // the dialog is open.
                                Glide.with(getContext()).asBitmap().load(pic).into(ivManghe);
                                if (autoDialog != null) {
                                    autoDialog.setData(autopin.getP(), autopin.getZ(), autopin.getPasstm(), autopin.getTm());
                                    autoDialog.showDialog();
                                }
                            } else {
                                // Alpha 0.6 with setEnabled(false) greys out paying while auto
                                // mode runs, so a manual order cannot be placed at the same time.
                                tvGopay.setAlpha(0.6f);
                                tvGopay.setEnabled(false);
                                Glide.with(getContext()).asBitmap().load(pic).into(ivManghe);
                                if (autoDialog != null) {
                                    autoDialog.setData(autopin.getP(), autopin.getZ(), autopin.getPasstm(), autopin.getTm());
                                    autoDialog.showDialog();
                                }
                                // Counting resumes from the passtm set above, so reopening the
                                // screen continues the elapsed clock.
                                startTime();
                            }
                        } else if (result.getFlag() == 2) {
                            // A flag of 2 sends the user to LoginActivity, then ActivityCollector
                            // is called with that class.
                            startActivity(new Intent(getContext(), LoginActivity.class));
                            ActivityCollector.removeAllNoSetActivity(LoginActivity.class);
                        } else {
                            AtyUtils.showShort(getContext(), result.getMsg(), true);
                        }
                    }
                });
    }

    /**
     * Avatar URLs in uidlist order; shared by reference with TeamPicAdapter.
     */
    private List<String> picList = new ArrayList<>();

    /**
     * One handler for five views, told apart by view id.
     */
    @OnClick({R.id.tv_blind_show, R.id.rl_add_address, R.id.tv_gopay, R.id.rela_auto, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_blind_show:
                // manghe is null until initData succeeds, so the show screen opens only after the
                // detail has loaded.
                if (manghe != null) {
                    Intent intent = new Intent(this, BlindShowActivity.class);
                    intent.putExtra("fid", manghe.getFid());
                    startActivity(intent);
                }
                break;
            case R.id.rl_add_address:
                Intent intent1 = new Intent(getContext(), AddressListActivity.class).putExtra("type", "0");
                // Request code 201 is matched in onActivityResult to take the chosen address.
                startActivityForResult(intent1, 201);
                break;
            case R.id.rela_auto:
                // Shows a still frame first so the box does not animate behind the dialog.
                Glide.with(getContext()).asBitmap().load(pic).into(ivManghe);
                autoDialog.showDialog();
                break;
            case R.id.tv_gopay:
                goPinTuan();
                break;
        }
    }

    /**
     * Starts auto mode with acflag "autopin", the box id and aid; a nonzero tm other than 1 means
     * it is running, so paying is locked and the tick starts.
     */
    private void autoData() {
        //自动拼团
        Map<String, Object> params = new HashMap<>();
        params.put("acflag", "autopin");
        params.put("mhid", id);
        params.put("aid", aid);
        MyApp.getService().autopt(params).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<AutoPTBean>bindToLifecycle())
                .subscribe(new MyObserver<AutoPTBean>(BlindDetailActivity.this, false) {
                    @Override
                    public void onSuccess(AutoPTBean result) {
                        setBackCookie(result.getCcccck());
                        setBackFormhash(result.getFormhash());
                        if (result.getFlag() == 1) {
                            AutoPinTuanBean autopin = result.getAutopin();
                            // The field is reseeded from this reply; the local autopin hides the
                            // field of the same name only inside this method.
                            passtm = autopin.getPasstm();
                            if (autopin.getTm() == 1) {
                                // A tm of 1 here means auto mode is already over, so any running
                                // tick is stopped before the dialog shows the result.
                                if (timer1 != null && timerTask != null) {
                                    timerTask.cancel();
                                    timer1.cancel();
                                }
                                if (autoDialog != null) {
                                    autoDialog.setData(autopin.getP(), autopin.getZ(), autopin.getPasstm(), autopin.getTm());
                                    autoDialog.showDialog();
                                }
                            } else if (autopin.getTm() != 0) {
                                // The tick starts before the dialog is shown so the label and
                                // dialog time begin from the server's passtm.
                                startTime();
                                tvGopay.setAlpha(0.6f);
                                tvGopay.setEnabled(false);
                                Glide.with(getContext()).asBitmap().load(pic).into(ivManghe);
                                autoDialog.setData(autopin.getP(), autopin.getZ(), autopin.getPasstm(), autopin.getTm());
                                autoDialog.showDialog();
                            }
                        } else {
                            AtyUtils.showShort(getContext(), result.getMsg(), true);
                        }
                    }
                });
    }

    /**
     * Schedules a tick at once and then every 1000 ms; the same task and Timer fields are reused
     * when present.
     */
    public void startTime() {
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // TimerTask runs on the Timer's own thread, so view and dialog updates are
                    // posted to the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // 在这里执行定时器要执行的操作
                            passtm++;
                            if (tvAutoTime != null) {
                                tvAutoTime.setText(getStringTime(passtm));
                            }
                            if (autoDialog != null) {
                                autoDialog.setTime(passtm);
                            }
                            //每一分钟刷新一下
                            if (passtm % 60 == 0) {
                                // passtm % 60 is 0 at 60, 120, 180 and so on, so the server is
                                // polled once per full minute; seeding passtm from the server sets
                                // where that minute falls.
                                autoCheck();
                            }
                        }
                    });
                }
            };
        }
        if (timer1 == null) {
            timer1 = new Timer();
        }
        // Delay 0 makes the first tick run at once, so the label shows passtm + 1 right after the
        // call.
        timer1.schedule(timerTask, 0, 1000);
    }

    /**
     * This polls the server's auto status once a minute and updates the dialog with the returned
     * progress. The stop test reads this reply's tm.
     */
    private void autoCheck() {
        // Sends only acflag "autocheck" and the box id; this request carries no address.
        Map<String, Object> params = new HashMap<>();
        params.put("acflag", "autocheck");
        params.put("mhid", id);
        MyApp.getService().autopt(params).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<AutoPTBean>bindToLifecycle())
                .subscribe(new MyObserver<AutoPTBean>(BlindDetailActivity.this, false) {
                    @Override
                    public void onSuccess(AutoPTBean result) {
                        setBackCookie(result.getCcccck());
                        setBackFormhash(result.getFormhash());
                        if (result.getAutopin().getTm() == 1) {
                            if (timer1 != null && timerTask != null) {
                                timerTask.cancel();
                                timer1.cancel();
                            }
                        }
                        if (autoDialog != null) {
                            // The dialog is reshown on every poll, with a still frame behind it.
                            Glide.with(getContext()).asBitmap().load(pic).into(ivManghe);
                            autoDialog.setData(result.getAutopin().getP(), result.getAutopin().getZ(),
                                    result.getAutopin().getPasstm(), result.getAutopin().getTm());
                            autoDialog.showDialog();
                        }
                    }
                });
    }

    /**
     * Formats seconds as hours, minutes and seconds: 3725 gives 3725 / 3600 = 1, (3725 % 3600) /
     * 60 = 2 and 3725 % 60 = 5, so "01:02:05".
     */
    private String getStringTime(int passtm) {
        int hours = passtm / 3600;
        int minutes = (passtm % 3600) / 60;
        int seconds = passtm % 60;
        // Locale.CHINA fixes the digit format; %02d pads each part to two digits, and hours past
        // 99 just grow wider.
        String result = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        return result;
    }


    /**
     * Entry for the pay button: checks the address, then pays from balance straight away for a
     * free box or opens the payment choice dialog.
     */
    private void goPinTuan() {
        // Repeated taps in quick succession on tv_gopay are ignored, so one tap sends at most one
        // order.
        if (!OnClickUtils.isFastDoubleClick(R.id.tv_gopay)) {
            // An aid of "0" stops the order with a prompt to add an address.
            if (aid.equals("0")) {
                AtyUtils.showShort(getContext(), "快去添加新地址吧！", true);
                return;
            }
            // A price of exactly 0 needs no payment choice, so the balance call is made with no
            // dialog and no balance check.
            if (price == 0) {
                yuePay();
            } else {
                // The dialog and its listener are built on first use and kept, so later taps reuse
                // them.
                if (payDialog == null) {
                    payDialog = new PayTypeDialog(getContext(), id, new AutoPinListener() {
                        @Override
                        public void payCallBack(String flag) {
                            if (flag.equals("ali")) {
                                aliPay();
                            } else if (flag.equals("yue")) {
                                // Example: balance 5.0 and price 9.9 stop here with "当前余额不足" and
                                // no request is sent.
                                if (balance < price) {
                                    AtyUtils.showShort(getContext(), "当前余额不足", true);
                                    return;
                                }
                                yuePay();
                            } else if (flag.equals("wx")) {

                            }
                        }

                        @Override
                        public void openAutoCallBack() {
                            // Auto mode needs the same address and balance checks as a balance
                            // payment before autoData is called.
                            if (aid.equals("0")) {
                                AtyUtils.showShort(getContext(), "快去添加新地址吧！", true);
                            } else {
                                if (balance < price) {
                                    AtyUtils.showShort(getContext(), "当前余额不足", true);
                                    return;
                                }
                                //开启自动拼团
                                autoData();
                            }
                        }
                    });
                }
                // Called on every tap so the dialog shows the balance as last loaded.
                payDialog.setFlag(1, balance);
                payDialog.showDialog();
            }
        }
    }

    /**
     * Pays from the balance with acflag "yuepay", the address and the box id; the outcome is read
     * from the flag of the reply.
     */
    private void yuePay() {
        Map<String, Object> params = new HashMap<>();
        params.put("acflag", "yuepay");
        params.put("aid", aid);
        params.put("mhid", id);
        MyApp.getService().mangheYuePay(params).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseBean>bindToLifecycle())
                .subscribe(new MyObserver<BaseBean>(BlindDetailActivity.this, true) {
                    @Override
                    public void onSuccess(BaseBean result) {
                        setBackFormhash(result.getFormhash());
                        setBackCookie(result.getCcccck());
                        // Success is handled as in the Alipay path: post PaySuccessEvent(1), show
                        // a toast and go to the box list.
                        if (result.getFlag() == 1) {
                            EventBus.getDefault().post(new PaySuccessEvent(1));
                            AtyUtils.showShort(getContext(), "支付成功", true);
                            toActivityFinish(BlindListActivity.class);
                        } else {
                            AtyUtils.showShort(getContext(), result.getMsg(), true);
                        }
                    }
                });
    }

    /**
     * Asks the server to create an Alipay order with acflag "zhifubao"; the response string in the
     * reply is what the SDK needs to start paying.
     */
    private void aliPay() {
        Map<String, Object> params = new HashMap<>();
        params.put("acflag", "zhifubao");
        params.put("aid", aid);
        params.put("mhid", id);
        MyApp.getService().manghePay(params).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<AliPayBean>bindToLifecycle())
                .subscribe(new MyObserver<AliPayBean>(BlindDetailActivity.this, false) {
                    @Override
                    public void onSuccess(AliPayBean result) {
                        setBackCookie(result.getCcccck());
                        setBackFormhash(result.getFormhash());
                        if (result.getFlag() == 1) {
                            // A flag of 1 passes the order response to startAliPay; anything else
                            // only shows the server message.
                            startAliPay(result.getOrder().getResponse());
                        } else {
                            AtyUtils.showShort(getContext(), result.getMsg(), true);
                        }
                    }
                });
    }

    /**
     * Runs the Alipay SDK on a new thread because payV2 blocks until the user finishes in the
     * payment UI.
     */
    private void startAliPay(String sign) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(BlindDetailActivity.this);
                // The second argument lets the SDK show its loading UI; the result map is read
                // later through PayResult.
                Map<String, String> result = alipay.payV2(sign, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Results go back through mHandler so the toast and navigation run on the main
                // thread.
                mHandler.sendMessage(msg);

            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Unchecks are ignored, so only the newly checked button sets payType: "0" for Alipay, "2" for
     * balance.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!isChecked) {
            return;
        }
        switch (buttonView.getId()) {
            case R.id.rb_weixin_pay:
                payType = "1";
                break;
            case R.id.rb_ali:
                payType = "0";
                break;
            case R.id.rb_yue:
                payType = "2";
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the address picker started with 201 is handled; a cancelled pick or null data
        // leaves the current address as it is.
        if (201 == requestCode) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    String name = data.getStringExtra("name");
                    String phone = data.getStringExtra("phone");
                    String address = data.getStringExtra("address");
                    // The picked address id replaces aid, so the next payment or auto-mode request
                    // uses the new address.
                    aid = data.getStringExtra("aidset");
                    tvNewAdd.setVisibility(View.GONE);
                    tvUserName.setVisibility(View.VISIBLE);
                    tvUserStreet.setVisibility(View.VISIBLE);
                    tvUserName.setText(name + " " + phone);
                    tvUserStreet.setText(address);
                }
            }
        }
    }

    /**
     * Stops and clears the tick so no more UI-thread updates are queued after the screen is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer1 != null) {
            timer1.cancel();
            timer1 = null;
        }
    }
}
