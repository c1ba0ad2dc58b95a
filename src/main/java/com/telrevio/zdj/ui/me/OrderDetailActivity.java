/*
 * Shows the details of a single order, taken from objects passed in the launching Intent, and lets
 * the user pay an unpaid order again or ask for a refund on a paid one. init reads the extras,
 * then initData fills the views and picks which action button to show from the order's pay, delete
 * and ship flags. The pay button opens a pay-type dialog; pay() asks the server for a fresh
 * payment order, and rePay (Alipay) or rePayWx (WeChat) hand the work to a background thread that
 * posts to mHandler on the main thread. The refund button confirms through a dialog and then calls
 * tuikuan. A successful payment or refund marks any open VillageDetailActivity for refresh and
 * closes this screen.
 */
package com.telrevio.zdj.ui.me;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.telrevio.zdj.R;
import com.telrevio.zdj.api.MyObserver;
import com.telrevio.zdj.app.MyApp;
import com.telrevio.zdj.base.BaseActivity;
import com.telrevio.zdj.base.BaseBean;
import com.telrevio.zdj.dialog.SelectPayTypeDialog;
import com.telrevio.zdj.ui.game.VillageDetailActivity;
import com.telrevio.zdj.ui.me.bean.AddressBean;
import com.telrevio.zdj.ui.me.bean.GoodsArrBean;
import com.telrevio.zdj.ui.me.bean.ManghearrBean;
import com.telrevio.zdj.ui.me.bean.OrderDate;
import com.telrevio.zdj.ui.me.bean.RePayBean;
import com.telrevio.zdj.ui.me.bean.SpaceBean;
import com.telrevio.zdj.ui.trace.bean.OrderBean;
import com.telrevio.zdj.ui.trace.bean.PayResult;
import com.telrevio.zdj.utils.ActivityCollector;
import com.telrevio.zdj.utils.AtyUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class OrderDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.commonTitle)
    TextView commonTitle;
    @BindView(R.id.rela_address)
    RelativeLayout relaAddress;
    /**
     * Visible only for unpaid orders, where it shows the remaining time before the order closes
     * itself.
     */
    @BindView(R.id.tv_time_remaining)
    TextView tvTimeOver;
    @BindView(R.id.tv_order_trade)
    TextView tvOrderTrade;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    /**
     * Refund button; initData shows it only for a paid order whose isdel is "0".
     */
    @BindView(R.id.tv_action1)
    TextView tvAction1;
    /**
     * Pay button; initData shows it for unpaid ("0") and failed ("2") orders.
     */
    @BindView(R.id.tv_action2)
    TextView tvAction2;
    @BindView(R.id.tv_user_order_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_order_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_user_order_address)
    TextView tvUserAddress;
    @BindView(R.id.iv_goods_pic)
    RoundedImageView ivGoodsPic;
    @BindView(R.id.tv_business)
    TextView tvBusiness;
    @BindView(R.id.tv_confirm_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_confirm_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_confirm_goods_type)
    TextView tvGoodsType;
    @BindView(R.id.tv_confirm_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_good_buy_num)
    TextView tvGoodsBuyNum;
    @BindView(R.id.tv_good_buy_price)
    TextView tvGoodsBuyPrice;
    @BindView(R.id.tv_order_freight)
    TextView tvOrderFreight;

    @BindView(R.id.tv_kd_name)
    TextView tvKdName;
    @BindView(R.id.tv_kd_number)
    TextView tvKdNumber;
    /**
     * These two rows are shown only when the order is paid and shipped; otherwise they are hidden
     * or left as the layout sets them.
     */
    @BindView(R.id.linear_fahuo_time)
    LinearLayout linearFahuo;
    @BindView(R.id.linear_kdinfo)
    LinearLayout linearKdInfo;

    private String TAG = "OrderDetailActivity";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    private OrderDate orderDate;
    private GoodsArrBean info;
    private SpaceBean instance;
    private AddressBean addressBean;
    /**
     * getStringExtra returns null when the extra is absent, so this default "" does not survive a
     * missing "kdname".
     */
    private String kdname = "";
    /**
     * Stays 0 when the "id" extra is absent. A non-zero id together with gid "0" selects the local
     * blind-box image branch in initData.
     */
    private int id;
    private String gid;
    private ManghearrBean manghearrBean;

    /**
     * The extras must be read before initData runs, because initData dereferences orderDate at
     * once.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        setToolBar(toolbar);
        commonTitle.setText("订单详情");
        instance = SpaceBean.getInstance();
        //获取传递过来的对象
        Intent intent = getIntent();
        orderDate = (OrderDate) intent.getSerializableExtra("item");
        info = (GoodsArrBean) intent.getSerializableExtra("info");
        addressBean = (AddressBean) intent.getSerializableExtra("address");
        kdname = intent.getStringExtra("kdname");
        id = intent.getIntExtra("id", 0);
        gid = intent.getStringExtra("gid");
        manghearrBean = (ManghearrBean) intent.getSerializableExtra("manghe");
        initData();
    }

    /**
     * Fills every section from the fields set in init. Example: ispay "1", isdel "0", isfa "1"
     * shows "已发货" (shipped), shows the refund button, hides the pay button and shows the courier
     * rows. For isdel "7" or "8", only the status text changes and the buttons keep their layout
     * visibility.
     */
    private void initData() {
        // orderDate must be non-null at this point, since it is read here without a check.
        if (orderDate.getIspay().equals("0")) {
            tvBusiness.setText("未支付");
            tvTimeOver.setVisibility(View.VISIBLE);
            // The value of getGuoqi is placed between "剩" (remaining) and "自动关闭" (closes
            // automatically).
            tvTimeOver.setText("剩" + orderDate.getGuoqi() + "自动关闭");
            tvAction1.setVisibility(View.GONE);
            tvAction2.setVisibility(View.VISIBLE);
        } else if (orderDate.getIspay().equals("1")) {
            if (orderDate.getIsdel().equals("0")) {
                tvAction1.setVisibility(View.VISIBLE);
                tvAction2.setVisibility(View.GONE);
                if (orderDate.getIsfa().equals("1")) {
                    tvBusiness.setText("已发货");
                } else if (orderDate.getIsfa().equals("0")) {
                    tvBusiness.setText("待发货");
                }
            } else if (orderDate.getIsdel().equals("7")) {
                tvBusiness.setText("退款中");
            } else if (orderDate.getIsdel().equals("8")) {
                tvBusiness.setText("已退款");
            }
        } else if (orderDate.getIspay().equals("2")) {
            tvBusiness.setText("支付失败");
            tvAction1.setVisibility(View.GONE);
            tvAction2.setVisibility(View.VISIBLE);
        }
        if (addressBean != null) {
            tvUserName.setText(addressBean.getLinkman());
            tvUserPhone.setText(addressBean.getMobile());
            tvUserAddress.setText(addressBean.getProvince() + addressBean.getCity() + addressBean.getQuyu() + addressBean.getStreet());
        } else {
            // With no address extra, the whole address block is hidden rather than left blank.
            relaAddress.setVisibility(View.GONE);
        }
        // Because of the short circuit, gid is read only when id is non-zero, and it must then be
        // non-null. Ids 1 to 5 pick a bundled image; any other id leaves the image unset.
        if (id != 0 && gid.equals("0")) {
            if (id == 1) {
                Glide.with(this).asDrawable().load(R.mipmap.manghe1).error(R.mipmap.icon_empty).into(ivGoodsPic);
            } else if (id == 2) {
                Glide.with(this).asDrawable().load(R.mipmap.manghe2).error(R.mipmap.icon_empty).into(ivGoodsPic);
            } else if (id == 3) {
                Glide.with(this).asDrawable().load(R.mipmap.manghe3).error(R.mipmap.icon_empty).into(ivGoodsPic);
            } else if (id == 4) {
                Glide.with(this).asDrawable().load(R.mipmap.manghe4).error(R.mipmap.icon_empty).into(ivGoodsPic);
            } else if (id == 5) {
                Glide.with(this).asDrawable().load(R.mipmap.manghe5).error(R.mipmap.icon_empty).into(ivGoodsPic);
            }
            if (manghearrBean != null) {
                tvGoodsName.setText(manghearrBean.getName());
                // Prices are held in cents. For example, shop_price 1990 gives 19.9 and displays
                // "￥19.9元", while 1000 gives "￥10.0元".
                float v = manghearrBean.getShop_price() / (float) 100;
                tvGoodsPrice.setText("￥" + v + "元");
            }
        } else {
            // The image URL is the shared prefix from SpaceBean followed by the item's
            // small-picture path, so info must be non-null here.
            Glide.with(this).asDrawable().load(instance.getAddimg() + info.getPicurlsm()).error(R.mipmap.icon_empty).into(ivGoodsPic);

            if (info != null) {
                // shop_price is a numeric string; parseInt throws NumberFormatException if it is
                // not. For example, "2500" gives 25.0, and the name becomes "【25.0元盲盒】" followed
                // by the subject.
                float v = Integer.parseInt(info.getShop_price()) / (float) 100;
                tvGoodsName.setText("【" + v + "元盲盒】" + info.getSubject());
                tvGoodsPrice.setText("￥" + v + "元");
            }
        }

        if (orderDate != null) {
            tvGoodsType.setText(orderDate.getXing());
            tvGoodsNum.setText("x" + orderDate.getBuynum());
            tvGoodsBuyNum.setText("共" + orderDate.getBuynum() + "件商品");
            // payshop is also a cent string, so "3980" displays "￥39.8".
            float v = Integer.parseInt(orderDate.getPayshop()) / (float) 100;
            tvGoodsBuyPrice.setText("￥" + v);
            // A freight of 0 shows "包邮" (free shipping). Otherwise the freight is in cents, so 800
            // displays "￥8.0".
            if (orderDate.getYunfei() == 0) {
                tvOrderFreight.setText("包邮");
            } else {
                float v1 = orderDate.getYunfei() / (float) 100;
                tvOrderFreight.setText("￥" + v1);
            }
            // The courier rows are changed only for paid orders; for any other ispay they keep
            // their layout visibility.
            if (orderDate.getIspay().equals("1")) {
                if (orderDate.getIsfa().equals("1")) {
                    linearKdInfo.setVisibility(View.VISIBLE);
                    linearFahuo.setVisibility(View.VISIBLE);
                    if (tvKdName != null) {
                        tvKdName.setText("快递名称  " + kdname);
                    }
                    // The label text is added in front of the tracking number here. The copy
                    // action reads getKddhao directly, so the label is not copied.
                    tvKdNumber.setText("快递单号  " + orderDate.getKddhao());
                } else {
                    linearKdInfo.setVisibility(View.GONE);
                    linearFahuo.setVisibility(View.GONE);
                }

            }
            tvOrderNum.setText(orderDate.getOrderno());
            tvOrderTrade.setText(orderDate.getPaytime());
            tvOrderTime.setText(orderDate.getFatime());
        }

    }

    /**
     * What codes used by mHandler to tell an Alipay result from a WeChat order; they only need to
     * differ from each other.
     */
    private final int PAY_FLAG = 136982099;

    private final int PAY_FLAG_WX = 13698200;

    /**
     * The no-argument Handler binds to the looper of the thread that creates it. Here that is the
     * main thread during activity construction, so handleMessage may touch views and call finish.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PAY_FLAG: {
                    // msg.obj is the map returned by payV2 in rePay. The code treats a
                    // resultStatus of "9000" as success and any other status as a failure that
                    // needs a retry.
                    Map<String, String> map = (Map<String, String>) msg.obj;
                    PayResult payResult = new PayResult(map);
                    String result = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000")) {
                        AtyUtils.showShort(getContext(), "支付成功", true);
                        // ActivityCollector returns the VillageDetailActivity only if one is still
                        // tracked. Setting isrefresh tells that screen to refresh; this happens
                        // before this screen closes.
                        VillageDetailActivity orderActivity = ActivityCollector.getActivity(VillageDetailActivity.class);
                        if (orderActivity != null) {
                            orderActivity.isrefresh = true;
                        }
                        finish();
                    } else {
                        AtyUtils.showShort(getContext(), "支付失败,请重新支付", true);
                    }
                }
                break;
                // msg.obj is the OrderBean from rePayWx. Each PayReq field is copied from the
                // server order, with the timestamp turned into a string. No result is handled
                // here, and this screen stays open.
                case PAY_FLAG_WX: {
                    IWXAPI msgApi = WXAPIFactory.createWXAPI(OrderDetailActivity.this, null);
                    OrderBean orderBean = (OrderBean) msg.obj;
                    // 将该app注册到微信
                    msgApi.registerApp("YOUR_WECHAT_APP_ID");
                    PayReq request = new PayReq();
                    request.appId = "YOUR_WECHAT_APP_ID";
                    request.partnerId = orderBean.getPartnerid();
                    request.prepayId = orderBean.getPrepayid();
                    request.nonceStr = orderBean.getNoncestr();
                    request.timeStamp = String.valueOf(orderBean.getTimestamp());
                    request.packageValue = orderBean.getPackageX();
                    request.sign = orderBean.getSign();
                    msgApi.sendReq(request);
                }
                break;
            }
        }
    };

    /**
     * One handler serves the refund, pay and copy-tracking-number buttons, switching on the
     * clicked view's id.
     */
    @OnClick({R.id.tv_action1, R.id.tv_action2, R.id.tv_copy_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_action1:
                AlertDialog dialog = dialog("确认申请退款？");
                dialog.show();
                break;
            case R.id.tv_action2:
                // The listener dismisses the dialog before starting the request. The payType
                // string it receives decides the payment channel in pay().
                SelectPayTypeDialog selectPayTypeDialog = new SelectPayTypeDialog(getContext());
                selectPayTypeDialog.setOnSelectPayTypeListener(new SelectPayTypeDialog.OnSelectPayTypeListener() {
                    @Override
                    public void selectPayType(String payType) {
                        selectPayTypeDialog.dismissDialog();
                        pay(orderDate.getOid(), payType);
                    }
                });
                selectPayTypeDialog.showDialog();
                break;
            case R.id.tv_copy_num:
                if (tvKdNumber.getText().toString().equals("")) {
                    AtyUtils.showShort(getContext(), "暂无内容", true);
                } else {
                    //获取剪贴板管理器：
                    ClipboardManager cm = (ClipboardManager) getContext().getSystemService(getContext().CLIPBOARD_SERVICE);
                    // 创建普通字符型ClipData
                    ClipData mClipData = ClipData.newPlainText(null, orderDate.getKddhao());
                    // 将ClipData内容放到系统剪贴板里。
                    cm.setPrimaryClip(mClipData);
                    AtyUtils.showShort(getContext(), "内容已复制", true);
                }
                break;
        }
    }

    /**
     * Builds, but does not show, a confirm dialog on the dialog_update_gg layout. Cancel only
     * dismisses it; confirm dismisses it and then sends the refund request for the current order.
     */
    private AlertDialog dialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.dialog_update_gg, null);
        AlertDialog dialog = builder.setView(view).create();
        view.findViewById(R.id.tv_hint_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView tv_hint_message = view.findViewById(R.id.tv_hint_message);
        tv_hint_message.setText(message);
        TextView tv_hint_confrim = view.findViewById(R.id.tv_hint_confirm);
        tv_hint_confrim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                tuikuan(orderDate.getOid());
            }
        });
        return dialog;
    }

    /**
     * Sends the refund request with acflag "quxiao". The call runs on the io scheduler and
     * delivers on the main thread, and bindToLifecycle ties the subscription to this activity's
     * lifecycle.
     */
    private void tuikuan(String orderid) {
        Map<String, String> map = new HashMap<>();
        map.put("acflag", "quxiao");
        map.put("orderid", orderid);
        MyApp.getService().orderRefund(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new MyObserver<BaseBean>(OrderDetailActivity.this, true) {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // The cookie and formhash from the reply are stored before the flag is
                        // checked, so they are saved even when the refund is refused.
                        setBackCookie(baseBean.getCcccck());
                        setBackFormhash(baseBean.getFormhash());
                        // A flag of 1 means success. Any other value shows the server's msg and
                        // keeps this screen open.
                        if (baseBean.getFlag() == 1) {
                            AtyUtils.showShort(OrderDetailActivity.this, "退款成功", true);
                            VillageDetailActivity orderActivity = ActivityCollector.getActivity(VillageDetailActivity.class);
                            if (orderActivity != null) {
                                orderActivity.isrefresh = true;
                            }
                            finish();
                        } else {
                            AtyUtils.showShort(OrderDetailActivity.this, baseBean.getMsg(), true);
                        }
                    }
                });
    }

    /**
     * Requests a new payment order with acflag "orderfure", the order id and the chosen channel.
     * On flag 1, payType "1" goes to Alipay with the order's response string, and any other
     * payType goes to WeChat with the full OrderBean. Any other flag does nothing beyond storing
     * the cookie and formhash.
     */
    private void pay(String orderid, String payType) {
        Map<String, String> map = new HashMap<>();
        map.put("acflag", "orderfure");
        map.put("zfoid", orderid);
        map.put("zfflag", payType);
        MyApp.getService().rePay(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new MyObserver<RePayBean>(OrderDetailActivity.this, true) {
                    @Override
                    public void onSuccess(RePayBean rePayBean) {
                        setBackCookie(rePayBean.getCcccck());
                        setBackFormhash(rePayBean.getFormhash());
                        if (rePayBean.getFlag() == 1) {
                            if (payType.equals("1")) {
                                rePay(rePayBean.getOrder().getResponse());
                            } else {
                                rePayWx(rePayBean.getOrder());
                            }
                        }
                    }
                });
    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread instead of the main
     * thread. Its true argument asks the SDK to show its loading view. The result map comes back
     * to mHandler as PAY_FLAG.
     */
    private void rePay(final String order) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderDetailActivity.this);
                Map<String, String> payResultMap = alipay.payV2(order, true);
                Message msg = new Message();
                msg.what = PAY_FLAG;
                msg.obj = payResultMap;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * The new thread only forwards the OrderBean to mHandler as PAY_FLAG_WX. The WeChat
     * registration and request are then made on the main thread in handleMessage.
     */
    private void rePayWx(final OrderBean orderBean) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = PAY_FLAG_WX;
                msg.obj = orderBean;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
