/*
 * Shows a paged list of message rows fetched from the service, with pull-to-refresh and load-more
 * moving a shared page counter. init registers with EventBus, builds the adapter over the
 * newsBeans list and requests the first page. Each successful response appends rows, merges user
 * info keyed by user id into mans, and stores the cookie, formhash and paging state. Tapping a
 * row's revenge area opens FightActivity with the row index. A later RevengeEvent with that index
 * clears the row's isfc flag so the row redraws without the action. Refresh empties both
 * collections and resets page and isFirst before requesting again.
 */
package com.telrevio.zdj.ui.message;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.telrevio.zdj.bean.RevengeEvent;
import com.telrevio.zdj.event.MessageEvent;
import com.telrevio.zdj.ui.common.LoginActivity;
import com.telrevio.zdj.ui.game.FightActivity;
import com.telrevio.zdj.ui.message.adapter.MessageAdapter;
import com.telrevio.zdj.ui.message.bean.ManBean;
import com.telrevio.zdj.ui.message.bean.MessageBean;
import com.telrevio.zdj.ui.message.bean.NewsBean;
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

public class MessageFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.commonTitle)
    TextView commonTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.layout_root)
    LinearLayout layoutRoot;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Page number sent with each request: load-more raises it, a successful response replaces it
     * with the server's page, a failed later page lowers it, and refresh sets it back to 1.
     */
    private int page = 1;
    /**
     * Sent as "isfirst": 1 for the first request after init or refresh, and set to 0 after any
     * successful response.
     */
    private int isFirst = 1;
    /**
     * The adapter is built over this same list instance, so clearing or appending here changes
     * what the adapter shows.
     */
    private List<NewsBean> newsBeans;
    /**
     * User info keyed by the string the adapter looks up with NewsBean.getFuid; it accumulates
     * across pages and is handed to the adapter.
     */
    private Map<String, ManBean> mans;
    private MessageAdapter messageAdapter;
    private String TAG = "MessageFragment====";
    /**
     * Server's more flag from the last response; 0 means no further pages, and onLoadMore then
     * only ends the loading animation.
     */
    private int more;

    public static MessageFragment newInstance() {
        MessageFragment fragment = new MessageFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Runs on the main thread. The event position is used directly as an index into newsBeans, so
     * a position at or past the list size throws IndexOutOfBoundsException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsg(RevengeEvent event) {
        newsBeans.get(event.getPosition()).setIsfc(0);
        Log.e(TAG, "update:" + event.getPosition());
        // Rebinding every row lets the adapter see isfc 0 and hide that row's revenge link.
        messageAdapter.setNewData(newsBeans);
        messageAdapter.notifyDataSetChanged();
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_trace_group;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        // Registration and adapter setup happen before getMessage because the response callback
        // uses newsBeans, mans and refreshLayout.
        EventBus.getDefault().register(this);
        commonTitle.setText("消息");
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        newsBeans = new ArrayList<>();
        mans = new HashMap<>();
        messageAdapter = new MessageAdapter(R.layout.item_message, newsBeans);
        // This only fires for child views registered in the adapter's convert, which happens only
        // for rows whose isfc is 1.
        messageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.linear:  //复仇
                        Intent intent = new Intent(getActivity(), FightActivity.class);
                        intent.putExtra("index", position);
                        // The getters return "" rather than null, so the extras are never null
                        // strings.
                        intent.putExtra("fcuid", newsBeans.get(position).getFuid());
                        intent.putExtra("fcnid", newsBeans.get(position).getK());
                        startActivity(intent);
                        break;
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(messageAdapter);
        getMessage();

    }

    /**
     * 请求消息数据
     */
    private void getMessage() {
        // Request parameters: acflag "mynews" plus the current page and isFirst fields, read at
        // call time.
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "mynews");
        map.put("page", page);
        map.put("isfirst", isFirst);
        // The request runs on the io scheduler and results are delivered on the main thread, where
        // views can be touched.
        MyApp.getService().getmessage(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new MyObserver<MessageBean>(getActivity(), true) {
                    @Override
                    public void onSuccess(MessageBean messageBean) {
                        // Cookie and formhash are stored before the flag check, so they update
                        // even for flag 2 or error responses.
                        MessageFragment.super.setBackCookie(messageBean.getCcccck());
                        MessageFragment.super.setBackFormhash(messageBean.getFormhash());
                        isFirst = 0;
                        // The next load-more increments from the page the server reports, not from
                        // the local count.
                        page = messageBean.getPage();
                        more = messageBean.getMore();
                        // Posted after every successful response, whatever its flag.
                        EventBus.getDefault().post(new MessageEvent("0", "MSG_NUM"));
                        if (refreshLayout != null) {
                            // Both are ended because either a refresh or a load-more may have
                            // started this request.
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishRefresh();
                        }
                        if (null != messageBean.getMan()) {
                            mans.putAll(messageBean.getMan());
                        }
                        // Flag 1 carries data; flag 2 opens LoginActivity and calls
                        // ActivityCollector.removeAllNoSetActivity; any other flag shows the
                        // server's msg.
                        if (messageBean.getFlag() == 1) {
                            if (more == 0) {
                                // With more 0 the footer stops offering further pages; any other
                                // value re-enables it after a refresh.
                                refreshLayout.setNoMoreData(true);
                            } else {
                                refreshLayout.setNoMoreData(false);
                            }

                            if (messageBean.getNews().size() > 0) {
                                // Rows accumulate across pages: 10 rows on page 1 plus 10 on page
                                // 2 give 20.
                                newsBeans.addAll(messageBean.getNews());
                            }
                            if (null != messageBean.getMan()) {
                                mans.putAll(messageBean.getMan());
                            }
                            if (newsBeans.size() <= 0) {
                                // layoutRoot replaces the list whenever no rows have been
                                // collected.
                                layoutRoot.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            } else {
                                layoutRoot.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            }
                            if (newsBeans.size() > 0) {
                                // The map is set before the data so rows bound by setNewData can
                                // find their user info.
                                messageAdapter.setMan(mans);
                                messageAdapter.setNewData(newsBeans);
                            }
                        } else if (messageBean.getFlag() == 2) {
                            startActivity(new Intent(getContext(), LoginActivity.class));
                            ActivityCollector.removeAllNoSetActivity(LoginActivity.class);
                        } else {
                            AtyUtils.showShort(getContext(), messageBean.getMsg(), true);
                        }
                    }
                    // Example: load-more moves page from 2 to 3; if that fails, page returns to 2
                    // and the next load-more requests 3 again. Page 1 is never lowered.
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
    public void onLoadMore(RefreshLayout refreshLayout) {
        // getMessage reads the page field, so page is incremented before the call.
        if (more == 0) {
            if (null != refreshLayout) {
                refreshLayout.finishLoadMore();
            }
        } else {
            page++;
            getMessage();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The lists are emptied and the adapter notified at once, so the old rows disappear before
        // the new response arrives.
        mans.clear();
        newsBeans.clear();
        messageAdapter.notifyDataSetChanged();
        isFirst = 1;
        page = 1;
        getMessage();
    }
}
