/*
 * Lists records from the daichai service call with acflag "daichai", page by page, in a
 * pull-to-refresh list with an empty placeholder. initData sends the minid cursor, appends the
 * returned rows to beanList, and stores the next cursor and the ismore flag. Load-more reuses the
 * cursor, while refresh clears the list and resets the cursor to 0. Tapping a row's detail link
 * opens PinTuanDetailActivity with that row's lid and lefttime. The adapter's clearTime is invoked
 * before a refresh or further page and when the fragment is destroyed.
 */
package com.telrevio.zdj.ui.blind;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.telrevio.zdj.base.BaseFragment;
import com.telrevio.zdj.ui.blind.adapter.WaitChaiAdapter;
import com.telrevio.zdj.ui.blind.bean.BlindRecordItemBean;
import com.telrevio.zdj.ui.blind.bean.ShowlistBean;
import com.telrevio.zdj.ui.common.LoginActivity;
import com.telrevio.zdj.utils.ActivityCollector;
import com.telrevio.zdj.utils.AtyUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WaitChaiFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.include_empty)
    View view;

    /**
     * Single paging cursor: 0 for the first page, then replaced by each flag-1 response.
     */
    private int minid = 0;
    /**
     * 0 means no further pages. It stays 0 until the first response, so an early load-more only
     * ends the gesture.
     */
    private int ismore;
    private WaitChaiAdapter adapter;
    private List<ShowlistBean> beanList = new ArrayList<>();

    public static WaitChaiFragment newInstance() {

        Bundle args = new Bundle();
        WaitChaiFragment fragment = new WaitChaiFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_wait_chai;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new WaitChaiAdapter(R.layout.item_wait_chai, beanList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_look_detail:
                        Intent intent = new Intent(getActivity(),PinTuanDetailActivity.class);
                        // These become the lid and time extras that PinTuanDetailActivity reads
                        // for its request and countdown hint.
                        intent.putExtra("lid",beanList.get(position).getLid());
                        intent.putExtra("time",beanList.get(position).getLefttime());
                        getActivity().startActivity(intent);
                       break;
                }
            }
        });
        initData();
    }

    @Override
    public void onRefreshData() {
        super.onRefreshData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter's clearTime runs as the fragment is destroyed, the same step taken before
        // every list reload.
        adapter.clearTime();
    }

    private void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "daichai");
        map.put("minid", minid);
        MyApp.getService()
                .daichai(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new MyObserver<BlindRecordItemBean>(getActivity(), false) {

                    @Override
                    public void onSuccess(BlindRecordItemBean bean) {

                        setBackCookie(bean.getCcccck());
                        setBackFormhash(bean.getFormhash());

                        // Ends whichever gesture started the request, since refresh and load-more
                        // share this callback. The null check covers a reply that arrives after
                        // unbind cleared the views.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        // Flag 1 is a data page, and flag 2 opens LoginActivity and passes its
                        // class to ActivityCollector.removeAllNoSetActivity. Other values show the
                        // server's message.
                        if (bean.getFlag() == 1) {
                            ismore = bean.getIsmore();
                            minid = bean.getMinid();
                            beanList.addAll(bean.getShowlist());
                            // This is checked after appending, so the placeholder shows only when
                            // no rows have been loaded at all.
                            if (beanList.size() <= 0) {
                                recyclerView.setVisibility(View.GONE);
                                view.setVisibility(View.VISIBLE);
                            } else {
                                view.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                adapter.setNewData(beanList);
                                adapter.notifyDataSetChanged();
                            }
                            // ismore 0 puts the footer into its no-more-data state, and a later
                            // response with a nonzero value turns it back on.
                            if (ismore == 0) {
                                refreshLayout.setNoMoreData(true);
                            } else {
                                refreshLayout.setNoMoreData(false);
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

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (ismore == 0) {
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
            }
        } else {

            if (adapter != null) {
                // clearTime is invoked before the next page is fetched and appended.
                adapter.clearTime();
            }

            initData();

        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The list and cursor are reset before the request so the first page replaces the old rows
        // rather than following them. The adapter is refreshed at once so stale rows vanish while
        // loading.
        beanList.clear();
        minid = 0;
        if (adapter != null) {
            adapter.clearTime();
            adapter.notifyDataSetChanged();
        }
        initData();
    }
}
