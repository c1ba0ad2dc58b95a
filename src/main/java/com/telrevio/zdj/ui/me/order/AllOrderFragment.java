/*
 * Shows the user's orders in a paged, pull-to-refresh list and lets each row open a detail screen,
 * pay or ask for a refund. initDate posts the cursor lastid to the order service and appends the
 * returned orders and id-keyed lookup maps of goods, addresses and manghe entries; the adapter
 * reads those maps to draw rows. Refresh clears the list and resets the cursor before fetching,
 * while load-more fetches from the saved cursor. Payment asks the server first in pay, then goes
 * to Alipay on a worker thread or to WeChat, and both results reach the main thread through
 * mHandler.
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
import com.telrevio.zdj.base.BaseBean;
import com.telrevio.zdj.base.BaseFragment;
import com.telrevio.zdj.dialog.DefaultHintDialog;
import com.telrevio.zdj.dialog.SelectPayTypeDialog;
import com.telrevio.zdj.listener.HintDialogListener;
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
 * 全部订单
 */

public class AllOrderFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Message codes that mHandler switches on: PAY_FLAG carries an Alipay result map and
     * PAY_FLAG_WX carries a WeChat OrderBean, so the two values only need to differ.
     */
    private final int PAY_FLAG = 136982099;
    private final int PAY_FLAG_WX = 13698200;
    private String TAG = "AllOrderFragment";
    /**
     * These three views are assigned by AllOrderFragment_ViewBinding from the inflated layout and
     * set back to null by its unbind.
     */
    @BindView(R.id.rlv_order_whole)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.include_empty)
    View empty;

    private OrderAllAdapter orderAdapter;
    /**
     * Backing list shared with the adapter; it grows by one page per fetch and is cleared on
     * refresh, so click positions index straight into it.
     */
    private List<OrderDate> orderDates = new ArrayList<>();
    /**
     * Lookup maps filled from each reply: goods keyed by the order's gid string, addresses by
     * addressid, manghe entries by mhid.
     */
    private Map<String, GoodsArrBean> goodList = new HashMap<>();
    private Map<Integer, AddressBean> addList = new HashMap<>();
    private Map<Integer, ManghearrBean> blindMap = new HashMap<>();


    /**
     * Paging cursor sent as lorderid: 0 asks for the first page, and each successful reply
     * replaces it with the server's lastid.
     */
    private int lastid;
    /**
     * Nonzero when the last reply said another page exists; onLoadMore reads it to decide whether
     * to fetch.
     */
    private int more;
    private String kdgs;
    /**
     * Row position of the order being paid, read when the Alipay result arrives.
     */
    private int indexRepay;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_order_all;
    }

    /**
     * Listeners are set, the first page is requested and the adapter is created. The reply is
     * observed on the main thread and runs only after init returns, so orderAdapter exists by the
     * time onSuccess uses it.
     */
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
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Clicks are dispatched by the id of the child view tapped inside the row.
                switch (view.getId()) {
                    case R.id.linear_order:
                        OrderDate item = orderAdapter.getItem(position);
                        // A gid other than "0" marks a goods order, and gid "0" with a nonzero
                        // mhid marks a manghe order. For example, gid "0" with mhid 12 opens the
                        // detail with blindMap entry 12, while gid "0" with mhid 0 opens nothing.
                        if (!item.getGid().equals("0")) {
                            // Map.get returns null for an id the replies never supplied, and that
                            // null is passed on as the extra.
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
                    case R.id.tv_action2: //付款按钮
                        // A new dialog is built per tap. Its type string goes to pay, where "1"
                        // selects Alipay and any other value selects WeChat.
                        SelectPayTypeDialog selectPayTypeDialog = new SelectPayTypeDialog(getContext());
                        selectPayTypeDialog.setOnSelectPayTypeListener(new SelectPayTypeDialog.OnSelectPayTypeListener() {
                            @Override
                            public void selectPayType(String type) {
                                selectPayTypeDialog.dismissDialog();

                                // The position is stored before the request so the Alipay result
                                // handler can mark this row paid.
                                indexRepay = position;
                                pay(orderAdapter.getItem(position).getOid(), type);


                            }
                        });
                        selectPayTypeDialog.showDialog();
                        break;
                    case R.id.tv_action1: //退款按钮
                        // The position is saved before the confirmation dialog; the confirm
                        // callback and the refund reply both read it.
                        indexTui = position;
                        new DefaultHintDialog(getContext()).showHintDialog("确认申请退款？", new HintDialogListener() {
                            @Override
                            public void clickConfirmButton() {


                                tuikuan(orderAdapter.getItem(indexTui).getOid());
                            }

                            @Override
                            public void clickCancelButton() {

                            }
                        });

                        break;
                }


            }
        });

    }

    /**
     * Fetches one page starting after lastid. The request runs on the io scheduler, and the reply
     * is delivered on the main thread and bound to the fragment's lifecycle through
     * bindToLifecycle.
     */
    private void initDate() {
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "orderall");
        map.put("lorderid", lastid);

        MyApp.getService()
                .getOrderAll(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new MyObserver<OrderAllBean>(getActivity(),false) {
                    @Override
                    public void onSuccess(OrderAllBean baseBean) {

                        // The cookie and formhash from every reply are stored before the flag is
                        // checked, so failure replies update them too.
                        setBackCookie(baseBean.getCcccck());
                        setBackFormhash(baseBean.getFormhash());


                        // Both indicators are finished because the same method serves the initial
                        // load, refresh and load-more.
                        if (refreshLayout!=null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();//加载更多完成
                        }


                        // Flag 1 is success, flag 2 sends the user to LoginActivity, and any other
                        // flag shows the server's message.
                        if (baseBean.getFlag() == 1) {

                            // A lastid that is not an integer string throws NumberFormatException
                            // here.
                            lastid = Integer.valueOf(baseBean.getLastid());

                            // Orders are appended, not replaced, so pages accumulate. putAll
                            // merges the maps, and a later entry with the same key replaces an
                            // earlier one.
                            orderDates.addAll(baseBean.getOrder());
                            goodList.putAll(baseBean.getGoodsarr());
                            addList.putAll(baseBean.getAddress());
                            blindMap.putAll(baseBean.getManghearr());

                            kdgs = baseBean.getKdgs();

                            // For example, a refresh that returns no orders leaves the size at 0,
                            // which hides the list and shows the empty view.
                            if (orderDates.size() <= 0) {
                                recyclerView.setVisibility(View.GONE);
                                empty.setVisibility(View.VISIBLE);
                            } else {
                                recyclerView.setVisibility(View.VISIBLE);
                                empty.setVisibility(View.GONE);
                                // The adapter is handed the merged maps on each page so that rows
                                // from earlier pages can still find their goods and manghe
                                // entries.
                                orderAdapter.setOtherData(goodList);
                                orderAdapter.setBlindData(blindMap);
                                orderAdapter.setNewData(orderDates);
                                orderAdapter.notifyDataSetChanged();
                            }
                            // A more value of 0 turns off load-more in the layout; any other value
                            // turns it back on, which matters after a refresh that follows a final
                            // page.
                            more = baseBean.getMore();
                            if (more == 0) {
                                refreshLayout.setNoMoreData(true);
                            } else {
                                refreshLayout.setNoMoreData(false);
                            }


                        } else if (baseBean.getFlag() == 2) {
                            //跳转到登录界面
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                            ActivityCollector.removeAllNoSetActivity(LoginActivity.class);
                        } else {

                            AtyUtils.showShort(getContext(), baseBean.getMsg(), true);
                        }

                    }
                });
    }

    /**
     * Asks the server to set up payment for order id with payment type type. On flag 1, type "1"
     * passes the order's response string to Alipay, and any other type passes the whole OrderBean
     * to WeChat. Other flags show nothing.
     */
    private void pay(String id, String type) {

        Map<String, String> map = new HashMap<>();
        map.put("acflag", "orderfure");
        map.put("zfoid", id);
        map.put("zfflag", type);

        MyApp.getService()
                .rePay(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle()).subscribe(new MyObserver<RePayBean>(getActivity(), true) {
            @Override
            public void onSuccess(RePayBean baseBean) {
                setBackCookie(baseBean.getCcccck());
                setBackFormhash(baseBean.getFormhash());
                if (baseBean.getFlag() == 1) {
                    if (type.equals("1")) {
                        rePay(baseBean.getOrder().getResponse());
                    } else {
                        rePayWx(baseBean.getOrder());

                    }

                }
            }
        });


    }

    //支付宝支付
    private void rePay(String order) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread and hands its result
        // map to mHandler, which updates the views on the handler's thread.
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

    //微信支付
    private void rePayWx(OrderBean bean) {
        // The thread only posts the bean; the request is built and sent in handleMessage.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                Message msg = new Message();
                msg.what = PAY_FLAG_WX;
                msg.obj = bean;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }


    /**
     * A no-argument Handler attaches to the looper of the thread that creates the fragment, and
     * handleMessage runs on that thread.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    Map<String, String> map = (Map<String, String>) msg.obj;
                    PayResult payResult = new PayResult(map);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        AtyUtils.showShort(getContext(), "支付成功", true);
                        // On success the stored row is marked paid and the list is set again so
                        // the row redraws.
                        orderDates.get(indexRepay).setIspay("1");
                        orderAdapter.setNewData(orderDates);
                    } else {
                        AtyUtils.showShort(getContext(), "支付失败,请重新支付", true);
                    }
                    break;
                }
                case PAY_FLAG_WX: {
                    OrderBean bean = (OrderBean) msg.obj;
                    IWXAPI api;
                    // The API object is created and registered on each payment before sendReq is
                    // called.
                    api = WXAPIFactory.createWXAPI(getActivity(), null);
                    api.registerApp("YOUR_WECHAT_APP_ID");

                    PayReq request = new PayReq();
                    request.appId = "YOUR_WECHAT_APP_ID";
                    request.partnerId = bean.getPartnerid();// 商户号
                    request.prepayId = bean.getPrepayid();// 预支付订单号，App服务器请求接口获取
                    request.nonceStr = bean.getNoncestr();// 随机串，防重发
                    // PayReq takes the timestamp as a string, so the numeric value is converted.
                    request.timeStamp = String.valueOf(bean.getTimestamp());// 时间戳，防重发
                    request.packageValue = bean.getPackageX();// 商家根据财付通文档填写的数据和签名
                    request.sign = bean.getSign();// 商家根据微信开放平台文档对数据做的签名
                    // Nothing in this class receives the WeChat payment result, so no row is
                    // marked paid on this path.
                    api.sendReq(request);
                    break;

                }
            }
        }

        ;
    };

    /**
     * Position of the row whose refund was confirmed, read again when the refund reply arrives.
     */
    private int indexTui;

    /**
     * Sends the refund request for orderid. On flag 1 the row at indexTui gets isdel "8" and
     * redraws; otherwise the server's message is shown.
     */
    private void tuikuan(String orderid) {
        Map<String, String> map = new HashMap<>();
        map.put("acflag", "quxiao");
        map.put("orderid", orderid);

        MyApp.getService()
                .orderRefund(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle()).subscribe(new MyObserver<BaseBean>(getActivity(), true) {
            @Override
            public void onSuccess(BaseBean baseBean) {
                setBackCookie(baseBean.getCcccck());
                setBackFormhash(baseBean.getFormhash());
                if (baseBean.getFlag() == 1) {

                    orderDates.get(indexTui).setIsdel("8");
                    orderAdapter.notifyDataSetChanged();
                    AtyUtils.showShort(getContext(), "退款成功", true);
                } else {
                    AtyUtils.showShort(getContext(), baseBean.getMsg(), true);
                }
            }
        });
    }

    /**
     * The list is cleared and the adapter notified before fetching so no stale rows remain while
     * the request is pending. Resetting lastid to 0 requests the first page again.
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

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // With no further pages only the indicator is stopped and no request is made; otherwise
        // the next page is fetched from lastid.
        if (more == 0) {
            //没有更多数据
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();//加载更多完成
            }

        } else {
            initDate();
        }
    }
}
