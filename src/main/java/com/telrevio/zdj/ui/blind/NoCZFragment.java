/*
 * Lists records fetched page by page from the daichai service call with acflag "weizhong", in a
 * pull-to-refresh list that shows a placeholder when empty. Each response carries the cursor
 * values minid and mindb and an ismore flag. initData sends the current cursor, appends the
 * returned rows to beanList, stores the new cursor and tells the refresh layout whether more pages
 * exist. Load-more reuses that cursor, while refresh clears the list and resets the cursor to 0
 * before fetching again.
 */
package com.telrevio.zdj.ui.blind;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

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
import com.telrevio.zdj.ui.blind.adapter.NoCzAdapter;
import com.telrevio.zdj.ui.blind.bean.BlindRecordItemBean;
import com.telrevio.zdj.ui.blind.bean.ShowlistBean;
import com.telrevio.zdj.ui.common.LoginActivity;
import com.telrevio.zdj.utils.ActivityCollector;
import com.telrevio.zdj.utils.AtyUtils;
import com.telrevio.zdj.widget.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoCZFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {

    private String TAG="NoCZFragment";

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.include_empty)
    View view;
    @BindView(R.id.rela_open_vip)
    RelativeLayout relaOpenVip;

    private NoCzAdapter adapter;
    private List<ShowlistBean> beanList = new ArrayList<>();
    /**
     * 0 means no further pages. It stays 0 until the first response arrives, so an early load-more
     * gesture only ends itself.
     */
    private int ismore;
    /**
     * Paging cursor pair sent with every request and replaced from every flag-1 response; both are
     * 0 for the first page.
     */
    private int minid;
    private int mindb;

    public static NoCZFragment newInstance() {

        Bundle args = new Bundle();
        NoCZFragment fragment = new NoCZFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_no_cz;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        relaOpenVip.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is built around beanList itself, so rows appended to that list are the rows
        // it shows.
        adapter = new NoCzAdapter(R.layout.item_no_chai, beanList, 1);
        recyclerView.setAdapter(adapter);
        initData();
    }

    private void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "weizhong");
        map.put("minid", minid);
        map.put("mindb", mindb);
        MyApp.getService()
                .daichai(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new MyObserver<BlindRecordItemBean>(getActivity(), false) {

                    @Override
                    public void onSuccess(BlindRecordItemBean bean) {

                        // The cookie and form hash are handed back before the flag is examined,
                        // whatever the outcome.
                        setBackCookie(bean.getCcccck());
                        setBackFormhash(bean.getFormhash());

                        // Both spinners are stopped because refresh and load-more share this
                        // callback. The null check covers a reply that arrives after unbind has
                        // cleared the views.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        // Flag 1 is a page of data, and flag 2 opens LoginActivity and passes its
                        // class to ActivityCollector.removeAllNoSetActivity. Any other value shows
                        // the server's message.
                        if (bean.getFlag() == 1) {
                            ismore = bean.getIsmore();
                            minid = bean.getMinid();
                            mindb = bean.getMindb();
                            beanList.addAll(bean.getShowlist());
                            Logger.e(TAG,"数据大小==========="+beanList.size());
                            // This is checked after appending, so the placeholder appears only
                            // when nothing has been loaded at all. An empty later page leaves the
                            // existing rows visible.
                            if (beanList.size() <= 0) {
                                recyclerView.setVisibility(View.GONE);
                                view.setVisibility(View.VISIBLE);
                            } else {
                                view.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                adapter.setNewData(beanList);
                                adapter.notifyDataSetChanged();
                            }
                            // A response with ismore 0 puts the footer into its no-more-data
                            // state. A later response with a nonzero value turns load-more back
                            // on.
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
            initData();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The list is emptied and the adapter told at once, then the cursor is reset to 0. This
        // makes the request fetch the first page instead of appending after the last one.
        beanList.clear();
        adapter.notifyDataSetChanged();
        minid=0;
        mindb=0;
        initData();
    }
}
