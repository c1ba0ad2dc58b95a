/*
 * Shows the user's fan list in pages, appending each further page on a pull-up and restarting from
 * the first page on a pull-down only after more than five minutes since the last successful load.
 * getInvitePerson sends the minid cursor and appends the returned users to fanListBeans, which the
 * adapter shares. It then stores the next cursor, the hasmore value and the load time. onLoadMore
 * and onRefresh read that state to decide whether to request again. Unlike a success-only path,
 * both spinners are stopped on every reply, whatever its flag.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telrevio.zdj.R;
import com.telrevio.zdj.api.MyObserver;
import com.telrevio.zdj.app.MyApp;
import com.telrevio.zdj.base.BaseActivity;
import com.telrevio.zdj.ui.common.LoginActivity;
import com.telrevio.zdj.ui.me.adapter.FanListAdapter;
import com.telrevio.zdj.ui.me.bean.FanItemBean;
import com.telrevio.zdj.ui.me.bean.FanListBean;
import com.telrevio.zdj.utils.ActivityCollector;
import com.telrevio.zdj.utils.AtyUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FanListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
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
    /**
     * Copy of the reply's hasmore value; 0 makes onLoadMore stop the footer without a request.
     */
    private int more = 0;
    /**
     * Time of the last successful load, compared by onRefresh against the current time.
     */
    private int timeStemp = 0;
    private FanListAdapter fanAdapter;
    /**
     * Paging cursor; 0 requests the first page, and each successful reply replaces it.
     */
    private int minid =0;
    private boolean isFirst = false;
    /**
     * Backing list shared with the adapter; pages are appended, and only onRefresh clears it.
     */
    private List<FanItemBean> fanListBeans = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_fan_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) throws Exception {
        setToolBar(toolbar);
        commonTitle.setText("我的粉丝");
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        fanAdapter = new FanListAdapter(R.layout.item_fan,fanListBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(fanAdapter);

        // First page, sent with minid 0.
        getInvitePerson();
    }

    /**
     * Requests one page starting at minid on an IO thread and handles the reply on the main
     * thread. Flag 1 appends users, flag 2 opens login, and any other flag shows the server's
     * message.
     */
    private void getInvitePerson() {
        Map<String ,Object> map = new HashMap<>();
        map.put("acflag","yaolist");
        map.put("minid",minid);
        MyApp.getService().fanlist(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<FanListBean>bindToLifecycle())
                .subscribe(new MyObserver<FanListBean>(FanListActivity.this,false) {
                    @Override
                    public void onSuccess(FanListBean bean) {
                        // Cookie and form hash are passed on for every reply, before the flag is
                        // checked.
                        setBackCookie(bean.getCcccck());
                        setBackFormhash(bean.getFormhash());

                        // Spinners stop before the flag check, so a login prompt or error also
                        // ends the pull-down or pull-up animation.
                        if (refreshLayout!=null){
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }

                        if (bean.getFlag()==1){
                            fanListBeans.addAll(bean.getUser());
                            // Checked on the accumulated list, so the empty layout shows only when
                            // no page has returned any users.
                            if (fanListBeans.size()<=0){
                                layoutRoot.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }else {
                                layoutRoot.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                fanAdapter.setNewData(fanListBeans);
                            }

                            more = bean.getHasmore();
                            // Hasmore 0 tells the footer that no further pages exist.
                            if (bean.getHasmore()==0){
                                refreshLayout.setNoMoreData(true);
                            }else {
                                refreshLayout.setNoMoreData(false);
                            }
                            // The cursor and time change only on flag 1, so a failed reply leaves
                            // the next request at the same page.
                            minid = bean.getMinid();
                            Date date = new Date();
                            timeStemp = AtyUtils.getSecondTimestampTwo(date);
                        }else if (bean.getFlag()==2){
                            //未登录
                            startActivity(new Intent(getContext(), LoginActivity.class));
                            ActivityCollector.removeAllNoSetActivity(LoginActivity.class);
                        }else {
                            // Any flag other than 1 or 2 shows the reply's message.
                            AtyUtils.showShort(getContext(),bean.getMsg(),false);
                        }
                    }
                });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // With no more pages, the footer is stopped without a request.
        if (more==0){
            if (refreshLayout!=null){
                refreshLayout.finishLoadMore();
            }
        }else {
            getInvitePerson();
        }
    }

    /**
     * Example: last load at 2000, now 2250, difference 250, not above 300, so only the spinner
     * stops. At 2400 the difference is 400, so the list is cleared, minid is reset to 0 and page
     * one is requested.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        Date date = new Date();
        int newStemp = AtyUtils.getSecondTimestampTwo(date);
        int difSecond = newStemp -timeStemp;
        if (difSecond>5*60){
            //超过五分钟
            fanListBeans.clear();
            // Notifies after clearing so the view does not keep showing removed rows while the
            // request is pending.
            fanAdapter.notifyDataSetChanged();
            minid =0;
            getInvitePerson();
        }else {
            if (refreshLayout!=null){
                refreshLayout.finishRefresh() ;
            }
        }
    }
}
