/*
 * Shows a paged list of orders waiting for payment and lets the user pay one with Alipay or
 * WeChat. init registers the refresh listeners, calls initDate for the first page and attaches the
 * adapter to the shared orderDates list. Each initDate call adds one more page, using lastid as
 * its cursor. Tapping a row opens OrderDetailActivity with entries looked up in the maps that
 * initDate fills. Tapping the pay button records the row in indexRepay and calls pay, whose server
 * reply goes through rePay or rePayWx to mHandler on the main thread, which updates the row or
 * sends the WeChat request.
 */
package com.telrevio.zdj.ui.me.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.telrevio.zdj.R;
import com.telrevio.zdj.api.MyObserver;
import com.telrevio.zdj.app.MyApp;
import com.telrevio.zdj.base.BaseFragment;
import com.telrevio.zdj.dialog.SelectPayTypeDialog;
import com.telrevio.zdj.ui.common.LoginActivity;
import com.telrevio.zdj.ui.me.OrderDetailActivity;
import com.telrevio.zdj.ui.me.adapter.OrderAllAdapter;
import com.telrevio.zdj.ui.me.bean.AddressBean;
import com.telrevio.zdj.ui.me.bean.GoodsArrBean;
import com.telrevio.zdj.ui.me.bean.ManghearrBean;
import com.telrevio.zdj.ui.me.bean.OrderAllBean;
import com.telrevio.zdj.ui.me.bean.OrderDate;
import com.telrevio.zdj.ui.me.bean.RePayBean;
import com.telrevio.zdj.ui.trace.bean.OrderBean;
import com.telrevio.zdj.ui.trace.bean.PayResult;
import com.telrevio.zdj.utils.ActivityCollector;
import com.telrevio.zdj.utils.AtyUtils;
import com.telrevio.zdj.widget.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements both refresh listener interfaces itself, so init registers this instance for
 * pull-to-refresh and for load-more.
 */
public class OrderWaitPayFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.rlv_wait_pay)
    RecyclerView recyclerView;
    @BindView(R.id.include_empty)
    View empty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Message codes that mHandler switches on to tell the Alipay result from the WeChat order; the
     * only requirement is that they differ.
     */
    private final int PAY_FLAG = 136982099;
    private final int PAY_FLAG_WX = 13698200;
    private String TAG = "OrderWaitPayFragment";
    private OrderAllAdapter orderAdapter;
    /**
     * Paging cursor sent as lorderid: 0 asks for the first page, and each successful response
     * replaces it with the server's lastid so the next initDate continues from there.
     */
    private int lastid;
    /**
     * The more value from the last page; onLoadMore skips the request when it is 0.
     */
    private int more;
    /**
     * Taken from the latest response and passed unchanged to the detail screen as kdname.
     */
    private String kdgs;
    /**
     * Adapter position of the order being paid; a single int, so a newer pay choice replaces an
     * earlier one before mHandler reads it.
     */
    private int indexRepay;
    private int indexTui;
    /**
     * Same list instance the adapter displays: pages are appended to it and onRefresh clears it.
     */
    private List<OrderDate> orderDates = new ArrayList<>();
    /**
     * Lookup tables merged from every page and read on a row tap: goods by gid string, addresses
     * by addressid, blindMap entries by mhid.
     */
    private Map<String, GoodsArrBean> goodList = new HashMap<>();
    private Map<Integer, AddressBean> addList = new HashMap<>();
    private Map<Integer, ManghearrBean> blindMap = new HashMap<>();


    @Override
    protected void init(Bundle savedInstanceState) {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        initDate();
        orderAdapter = new OrderAllAdapter(R.layout.item_order, orderDates);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(orderAdapter);
        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                switch (view.getId()) {
                    case R.id.linear_order:
                        OrderDate item = orderAdapter.getItem(i);
                        // A gid other than "0" sends the goods entry; gid "0" with a non-zero mhid
                        // sends the blindMap entry instead; gid "0" with mhid 0 opens nothing. A
                        // key missing from a map gives a null extra.
                        if (!item.getGid().equals("0")) {
                            GoodsArrBean info = goodList.get(item.getGid());
                            AddressBean addressBean = addList.get(item.getAddressid());
                            Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                            intent.putExtra("item", item);
                            intent.putExtra("info", info);
                            intent.putExtra("address", addressBean);
                            intent.putExtra("id", item.getMhid());
                            intent.putExtra("gid", item.getGid());
                            intent.putExtra("kdname", kdgs);
                            startActivity(intent);
                        } else if (item.getMhid() != 0 && item.getGid().equals("0")) {
                            ManghearrBean manghearrBean = blindMap.get(item.getMhid());
                            AddressBean addressBean = addList.get(item.getAddressid());
                            Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                            intent.putExtra("item", item);
                            intent.putExtra("manghe", manghearrBean);
                            intent.putExtra("address", addressBean);
                            intent.putExtra("id", item.getMhid());
                            intent.putExtra("gid", item.getGid());
                            intent.putExtra("kdname", kdgs);
                            startActivity(intent);
                        }
                        break;

                    case R.id.tv_action2:// 支付
                        // The dialog returns the chosen type string; pay treats "1" as Alipay and
                        // any other value as WeChat.
                        SelectPayTypeDialog selectPayTypeDialog = new SelectPayTypeDialog(getContext());
                        selectPayTypeDialog.setOnSelectPayTypeListener(new SelectPayTypeDialog.OnSelectPayTypeListener() {
                            @Override
                            public void selectPayType(String type) {
                                selectPayTypeDialog.dismissDialog();
                                // Saved so that mHandler can mark this row as paid when Alipay
                                // reports success.
                                indexRepay = i;
                                pay(orderAdapter.getItem(i).getOid(), type);
                            }
                        });
                        selectPayTypeDialog.showDialog();
                        break;
                }
            }
        });

    }

    private void initDate() {
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "orderdaipay");
        map.put("lorderid", lastid);
        MyApp.getService().getOrderAll(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new MyObserver<OrderAllBean>(getActivity(), false) {
                    @Override
                    public void onSuccess(OrderAllBean orderAllBean) {

                        // Cookie and form hash go to the base class on every response, whatever
                        // the flag.
                        setBackCookie(orderAllBean.getCcccck());
                        setBackFormhash(orderAllBean.getFormhash());
                        // Both spinners are stopped because initDate serves the first load,
                        // refresh and load-more alike.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        // Flag 1 appends the page, flag 2 opens LoginActivity and removes the
                        // other activities, and any other flag shows the server's message.
                        if (orderAllBean.getFlag() == 1) {
                            lastid = Integer.valueOf(orderAllBean.getLastid());
                            orderDates.addAll(orderAllBean.getOrder());
                            goodList.putAll(orderAllBean.getGoodsarr());
                            addList.putAll(orderAllBean.getAddress());
                            blindMap.putAll(orderAllBean.getManghearr());
                            kdgs = orderAllBean.getKdgs();
                            Logger.e(TAG, "大小：" + orderDates.size());
                            // The adapter already holds orderDates, so notifyDataSetChanged alone
                            // is enough to show an empty list.
                            if (orderDates.size() <= 0) {
                                empty.setVisibility(View.VISIBLE);
                                orderAdapter.notifyDataSetChanged();
                            } else {
                                empty.setVisibility(View.GONE);
                                orderAdapter.setOtherData(goodList);
                                orderAdapter.setNewData(orderDates);
                                orderAdapter.setBlindData(blindMap);
                                orderAdapter.notifyDataSetChanged();
                            }
                            more = orderAllBean.getMore();
                            // For example, more = 0 on the last page sets no-more-data so the
                            // footer stops loading, while any other value lets load-more run
                            // again.
                            if (more == 0) {
                                refreshLayout.setNoMoreData(true);
                            } else {
                                refreshLayout.setNoMoreData(false);
                            }
                        } else if (orderAllBean.getFlag() == 2) {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                            ActivityCollector.removeAllNoSetActivity(LoginActivity.class);
                        } else {
                            AtyUtils.showShort(getContext(), orderAllBean.getMsg(), true);
                        }
                    }
                });
    }

    /**
     * @param zfoid 订单号  zfflag 支付类型
     *              acflag=orderfure&zfoid=2&zfflag=1
     */
    private void pay(String zfoid, String zfflag) {
        // Asks the server (acflag orderfure) to prepare payment for order zfoid. Only a flag of 1
        // goes on: type "1" passes the Alipay order string to rePay and any other type passes the
        // WeChat order fields to rePayWx. Other flags only store cookie and form hash.
        Map<String, String> map = new HashMap<>();
        map.put("acflag", "orderfure");
        map.put("zfoid", zfoid);
        map.put("zfflag", zfflag);
        MyApp.getService().rePay(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new MyObserver<RePayBean>(getActivity(), true) {
                    @Override
                    public void onSuccess(RePayBean refundAllBean) {
                        setBackCookie(refundAllBean.getCcccck());
                        setBackFormhash(refundAllBean.getFormhash());
                        if (refundAllBean.getFlag() == 1) {
                            if (zfflag.equals("1")) {      //支付宝
                                rePay(refundAllBean.getOrder().getResponse());
                            } else {                    //微信支付
                                rePayWx(refundAllBean.getOrder());
                            }
                        }
                    }
                });
    }


    /**
     * 支付宝支付
     */
    private void rePay(String info) {
        // PayTask.payV2 blocks until the Alipay screen finishes, so it runs on a new thread and
        // its result map returns to the main thread through mHandler under PAY_FLAG.
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(info, true);
                Message msg = new Message();
                msg.what = PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 微信支付
     */
    private void rePayWx(final OrderBean info) {
        // Only forwards the server's order to mHandler under PAY_FLAG_WX; the WeChat request
        // itself is built and sent in the handler.
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = PAY_FLAG_WX;
                msg.obj = info;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Built with the no-argument constructor while the fragment is created, so it uses that
     * thread's Looper and both pay results are handled there.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PAY_FLAG: {
                    // The Alipay result map is wrapped in PayResult to read its status and result
                    // fields.
                    Map<String, String> resultMap= (Map<String, String>) msg.obj;
                    PayResult payResult = new PayResult(resultMap);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        AtyUtils.showShort(getContext(), "支付成功", true);
                        // Marks the stored row as paid in place and resets the adapter data; the
                        // row stays in the list until the next refresh reloads it.
                        orderDates.get(indexRepay).setIspay("1");
                        orderAdapter.setNewData(orderDates);
                    } else {
                        AtyUtils.showShort(getContext(), "支付失败,请重新支付", true);
                    }
                    break;
                }
                case PAY_FLAG_WX: {

                    // For each WeChat payment, an API object is created, the app is registered and
                    // a PayReq is filled from the server's fields. timeStamp is turned into a
                    // String because PayReq stores it as one.
                    IWXAPI msgApi = WXAPIFactory.createWXAPI(getActivity(), null);
                    // 将该app注册到微信
                    OrderBean info = (OrderBean) msg.obj;
                    msgApi.registerApp("YOUR_WX_APP_ID");
                    PayReq request = new PayReq();
                    request.appId = "YOUR_WX_APP_ID";
                    request.partnerId = info.getPartnerid();
                    request.prepayId = info.getPrepayid();
                    request.nonceStr = info.getNoncestr();
                    request.timeStamp = String.valueOf(info.getTimestamp());
                    request.packageValue = info.getPackageX();
                    request.sign = info.getSign();
                    msgApi.sendReq(request);
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public int getContentViewId() {
        // Layout that contains refreshLayout, include_empty and rlv_wait_pay, the views bound by
        // the generated binding.
        return R.layout.fragment_order_wait_pay;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets paging so initDate loads the first page again. The adapter is notified right
        // after the clear so it does not keep stale rows while the request is pending; the goods
        // and address maps are emptied and lastid goes back to 0.
        orderDates.clear();
        orderAdapter.notifyDataSetChanged();
        goodList.clear();
        addList.clear();
        lastid = 0;
        initDate();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // With more at 0, only the load-more spinner is stopped and no request is sent.
        if (more == 0) {
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
            }
        } else {
            initDate();
        }
    }


}
