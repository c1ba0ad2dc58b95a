/*
 * Shows the invite list (acflag "yaolist") page by page with pull-to-refresh and load-more.
 * getInvitePerson sends the int minid cursor, appends the reply's users to yaoManBeans and merges
 * the reply's space map into spaceBeanMap. It then hands both to InvitePersonAdapter, or shows
 * layoutRoot when the list is still empty. The more, minid and timeStemp fields come from the last
 * flag-1 reply. more gates onLoadMore, minid picks the next page, and timeStemp lets onRefresh
 * reload only when more than 300 getSecondTimestampTwo units have passed.
 */
package com.telrevio.zdj.ui.game;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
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
import com.telrevio.zdj.base.BaseActivity;
import com.telrevio.zdj.bean.InvitePersonBean;
import com.telrevio.zdj.ui.common.LoginActivity;
import com.telrevio.zdj.ui.game.adapter.InvitePersonAdapter;
import com.telrevio.zdj.ui.trace.bean.InviteUserBean;
import com.telrevio.zdj.ui.trace.bean.SpaceBean;
import com.telrevio.zdj.utils.ActivityCollector;
import com.telrevio.zdj.utils.AtyUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InvitePersonListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.commonTitle)
    TextView commonTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.layout_root)
    LinearLayout layoutRoot;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private InvitePersonAdapter invitePersonAdapter;
    /**
     * Copy of the reply's hasmore. A value of 0 stops onLoadMore from sending requests.
     */
    private int more = 0;
    private int timeStemp = 0;
    /**
     * Cursor for the next page. A value of 0 asks for the first page.
     */
    private int minid = 0;
    private boolean isFirst = false;
    private List<InviteUserBean> yaoManBeans = new ArrayList<>();
    /**
     * Per-user extra data keyed by Integer and merged from every reply. putAll replaces an
     * existing key with the newer reply's entry, and onRefresh does not clear this map.
     */
    private Map<Integer, SpaceBean> spaceBeanMap = new HashMap<>();

    @Override
    protected void init(Bundle savedInstanceState) throws Exception {
        setToolBar(toolbar);
        commonTitle.setText("邀请好友");
        // Replaces the initializer's list before the adapter is built, so the adapter and the
        // field share this one list.
        yaoManBeans = new ArrayList<>();
        invitePersonAdapter = new InvitePersonAdapter(R.layout.item_invite_person, yaoManBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(invitePersonAdapter);
        initListener();
        // First load, sent with minid 0.
        getInvitePerson();
    }

    private void initListener() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    /**
     * Fetches the page after minid and appends users; nothing here clears yaoManBeans, so a
     * refresh clears it and resets minid first.
     */
    private void getInvitePerson() {
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "yaolist");
        map.put("minid", minid);
        // The request runs on the io scheduler and the reply is handled on the main thread.
        // bindToLifecycle ends the stream with the activity's lifecycle.
        MyApp.getService().yaolist(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new MyObserver<InvitePersonBean>(this, false) {
                    @Override
                    public void onSuccess(InvitePersonBean bean) {
                        setBackCookie(bean.getCcccck());
                        setBackFormhash(bean.getFormhash());
                        // refreshLayout is null once the binding is unbound, so a late reply skips
                        // stopping the spinners.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        if (bean.getFlag() == 1) {
                            yaoManBeans.addAll(bean.getUser());
                            spaceBeanMap.putAll(bean.getSpace());
                            // Tests the accumulated list, so an empty later page leaves earlier
                            // rows visible. The adapter only receives data when there is something
                            // to show.
                            if (yaoManBeans.size() <= 0) {
                                layoutRoot.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            } else {
                                layoutRoot.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                invitePersonAdapter.setNewData(yaoManBeans);
                                invitePersonAdapter.setUserInfo(spaceBeanMap);
                            }
                            // Example: hasmore 0 sets more to 0 and marks the footer as having no
                            // more data, so a later pull-up just closes the footer. hasmore 1
                            // enables loading again.
                            more = bean.getHasmore();
                            if (bean.getHasmore() == 0) {
                                refreshLayout.setNoMoreData(true);
                            } else {
                                refreshLayout.setNoMoreData(false);
                            }
                            // Only flag 1 advances the cursor and stamps the time. Login and
                            // message replies keep the old values.
                            minid = bean.getMinid();
                            Date date = new Date();
                            timeStemp = AtyUtils.getSecondTimestampTwo(date);
                        } else if (bean.getFlag() == 2) {
                            // Flag 2 opens LoginActivity and passes LoginActivity.class to
                            // ActivityCollector.removeAllNoSetActivity.
                            startActivity(new Intent(getContext(), LoginActivity.class));
                            ActivityCollector.removeAllNoSetActivity(LoginActivity.class);
                        } else {
                            AtyUtils.showShort(getContext(), bean.getMsg(), false);
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_person_list;
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // When more is 0 the footer is closed without a request. Otherwise the page after minid is
        // appended.
        if (more == 0) {
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
            }
        } else {
            getInvitePerson();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        Date date = new Date();
        int time = AtyUtils.getSecondTimestampTwo(date);
        // Example: the last load was at 500. A pull at 700 gives 200, so only the spinner stops. A
        // pull at 801 gives 301, so minid and the list reset and page one reloads.
        if ((time - timeStemp) > 300) {
            // 下拉刷新
            minid = 0;
            yaoManBeans.clear();
            // The adapter holds yaoManBeans, so the clear is announced before the asynchronous
            // reply arrives.
            invitePersonAdapter.notifyDataSetChanged();
            getInvitePerson();
        } else {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
        }
    }
}
