/*
 * Shows a two-column exchange goods grid (acflag "acduihuan"), paged by an int page number with
 * pull-to-refresh and load-more. acduihuan requests the current page, appends the reply's goods to
 * goodsBeans and merges its goodsbuy map keyed by gid, and the adapter is given both. onLoadMore
 * raises page before the request and onError steps it back. onRefresh resets page to 1 and clears
 * both collections. Tapping a cell opens GoodDetailActivity with the goods item, its goodsbuy
 * entry and type "1".
 */
package com.telrevio.zdj.ui.game;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telrevio.zdj.R;
import com.telrevio.zdj.api.MyObserver;
import com.telrevio.zdj.app.MyApp;
import com.telrevio.zdj.base.BaseActivity;
import com.telrevio.zdj.ui.common.LoginActivity;
import com.telrevio.zdj.ui.game.adapter.JadeChangeAdapter;
import com.telrevio.zdj.ui.game.bean.JadeChangeBean;
import com.telrevio.zdj.ui.trace.GoodDetailActivity;
import com.telrevio.zdj.ui.trace.bean.GoodsBean;
import com.telrevio.zdj.ui.trace.bean.GoodsbuyBean;
import com.telrevio.zdj.utils.ActivityCollector;
import com.telrevio.zdj.utils.AtyUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe:兑换中心
 */
public class JadeChangeActivitly extends BaseActivity implements  OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.commonTitle)
    TextView commonTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.layout_root)
    LinearLayout layoutRoot;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private JadeChangeAdapter jadeChangeAdapter;
    /**
     * List shared with jadeChangeAdapter. Positions from item clicks index it directly.
     */
    private List<GoodsBean> goodsBeans;
    /**
     * Maps gid to purchase info, merged over all loaded pages. A later reply's entry replaces an
     * earlier one with the same gid.
     */
    private Map<String, GoodsbuyBean> goodsbuy;
    /**
     * Last reply only; item clicks look goodsbuy up in the merged map, not here.
     */
    private JadeChangeBean acjiangliBean;
    /**
     * Page to request. It starts at 1 and is changed by onLoadMore, onError and onRefresh.
     */
    private int page = 1;
    /**
     * The last reply's ismore. A value of 0 makes onLoadMore only close the footer.
     */
    private int more = 0;
    /**
     * Time of the last reply of any flag, used by onRefresh's 300 throttle.
     */
    private int timeStemp = 0;

    @Override
    protected void init(Bundle savedInstanceState) throws Exception {
        setToolBar(toolbar);
        commonTitle.setText("兑换中心");
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        goodsBeans = new ArrayList<>();
        goodsbuy = new HashMap<>();
        recyclerView.setLayoutManager(manager);
        jadeChangeAdapter = new JadeChangeAdapter(R.layout.item_jade_change, goodsBeans);
        jadeChangeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position comes from the adapter, which holds goodsBeans, so it indexes this
                // list.
                GoodsBean item = goodsBeans.get(position);
                // Looks up by gid in the goodsbuy map merged from all loaded pages.
                GoodsbuyBean goodsbuyBean = goodsbuy.get(item.getGid());

                // goodsbuyBean is null when the map has no entry for the gid, and the extra then
                // carries null.
                startActivity(new Intent(getContext(), GoodDetailActivity.class)
                        .putExtra("item", item)
                        .putExtra("goodsbuyBean", goodsbuyBean)
                        .putExtra("type", "1")
                );
            }
        });
        recyclerView.setAdapter(jadeChangeAdapter);
        acduihuan();
    }

    private void acduihuan() {
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "acduihuan");
        map.put("page", page);
        // The request runs on the io scheduler and the reply is handled on the main thread.
        // bindToLifecycle ends the stream with the activity's lifecycle.
        MyApp.getService().acduihuan(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new MyObserver<JadeChangeBean>(this, false) {
                    @Override
                    public void onSuccess(JadeChangeBean bean) {
                        setBackCookie(bean.getCcccck());
                        setBackFormhash(bean.getFormhash());
                        // The timestamp, acjiangliBean and more are set before the flag check. A
                        // login or message reply therefore still restarts the refresh throttle and
                        // updates the load-more state.
                        Date date = new Date();
                        timeStemp = AtyUtils.getSecondTimestampTwo(date);
                        acjiangliBean = bean;
                        // refreshLayout is null once unbound, so a late reply skips stopping the
                        // spinners.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        more = bean.getIsmore();
                        // Example: ismore 0 sets more to 0 and marks no more data, so pulling up
                        // closes the footer without a request. ismore 1 lets the next page load.
                        if (bean.getIsmore() == 0) {
                            refreshLayout.setNoMoreData(true);
                        } else {
                            refreshLayout.setNoMoreData(false);
                        }
                        if (bean.getFlag() == 1) {
                            // An empty or null goods page hides the grid only if no earlier pages
                            // filled it, and the grid is shown again on later data.
                            if (bean.getGoods() != null && bean.getGoods().size() > 0) {
                                // setNewData receives the same grown list, and setMap receives the
                                // map merged over all pages.
                                goodsBeans.addAll(bean.getGoods());
                                jadeChangeAdapter.setNewData(goodsBeans);
                                goodsbuy.putAll(bean.getGoodsbuy());
                                jadeChangeAdapter.setMap(goodsbuy);
                                layoutRoot.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            } else if (goodsBeans.isEmpty()) {
                                recyclerView.setVisibility(View.GONE);
                                layoutRoot.setVisibility(View.VISIBLE);
                            }

                        } else if (bean.getFlag() == 2) {
                            // Flag 2 opens LoginActivity and passes LoginActivity.class to
                            // ActivityCollector.removeAllNoSetActivity. Other flags show the
                            // reply's msg.
                            startActivity(new Intent(getContext(), LoginActivity.class));
                            ActivityCollector.removeAllNoSetActivity(LoginActivity.class);
                        } else {
                            AtyUtils.showShort(getContext(), bean.getMsg(), true);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed later page is asked for again by the next load-more.
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jade_change;
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        Date date = new Date();
        int time = AtyUtils.getSecondTimestampTwo(date);
        // Example: the last reply was stamped 2000. A pull at 2250 gives 250, so only the spinner
        // stops. A pull at 2301 gives 301 and page 1 reloads.
        if ((time - timeStemp) > 300) {
            // 下拉刷新
            page = 1;
            goodsBeans.clear();
            // goodsbuy is cleared along with the list, so the merged map restarts with the entries
            // from page 1.
            goodsbuy.clear();
            // The adapter shares goodsBeans, so the clear is announced before the asynchronous
            // reply.
            jadeChangeAdapter.notifyDataSetChanged();
            acduihuan();
        } else {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (more == 0) {
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
            }
        } else {
            // 加载更多
            page++;
            acduihuan();
        }
    }
}
