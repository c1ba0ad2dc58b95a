/*
 * Shows a paged list of BuyBean records inside YuelingDetailActivity, each request calling
 * MyApp.getService().gmyueling with acflag "willlist" and the minid and mindb cursor. The cursor
 * starts at 0, is copied from the hosting activity on each pull-up, and goes back to 0 on
 * pull-to-refresh, which also clears the list. Flag 1 responses append rows to beanList, which
 * feeds YuelingTab2Adapter and decides whether the list or the layoutRoot view shows.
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
import com.telrevio.zdj.ui.game.adapter.YuelingTab2Adapter;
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

public class JiJiangFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.recycler_gx)
    RecyclerView recyclerGx;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.layout_root)
    LinearLayout layoutRoot;


    /**
     * Accumulates rows across pages; only onRefresh empties it.
     */
    private List<BuyBean> beanList =  new ArrayList<>();
    private YuelingTab2Adapter adapter;
    private int ismore;
    /**
     * Zero is the cursor for the first page, so the first request from init and every refresh send
     * 0 for both.
     */
    private int minid = 0;
    private int mindb = 0;
    private YuelingDetailActivity activity;
    private boolean isFirst = true;
    private String TAG = "JiJiangFragment";

    public static JiJiangFragment newInstance(int minid, int mindb) {
        JiJiangFragment fragment = new JiJiangFragment();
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
        //设置列表为单列显示效果
        recyclerGx.setLayoutManager(manager);
        // Precondition: the host must be YuelingDetailActivity, or this cast throws
        // ClassCastException; its yuelingvip value is passed to the adapter once, at creation.
        activity = (YuelingDetailActivity) getActivity();
        adapter = new YuelingTab2Adapter(R.layout.item_gx,beanList,activity.yuelingvip);
        //给列表绑定适配器
        recyclerGx.setAdapter(adapter);
        // Both listeners are this fragment, so pull-down lands in onRefresh and pull-up in
        // onLoadMore.
        smartRefresh.setOnRefreshListener(this);
        smartRefresh.setOnLoadMoreListener(this);
        initData();
    }

    /**
     * 初始化页面的值
     */
    private void initData() {
        // Example: the first call sends acflag "willlist" with minid 0 and mindb 0; a pull-up
        // sends the same acflag with the activity's current values.
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "willlist");
        map.put("minid", minid);
        map.put("mindb", mindb);
        // The request runs on the IO scheduler and the reply arrives on the main thread, so
        // onSuccess may touch views; bindToLifecycle ties the subscription to the fragment's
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
                        // Both indicators are finished whichever one started the request; the null
                        // check skips this when the views are unbound.
                        if (smartRefresh != null) {
                            smartRefresh.finishLoadMore();
                            smartRefresh.finishRefresh();
                        }
                        if (discoverResultBean.getFlag() == 1) {

                            beanList.addAll(discoverResultBean.getBuylist());
                            ismore = discoverResultBean.getIsmore();
                            // Example: a page of 10 rows with ismore 1 keeps load-more on; a
                            // following page of 4 with ismore 0 leaves 14 rows and disables
                            // load-more until a refresh.
                            if ( discoverResultBean.getIsmore() == 0) {
                                smartRefresh.setNoMoreData(true);
                            } else {
                                smartRefresh.setNoMoreData(false);
                            }
                            // An empty first page under flag 1 hides the list and shows
                            // layoutRoot.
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
                            // Follows the start of LoginActivity, passing its class to
                            // ActivityCollector.removeAllNoSetActivity.
                            ActivityCollector.removeAllNoSetActivity(LoginActivity.class);
                        } else {
                            // Any flag other than 1 or 2 shows the server's msg briefly and keeps
                            // the current rows.
                            AtyUtils.showShort(getContext(), discoverResultBean.getMsg(), false);
                        }

                    }
                });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        //上拉加载
        YuelingDetailActivity activity = (YuelingDetailActivity) getActivity();
        // Once copied, the activity's cursor stays in minid and mindb until a refresh resets it
        // to 0.
        minid = activity.minid;
        mindb = activity.mindb;
        initData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        //下拉刷新
        beanList.clear();
        // Notifies the adapter right after the clear, before the cursor is reset and the first
        // page is requested again.
        adapter.notifyDataSetChanged();
        minid = 0;
        mindb = 0;
        initData();
    }
}
