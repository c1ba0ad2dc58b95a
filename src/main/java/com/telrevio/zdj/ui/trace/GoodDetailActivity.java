/*
 * Shows one product's detail screen. init reads the goods bean, stock bean, type and did from the
 * Intent extras and fills the price, reward and stock text according to type. It then requests the
 * goods info, whose response fills the banner and the detail picture list. Scrolling the app bar
 * fades toolbar1 in; the current alpha is kept in mAlpha, reset to opaque in onStop and reapplied
 * in onRestart. The buy button first checks stock. It then either confirms and sends a setgoods
 * request (type "3"), opens ConfirmOrderActivity with a PrepareOrderBean, or, when hasxh is not
 * "0", opens an SKU dialog.
 */
package com.telrevio.zdj.ui.trace;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.telrevio.zdj.R;
import com.telrevio.zdj.api.MyObserver;
import com.telrevio.zdj.app.MyApp;
import com.telrevio.zdj.base.BaseActivity;
import com.telrevio.zdj.base.BaseBean;
import com.telrevio.zdj.dialog.DefaultHintDialog;
import com.telrevio.zdj.dialog.SkuSelectDialog;
import com.telrevio.zdj.event.UpdateCZBlindEvent;
import com.telrevio.zdj.listener.HintDialogListener;
import com.telrevio.zdj.ui.blind.BlindShowActivity;
import com.telrevio.zdj.ui.common.LoginActivity;
import com.telrevio.zdj.ui.game.adapter.ImageAdapter;
import com.telrevio.zdj.ui.me.bean.SpaceBean;
import com.telrevio.zdj.ui.trace.adapter.GoodDetailAdapter;
import com.telrevio.zdj.ui.trace.bean.GoodDetailBean;
import com.telrevio.zdj.ui.trace.bean.GoodsBean;
import com.telrevio.zdj.ui.trace.bean.GoodsbuyBean;
import com.telrevio.zdj.ui.trace.bean.PrepareOrderBean;
import com.telrevio.zdj.utils.ActivityCollector;
import com.telrevio.zdj.utils.AtyUtils;
import com.telrevio.zdj.utils.StatusBarUtil;
import com.telrevio.zdj.widget.DrawLineTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 商品详情
 */

public class GoodDetailActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener {
    /**
     * Tag for the Log.e calls in the click handler.
     */
    private String TAG = "GoodDetailActivity";
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar1)
    Toolbar toolbar1;
    @BindView(R.id.tv_mark_price)
    DrawLineTextView tvMarkPrice;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_reward)
    TextView tvReward;
    @BindView(R.id.commonTitle)
    TextView commonTitle;
    @BindView(R.id.tv_good_stock)
    TextView tvGoodStock;
    @BindView(R.id.tv_good_saleout)
    TextView tvGoodSaleout;
    @BindView(R.id.tv_shoping)
    TextView tvShoping;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.commonTitle1)
    TextView commonTitle1;
    @BindView(R.id.subTitle)
    TextView subTitle;
    @BindView(R.id.subTitle1)
    TextView subTitle1;
    /**
     * Required extra "item": getGoodDetail and the buy click read its gid and fields without a
     * null check.
     */
    private GoodsBean goodsBean;
    private GoodsbuyBean goodsbuyBean;
    /**
     * Last toolbar alpha (0 to 255) computed in onOffsetChanged, kept so that onRestart can
     * restore the faded state.
     */
    private int mAlpha;
    /**
     * Both lists are created in init before the request starts, because the response callback
     * appends to them.
     */
    private List<String> pics, banners;
    private GoodDetailAdapter goodDetailAdapter;
    @BindView(R.id.iv_yushi)
    ImageView ivYushi;
    private ImageAdapter imageAdapter;
    /**
     * Selects the display and buy flow. "0" shows a money price and reward, "3" is the blind-box
     * goods choice, and any other value shows an exchange count. When goodsBean is present, equals
     * is called on it, so the "type" extra must be set.
     */
    private String type;
    /**
     * Created when the activity is constructed on the main thread, so posted runnables run on the
     * main thread.
     */
    private Handler handler = new Handler();
    /**
     * Sent as "mhdid" in chooseGoods and passed on to the SKU dialog; it is 0 when the extra is
     * absent.
     */
    private int did;
    @BindView(R.id.ll_bottom_buy)
    LinearLayout llBootomBuy;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_good_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        StatusBarUtil.statusBarHide(this);
        setSupportActionBar(toolbar1);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar1.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onToolBarBack();
            }
        });
        appbarLayout.addOnOffsetChangedListener(this);
        goodsBean = getIntent().getParcelableExtra("item");
        goodsbuyBean = getIntent().getParcelableExtra("goodsbuyBean");
        type = getIntent().getStringExtra("type");
        did = getIntent().getIntExtra("did", 0);
        if (goodsBean != null) {
            // Prices are divided by 100 before formatting and shown with a ￥ sign.
            if (type.equals("0")) {
                // The reward text set here is then either hidden (fencheng 0) or replaced by the
                // text below.
                tvReward.setText("奖励" + String.valueOf(goodsBean.getFencheng()) + "牛角");
                tvPrice.setText("￥" + AtyUtils.formatDouble(goodsBean.getShop_price() / 100));

                tvContent.setText(goodsBean.getSubject());
                if (goodsBean.getFencheng() == 0) {
                    tvReward.setVisibility(View.INVISIBLE);
                } else {
                    tvReward.setVisibility(View.VISIBLE);
                    tvReward.setText("奖励" + goodsBean.getFencheng() + "玉石");
                }
            } else if (type.equals("3")) {
                tvPrice.setText("￥" + AtyUtils.formatDouble(goodsBean.getShop_price() / 100));
                tvContent.setText(goodsBean.getSubject());
                tvShoping.setText("选择商品");

            } else {
                // In this branch the price field shows duihuannum, with no currency sign and no
                // division, next to the ivYushi icon.
                ivYushi.setVisibility(View.VISIBLE);
                tvPrice.setText(AtyUtils.formatDouble(goodsBean.getDuihuannum()));
                tvShoping.setText("立即兑换");
            }

            // The market price is set for every type whenever goodsBean exists.
            tvMarkPrice.setText("￥" + AtyUtils.formatDouble(goodsBean.getMarket_price() / 100));
        }
        if (goodsbuyBean != null) {
            tvGoodStock.setText("库存" + goodsbuyBean.getGoodsqty());
            // Sold count is buyadd plus buynum, both parsed from strings; "10" and "5" show 已售15.
            // A non-numeric value throws NumberFormatException.
            tvGoodSaleout.setText("已售" + (Integer.parseInt(goodsbuyBean.getBuyadd()) + Integer.parseInt(goodsbuyBean.getBuynum())));
        }
        StatusBarUtil.setPaddingSmart(getContext(), toolbar);
        StatusBarUtil.setPaddingSmart(getContext(), toolbar1);
        banners = new ArrayList<>();
        pics = new ArrayList<>();
        // The adapter starts on the pics list instance that the response later fills.
        goodDetailAdapter = new GoodDetailAdapter(R.layout.item_detail_good_pic, pics);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(goodDetailAdapter);

        // Called last, so the lists and adapter already exist when the callback appends to them.
        getGoodDetail();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onStop leaves toolbar1 opaque white, so the fade level reached before leaving is put
        // back here.
        toolbar1.setBackgroundColor(Color.argb(mAlpha, 255, 255, 255));
        toolbar1.getNavigationIcon().setAlpha(mAlpha);
        commonTitle1.setTextColor(Color.argb(mAlpha, 0, 0, 0));
        setSupportActionBar(toolbar1);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    private void getGoodDetail() {
        // Supplies the image host prefix that is prepended to detail picture keys.
        SpaceBean user = SpaceBean.getInstance();
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "goodsinfo");
        map.put("gid", goodsBean.getGid());
        MyApp.getService().getgoodsinfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<GoodDetailBean>bindToLifecycle())
                .subscribe(new MyObserver<GoodDetailBean>(GoodDetailActivity.this, false) {
                    @Override
                    public void onSuccess(GoodDetailBean bean) {
                        // Cookie and formhash are stored for every response, before the flag is
                        // checked.
                        setBackCookie(bean.getCcccck());
                        setBackFormhash(bean.getFormhash());
                        // Flag 1 fills the images, flag 2 opens LoginActivity, and any other value
                        // shows the server message.
                        if (bean.getFlag() == 1) {
                            List<String> lunbo = bean.getLunbo();
                            // lunbo holds keys into the picall map. For example, lunbo ["a","b"]
                            // adds picall.get("a") and picall.get("b") to banners, with no host
                            // prefix.
                            for (int i = 0; i < lunbo.size(); i++) {
                                banners.add(bean.getPicall().get(lunbo.get(i)));
                            }

                            imageAdapter = new ImageAdapter(banners, getContext());
                            banner.setAdapter(imageAdapter).addBannerLifecycleObserver(GoodDetailActivity.this).
                                    setIndicator(new CircleIndicator(getContext()));

                            for (int i = 0; i < bean.getDetail().size(); i++) {
                                // Detail images do get the host prefix: getAddimg() plus the
                                // picall value for each detail key.
                                pics.add(user.getAddimg() + bean.getPicall().get(bean.getDetail().get(i)));
                            }

                            // The filled pics list is handed to the adapter on the main thread 500
                            // ms later.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    goodDetailAdapter.setNewData(pics);
                                }
                            }, 500);

                        } else if (bean.getFlag() == 2) {
                            startActivity(new Intent(getContext(), LoginActivity.class));
                        } else {
                            AtyUtils.showShort(getContext(), bean.getMsg(), false);
                        }
                    }
                });
    }

    /**
     * Handles the address-text tap and the buy tap, told apart by view id.
     */
    @OnClick({R.id.tv_right_text, R.id.tv_shoping})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right_text:
                // Opens AddAddressActivity with aidset "0".
                startActivity(new Intent(getContext(), AddAddressActivity.class).putExtra("aidset", "0"));
                break;
            case R.id.tv_shoping:
                // The stock check runs only when the stock bean was passed; a quantity of 0 shows
                // a toast and stops.
                if (goodsbuyBean != null) {
                    if (goodsbuyBean.getGoodsqty() == 0) {
                        AtyUtils.showShort(getContext(), "库存不足", true);
                        return;
                    }
                }

                Log.e(TAG, "hasxh=" + goodsBean.getHasxh());
                // hasxh "0" takes the direct flow; any other value opens SkuSelectDialog instead.
                if (goodsBean.getHasxh().equals("0")) {
                    if (type.equals("3")) {
                        // For type "3", chooseGoods runs only after confirmation; cancel does
                        // nothing.
                        new DefaultHintDialog(getContext()).showHintDialog("每个盲盒仅能选择一次发货商品，选择后不能更改，确定选择该商品？", new HintDialogListener() {
                            @Override
                            public void clickConfirmButton() {
                                chooseGoods();
                            }

                            @Override
                            public void clickCancelButton() {

                            }
                        });
                    } else {
                        // Copies goods fields into an order bean with buynum fixed at 1 and passes
                        // it under the "preprare" key.
                        PrepareOrderBean prepareOrderBean = new PrepareOrderBean();
                        prepareOrderBean.setGid(goodsBean.getGid());
                        prepareOrderBean.setShop_price(goodsBean.getShop_price());
                        prepareOrderBean.setMarket_price(goodsBean.getMarket_price());
                        prepareOrderBean.setHasxh(goodsBean.getHasxh());
                        prepareOrderBean.setSubject(goodsBean.getSubject());
                        prepareOrderBean.setBuynum(1);
                        prepareOrderBean.setPicurl(goodsBean.getPicurl());
                        prepareOrderBean.setPicurlsm(goodsBean.getPicurlsm());
                        prepareOrderBean.setType(type);
                        if (goodsbuyBean != null) {
                            prepareOrderBean.setStock(goodsbuyBean.getGoodsqty());
                        }
                        prepareOrderBean.setFencheng(goodsBean.getFencheng());
                        Log.e(TAG, "分成：" + goodsBean.getFencheng());

                        // duihuannum is copied only for type "1".
                        if (type.equals("1")) {
                            prepareOrderBean.setDuihuannum(goodsBean.getDuihuannum());
                        }
                        startActivity(new Intent(getContext(), ConfirmOrderActivity.class).putExtra("preprare", prepareOrderBean));
                    }
                } else {
                    // The dialog receives gid, the goods bean, type, duihuannum and did.
                    new SkuSelectDialog(getContext(), goodsBean.getGid(), goodsBean, type, goodsBean.getDuihuannum(),did).showDialog();
                }
                break;
        }
    }

    private void chooseGoods() {
        // Binds the goods gid to the blind box did on the server.
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "setgoods");
        map.put("mhdid", did);
        map.put("gid", goodsBean.getGid());

        MyApp.getService().setgood(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseBean>bindToLifecycle())
                .subscribe(new MyObserver<BaseBean>(GoodDetailActivity.this, false) {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        setBackCookie(baseBean.getCcccck());
                        setBackFormhash(baseBean.getFormhash());
                        if (baseBean.getFlag() == 1) {
                            // On success, open blind-box screens are refreshed through the event,
                            // the box's goods shop is closed if it is still alive, and then this
                            // screen closes.
                            EventBus.getDefault().post(new UpdateCZBlindEvent(1));
                            BlindShowActivity blindShowActivity = ActivityCollector.getActivity(BlindShowActivity.class);
                            if (blindShowActivity != null) {
                                blindShowActivity.finish();
                            }
                            finish();
                            AtyUtils.showShort(getContext(), "选择成功！", true);
                        } else {
                            // On failure the screen stays open and shows the server message.
                            AtyUtils.showShort(getContext(), baseBean.getMsg(), true);
                        }
                    }
                });
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is 0 when the app bar is fully expanded and becomes more negative as it
        // collapses.
        int totalScrollRange = appBarLayout.getTotalScrollRange();
        // The top toolbar shows only at offset 0 or -1 and is gone once the app bar scrolls
        // further.
        if (-1 <= verticalOffset) {
            toolbar.setVisibility(View.VISIBLE);
        } else {
            toolbar.setVisibility(View.GONE);
        }
        // Alpha scales linearly with the scroll: with range 600 and offset -300 it is 127, and at
        // full collapse it is 255. With range 0 the float math gives NaN, which casts to 0.
        mAlpha = (int) Math.abs((255f / totalScrollRange) * verticalOffset);
        toolbar1.setBackgroundColor(Color.argb(mAlpha, 255, 255, 255));
        toolbar1.getNavigationIcon().setAlpha(mAlpha);
        commonTitle1.setTextColor(Color.argb(mAlpha, 0, 0, 0));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Resets toolbar1 to opaque white with a fully visible icon; mAlpha is untouched, so
        // onRestart can restore the fade.
        toolbar1.setBackgroundColor(getResources().getColor(R.color.white));
        toolbar1.getNavigationIcon().setAlpha(255);
        setSupportActionBar(toolbar1);
    }
}
