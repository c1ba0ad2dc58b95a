/*
 * Lists the records returned by the yizhong request page by page, with pull-to-refresh and
 * load-more, and opens CZhongBlindActivity for a row's zone. Paging uses minid as a cursor: it
 * starts at 0, each response replaces it, and the response's showlist is appended to beanList.
 * Refresh, or a PaySuccessEvent with flag 2, clears the list and resets minid to 0 before loading
 * again. ismore from the last response decides whether load-more fetches anything. The fragment
 * registers with EventBus in init and unregisters in onDestroy.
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
import com.telrevio.zdj.event.PaySuccessEvent;
import com.telrevio.zdj.ui.blind.adapter.CZhongAdapter;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CZhongFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.include_empty)
    View view;
    private CZhongAdapter adapter;
    /**
     * ismore is the more-pages value from the last response, where 0 means no pages are left.
     * minid is the cursor sent as "minid", 0 for the first page.
     */
    private int ismore, minid=0;
    /**
     * Shared with the adapter. Pages are appended, so the list is cleared only on refresh or on
     * PaySuccessEvent(2).
     */
    private List<ShowlistBean> beanList = new ArrayList<>();


    /**
     * Creates the fragment with an empty arguments Bundle.
     */
    public static CZhongFragment newInstance() {
        CZhongFragment fragment = new CZhongFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_czhong;
    }

    /**
     * Posted by CZhongBlindActivity after a successful consign or delivery request. flag 2 clears
     * the list, resets minid and reloads from the first page; other flags are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsg(PaySuccessEvent event) {

        if (event.getFlag() == 2) {
            beanList.clear();
            adapter.notifyDataSetChanged();
            minid = 0;
            initData();
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);


        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CZhongAdapter(R.layout.item_czhong, beanList);
        recyclerView.setAdapter(adapter);

        // Only the tv_look_blind child reacts. It opens CZhongBlindActivity with the row's nm,
        // addtime, endtime and zid as the name, start, end and zid extras that activity reads.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_look_blind:
                        Intent intent = new Intent(getActivity(), CZhongBlindActivity.class);
                        intent.putExtra("name", beanList.get(position).getNm());
                        intent.putExtra("start", beanList.get(position).getAddtime());
                        intent.putExtra("end", beanList.get(position).getEndtime());
                        intent.putExtra("zid", beanList.get(position).getZid());

                        getActivity().startActivity(intent);
                        break;
                }
            }
        });
        initData();

    }

    /**
     * Fetches one page (acflag yizhong) starting at minid. Both the refresh and the load-more
     * indicators are finished on every response that reaches onSuccess, whatever its flag.
     */
    private void initData() {

        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "yizhong");
        map.put("minid", minid);
        MyApp.getService().daichai(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new MyObserver<BlindRecordItemBean>(getActivity(), false) {
                    @Override
                    public void onSuccess(BlindRecordItemBean bean) {
                        setBackCookie(bean.getCcccck());
                        setBackFormhash(bean.getFormhash());
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        // On flag 1 the cursor and ismore are updated and the page is appended.
                        // The empty view replaces the list only while the whole beanList is still
                        // empty, so an empty later page keeps the earlier rows on screen.
                        if (bean.getFlag()==1) {
                            ismore = bean.getIsmore();
                            minid = bean.getMinid();

                            beanList.addAll(bean.getShowlist());

                            if (beanList.size() > 0) {
                                view.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                adapter.setNewData(beanList);
                                adapter.notifyDataSetChanged();
                            } else {

                                recyclerView.setVisibility(View.GONE);
                                view.setVisibility(View.VISIBLE);
                            }

                            // ismore 0 marks the refresh layout as having no more data, which
                            // stops further load-more; any other value turns it back on.
                            if (ismore == 0){
                                refreshLayout.setNoMoreData(true);
                            }else{
                                refreshLayout.setNoMoreData(false);
                            }
                        }else if(bean.getFlag()==2){


                                // flag 2 sends the user to LoginActivity.
                                startActivity(new Intent(getContext(), LoginActivity.class));
                                ActivityCollector.removeAllNoSetActivity(LoginActivity.class);


                        }else{
                            AtyUtils.showShort(getContext(),bean.getMsg(),true);
                        }
                    }
                });
    }

    /**
     * refreshLayout here is the callback's argument. With ismore 0 the load-more is finished at
     * once without a request; otherwise the next page is fetched from the current minid.
     */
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

    /**
     * Starts over: the list is emptied and redrawn, minid goes back to 0, and the first page is
     * requested.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        beanList.clear();
        adapter.notifyDataSetChanged();
        minid = 0;
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs the EventBus register call made in init.
        EventBus.getDefault().unregister(this);
    }
}
