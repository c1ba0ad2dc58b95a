/*
 * Shows one server-side category of the user's orders ("orderdaifa") page by page, opens order
 * details, and lets the user pay for an order through Alipay or WeChat. init wires the refresh
 * listeners, loads the first page and installs the adapter click handling. initDate fetches the
 * page after lastid and appends its orders, plus lookup maps of goods, addresses and blind-box
 * entries, to lists the adapter and detail screen share. Pull-to-refresh resets the cursor and the
 * lists, and load-more fetches only while the server's more flag is nonzero. Paying goes from the
 * type dialog to pay, then to a worker thread, and finally to mHandler on the main thread.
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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderWaitPayGetFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.include_empty)
    View empty;
    @BindView(R.id.rlv_wait_pay_get)
    RecyclerView recyclerView;
    private OrderAllAdapter orderAdapter;
    /**
     * Paging cursor sent as lorderid. 0 requests the first page, and each successful response
     * replaces it with the server's lastid.
     */
    private int lastid;
    /**
     * Backing list shared with orderAdapter. Pages are appended to it, so it must be cleared
     * whenever lastid goes back to 0, or rows would repeat.
     */
    private List<OrderDate> orderDates = new ArrayList<>();
    /**
     * Goods beans keyed by the order's gid string, merged across pages and read when opening
     * details and by the adapter.
     */
    private Map<String, GoodsArrBean> goodList = new HashMap<>();
    /**
     * Address beans keyed by the order's addressid, merged across pages for the detail screen.
     */
    private Map<Integer, AddressBean> addList = new HashMap<>();
    /**
     * Blind-box beans keyed by the order's mhid, used for orders whose gid is "0".
     */
    private Map<Integer, ManghearrBean> blindMap = new HashMap<>();
    /**
     * Last more flag from the server. 0 means there is no further page.
     */
    private int more;
    /**
     * Adapter position of the order being paid, read when the Alipay result arrives to mark that
     * row paid.
     */
    private int indexRepay;
    private int indexTui;
    /**
     * Courier name from the latest response, passed to the detail screen as kdname.
     */
    private String kdgs;

    /**
     * These two message codes route work posted to mHandler into its Alipay or WeChat branch.
     */
    private final int PAY_FLAG = 136982099;
    private final int PAY_FLAG_WX = 13698200;

    @Override
    protected void init(Bundle savedInstanceState) {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // The response is delivered through the main-thread scheduler, so it runs after init
        // returns and orderAdapter already exists by then.
        initDate();
        orderAdapter = new OrderAllAdapter(R.layout.item_order, orderDates);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(orderAdapter);
        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_action2:
                        // The position captured here is copied into indexRepay only once a pay
                        // type is chosen.
                        SelectPayTypeDialog selectPayTypeDialog = new SelectPayTypeDialog(getContext());
                        selectPayTypeDialog.setOnSelectPayTypeListener(new SelectPayTypeDialog.OnSelectPayTypeListener() {
                            @Override
                            public void selectPayType(String flag) {
                                selectPayTypeDialog.dismissDialog();
                                indexRepay = position;
                                // The dialog's flag becomes zfflag. In pay's callback "1" selects
                                // Alipay and any other value selects WeChat.
                                pay(orderAdapter.getItem(position).getOid(), flag);

                            }
                        });
                        selectPayTypeDialog.showDialog();

                        break;
                    case R.id.linear_order:
                        OrderDate item = orderAdapter.getItem(position);
                        // A gid of "0" means the order has no goods entry. Such an order opens
                        // details only when mhid is nonzero, using the blind-box map. An order
                        // with gid "0" and mhid 0 does nothing on tap.
                        if (!item.getGid().equals("0")) {
                            // The beans are looked up in the merged maps. A missing key puts a
                            // null extra into the intent.
                            GoodsArrBean goodsArrBean = goodList.get(item.getGid());
                            AddressBean addressBean = addList.get(item.getAddressid());
                            Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                            intent.putExtra("item", item);
                            intent.putExtra("info", goodsArrBean);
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
                }
            }
        });
    }


    @Override
    public int getContentViewId() {
        return R.layout.fragment_order_wait_pay_get;
    }


    private void initDate() {
        // The request carries the category flag and the cursor. bindToLifecycle ties the
        // subscription to the fragment's lifecycle.
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "orderdaifa");
        map.put("lorderid", lastid);
        MyApp.getService().getOrderAll(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<OrderAllBean>bindToLifecycle())
                .subscribe(new MyObserver<OrderAllBean>(getActivity(), false) {
                    @Override
                    public void onSuccess(OrderAllBean orderAllBean) {
                        // The session cookie and formhash are stored from every response before
                        // the flag is checked.
                        setBackCookie(orderAllBean.getCcccck());
                        setBackFormhash(orderAllBean.getFormhash());
                        // Both spinners are stopped whichever action, refresh or load-more,
                        // started this request.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        // Flag 1 is success. Flag 2 opens login and clears the other activities.
                        // Any other flag shows the server's message.
                        if (orderAllBean.getFlag() == 1) {
                            // lastid arrives as a string and is parsed for the next request.
                            lastid = Integer.valueOf(orderAllBean.getLastid());
                            orderDates.addAll(orderAllBean.getOrder());
                            goodList.putAll(orderAllBean.getGoodsarr());
                            addList.putAll(orderAllBean.getAddress());
                            blindMap.putAll(orderAllBean.getManghearr());
                            kdgs = orderAllBean.getKdgs();
                            // The check uses the whole accumulated list, so the empty view appears
                            // only when no loaded page returned orders.
                            if (orderDates.size() <= 0) {
                                recyclerView.setVisibility(View.GONE);
                                empty.setVisibility(View.VISIBLE);
                            } else {
                                recyclerView.setVisibility(View.VISIBLE);
                                empty.setVisibility(View.GONE);
                                orderAdapter.setOtherData(goodList);
                                orderAdapter.setNewData(orderDates);
                                orderAdapter.setBlindData(blindMap);
                                orderAdapter.notifyDataSetChanged();
                            }

                            more = orderAllBean.getMore();
                            // The footer state mirrors the more flag, and onLoadMore makes the
                            // same check before requesting.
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

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        orderDates.clear();
        // Notifying right after the clear keeps the adapter from holding positions into rows that
        // no longer exist while the reload is in flight.
        orderAdapter.notifyDataSetChanged();
        goodList.clear();
        addList.clear();
        // With lastid back at 0, initDate fetches the first page again.
        lastid = 0;
        initDate();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // When there is no more data, only the spinner is stopped and no request is sent.
        if (more == 0) {
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
            }
        } else {
            initDate();
        }
    }

    private void pay(String oid, String type) {
        // Asks the server for payment data for order oid with pay type type. Responses with a flag
        // other than 1 are ignored here.
        Map<String, String> map = new HashMap<>();
        map.put("acflag", "orderfure");
        map.put("zfoid", oid);
        map.put("zfflag", type);

        MyApp.getService().rePay(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<RePayBean>bindToLifecycle())
                .subscribe(new MyObserver<RePayBean>(getActivity(), true) {

                    @Override
                    public void onSuccess(RePayBean rePayBean) {
                        setBackCookie(rePayBean.getCcccck());
                        setBackFormhash(rePayBean.getFormhash());
                        if (rePayBean.getFlag() == 1) {
                            // Alipay receives the signed order string from the response, and
                            // WeChat receives the whole OrderBean.
                            if (type.equals("1")) {
                                rePay(rePayBean.getOrder().getResponse());
                            } else {
                                rePayWx(rePayBean.getOrder());
                            }
                        }
                    }
                });
    }

    private void rePay(String order) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // payV2 blocks until the Alipay flow ends, which is why it runs on a worker
                // thread. The true argument shows its loading view.
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(order, true);
                Message msg = new Message();
                msg.what = PAY_FLAG;
                msg.obj = result;
                // The result map goes to mHandler because the toast and list update must run on
                // the main thread.
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void rePayWx(final OrderBean order) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // This thread only posts the OrderBean. The WeChat request itself is built in
                // mHandler on the main thread.
                Message msg = new Message();
                msg.what = PAY_FLAG_WX;
                msg.obj = order;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * The no-argument Handler binds to the looper of the thread creating the fragment, so
     * handleMessage runs on the main thread.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PAY_FLAG:
                    @SuppressWarnings("unchecked")
                    Map<String, String> map = (Map<String, String>) msg.obj;
                    PayResult payResult = new PayResult(map);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        AtyUtils.showShort(getContext(), "支付成功", true);
                        // The row at indexRepay is marked paid, and setNewData with the same list
                        // redraws it.
                        orderDates.get(indexRepay).setIspay("1");
                        orderAdapter.setNewData(orderDates);
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        AtyUtils.showShort(getContext(), "支付失败,请重新支付", true);
                    }
                    break;

                case PAY_FLAG_WX:
                    // The WeChat API is created and registered with the app id before sendReq. The
                    // PayReq fields are copied from the server's OrderBean.
                    IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), null);
                    OrderBean order = (OrderBean) msg.obj;

                    api.registerApp("YOUR_WECHAT_APP_ID");
                    PayReq request = new PayReq();
                    request.appId = "YOUR_WECHAT_APP_ID";
                    request.partnerId = order.getPartnerid();
                    request.prepayId = order.getPrepayid();
                    request.nonceStr = order.getNoncestr();
                    // PayReq takes every field as a string, so the numeric timestamp is converted.
                    request.timeStamp = String.valueOf(order.getTimestamp());
                    request.packageValue = order.getPackageX();
                    request.sign = order.getSign();
                    api.sendReq(request);
                    break;

            }
        }
    };
}
