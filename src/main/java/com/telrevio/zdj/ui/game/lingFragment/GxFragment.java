/*
 * Shows a paged list of BuyBean records inside YuelingDetailActivity, fetched through
 * MyApp.getService().gmyueling. The isFirst flag picks the request kind: a fresh load sends acflag
 * "yueling" alone, while a load-more sends acflag "getmore" with the minid and mindb cursor copied
 * from the hosting activity just before the call. Pull-to-refresh and onRefreshData clear beanList
 * and set isFirst back to true. Each flag 1 response appends its rows to beanList, which feeds
 * GxRecordAdapter and decides whether the list or the layoutRoot view is shown.
 */
package com.telrevio.zdj.ui.game.lingFragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telrevio.zdj.R;
import com.telrevio.zdj.api.MyObserver;
import com.telrevio.zdj.app.MyApp;
import com.telrevio.zdj.base.BaseFragment;
import com.telrevio.zdj.ui.common.LoginActivity;
import com.telrevio.zdj.ui.game.YuelingDetailActivity;
import com.telrevio.zdj.ui.game.adapter.GxRecordAdapter;
import com.telrevio.zdj.ui.game.bean.BuyBean;
import com.telrevio.zdj.ui.game.bean.YuelingDetailBean;
import com.telrevio.zdj.utils.ActivityCollector;
import com.telrevio.zdj.utils.AtyUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GxFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.recycler_gx)
    RecyclerView recyclerGx;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.layout_root)
    LinearLayout layoutRoot;

    /**
     * Accumulates rows across pages; only the refresh paths empty it, so every flag 1 response
     * adds to what is already there.
     */
    private List<BuyBean> beanList =  new ArrayList<>();
    private GxRecordAdapter adapter;
    private int ismore;
    private int minid;
    private int mindb;
    private YuelingDetailActivity activity;
    private int isvip;//是否是月领取会员
    /**
     * Any response that reaches onSuccess sets this to false, whatever its flag, so the next
     * request is a "getmore" one unless a refresh sets it back.
     */
    private boolean isFirst = true;
    private String TAG = "GxFragment";

    public static GxFragment newInstance(int minid, int mindb) {
        GxFragment fragment = new GxFragment();
        Bundle args = new Bundle();
        args.putInt("minid", minid);
        args.putInt("mindb", mindb);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_gx;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        // Precondition: the host must be YuelingDetailActivity, or this cast throws
        // ClassCastException.
        activity = (YuelingDetailActivity) getActivity();
        //设置列表为单列显示效果
        recyclerGx.setLayoutManager(manager);
        //从activity拿到月领取会员标记
        isvip = activity.yuelingvip;
        // isvip is an int copied once here, so later changes to activity.yuelingvip don't reach
        // this adapter.
        adapter = new GxRecordAdapter(R.layout.item_gx,beanList,isvip);
        //给列表绑定适配器
        recyclerGx.setAdapter(adapter);
        // Both listeners are this fragment, so pull-down lands in onRefresh and pull-up in
        // onLoadMore.
        smartRefresh.setOnRefreshListener(this);
        smartRefresh.setOnLoadMoreListener(this);
        initData();
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onRefreshData() {
        // Unlike onRefresh, no notifyDataSetChanged follows the clear; the adapter next hears of
        // the change from setNewData in the response.
        super.onRefreshData();
        beanList.clear();
        isFirst = true;
        initData();
    }

    /**
     * 初始化页面的值
     */
    private void initData() {
        // Example: on the first call isFirst is true and the map holds only acflag "yueling";
        // after that reply, a pull-up sends acflag "getmore" plus minid and mindb.
        Map<String, Object> map = new HashMap<>();
        if (isFirst) {
            map.put("acflag", "yueling");
        }else {
            map.put("acflag", "getmore");
            map.put("minid", minid);
            map.put("mindb", mindb);
        }
        // The request runs on the IO scheduler and the reply is delivered on the main thread, so
        // onSuccess can touch views; bindToLifecycle ties the subscription to the fragment's
        // lifecycle.
        MyApp.getService().gmyueling(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new MyObserver<YuelingDetailBean>(getActivity(), true) {
                    @Override
                    public void onSuccess(YuelingDetailBean discoverResultBean) {
                        setBackCookie(discoverResultBean.getCcccck());
                        setBackFormhash(discoverResultBean.getFormhash());
                        isFirst = false;
                        // Both indicators are finished whichever one started the request; the null
                        // check skips this when the views are no longer bound.
                        if (smartRefresh != null) {
                            smartRefresh.finishLoadMore();
                            smartRefresh.finishRefresh();
                        }
                        if (discoverResultBean.getFlag() == 1) {
                            beanList.addAll(discoverResultBean.getBuylist());
                            ismore = discoverResultBean.getIsmore();
                            // Example: a first page of 10 rows with ismore 1 keeps load-more
                            // enabled; a next page of 5 with ismore 0 leaves 15 rows and turns
                            // load-more off until a refresh.
                            if ( discoverResultBean.getIsmore() == 0) {
                                smartRefresh.setNoMoreData(true);
                            } else {
                                smartRefresh.setNoMoreData(false);
                            }
                            // With flag 1 and an empty buylist on a fresh load, size is 0, so the
                            // list is hidden and layoutRoot is shown instead.
                            if ( beanList != null && beanList.size()>0) {
                                adapter.setNewData(beanList);
                                recyclerGx.setVisibility(View.VISIBLE);
                                layoutRoot.setVisibility(View.GONE);
                            } else {
                                recyclerGx.setVisibility(View.GONE);
                                layoutRoot.setVisibility(View.VISIBLE);
                            }
                            adapter.setNewData(beanList);
                        } else if (discoverResultBean.getFlag() == 2) {
                            //token过期重新登录
                            startActivity(new Intent(getContext(), LoginActivity.class));
                            // Runs right after LoginActivity is started, handing its class to
                            // ActivityCollector.removeAllNoSetActivity.
                            ActivityCollector.removeAllNoSetActivity(LoginActivity.class);
                        } else {
                            // Any flag other than 1 or 2 shows the server's msg as a short message
                            // and leaves the rows and views as they were.
                            AtyUtils.showShort(getContext(), discoverResultBean.getMsg(), false);
                        }

                    }
                });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        //上拉加载
        minid = activity.minid;
        // Both cursor values are read from the hosting activity at each pull-up; this fragment
        // only keeps the copy for the request.
        mindb = activity.mindb;
        initData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        //下拉刷新
        beanList.clear();
        // Notifies the adapter right after the clear, before the new request is sent.
        adapter.notifyDataSetChanged();
        isFirst = true;
        initData();
    }
}
