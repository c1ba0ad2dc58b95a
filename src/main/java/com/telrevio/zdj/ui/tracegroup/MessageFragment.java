/*
 * Shows the user's message list: each request sends acflag "mynews" and the current page, and each
 * reply drives the rest of the screen. init wires the refresh and load-more listeners, binds the
 * adapter to the shared newsBeans list and issues the first request. A reply with flag 1 stores
 * the server's page and more values and a seconds timestamp, then replaces or appends the list and
 * toggles the empty view. Pull-to-refresh reloads only when more than 300 seconds have passed
 * since the last successful load, and load-more asks for the next page only while more is
 * non-zero.
 */
package com.telrevio.zdj.ui.tracegroup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.telrevio.zdj.ui.tracegroup.adapter.MessageAdapter;
import com.telrevio.zdj.ui.tracegroup.bean.MessageBean;
import com.telrevio.zdj.ui.tracegroup.bean.NewsBean;
import com.telrevio.zdj.utils.AtyUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.commonTitle)
    TextView commonTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.layout_root)
    LinearLayout layoutRoot;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private MessageAdapter messageAdapter;
    /**
     * The same list instance is handed to the adapter and passed again to setNewData, so clearing
     * or appending here changes what the adapter holds.
     */
    private List<NewsBean> newsBeans;
    /**
     * page is the value sent with each request and is replaced by the server's page on success;
     * more is the server's flag, where 0 means no further pages; timeStemp is the time of the last
     * successful load and stays 0 until then, so a refresh before any success always reloads.
     */
    private int page = 0,more,timeStemp = 0;

    /**
     * Arguments are an empty Bundle; nothing is read back from it.
     */
    public static MessageFragment newInstance() {
        MessageFragment fragment = new MessageFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        commonTitle.setText("消息");
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        newsBeans = new ArrayList<>();
        // The adapter gets the newsBeans instance itself, so both sides share one backing list.
        messageAdapter = new MessageAdapter(R.layout.item_message, newsBeans, getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(messageAdapter);
        // The first request goes out with page 0, so its reply clears the list before filling it.
        getMessage();

    }

    private void getMessage() {
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "mynews");
        map.put("page", page);
        map.put("isfirst", "1");
        // Captures the page that was asked for, because page is overwritten with the server's
        // value in the reply and by onRefresh. Clear-or-append is therefore decided by the
        // request, not by whatever page holds when the reply lands.
        final int requestPage = page;
        MyApp.getService()
                .getmessage(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new MyObserver<MessageBean>(getActivity(),true) {
                    @Override
                    public void onSuccess(MessageBean messageBean) {
                        // The cookie and formhash from every reply are passed to the base class
                        // setters before flag is checked.
                        MessageFragment.this.setBackCookie(messageBean.getCcccck());
                        MessageFragment.this.setBackFormhash(messageBean.getFormhash());
                        // The view may already be unbound when the reply arrives, so the load-more
                        // and refresh indicators are closed only while the view is still bound.
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishRefresh();
                        }
                        // Flag 1 is treated as data, 2 sends the user to login, and any other
                        // value passes the reply's msg to AtyUtils.showShort.
                        if (messageBean.getFlag() == 1) {
                            Date date = new Date();
                            timeStemp = AtyUtils.getSecondTimestampTwo(date);
                            // The next page number comes from the server, not a local counter;
                            // onLoadMore adds one to it, so a reply with page 3 makes the next
                            // load-more request page 4.
                            page = messageBean.getPage();
                            more = messageBean.getMore();
                            if (more == 0) {
                                refreshLayout.setNoMoreData(true);
                            } else {
                                refreshLayout.setNoMoreData(false);
                            }
                            // Results are appended; a load of the first page replaces the
                            // existing items instead.
                            if (requestPage == 0) {
                                newsBeans.clear();
                            }
                            newsBeans.addAll(messageBean.getNews());
                            // An empty result hides the list and shows layoutRoot in its place.
                            if (newsBeans.size() <= 0) {
                                layoutRoot.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            } else {
                                layoutRoot.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            }
                            messageAdapter.setNewData(newsBeans);
                        } else if (messageBean.getFlag() == 2) {
                            MessageFragment.this.startActivity(new Intent(MessageFragment.this.getContext(), LoginActivity.class));
                        } else {
                            AtyUtils.showShort(MessageFragment.this.getContext(), messageBean.getMsg(), false);
                        }

    }
});
    }
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Before the first successful reply more is still 0, so a load-more then only closes the
        // indicator.
        if (more == 0) {
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
            }
        } else {
            page++;
            getMessage();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The current time from AtyUtils is compared with timeStemp, which is set only on a flag-1
        // reply.
        int i = AtyUtils.getSecondTimestampTwo(new Date());
        // Example: last load at 1000 s, pull at 1250 s gives 250, not over 300, so the refresh
        // just ends; at 1301 s it reloads from the first page. On a reload the refresh indicator
        // is closed when the reply arrives.
        if (i-timeStemp>300) {
            page = 0;
            getMessage();
        } else {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
        }
    }

    @Override
    public int getContentViewId() {
        // Layout that must contain the four views bound by MessageFragment_ViewBinding.
        return R.layout.fragment_trace_group;
    }
}
