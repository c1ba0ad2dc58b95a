/*
 * Lists the user's orders fetched with acflag "orderdaishou", paged by the last order id, and lets
 * a row open a detail screen or start payment again. init wires the refresh layout and adapter and
 * fires the first initDate call. Each successful response appends orders and merges the goods,
 * address and mhid lookup maps that row clicks and the adapter read. Paying sends the oid and
 * chosen type to rePay, then either runs the Alipay PayTask on a worker thread or hands the
 * returned OrderBean to the WeChat SDK, both routed back through mHandler. indexRepay carries the
 * tapped row from the click to the Alipay result so that row can be marked paid.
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

/**
 * The fragment is its own refresh and load-more listener, so both gestures re-enter initDate with
 * the paging state held in the fields below.
 */
public class OrderWaitSendFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.rlv_wait_send)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.include_empty)
    View empty;


    /**
     * Id of the last order on the previous page, sent as lorderid; 0 requests the first page, and
     * onRefresh resets it to 0.
     */
    private int lastid;
    private OrderAllAdapter orderAdapter;
    /**
     * Server flag from the last response; 0 disables load-more in the layout and makes onLoadMore
     * return without a request.
     */
    private int more;
    /**
     * Taken from each successful response and passed unchanged to the detail screen as kdname.
     */
    private String kdgs;
    /**
     * Message codes for mHandler that tell an Alipay result apart from a WeChat order to send.
     */
    private final int PAY_FLAG = 136982099;
    private final int PAY_FLAG_WX = 13698200;

    /**
     * The list the adapter shows. Pages are appended here, and this same list object is passed to
     * the adapter's constructor and to setNewData.
     */
    private List<OrderDate> orderDates = new ArrayList<>();
    /**
     * Lookup maps merged from every page: goods keyed by the gid string, addresses by address id,
     * and mhid entries by mhid. Row clicks resolve an order's related data through them.
     */
    private Map<String, GoodsArrBean> goodList = new HashMap<>();
    private Map<Integer, AddressBean> addList = new HashMap<>();
    private Map<Integer, ManghearrBean> blindMap = new HashMap<>();
    /**
     * Adapter position of the order whose repay flow is running, read when the Alipay result
     * arrives.
     */
    private int indexRepay;
    private int indexTui;


    @Override
    public int getContentViewId() {
        return R.layout.fragment_order_wait_send;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        // The request starts before the adapter exists. This works because the response is
        // observed on the main thread, so it runs only after init returns and orderAdapter has
        // been set.
        initDate();
        orderAdapter = new OrderAllAdapter(R.layout.item_order, orderDates);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(orderAdapter);
        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.linear_order:
                        // Routing depends on gid. Any value other than "0" sends the goods entry.
                        // gid "0" with a nonzero mhid sends the blind-box entry instead. gid "0"
                        // with mhid 0 opens nothing.
                        OrderDate orderDate = orderAdapter.getItem(position);
                        //跳转到订单详情
                        if (!orderDate.getGid().equals("0")) {
                            GoodsArrBean goodsArrBean = goodList.get(orderDate.getGid());
                            AddressBean addressBean = addList.get(orderDate.getAddressid());
                            Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                            intent.putExtra("item", orderDate);
                            intent.putExtra("info", goodsArrBean);
                            intent.putExtra("address", addressBean);
                            intent.putExtra("id", orderDate.getMhid());
                            intent.putExtra("gid", orderDate.getGid());
                            intent.putExtra("kdname", kdgs);
                            startActivity(intent);

                        }
                        //盲盒
                        else if (orderDate.getMhid() != 0 && orderDate.getGid().equals("0")) {
                            ManghearrBean manghearrBean = blindMap.get(orderDate.getMhid());
                            AddressBean addressBean = addList.get(orderDate.getAddressid());
                            Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                            intent.putExtra("item", orderDate);
                            intent.putExtra("manghe", manghearrBean);
                            intent.putExtra("address", addressBean);
                            intent.putExtra("id", orderDate.getMhid());
                            intent.putExtra("gid", orderDate.getGid());
                            intent.putExtra("kdname", kdgs);
                            startActivity(intent);
                        }
                        break;
                    // Repay button: the type chosen in the dialog goes straight to pay, where "1"
                    // selects Alipay and any other value selects WeChat.
                    case R.id.tv_action2:
                        SelectPayTypeDialog selectPayTypeDialog = new SelectPayTypeDialog(getContext());
                        selectPayTypeDialog.setOnSelectPayTypeListener(new SelectPayTypeDialog.OnSelectPayTypeListener() {
                            @Override
                            public void selectPayType(String type) {
                                selectPayTypeDialog.dismissDialog();
                                // Stored before the request so the Alipay callback can mark this
                                // row. Starting another repay before the first result arrives
                                // replaces it.
                                indexRepay = position;
                                pay(orderAdapter.getItem(position).getOid(), type);

                            }
                        });
                        selectPayTypeDialog.showDialog();
                        break;


                }
            }
        });


    }

    /**
     * Fetches the page after lastid and merges it into the shared state. Flag 1 is success, 2
     * opens login and removes other activities, and anything else shows the server message.
     */
    private void initDate() {
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "orderdaishou");
        map.put("lorderid", lastid);
        MyApp.getService().getOrderAll(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(new MyObserver<OrderAllBean>(getActivity(), false) {
                    @Override
                    public void onSuccess(OrderAllBean orderAllBean) {
                        // The cookie and form hash from every response are stored back before the
                        // flag is checked.
                        setBackCookie(orderAllBean.getCcccck());
                        setBackFormhash(orderAllBean.getFormhash());

                        // Guards against the view binding having been cleared. Both finish calls
                        // are made because the same method serves refresh and load-more.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        if (orderAllBean.getFlag() == 1) {
                            // lastid arrives as a string and is parsed here; a non-numeric value
                            // throws NumberFormatException.
                            lastid = Integer.valueOf(orderAllBean.getLastid());
                            orderDates.addAll(orderAllBean.getOrder());
                            goodList.putAll(orderAllBean.getGoodsarr());
                            addList.putAll(orderAllBean.getAddress());
                            blindMap.putAll(orderAllBean.getManghearr());
                            kdgs = orderAllBean.getKdgs();
                            // Emptiness is judged on the accumulated list, so an empty later page
                            // keeps the existing rows visible.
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
                            // Example: with more 1, load-more stays enabled and the next swipe
                            // calls initDate with the new lastid. With more 0, the layout is put
                            // into its no-more-data state.
                            more = orderAllBean.getMore();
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
     * Asks the server to reissue payment data for order oid with zfflag set to type. On flag 1,
     * type "1" passes the response string to the Alipay flow, and any other type passes the whole
     * order to the WeChat flow. Other flags are ignored without a message.
     */
    private void pay(String oid, final String type) {
        Map<String, String> params = new HashMap<>();
        params.put("acflag", "orderfure");
        params.put("zfoid", oid);
        params.put("zfflag", type);
        MyApp.getService().rePay(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(new MyObserver<RePayBean>(getActivity(), true) {
                    @Override
                    public void onSuccess(RePayBean rePayBean) {
                        setBackCookie(rePayBean.getCcccck());
                        setBackFormhash(rePayBean.getFormhash());
                        if (rePayBean.getFlag() == 1) {
                            if (type.equals("1"))
                                rePay(rePayBean.getOrder().getResponse());
                            else rePayWx(rePayBean.getOrder());

                        }
                    }
                });
    }

    /**
     * Created on the main thread, so both payment paths deliver their results here on the UI
     * thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PAY_FLAG:
                    @SuppressWarnings("unchecked")
                    Map<String, String> resultMap = (Map<String, String>) msg.obj;
                    PayResult payResult = new PayResult(resultMap);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        AtyUtils.showShort(getContext(), "支付成功", true);
                        // On success, only the local row at indexRepay is flagged paid and the
                        // list is set again; nothing is refetched from the server.
                        orderDates.get(indexRepay).setIspay("1");
                        orderAdapter.setNewData(orderDates);
                    } else {
                        AtyUtils.showShort(getContext(), "支付失败,请重新支付", true);
                    }
                    break;
                case PAY_FLAG_WX:
                    // Builds the WeChat pay request from the server's order fields. The timestamp
                    // is converted to a string because PayReq's fields are strings.
                    IWXAPI msgApi = WXAPIFactory.createWXAPI(getActivity(), null);
                    OrderBean result = (OrderBean) msg.obj;
                    msgApi.registerApp("YOUR_WX_APP_ID");
                    PayReq req = new PayReq();
                    req.appId = "YOUR_WX_APP_ID";
                    req.partnerId = result.getPartnerid();
                    req.prepayId = result.getPrepayid();
                    req.nonceStr = result.getNoncestr();
                    req.timeStamp = String.valueOf(result.getTimestamp());
                    req.packageValue = result.getPackageX();
                    req.sign = result.getSign();
                    msgApi.sendReq(req);
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * payV2 blocks until the payment flow returns, so it runs on a new thread and posts its result
     * map back with PAY_FLAG.
     */
    private void rePay(final String order) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(order, true);
                Message msg = new Message();
                msg.what = PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Only forwards the order to mHandler from a short-lived thread; the WeChat request itself is
     * built and sent in handleMessage on the main thread.
     */
    private void rePayWx(final OrderBean order) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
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
     * Returns to the first page: clears the rows and the goods and address maps, and sets lastid
     * to 0 before fetching.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        orderDates.clear();
        orderAdapter.notifyDataSetChanged();
        goodList.clear();
        addList.clear();
        lastid = 0;
        initDate();
    }

    /**
     * When more is 0, the spinner is stopped and no request is made; otherwise the page after
     * lastid is fetched.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (more == 0) {
            if (refreshLayout != null)
                refreshLayout.finishLoadMore();
        } else {
            initDate();
        }
    }
}
