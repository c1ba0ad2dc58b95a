/*
 * Shows the withdrawable balance, a grid of fixed withdrawal amounts and a list of tips, and sends
 * a withdrawal for the chosen amount to either the Alipay or the WeChat endpoint. init builds both
 * lists and their adapters empty. getWithMes then fills them from the getinfor response, selects
 * the first amount, and stores the balance and both auth levels in fields. The withdraw button
 * reads tixianset to pick a channel. While that channel's auth level is below 2 it opens an auth
 * screen; otherwise it submits the selected amount. A flag of 2 in any response opens the login
 * screen.
 */
package com.telrevio.zdj.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrevio.zdj.R;
import com.telrevio.zdj.api.MyObserver;
import com.telrevio.zdj.app.MyApp;
import com.telrevio.zdj.base.BaseActivity;
import com.telrevio.zdj.ui.common.LoginActivity;
import com.telrevio.zdj.ui.me.adapter.WithDrawAdapter;
import com.telrevio.zdj.ui.me.adapter.WithDrawTipAdapter;
import com.telrevio.zdj.ui.me.bean.FirstTiBean;
import com.telrevio.zdj.ui.me.bean.GetInforBean;
import com.telrevio.zdj.ui.me.bean.WithDrawMoneyBean;
import com.telrevio.zdj.utils.ActivityCollector;
import com.telrevio.zdj.utils.AtyUtils;
import com.telrevio.zdj.utils.SpUtils;
import com.telrevio.zdj.utils.StatusBarUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WithDrawActivity extends BaseActivity {
    private String                TAG                  = "WithDrawActivity=========";

    @BindView(R.id.commonTitle)
    TextView              commonTitle;
    @BindView(R.id.toolbar)
    Toolbar               toolbar;
    @BindView(R.id.tv_price)
    TextView              tvPrice;
    @BindView(R.id.et_input_money)
    EditText              etInputMoney;
    @BindView(R.id.recycler_view)
    RecyclerView          recyclerView;
    @BindView(R.id.rb_ali)
    RadioButton           rbAli;
    @BindView(R.id.rb_wx)
    RadioButton           rbWx;
    @BindView(R.id.recycler_view_tip)
    RecyclerView          recyclerViewtip;
    @BindView(R.id.tv_with_draw)
    TextView              tvWithDraw;
    @BindView(R.id.tv_right_text)
    TextView              tvDrawRecord;

    private WithDrawAdapter       withDrawAdapter;

    /**
     * Backing list shared with the amount grid adapter. getWithMes appends to it, and the click
     * handler changes select flags in place, so exactly one entry has select 1 after a click.
     */
    private List<WithDrawMoneyBean> withDrawMoneyBeans;

    /**
     * Payout channel from the server. 1 shows only the Alipay radio and routes withdrawals to
     * aliWithDraw; 2 shows only the WeChat radio and routes to wxWithDraw. Any other value leaves
     * both radios unchanged, and the withdraw button then does nothing.
     */
    private int                   tixianset;
    private WithDrawTipAdapter    withDrawTipAdapter;
    private List<String>          tips;
    /**
     * Auth levels from getinfor. A value below 2 sends the user to the matching auth screen
     * instead of withdrawing.
     */
    private int                   zfbauth;
    private int                   wxauth;
    /**
     * Currently selected amount, in cents. It is set to the first grid entry on load and replaced
     * on each item click.
     */
    private WithDrawMoneyBean     bean;
    /**
     * Withdrawable balance in currency units (server value divided by 100). It is checked against
     * the selected amount before each request and refreshed from myleft after a successful one.
     */
    private double                scalemoney;

    /**
     * Read in onRestart. When true, the next restart resets it to false, clears both lists and
     * reloads from the server.
     */
    public boolean isUpdate = false;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_with_draw;

    }

    @Override
    protected void init(Bundle savedInstanceState) throws Exception {
        setToolBar(toolbar);
        commonTitle.setText("提现");
        withDrawMoneyBeans = new ArrayList<>();

        StatusBarUtil.setColor(this, getResources().getColor(R.color.style), 1);

        // Three columns, so six amounts lay out as two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);

        withDrawAdapter = new WithDrawAdapter(R.layout.item_withdraw_selected, withDrawMoneyBeans);
        withDrawAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every selection is cleared first so only the tapped entry stays marked; the size
                // check guards the index lookup below.
                for (int i = 0; i < withDrawMoneyBeans.size(); i++) {
                    withDrawMoneyBeans.get(i).setSelect(0);
                }
                if (withDrawMoneyBeans.size() > 0) {
                    withDrawMoneyBeans.get(position).setSelect(1);
                    bean = withDrawMoneyBeans.get(position);
                }
                // Passes the same list back to the adapter so the changed select flags are
                // redrawn.
                adapter.setNewData(withDrawMoneyBeans);
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(withDrawAdapter);

        tips = new ArrayList<>();
        withDrawTipAdapter = new WithDrawTipAdapter(R.layout.item_tip, tips);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerViewtip.setLayoutManager(linearLayoutManager);
        recyclerViewtip.setAdapter(withDrawTipAdapter);

        getWithMes();
    }


    private void getWithMes() {
        Map<String, Object> params = new HashMap<>();
        // acflag names the server action, and each request in this class sends one.
        params.put("acflag", "getinfor");
        MyApp.getService().getinfor(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<GetInforBean>bindToLifecycle())
                .subscribe(new MyObserver<GetInforBean>(this, false) {
                    @Override
                    public void onSuccess(GetInforBean bean) {
                        // The cookie and form hash from each response go to the base class before
                        // the flag is checked, so this happens on failure flags too.
                        setBackCookie(bean.getCcccck());
                        setBackFormhash(bean.getFormhash());
                        zfbauth = bean.getZfbauth();
                        wxauth = bean.getWxauth();

                        if (bean.getFlag() == 1) {
                            // Each tiquset value becomes an unselected grid entry. Entries are
                            // appended, which is why onRestart and firstTiCash clear the list
                            // before calling here again.
                            for (int num : bean.getTiquset()) {
                                WithDrawMoneyBean withDrawMoneyBean = new WithDrawMoneyBean();
                                withDrawMoneyBean.setMoney(num);
                                withDrawMoneyBean.setFirst(false);
                                withDrawMoneyBean.setSelect(0);
                                withDrawMoneyBeans.add(withDrawMoneyBean);
                            }

                            // A positive firstti amount is inserted at index 0 and marked as
                            // first, so it becomes the default selection below. For example,
                            // tiquset [1000, 5000] with firstti 100 gives the order 100, 1000,
                            // 5000.
                            if (bean.getFirstti() > 0) {
                                WithDrawMoneyBean firstBean = new WithDrawMoneyBean();
                                firstBean.setFirst(true);
                                firstBean.setMoney(bean.getFirstti());
                                withDrawMoneyBeans.add(0,firstBean);
                            }
                            tixianset = bean.getTixianset();
                            //1 支付宝   2 微信
                            if (tixianset == 1) {
                                rbAli.setVisibility(View.VISIBLE);
                                rbWx.setVisibility(View.GONE);
                            } else if (tixianset == 2) {
                                rbAli.setVisibility(View.GONE);
                                rbWx.setVisibility(View.VISIBLE);
                            }

                            // The first entry is preselected and copied into the activity's bean
                            // field; the outer class name is needed because the callback parameter
                            // is also named bean.
                            WithDrawActivity.this.bean = withDrawMoneyBeans.get(0);
                            withDrawMoneyBeans.get(0).setSelect(1);

                            withDrawAdapter.setNewData(withDrawMoneyBeans);

                            tips.addAll(bean.getTxttip());
                            withDrawTipAdapter.setNewData(tips);

                            // keti is divided by 100 for display and comparison; for example,
                            // 12345 becomes 123.45 and is shown after the currency sign.
                            scalemoney = bean.getKeti() / 100.00;
                            tvPrice.setText("￥" + AtyUtils.formatDouble(scalemoney));

                            // Saves the Alipay auth level as a string under the key aliauth in
                            // shared preferences.
                            SpUtils.putSharePre("aliauth", String.valueOf(zfbauth));

                        } else if (bean.getFlag() == 2) {
                            // Flag 2 opens the login screen and calls
                            // ActivityCollector.removeAllNoSetActivity with LoginActivity; any
                            // other flag shows the server's message.
                            startActivity(new Intent(getContext(), LoginActivity.class));
                            ActivityCollector.removeAllNoSetActivity(LoginActivity.class);
                        } else {
                            AtyUtils.showShort(getContext(), bean.getMsg(), false);
                        }
                    }
                });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloading only when isUpdate is set avoids a request on every return to this screen.
        // Both lists are cleared first because getWithMes appends to them.
        if (isUpdate) {
            isUpdate = false;
            if (withDrawMoneyBeans != null && tips != null) {
                withDrawMoneyBeans.clear();
                tips.clear();
            }
            getWithMes();
        }
    }

    @OnClick({R.id.tv_with_draw, R.id.tv_right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_with_draw:

                // The channel follows tixianset, not which radio is checked. An auth level below 2
                // opens RealNameAuthActvity (with typefinish "1") for Alipay or WxRzActivity for
                // WeChat; 2 or more submits the selected amount.
                if (tixianset == 1) {
                    //支付宝
                    if (zfbauth < 2) {
                        //支付宝未认证
                        startActivity(new Intent(getContext(),RealNameAuthActvity.class).putExtra("typefinish","1"));
                    } else {
                        aliWithDraw();
                    }

                } else if (tixianset == 2) {
                    //微信
                    if (wxauth < 2) {
                        //微信未认证
                        startActivity(new Intent(this,WxRzActivity.class));
                    } else {
                        wxWithDraw();
                    }
                }

                break;
            case R.id.tv_right_text:
                startActivity(new Intent(this,DrawRecordActivity.class));
                break;
        }
    }

    /**
     * Checks the selected amount against the balance and, if it fits, posts it to the tixianwx
     * endpoint. On flag 1 the shown balance is replaced by myleft divided by 100.
     */
    private void wxWithDraw() {
        // The amount is converted from cents to units before comparing with the balance. For
        // example, 150 becomes 1.50, so 1.50 is compared against 1.20. The cents are kept.
        if (((int) bean.getMoney() / 100.00) > scalemoney) {
            AtyUtils.showShort(getContext(), "余额不足", true);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("acflag", "actixian");
        // The amount is sent as an integer in cents, not as the divided value used in the check
        // above.
        params.put("tixian", (int) bean.getMoney());

        MyApp.getService().tixianwx(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<FirstTiBean>bindToLifecycle())
                .subscribe(new MyObserver<FirstTiBean>(this, false) {
                    @Override
                    public void onSuccess(FirstTiBean bean) {
                        setBackCookie(bean.getCcccck());
                        setBackFormhash(bean.getFormhash());
                        if (bean.getFlag() == 1) {

                            // The balance is taken from the response rather than reduced locally,
                            // so the display matches the server after each withdrawal.
                            scalemoney = bean.getMyleft()/100.00;
                            tvPrice.setText("￥" + AtyUtils.formatDouble(scalemoney));

                            AtyUtils.showShort(getContext(), "提现成功", true);
                        } else if (bean.getFlag() == 2) {
                            startActivity(new Intent(getContext(), LoginActivity.class));
                            ActivityCollector.removeAllNoSetActivity(LoginActivity.class);
                        } else {
                            AtyUtils.showShort(getContext(), bean.getMsg(), false);
                        }
                    }
                });
    }

    /**
     * Same balance check, parameters and response handling as wxWithDraw, but the request goes
     * through the firsttiqu service method.
     */
    private void aliWithDraw() {
        if (((int) bean.getMoney() / 100.00) > scalemoney) {
            AtyUtils.showShort(getContext(), "余额不足", true);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("acflag", "actixian");
        params.put("tixian", (int) bean.getMoney());

        MyApp.getService().firsttiqu(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<FirstTiBean>bindToLifecycle())
                .subscribe(new MyObserver<FirstTiBean>(this, false) {
                    @Override
                    public void onSuccess(FirstTiBean bean) {

                        setBackCookie(bean.getCcccck());
                        setBackFormhash(bean.getFormhash());
                        if (bean.getFlag() == 1) {

                            scalemoney = bean.getMyleft()/100.00;
                            tvPrice.setText("￥" + AtyUtils.formatDouble(scalemoney));

                            AtyUtils.showShort(getContext(), "提现成功", true);
                        } else if (bean.getFlag() == 2) {
                            startActivity(new Intent(getContext(), LoginActivity.class));
                            ActivityCollector.removeAllNoSetActivity(LoginActivity.class);
                        } else {
                            AtyUtils.showShort(getContext(), bean.getMsg(), false);
                        }
                    }
                });
    }

    /**
     * Sends the firsttiqu action with no amount. On flag 1 it sets zfbauth to 3, which passes the
     * Alipay auth check, then clears both lists and reloads everything through getWithMes.
     */
    private void firstTiCash() {
        Map<String, Object> params = new HashMap<>();
        params.put("acflag", "firsttiqu");

        MyApp.getService().firsttiqu(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<FirstTiBean>bindToLifecycle())
                .subscribe(new MyObserver<FirstTiBean>(this, false) {
                    @Override
                    public void onSuccess(FirstTiBean bean) {

                        setBackCookie(bean.getCcccck());
                        setBackFormhash(bean.getFormhash());
                        if (bean.getFlag() == 1) {
                            zfbauth = 3;
                            AtyUtils.showShort(getContext(), "提现成功", true);

                            withDrawMoneyBeans.clear();
                            tips.clear();
                            getWithMes();


                        } else if (bean.getFlag() == 2) {
                            startActivity(new Intent(getContext(), LoginActivity.class));
                            ActivityCollector.removeAllNoSetActivity(LoginActivity.class);
                        } else {
                            AtyUtils.showShort(getContext(), bean.getMsg(), false);
                        }
                    }
                });
    }

}
