/*
 * Confirms a one-item order and submits it either as a redemption (prepareOrderBean type "1") or
 * as a paid purchase through Alipay or WeChat. init reads the PrepareOrderBean from the intent and
 * loads the shipping address with getDetailAddress. A valid address sets freight and allPrice and
 * then calls getYouhui, which refreshes the coupon text and the displayed total. The quantity
 * buttons recompute allPrice and call getYouhui again. On submit, type "1" goes to jadeChange and
 * other types go to aliOrder, which posts the order and hands the reply to a payment SDK; results
 * come back through mHandler on the main thread, and both submit paths need an aid that is neither
 * empty nor "0".
 */
package com.telrevio.zdj.ui.trace;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.telrevio.zdj.R;
import com.telrevio.zdj.api.MyObserver;
import com.telrevio.zdj.app.MyApp;
import com.telrevio.zdj.base.BaseActivity;
import com.telrevio.zdj.base.BaseBean;
import com.telrevio.zdj.dialog.DefaultHintDialog;
import com.telrevio.zdj.listener.HintDialogListener;
import com.telrevio.zdj.listener.OnClickUtils;
import com.telrevio.zdj.ui.common.LoginActivity;
import com.telrevio.zdj.ui.game.CaiCatActivity;
import com.telrevio.zdj.ui.game.YuelingDetailActivity;
import com.telrevio.zdj.ui.me.OrderAllActivity;
import com.telrevio.zdj.ui.trace.adapter.ConfirmOrderAdapter;
import com.telrevio.zdj.ui.trace.bean.MyDetailBean;
import com.telrevio.zdj.ui.trace.bean.MyaddlistBean;
import com.telrevio.zdj.ui.trace.bean.OrderBean;
import com.telrevio.zdj.ui.trace.bean.PayResult;
import com.telrevio.zdj.ui.trace.bean.PrepareOrderBean;
import com.telrevio.zdj.ui.trace.bean.UpOrderBean;
import com.telrevio.zdj.ui.trace.bean.YhqBean;
import com.telrevio.zdj.utils.ActivityCollector;
import com.telrevio.zdj.utils.AtyUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements OnCheckedChangeListener so the two payment radio buttons can report straight to
 * onCheckedChanged, which keeps payType in sync with the user's choice.
 */
public class ConfirmOrderActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.commonTitle)
    TextView commonTitle;
    @BindView(R.id.rb_ali)
    RadioButton rbAli;
    @BindView(R.id.rb_weixin_pay)
    RadioButton rbWeixin;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.tv_price_all)
    TextView tvPriceAll;
    @BindView(R.id.ll_yunfei)
    LinearLayout llYunfei;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_my_yhq)
    TextView tvMyYHQ;
    @BindView(R.id.tv_all_yhq)
    TextView tvAllYhq;
    @BindView(R.id.tv_yhq_tip)
    TextView tvYhqTip;
    @BindView(R.id.tv_used)
    TextView tvUsed;
    @BindView(R.id.tv_money_much)
    TextView tvMoneyMuch;
    @BindView(R.id.rl_add_address)
    RelativeLayout rlAddAddress;
    @BindView(R.id.tv_add_order)
    TextView tvAddOrder;
    @BindView(R.id.ll_order_contact)
    LinearLayout llOrderContact;
    @BindView(R.id.mScrollView)
    NestedScrollView mScrollView;
    @BindView(R.id.tv_order_contact_name)
    TextView tvOrderContactName;
    @BindView(R.id.tv_order_contact_phone)
    TextView tvOrderContactPhone;
    @BindView(R.id.tv_order_contact_address)
    TextView tvOrderContactAddress;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_add_address)
    TextView tvAddAddress;

    /**
     * Freight in yuan: the server's freight value divided by 100, set only when a real address
     * loads, and added into allPrice by the quantity handlers.
     */
    private double yunfei;
    /**
     * Amount sent as "allpay" by aliOrder. It is recomputed by getDetailAddress and by the
     * quantity buttons; getYouhui only changes the displayed text, so the submitted amount is
     * always this locally computed value.
     */
    private double allPrice;
    /**
     * When true at onRestart the screen finishes; each submit click resets it to false first.
     */
    public boolean isClose;
    /**
     * Parcelable read from the "preprare" extra; the same object is the single list item, so
     * quantity changes made through the adapter show up in every later request.
     */
    private PrepareOrderBean prepareOrderBean;
    private ConfirmOrderAdapter confirmOrderAdapter;
    /**
     * Holds exactly one element, the prepareOrderBean above, so position in the click handler is
     * always 0.
     */
    private List<PrepareOrderBean> confirmOrderStores;
    /**
     * Selected address id: "" means nothing loaded yet, so getDetailAddress asks for the default;
     * "0" is what the server returns when there is no usable address.
     */
    private String aid = "";

    /**
     * Both flags are only message codes for mHandler.what; all that matters is that they differ
     * from each other.
     */
    private final int SDK_PAY_FLAG = 136982098;
    private final int SDK_PAY_FLAG_Wx = 136982092;
    /**
     * Changed only by onCheckedChanged; the default matches rbAli, which init checks.
     */
    private String payType = "0";//支付宝0  微信1

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_order;
    }

    /**
     * When true at onRestart, aid is cleared and the default address reloaded, then the flag is
     * reset so this happens once per request.
     */
    public boolean isReAddressid = false;

    @Override
    protected void init(Bundle savedInstanceState) {
        commonTitle.setText("确认订单");
        setToolBar(toolbar);

        // Type "1" is a redemption: freight and payment choice are hidden, and the total is a
        // plain number with an icon instead of a ¥ amount.
        prepareOrderBean = getIntent().getParcelableExtra("preprare");
        if (prepareOrderBean.getType().equals("1")) {
            llYunfei.setVisibility(View.GONE);
            radioGroup.setVisibility(View.GONE);
            tvPriceAll.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ysjiage), null, null, null);
            tvPriceAll.setText(String.valueOf(0));
        } else {
            radioGroup.setVisibility(View.VISIBLE);
            llYunfei.setVisibility(View.VISIBLE);
            tvPriceAll.setText("￥0");
        }
        // Listeners are registered before setChecked(true) so the initial check runs through
        // onCheckedChanged and sets payType to "0".
        rbAli.setOnCheckedChangeListener(this);
        rbWeixin.setOnCheckedChangeListener(this);
        rbAli.setChecked(true);
        // Loading the address also triggers the coupon request, so the totals are filled in by
        // this call chain.
        getDetailAddress();
        getShopGoodList();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // finish() does not return, so the address reload below can still be started on a closing
        // screen.
        if (isClose) {
            finish();
        }
        if (isReAddressid) {
            aid = "";
            isReAddressid = false;
            getDetailAddress();
        }
    }

    /**
     * 获取优惠券
     */
    private void getYouhui() {

        // buynum is read at call time, so after a quantity change the coupon request reflects the
        // new count.
        Map<String, Object> mHashMap = new HashMap<>();
        mHashMap.put("acflag", "acprice");
        mHashMap.put("gid", prepareOrderBean.getGid());
        mHashMap.put("buynum", prepareOrderBean.getBuynum());

        MyApp.getService().youhuiquan(mHashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new MyObserver<YhqBean>(this, false) {
                    @Override
                    public void onSuccess(YhqBean mBean) {

                        // The response's cookie and formhash are passed back to the base class
                        // before the flag is checked, whatever the flag is.
                        setBackCookie(mBean.getCcccck());
                        setBackFormhash(mBean.getFormhash());
                        if (mBean.getFlag() == 1) {
                            // Server amounts are in hundredths; for example yhqjine 500 shows
                            // "—¥5.0".
                            double value = mBean.getMyyhj() / 100;
                            double youhuiquanjiner = mBean.getYhqjine() / 100;
                            // A zero discount leaves tvUsed with whatever text it already had.
                            if (mBean.getYhqjine() != 0) {
                                tvUsed.setText("—¥" + youhuiquanjiner);
                            }
                            tvMyYHQ.setText("我的优惠券" + value);
                            tvYhqTip.setText(mBean.getYhqtishi());
                            // Redemption total is duihuannum / 100 times buynum, e.g. 1500 and 2
                            // give formatDouble(30.0).
                            if (prepareOrderBean.getType().equals("1")) {
                                double jade = prepareOrderBean.getDuihuannum() / 100.0;
                                tvPriceAll.setText(AtyUtils.formatDouble(jade * prepareOrderBean.getBuynum()));
                            } else {
                                // Paid total uses the server's allprice plus local freight:
                                // allprice 9900 and yunfei 10.0 give formatDouble(109.0). allPrice
                                // is not changed here.
                                double allprice = mBean.getAllprice() / 100;
                                tvPriceAll.setText("￥" + AtyUtils.formatDouble(allprice + yunfei));
                            }
                        }
                    }
                });
    }

    /**
     * 获取默认收货地址
     */
    private void getDetailAddress() {


        // addressid is sent only when aid is non-empty; an empty aid makes the server return the
        // default address.
        Map<String, Object> mHashMap = new HashMap<>();
        mHashMap.put("acflag", "myaddress");
        if (!TextUtils.isEmpty(aid)) {
            mHashMap.put("addressid", aid);
        }
        MyApp.getService().mydetailaddress(mHashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new MyObserver<MyDetailBean>(this, false) {
                    @Override
                    public void onSuccess(MyDetailBean mBean) {

                        setBackCookie(mBean.getCcccck());
                        setBackFormhash(mBean.getFormhash());
                        if (mBean.getFlag() == 1) {
                            if (mBean.getAddress() != null) {
                                MyaddlistBean myaddlistBean = mBean.getAddress();
                                aid = myaddlistBean.getAid();
                                // An aid of "0" means the account has no usable address; it still
                                // becomes the stored aid, so aliOrder and the redemption submit
                                // both reject it.
                                if (aid.equals("0")) {
                                    tvAddAddress.setVisibility(View.VISIBLE);
                                    llOrderContact.setVisibility(View.GONE);
                                } else {
                                    tvAddAddress.setVisibility(View.GONE);
                                    tvOrderContactName.setText(myaddlistBean.getLinkman());
                                    tvOrderContactPhone.setText(myaddlistBean.getMobile());
                                    tvOrderContactAddress.setText(myaddlistBean.getProvince() + myaddlistBean.getCity() + myaddlistBean.getQuyu() + myaddlistBean.getStreet());
                                    llOrderContact.setVisibility(View.VISIBLE);
                                    // Freight is set only on this branch, so with no address
                                    // yunfei keeps its previous value (0 on first load).
                                    yunfei = mBean.getYunfei() / 100;
                                    tvFreight.setText("￥" + AtyUtils.formatDouble(yunfei));
                                    // hasxh "0" with a redemption leaves freight out; every other
                                    // case adds it. Paid example: freight 800, buynum 2,
                                    // shop_price 1999 gives 8 + 39.98 = 47.98.
                                    if (prepareOrderBean.getHasxh().equals("0")) {
                                        if (prepareOrderBean.getType().equals("1")) {
                                            allPrice = prepareOrderBean.getDuihuannum();
                                        } else {
                                            allPrice = mBean.getYunfei() / 100 + prepareOrderBean.getBuynum() * prepareOrderBean.getShop_price() / 100.0;
                                        }
                                    } else {
                                        if (prepareOrderBean.getType().equals("1")) {
                                            allPrice = mBean.getYunfei() / 100 + prepareOrderBean.getDuihuannum();
                                        } else {
                                            allPrice = mBean.getYunfei() / 100 + prepareOrderBean.getBuynum() * prepareOrderBean.getShop_price() / 100.0;
                                        }
                                    }
                                    if (prepareOrderBean.getType().equals("1")) {
                                        tvPriceAll.setText(AtyUtils.formatDouble(prepareOrderBean.getDuihuannum() * prepareOrderBean.getBuynum()));
                                    } else {
                                        tvPriceAll.setText("￥" + AtyUtils.formatDouble(allPrice));
                                    }

                                    // Coupons are fetched only after a real address is shown, so
                                    // coupon text and the server total never appear without an
                                    // address.
                                    getYouhui();
                                }
                            } else {

                                // A null address shows the add prompt but leaves aid untouched, so
                                // a previously chosen aid is still submitted.
                                tvAddAddress.setVisibility(View.VISIBLE);
                                llOrderContact.setVisibility(View.GONE);

                            }
                        } else if (mBean.getFlag() == 2) {
                            startActivity(new Intent(getContext(), LoginActivity.class));
                            ActivityCollector.removeAllNoSetActivity(LoginActivity.class);
                        } else {
                            AtyUtils.showShort(getContext(), mBean.getMsg(), false);
                        }

                    }
                });
    }

    private void getShopGoodList() {
        confirmOrderStores = new ArrayList<>();
        confirmOrderStores.add(prepareOrderBean);
        confirmOrderAdapter = new ConfirmOrderAdapter(R.layout.item_confirm_order, confirmOrderStores);
        confirmOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // This local shadows the field but refers to the same object, because the list
                // holds only that bean.
                PrepareOrderBean prepareOrderBean = confirmOrderStores.get(position);
                int buynum = prepareOrderBean.getBuynum();
                switch (view.getId()) {
                    case R.id.iv_minus_goods:
                        // The count never drops below 1; at 1 the total is still recomputed and
                        // coupons are still refetched.
                        if (buynum > 1) {
                            buynum -= 1;
                        }
                        if (prepareOrderBean.getType().equals("1")) {
                            // Uses yunfei as loaded by getDetailAddress, so before an address
                            // loads the freight part is 0.
                            allPrice = yunfei + (int) (prepareOrderBean.getDuihuannum() * buynum);
                        } else {
                            allPrice = yunfei + prepareOrderBean.getShop_price() / 100.0 * buynum;
                        }
                        prepareOrderBean.setBuynum(buynum);
                        getYouhui();
                        break;
                    case R.id.iv_add_goods:
                        int stock = prepareOrderBean.getStock();
                        // The count stops at stock: buynum 3 with stock 3 shows the toast, and
                        // both buynum and allPrice stay unchanged.
                        if (buynum < stock) {
                            buynum += 1;
                            if (prepareOrderBean.getType().equals("1")) {
                                allPrice = yunfei + prepareOrderBean.getDuihuannum() * buynum;
                            } else {
                                allPrice = yunfei + prepareOrderBean.getShop_price() / 100.0 * buynum;
                            }
                            prepareOrderBean.setBuynum(buynum);
                            getYouhui();
                        } else {
                            if (prepareOrderBean.getType().equals("1")) {
                                AtyUtils.showShort(getContext(), "兑换数量不能超出库存数量", true);
                            } else {
                                AtyUtils.showShort(getContext(), "购买数量不能超出库存数量", true);
                            }
                        }
                        break;

                }

                // Runs after either button; the redemption text shows duihuannum / 100 times
                // buynum and the paid text shows allPrice, until getYouhui's reply replaces it.
                confirmOrderAdapter.notifyDataSetChanged();
                if (prepareOrderBean.getType().equals("1")) {
                    double jade = prepareOrderBean.getDuihuannum() / 100.0;
                    tvPriceAll.setText(AtyUtils.formatDouble(jade * prepareOrderBean.getBuynum()));
                } else {
                    tvPriceAll.setText("￥" + AtyUtils.formatDouble(allPrice));
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Disabled so the list scrolls with the outer NestedScrollView instead of on its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(confirmOrderAdapter);
        confirmOrderAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 201 pairs with the address picker started from rl_add_address; other request codes and
        // cancelled results are ignored.
        if (requestCode == 201 && resultCode == RESULT_OK) {
            if (data != null) {
                aid = data.getStringExtra("aidset");
                // The total shows ¥0 until the reload recomputes it, even for a redemption.
                tvPriceAll.setText("￥0");
                getDetailAddress();
            }
        }
    }

    @OnClick({R.id.rl_add_address, R.id.tv_add_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //添加地址
            case R.id.rl_add_address:
                // The "type" extra "0" is passed to AddressListActivity, which returns its choice
                // as "aidset".
                Intent intent = new Intent(getContext(), AddressListActivity.class);
                intent.putExtra("type", "0");
                startActivityForResult(intent, 201);
                break;
            case R.id.tv_add_order:
                //防止快速点击
                isClose = false;
                // Debounced by this view's id, so a second tap in quick succession cannot submit
                // twice.
                if (!OnClickUtils.isFastDoubleClick(R.id.tv_add_order)) {
                    if (prepareOrderBean.getType().equals("1")) {
                        // Redemptions check the address here because jadeChange itself sends aid
                        // unchecked.
                        if (TextUtils.isEmpty(aid) || aid.equals("0")) {
                            AtyUtils.showShort(getContext(), "请选择地址", true);
                        } else {
                            jadeChange();
                        }
                    } else {
                        // The two branches differ only in payType; when fencheng is above 0 the
                        // user must confirm through the dialog first, and cancelling does nothing.
                        if ("0".equals(payType)) {
                            if (prepareOrderBean.getFencheng() > 0) {
                                new DefaultHintDialog(getContext()).showHintDialog("此商品购买后会有分成，因此不支持退款退货，是否继续购买？", new HintDialogListener() {
                                    @Override
                                    public void clickConfirmButton() {
                                        aliOrder(payType);
                                    }

                                    @Override
                                    public void clickCancelButton() {


                                    }
                                });
                            } else {
                                aliOrder(payType);
                            }

                        } else if ("1".equals(payType)) {
                            if (prepareOrderBean.getFencheng() > 0) {
                                new DefaultHintDialog(getContext()).showHintDialog("此商品购买后会有分成，因此不支持退款退货，是否继续购买？", new HintDialogListener() {
                                    @Override
                                    public void clickConfirmButton() {
                                        aliOrder(payType);
                                    }

                                    @Override
                                    public void clickCancelButton() {


                                    }
                                });
                            } else {
                                aliOrder(payType);
                            }
                        }
                    }

                }
                break;
        }
    }

    /**
     * 提交越贝兑换
     */
    private void jadeChange() {

        // No price is sent for a redemption; sid is added only when hasxh is not "0", as in
        // aliOrder.
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("acflag", "uporder");
        mMap.put("buynum", prepareOrderBean.getBuynum());
        mMap.put("gid", prepareOrderBean.getGid());
        if (!prepareOrderBean.getHasxh().equals("0")) {
            mMap.put("sid", prepareOrderBean.getSid());
        }
        mMap.put("aid", aid);
        MyApp.getService().jadechange(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new MyObserver<BaseBean>(this, false) {
                    @Override
                    public void onSuccess(BaseBean mBean) {
                        // Success opens the order list and closes this screen; flag 2 opens login
                        // without clearing other activities.
                        if (mBean.getFlag() == 1) {
                            AtyUtils.showShort(getContext(), "兑换成功", true);
                            startActivity(new Intent(getContext(), OrderAllActivity.class));
                            finish();
                        } else if (mBean.getFlag() == 2) {
                            startActivity(new Intent(getContext(), LoginActivity.class));
                        } else {
                            AtyUtils.showShort(getContext(), mBean.getMsg(), true);
                        }
                    }
                });
    }

    /**
     * 购买 接口
     */
    private void aliOrder(String payType) {
        // The payType parameter shadows the field, so the branch taken in the reply uses the value
        // captured when the click fired.
        Map<String, Object> mMap = new HashMap<>();
        if (payType.equals("0")) {
            mMap.put("acflag", "acuporder");
        } else {
            mMap.put("acflag", "acuporderwx");
        }
        mMap.put("buynum", prepareOrderBean.getBuynum());
        mMap.put("gid", prepareOrderBean.getGid());
        // allPrice is in yuan, e.g. 47.98, not in hundredths like the amounts the server returns.
        mMap.put("allpay", allPrice);
        if (!prepareOrderBean.getHasxh().equals("0")) {
            mMap.put("sid", prepareOrderBean.getSid());
        }

        // The map is built first, but no request is sent unless aid is neither empty nor "0".
        if (!TextUtils.isEmpty(aid) && !aid.equals("0")) {
            mMap.put("aid", aid);
            MyApp.getService().acuporder(mMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindToLifecycle())
                    .subscribe(new MyObserver<UpOrderBean>(this, false) {
                        @Override
                        public void onSuccess(UpOrderBean mBean) {

                            setBackCookie(mBean.getCcccck());
                            setBackFormhash(mBean.getFormhash());
                            if (mBean.getFlag() == 1) {
                                if (payType.equals("0")) {
                                    // Alipay receives only the order's response string, while
                                    // WeChat needs the whole OrderBean.
                                    startAliPay(mBean.getOrder().getResponse());
                                } else if (payType.equals("1")) {
                                    startWeChatPay(mBean.getOrder());
                                }
                            } else if (mBean.getFlag() == 2) {
                                startActivity(new Intent(getContext(), LoginActivity.class));
                                ActivityCollector.removeAllNoSetActivity(LoginActivity.class);
                            } else {
                                AtyUtils.showShort(getContext(), mBean.getMsg(), false);
                            }
                        }
                    });
        } else {
            AtyUtils.showShort(getContext(), "请选择地址", true);
        }
    }


    private void startWeChatPay(OrderBean order) {
        // The worker thread only forwards the order to mHandler; the WeChat request is built and
        // sent on the main thread.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG_Wx;
                msg.obj = order;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a worker thread and its result map is
     * posted back through mHandler.
     */
    private void startAliPay(String order) {

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(ConfirmOrderActivity.this);
                Map<String, String> result = alipay.payV2(order, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, which
     * is the main thread, so UI work and startActivity are allowed in handleMessage.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG_Wx:
                    // The API object is created and the app registered each time a WeChat payment
                    // starts; the outcome is not handled here.
                    IWXAPI api = WXAPIFactory.createWXAPI(ConfirmOrderActivity.this, null);
                    api.registerApp("YOUR_WECHAT_APP_ID");
                    OrderBean payWXBean = (OrderBean) msg.obj;
                    PayReq req = new PayReq();
                    req.appId = "YOUR_WECHAT_APP_ID";
                    req.partnerId = payWXBean.getPartnerid();
                    req.prepayId = payWXBean.getPrepayid();
                    req.nonceStr = payWXBean.getNoncestr();
                    // The timestamp is converted to a String because PayReq.timeStamp is a String
                    // field.
                    req.timeStamp = String.valueOf(payWXBean.getTimestamp());
                    req.packageValue = payWXBean.getPackageX();
                    req.sign = payWXBean.getSign();
                    api.sendReq(req);
                    break;
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // PayResult wraps the raw map from payV2; only the result status is read.
                    String resultInfo = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultInfo, "9000")) {
                        // On success, flags are set on CaiCatActivity and YuelingDetailActivity
                        // only if ActivityCollector still holds those screens.
                        CaiCatActivity caiCatActivity = ActivityCollector.getActivity(CaiCatActivity.class);
                        if (caiCatActivity != null) {
                            caiCatActivity.isUpdate = true;
                        }
                        YuelingDetailActivity yuelingDetailActivity = ActivityCollector.getActivity(YuelingDetailActivity.class);
                        if (yuelingDetailActivity != null) {
                            yuelingDetailActivity.isRefresh = true;
                        }
                        AtyUtils.showShort(getContext(), "支付成功", true);
                        startActivity(new Intent(getContext(), OrderAllActivity.class));
                        finish();
                    } else {
                        //判断resultStatus 为非"9000"则代表可能支付失败
                        startActivity(new Intent(ConfirmOrderActivity.this, OrderAllActivity.class));
                        AtyUtils.showShort(getApplicationContext(), "支付失败！", true);
                        finish();
                    }

                    break;
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Events for a button becoming unchecked are ignored, so payType follows only the button
        // that becomes checked.
        if (!isChecked) {
            return;
        }
        switch (buttonView.getId()) {
            case R.id.rb_ali:
                payType = "0";
                break;
            case R.id.rb_weixin_pay:
                payType = "1";
                break;
            default:
                break;
        }

    }

}
