/*
 * Shows the member plans in a three-column grid and their rights in a list, both filled from one
 * vipshow reply, and always keeps one plan chosen. On the pay tap it sends the chosen plan's id to
 * vippay and passes the returned order to Alipay on a worker thread, and the result comes back
 * through mHandler on the main thread. Each reply's cookie and form hash are stored before its
 * flag is read. Flag 2 in either reply leads to the login screen, and any flag other than 1 or 2
 * shows the reply's message.
 */
package com.telrevio.zdj.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrevio.zdj.R;
import com.telrevio.zdj.api.MyObserver;
import com.telrevio.zdj.app.MyApp;
import com.telrevio.zdj.base.BaseActivity;
import com.telrevio.zdj.event.UserInfoUpdateEvent;
import com.telrevio.zdj.ui.blind.bean.AliPayBean;
import com.telrevio.zdj.ui.common.LoginActivity;
import com.telrevio.zdj.ui.me.adapter.TeQuanListAdapter;
import com.telrevio.zdj.ui.me.adapter.VipListAdapter;
import com.telrevio.zdj.ui.me.bean.QuanyiBean;
import com.telrevio.zdj.ui.me.bean.VipClsBean;
import com.telrevio.zdj.ui.me.bean.VipInitBean;
import com.telrevio.zdj.ui.trace.bean.PayResult;
import com.telrevio.zdj.utils.ActivityCollector;
import com.telrevio.zdj.utils.AtyUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 开通会员: the member plans and rights from "vipshow"; the chosen plan is paid through Alipay
 * ("vippay" gives the signed order). A paid plan tells the user screens through
 * UserInfoUpdateEvent(1) and closes this one.
 */
public class OpenVipActivity extends BaseActivity {
    /**
     * Tag that ties startAliPay's message to handleMessage; both sides must use this same field.
     */
    private final int SDK_PAY_FLAG = 136982097;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.commonTitle)
    TextView commonTitle;
    @BindView(R.id.recycler_vip)
    RecyclerView recyclerVip;
    @BindView(R.id.recycler_tequan)
    RecyclerView recyclerTequan;
    private VipListAdapter vipListAdapter;
    private TeQuanListAdapter teQuanListAdapter;
    /**
     * The adapters receive these same list objects, so replies clear and refill them in place
     * instead of replacing them.
     */
    private List<VipClsBean> vipClsBeans = new ArrayList<>();
    private List<QuanyiBean> quanyiBeans = new ArrayList<>();
    /**
     * Position of the chosen plan; -1 until the plans arrive.
     */
    private int selected = -1;

    /**
     * Bound to the main looper, so the result handling below runs on the UI thread even though the
     * message is sent from a worker thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                // Only "9000" is a payment; anything else, a cancel too, is a failure.
                if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                    AtyUtils.showShort(getContext(), "支付成功", true);
                    // Posted before finish(), so subscribers get the refresh while this screen
                    // closes.
                    EventBus.getDefault().post(new UserInfoUpdateEvent(1));
                    finish();
                } else {
                    // The screen stays open after a failure, and the chosen plan is kept so the
                    // user can tap pay again.
                    AtyUtils.showShort(getApplicationContext(), "支付失败！", true);
                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_vip;
    }

    @Override
    protected void init(Bundle savedInstanceState) throws Exception {
        setToolBar(toolbar);
        commonTitle.setText("开通会员");
        vipListAdapter = new VipListAdapter(R.layout.item_vip_cls, vipClsBeans);
        recyclerVip.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerVip.setAdapter(vipListAdapter);
        // Only taps on the ll_vip_bg child change the plan; clicks on other children of the item
        // are ignored here.
        vipListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ll_vip_bg) {
                    select(position);
                }
            }
        });
        teQuanListAdapter = new TeQuanListAdapter(R.layout.item_te_quan, quanyiBeans);
        recyclerTequan.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerTequan.setAdapter(teQuanListAdapter);
        // Fires once per init; until the reply arrives the plan list is empty and selected stays
        // -1.
        vipShow();
    }

    /**
     * Marks one plan with isSelect 1 and the rest with 0 (three plans and position 2 give 0, 0, 1)
     * and keeps the position for the pay tap.
     */
    private void select(int position) {
        for (int i = 0; i < vipClsBeans.size(); i++) {
            vipClsBeans.get(i).setIsSelect(i == position ? 1 : 0);
        }
        selected = position;
        // A full redraw is used because two items change: the old choice and the new one.
        vipListAdapter.notifyDataSetChanged();
    }

    private void vipShow() {
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "vipshow");
        // Runs on the io scheduler, delivers on the main thread, and bindToLifecycle ends the
        // subscription with the activity so a late reply is not handled.
        MyApp.getService().vipshow(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<VipInitBean>bindToLifecycle())
                .subscribe(new MyObserver<VipInitBean>(this, false) {
                    @Override
                    public void onSuccess(VipInitBean bean) {
                        // Stored on every reply, before the flag is checked.
                        setBackCookie(bean.getCcccck());
                        setBackFormhash(bean.getFormhash());
                        if (bean.getFlag() == 1) {
                            // Refilled in place because the adapter holds this same list;
                            // setNewData then redraws it.
                            vipClsBeans.clear();
                            vipClsBeans.addAll(bean.getVipcls());
                            vipListAdapter.setNewData(vipClsBeans);
                            // The first plan starts out chosen.
                            if (vipClsBeans.size() > 0) {
                                // select(0) runs only after the new plans are in, so selected
                                // points into the current list; an empty reply leaves it at -1.
                                select(0);
                            }
                            quanyiBeans.clear();
                            quanyiBeans.addAll(bean.getQuanyi());
                            teQuanListAdapter.setNewData(quanyiBeans);
                        } else if (bean.getFlag() == 2) {
                            startActivity(new Intent(getContext(), LoginActivity.class));
                            ActivityCollector.removeAllNoSetActivity(LoginActivity.class);
                        } else {
                            AtyUtils.showShort(getContext(), bean.getMsg(), true);
                        }
                    }
                });
    }

    @OnClick(R.id.tv_pay)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_pay) {
            // No plan chosen, either because the plans have not loaded or because the list came
            // back empty, so the tap does nothing.
            if (selected < 0) {
                return;
            }
            // selected was set by select() after the last load, so it indexes vipClsBeans as it
            // stands.
            vipPay(vipClsBeans.get(selected));
        }
    }

    private void vipPay(VipClsBean vipCls) {
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "vippay");
        // Only the plan id is sent; the price shown on screen is not.
        map.put("vipid", vipCls.getId());
        MyApp.getService().vippay(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<AliPayBean>bindToLifecycle())
                .subscribe(new MyObserver<AliPayBean>(this, true) {
                    @Override
                    public void onSuccess(AliPayBean result) {
                        setBackCookie(result.getCcccck());
                        setBackFormhash(result.getFormhash());
                        if (result.getFlag() == 1) {
                            // The order's response string is handed unchanged to payV2 as the
                            // signed order.
                            startAliPay(result.getOrder().getResponse());
                        } else if (result.getFlag() == 2) {
                            startActivity(new Intent(getContext(), LoginActivity.class));
                            ActivityCollector.removeAllNoSetActivity(LoginActivity.class);
                        } else {
                            AtyUtils.showShort(getContext(), result.getMsg(), true);
                        }
                    }
                });
    }

    /**
     * PayTask.payV2 blocks until the payment ends, so it runs on its own thread and hands the
     * result to mHandler.
     */
    private void startAliPay(final String sign) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(OpenVipActivity.this);
                // true asks the SDK to show its own loading view; the call returns only after the
                // payment flow ends.
                Map<String, String> result = alipay.payV2(sign, true);
                // Wraps the result Map in a message tagged SDK_PAY_FLAG so handleMessage picks it
                // out.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        }).start();
    }
}
