/*
 * Shows an income summary and a paged list of income records, with a five-tab radio group choosing
 * which records are listed. initData fetches the summary figures together with the first page of
 * the default tab. yesToday fetches pages for the other four tabs, and getMore fetches further
 * pages for the default tab; all three append into the one otherDayRecordBeans list that the
 * adapter shows. The paging cursor minid, the flag isMore and the tab index rbIndex are shared by
 * these calls, so a tab change resets state and clears the list before its first request.
 * Pull-to-refresh returns to the default tab, and load-more picks its request from rbIndex.
 */
package com.telrevio.zdj.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telrevio.zdj.R;
import com.telrevio.zdj.api.MyObserver;
import com.telrevio.zdj.app.MyApp;
import com.telrevio.zdj.base.BaseActivity;
import com.telrevio.zdj.ui.common.LoginActivity;
import com.telrevio.zdj.ui.me.adapter.IncomeAdapter;
import com.telrevio.zdj.ui.me.bean.InComeCenterBean;
import com.telrevio.zdj.ui.me.bean.OtherDayRecordBean;
import com.telrevio.zdj.utils.ActivityCollector;
import com.telrevio.zdj.utils.AtyUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own listener for pull-to-refresh, load-more and tab changes, so those callbacks and
 * the three request methods all read and write the same fields below.
 */
public class IncomeCenterActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener
        , RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.commonTitle)
    TextView commonTitle;
    @BindView(R.id.tv_leiji)
    TextView tvLeiji;
    @BindView(R.id.tv_yue)
    TextView tvYue;
    @BindView(R.id.tv_yidao)
    TextView tvYidao;
    @BindView(R.id.tv_daidao)
    TextView tvDaiDao;
    @BindView(R.id.tv_day_income)
    TextView tvDayIncome;
    @BindView(R.id.tv_today_income)
    TextView tvTodayIncome;
    @BindView(R.id.tv_month_income)
    TextView tvMonthIncome;
    @BindView(R.id.tv_last_month_income)
    TextView tvLastMonthIncome;
    @BindView(R.id.rb_today)
    RadioButton rbToday;
    @BindView(R.id.rb_yestoday)
    RadioButton rbYesday;
    @BindView(R.id.rb_sevenday)
    RadioButton rbSevenDay;
    @BindView(R.id.rb_month)
    RadioButton rbMonth;
    @BindView(R.id.rb_year)
    RadioButton rbYear;
    @BindView(R.id.rg_menu)
    RadioGroup rbMenu;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_record)
    RecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_you_day)
    TextView tvYouDay;
    @BindView(R.id.tv_you_today)
    TextView tvYouToday;
    @BindView(R.id.tv_tuan_day)
    TextView tvTuanDay;
    @BindView(R.id.tv_tuan_today)
    TextView tvTuanToday;
    /**
     * Wraps otherDayRecordBeans; every reply refreshes it by passing that same list to setNewData.
     */
    private IncomeAdapter adapter;
    private int minid = 0;//请求更多到当前页面的最小id为了下次请求更多
    private int mindb = 0;//点多更据日期更多时候为第一次取的最小日期
    private int isMore = 0;//1 还有更多
    /**
     * Values 0 to 4 follow the cases in onCheckedChanged; onLoadMore sends 0 to getMore and every
     * other value to yesToday, which picks its acflag from it.
     */
    private int rbIndex = 0;//默认指向 今日收益
    private String TAG = "IncomeCenterActivity";
    /**
     * Set only by an initData reply with flag 1, and shown by onViewClicked for tv_dao_qes and
     * tv_dai_qes; before such a reply they are null.
     */
    private String yidaotip;
    private String daidaotip;
    /**
     * The one record list for all tabs, owned here and handed to the adapter; replies only append
     * to it, so it is cleared by onRefresh and onCheckedChanged before a fresh first page.
     */
    private List<OtherDayRecordBean> otherDayRecordBeans = new ArrayList<>();
    /**
     * Advanced on every tab switch; list replies from requests started under an older value are
     * not applied.
     */
    private int listGeneration = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_income_center;
    }

    @Override
    protected void init(Bundle savedInstanceState) throws Exception {
        setToolBar(toolbar);
        commonTitle.setText("收益中心");
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new IncomeAdapter(R.layout.item_income_record, otherDayRecordBeans);
        recyclerView.setAdapter(adapter);
        //不使用butterknife 使用原生替换
        rbMenu.setOnCheckedChangeListener(this);
        // listGeneration is still 0 here, so this reply fills the list unless a tab is switched
        // before it arrives.
        initData();
    }

    /**
     * Sends acflag init with no cursor; the reply carries both the summary amounts and the first
     * page of the default tab's records.
     */
    private void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "init");
        // Captured now and compared when the reply arrives, so a reply started before a tab switch
        // can be recognised as stale.
        final int generation = listGeneration;
        MyApp.getService().incomeInit(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<InComeCenterBean>bindToLifecycle())
                .subscribe(new MyObserver<InComeCenterBean>(this, true) {
                    @Override
                    public void onSuccess(InComeCenterBean bean) {
                        // Stored from every reply, before the flag is checked, so flag 2 and error
                        // replies also update them.
                        setBackCookie(bean.getCcccck());
                        setBackFormhash(bean.getFormhash());
                        // The null check covers a reply that arrives after unbind has cleared the
                        // bound fields.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                        if (bean.getFlag() == 1) {
                            yidaotip = bean.getYidaotip();
                            daidaotip = bean.getDaidaotip();
                            // Amounts arrive as integers in hundredths and are divided by 100 as
                            // float; for example 12345 becomes 123.45 in the text.
                            float totLea = (float) bean.getMy().getAllyingli() / 100;
                            tvLeiji.setText("" + totLea);
                            float money = (float) bean.getMy().getKeti() / 100;
                            tvYue.setText("" + money);
                            float yidaof = (float) bean.getMy().getYidao() / 100;
                            tvYidao.setText("" + yidaof);
                            // The daidao amount is not sent directly but derived: allyingli minus
                            // yidao, for example 5000 - 2000 = 3000, shown as 30.0.
                            int daidao = bean.getMy().getAllyingli() - bean.getMy().getYidao();
                            float daidaof = (float) daidao / 100;
                            tvDaiDao.setText("" + daidaof);
                            float jinri = (float) bean.getMy().getJinri() / 100;
                            tvDayIncome.setText("" + jinri);
                            float zuori = (float) bean.getMy().getZuori() / 100;
                            tvTodayIncome.setText("" + zuori);
                            float benyue = (float) bean.getMy().getBenyue() / 100;
                            tvMonthIncome.setText("" + benyue);
                            float shangyue = (float) bean.getMy().getShangyue() / 100;
                            tvLastMonthIncome.setText("" + shangyue);
                            float jinyouincome = (float) bean.getYouincom().getHy() / 100;
                            tvYouDay.setText("" + jinyouincome);
                            float zuoyouincome = (float) bean.getYouincom().getZuohy() / 100;
                            tvYouToday.setText("" + zuoyouincome);
                            float jintuanincome = (float) bean.getYouincom().getKs() / 100;
                            tvTuanDay.setText("" + jintuanincome);
                            float zuotuanincome = (float) bean.getYouincom().getZuoks() / 100;
                            tvTuanToday.setText("" + zuotuanincome);
                            // The summary texts above are applied whatever the generation; only
                            // the list state is guarded, so a late reply after a tab switch does
                            // not append default-tab records into another tab's list.
                            if (generation == listGeneration) {
                                isMore = bean.getIsmore();
                                minid = bean.getMinid();
                                // An ismore of 0 marks the last page; setNoMoreData then stops the
                                // footer from offering load-more, and any other value re-enables
                                // it.
                                if (isMore == 0) {
                                    refreshLayout.setNoMoreData(true);
                                } else {
                                    refreshLayout.setNoMoreData(false);
                                }
                                // Appends rather than replaces; the caller is responsible for
                                // having cleared the list first.
                                otherDayRecordBeans.addAll(bean.getShowlist());
                                adapter.setNewData(otherDayRecordBeans);
                                // Swaps the list for tvEmpty when no record has been received
                                // since the last clear.
                                if (otherDayRecordBeans.size() == 0) {
                                    recyclerView.setVisibility(View.GONE);
                                    tvEmpty.setVisibility(View.VISIBLE);
                                } else {
                                    recyclerView.setVisibility(View.VISIBLE);
                                    tvEmpty.setVisibility(View.GONE);
                                }
                            }

                        } else if (bean.getFlag() == 2) {
                            startActivity(new Intent(getContext(), LoginActivity.class));
                            ActivityCollector.removeAllNoSetActivity(LoginActivity.class);
                        } else {
                            AtyUtils.showShort(getContext(), bean.getMsg(), true);
                        }

                    }
                });

    }

    /**
     * tv_yue and tv_on_withdraw share one branch and both open WithDrawActivity; the two tip texts
     * come from the latest flag-1 initData reply.
     */
    @OnClick({R.id.tv_dai_qes, R.id.tv_dao_qes, R.id.tv_yue, R.id.ll_kanban, R.id.tv_on_withdraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_dai_qes:
                AtyUtils.showLong(getContext(), daidaotip, true);
                break;
            case R.id.tv_dao_qes:
                AtyUtils.showLong(getContext(), yidaotip, true);
                break;
            case R.id.tv_yue:
            case R.id.tv_on_withdraw:
                startActivity(new Intent(IncomeCenterActivity.this, WithDrawActivity.class));
                break;
            case R.id.ll_kanban:
                startActivity(new Intent(IncomeCenterActivity.this, BoardActivity.class));
                break;

        }
    }

    /**
     * Serves tabs 1 to 4, both for the first page after a tab switch and for load-more; tab 1
     * sends only minid, tabs 2 to 4 also send mindb.
     */
    private void yesToday() {
        Map<String, Object> map = new HashMap<>();
        if (rbIndex == 1) {
            map.put("acflag", "zuori");
        } else if (rbIndex == 2) {
            map.put("acflag", "qirijilu");
            map.put("mindb", mindb);
        } else if (rbIndex == 3) {
            map.put("acflag", "benyue");
            map.put("mindb", mindb);
        } else if (rbIndex == 4) {
            map.put("acflag", "benyear");
            map.put("mindb", mindb);
        }
        // Zero on the first page, because onCheckedChanged resets it; afterwards it is the minid
        // taken from the previous reply of the same tab.
        map.put("minid", minid);


        final int generation = listGeneration;
        MyApp.getService().yesToday(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<InComeCenterBean>bindToLifecycle())
                .subscribe(new MyObserver<InComeCenterBean>(this, false) {
                    @Override
                    public void onSuccess(InComeCenterBean bean) {
                        setBackFormhash(bean.getFormhash());
                        setBackCookie(bean.getCcccck());
                        // Both are finished because this method serves load-more as well as the
                        // first page after a refresh, and it happens before the staleness check so
                        // even a dropped reply stops the spinner.
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishRefresh();
                        }
                        // A tab switch since the request started makes this reply stale; its
                        // cookie, formhash and spinner handling above still take effect, but no
                        // list state changes.
                        if (generation != listGeneration) {
                            return;
                        }
                        if (bean.getFlag() == 1) {
                            // Updating minid here lets the next load-more continue from where this
                            // page ended.
                            isMore = bean.getIsmore();
                            minid = bean.getMinid();
                            if (isMore == 0) {

                                refreshLayout.setNoMoreData(true);
                            } else {

                                refreshLayout.setNoMoreData(false);
                            }
                            otherDayRecordBeans.addAll(bean.getShowlist());
                            adapter.setNewData(otherDayRecordBeans);
                            if (otherDayRecordBeans.size() == 0) {
                                recyclerView.setVisibility(View.GONE);
                                tvEmpty.setVisibility(View.VISIBLE);
                            } else {
                                recyclerView.setVisibility(View.VISIBLE);
                                tvEmpty.setVisibility(View.GONE);
                            }

                        } else if (bean.getFlag() == 2) {
                            startActivity(new Intent(getContext(), LoginActivity.class));
                            ActivityCollector.removeAllNoSetActivity(LoginActivity.class);

                        } else {
                            AtyUtils.showShort(getContext(), bean.getMsg(), true);
                        }
                    }
                });

    }

    /**
     * Loads the next page for the default tab with acflag todaymore, using the minid left by
     * initData or by the previous getMore reply.
     */
    private void getMore() {
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "todaymore");
        map.put("minid", minid);
        final int generation = listGeneration;
        MyApp.getService().todayMore(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<InComeCenterBean>bindToLifecycle())
                .subscribe(new MyObserver<InComeCenterBean>(this, false) {
                    @Override
                    public void onSuccess(InComeCenterBean bean) {
                        setBackFormhash(bean.getFormhash());
                        setBackCookie(bean.getCcccck());
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishRefresh();
                        }
                        if (generation != listGeneration) {
                            return;
                        }
                        if (bean.getFlag() == 1) {
                            isMore = bean.getIsmore();
                            minid = bean.getMinid();
                            if (isMore == 0) {

                                refreshLayout.setNoMoreData(true);
                            } else {

                                refreshLayout.setNoMoreData(false);
                            }
                            otherDayRecordBeans.addAll(bean.getShowlist());
                            adapter.setNewData(otherDayRecordBeans);
                            if (otherDayRecordBeans.size() == 0) {
                                recyclerView.setVisibility(View.GONE);
                                tvEmpty.setVisibility(View.VISIBLE);
                            } else {
                                recyclerView.setVisibility(View.VISIBLE);
                                tvEmpty.setVisibility(View.GONE);
                            }

                        } else if (bean.getFlag() == 2) {
                            startActivity(new Intent(getContext(), LoginActivity.class));
                            ActivityCollector.removeAllNoSetActivity(LoginActivity.class);

                        } else {
                            AtyUtils.showShort(getContext(), bean.getMsg(), true);
                        }
                    }
                });

    }


    /**
     * Resets both cursors and clears the list, notifying the adapter at once so the old rows
     * disappear while the new request runs.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        minid = 0;
        mindb = 0;
        otherDayRecordBeans.clear();
        adapter.notifyDataSetChanged();
        // Checking rbToday triggers onCheckedChanged when the tab changes, which clears the list
        // and calls initData itself, so initData is called here only if today is already selected.
        if (rbToday.isChecked()) {
            initData();
        } else {
            rbToday.setChecked(true);
        }
    }

    /**
     * Called by the footer; with isMore 0 there is nothing to fetch, so the footer is only told
     * the load has finished.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (isMore == 0) {
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
            }
        } else {
            if (rbIndex == 0) {
                getMore();
            } else {
                yesToday();
            }
        }

    }


    /**
     * The generation is advanced first, so any list reply already in flight is ignored once it
     * arrives.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        listGeneration++;
        switch (checkedId) {

            // This case leaves minid and mindb unchanged; initData sends neither, and its reply
            // overwrites minid.
            case R.id.rb_today:
                rbIndex = 0;
                otherDayRecordBeans.clear();
                initData();

                break;
            // Each remaining case sets rbIndex before calling yesToday, which reads it to choose
            // acflag, and zeroes the cursors so the request asks for a first page.
            case R.id.rb_yestoday:
                rbIndex = 1;
                minid = 0;
                mindb = 0;
                otherDayRecordBeans.clear();
                yesToday();
                break;
            case R.id.rb_sevenday:
                minid = 0;
                mindb = 0;
                rbIndex = 2;
                otherDayRecordBeans.clear();
                yesToday();
                break;
            case R.id.rb_month:
                minid = 0;
                mindb = 0;
                rbIndex = 3;
                otherDayRecordBeans.clear();
                yesToday();
                break;
            case R.id.rb_year:
                minid = 0;
                mindb = 0;
                rbIndex = 4;
                otherDayRecordBeans.clear();
                yesToday();
                break;
        }
    }


}
