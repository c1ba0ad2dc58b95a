/*
 * Shows a paged list of the user's messages, with pull-to-refresh and load-more, and fetches each
 * page with acflag "mynews". getMessage, onRefresh and onLoadMore share the paging state in page,
 * isFirst and more. Refresh clears the lists and goes back to page 1. Load-more moves to the next
 * page only when the last reply reported more. Each successful reply overwrites page and more,
 * appends its news to newsBeans (the list the adapter shows) and merges its man entries into mans.
 * Tapping an item opens FightActivity. A RevengeEvent received through EventBus marks one item
 * with isfc 0.
 */
package com.telrevio.zdj.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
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
import com.telrevio.zdj.base.BaseActivity;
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
import com.telrevio.zdj.widget.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.commonTitle)
    TextView commonTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.layout_root)
    LinearLayout layoutRoot;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private MessageAdapter messageAdapter;
    /**
     * The adapter is built on this same list, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<NewsBean> newsBeans = new ArrayList<>();
    /**
     * Merged across pages by key and emptied only by a refresh.
     */
    private Map<String, ManBean> mans = new HashMap<>();
    private int page = 1;
    /**
     * 1 for the first request after opening or refreshing; set to 0 after any successful reply.
     */
    private int isFirst = 1;
    /**
     * Starts at 0, so a load-more before the first reply only closes the spinner.
     */
    private int more;
    private String TAG ="MessageActivity====";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void init(Bundle savedInstanceState) throws Exception {
        commonTitle.setText("我的消息");
        Logger.e(TAG, "我的消息===================================1");
        setToolBar(toolbar);
        // Registered here and unregistered in onDestroy, so receiveMsg gets events only while the
        // activity is alive.
        EventBus.getDefault().register(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        Logger.e(TAG, "我的消息===================================2");
        getMessage();
        messageAdapter = new MessageAdapter(R.layout.item_message, newsBeans);
        Logger.e(TAG, "我的消息===================================3");
        messageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the item's linear child open FightActivity. The position goes along
                // as "index", together with the item's fuid and k.
                if (view.getId() == R.id.linear) {
                    Intent intent = new Intent(MessageActivity.this, FightActivity.class);
                    intent.putExtra("index", position);
                    intent.putExtra("fcuid", newsBeans.get(position).getFuid());
                    intent.putExtra("fcnid", newsBeans.get(position).getK());
                    startActivity(intent);
                }
            }
        });
        Logger.e(TAG, "我的消息===================================4");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(messageAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsg(RevengeEvent event) {
        // The event's position indexes newsBeans directly; the item gets isfc 0 and the whole list
        // is redrawn.
        newsBeans.get(event.getPosition()).setIsfc(0);
        messageAdapter.setNewData(newsBeans);
        messageAdapter.notifyDataSetChanged();
    }

    private void getMessage() {
        Map<String, Object> request = new HashMap<>();
        request.put("acflag", "mynews");
        request.put("page", page);
        request.put("isfirst", isFirst);
        MyApp.getService()
                .getmessage(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new MyObserver<MessageBean>(MessageActivity.this, true) {
                    @Override
                    public void onSuccess(MessageBean homeInitBean) {
                        setBackCookie(homeInitBean.getCcccck());
                        setBackFormhash(homeInitBean.getFormhash());
                        // page is taken from the reply, not kept locally. After a request for page
                        // 2, a reply of page 2 makes the next load-more ask for page 3.
                        isFirst = 0;
                        page = homeInitBean.getPage();
                        more = homeInitBean.getMore();
                        // Posted on every successful reply, whatever its flag.
                        EventBus.getDefault().post(new MessageEvent("0", "MSG_NUM"));
                        // Both spinners are closed on every reply, so a refresh or a load-more
                        // never stays stuck waiting.
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishRefresh();
                        }
                        if (homeInitBean.getMan() != null) {
                            mans.putAll(homeInitBean.getMan());
                        }
                        if (homeInitBean.getFlag() == 1) {
                            //more 1有更多数据，0没有更多数据
                            if (more == 0) {
                                refreshLayout.setNoMoreData(true);
                            } else {
                                refreshLayout.setNoMoreData(false);
                            }
                            if (homeInitBean.getNews().size() > 0) {
                                newsBeans.addAll(homeInitBean.getNews());
                            }
                            if (homeInitBean.getMan() != null) {
                                mans.putAll(homeInitBean.getMan());
                            }
                            // The empty-state layout shows only when no messages have arrived
                            // across all pages loaded so far.
                            if (newsBeans.size() <= 0) {
                                layoutRoot.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            } else {
                                layoutRoot.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            }
                            // The adapter gets data only when the list is non-empty; after a
                            // refresh the rows were already cleared in onRefresh.
                            if (newsBeans.size() > 0) {
                                messageAdapter.setMan(mans);
                                messageAdapter.setNewData(newsBeans);
                            }
                        } else if (homeInitBean.getFlag() == 2) {
                            startActivity(new Intent(getContext(), LoginActivity.class));
                            ActivityCollector.removeAllNoSetActivity(LoginActivity.class);
                        } else {
                            AtyUtils.showShort(getContext(), homeInitBean.getMsg(), true);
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
    public void onRefresh(RefreshLayout refreshlayout) {
        // Both collections are cleared and the adapter is notified before the request, so old rows
        // disappear right away and are not appended to.
        mans.clear();
        newsBeans.clear();
        messageAdapter.notifyDataSetChanged();
        isFirst = 1;
        page = 1;
        getMessage();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // more is 0 once a reply reported no further data, so no request is sent.
        if (more == 0) {
            if (refreshlayout!=null) refreshlayout.finishLoadMore();
        } else {
            // page is raised before the request; onError lowers it again for any page above 1.
            page++;
            getMessage();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
