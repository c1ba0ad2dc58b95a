/*
 * Shows a paged history of reward records in a pull-to-refresh list, and swaps in an empty-state
 * view when nothing comes back. init wires the refresh layout and the adapter, then calls initData
 * for the first page; onRefresh and onLoadMore call initData again. The fields more and minid
 * carry paging state between calls: each successful response overwrites them, and the next request
 * sends minid back to the server. beanList is shared with the adapter and only grows until a
 * refresh clears it.
 */
package com.telrevio.zdj.ui.game;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.telrevio.zdj.ui.game.adapter.KiJRecordAdapter;
import com.telrevio.zdj.ui.game.bean.RecordItemBean;
import com.telrevio.zdj.ui.game.bean.RewardRecordBean;
import com.telrevio.zdj.utils.ActivityCollector;
import com.telrevio.zdj.utils.AtyUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KaiJiangRecordActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.rlv_order_whole)
    RecyclerView recyclerView;
    @BindView(R.id.include_empty)
    View empty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.commonTitle)
    TextView commonTitle;
    private KiJRecordAdapter recordAdapter;
    /**
     * Last ismore value from the server, where 0 means no further page; it starts at 0, so a
     * load-more before the first response only stops the spinner.
     */
    private int more;
    /**
     * Paging cursor sent as minid; 0 asks for the first page and is restored on each refresh.
     */
    private int minid = 0;
    /**
     * The same list instance is handed to the adapter in init, so clearing or appending here
     * changes what the adapter shows.
     */
    private List<RecordItemBean> beanList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kai_jiang_record;
    }

    @Override
    protected void init(Bundle savedInstanceState) throws Exception {
        setToolBar(toolbar);
        commonTitle.setText("开奖记录");
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        recordAdapter = new KiJRecordAdapter(R.layout.item_kj_record, beanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(recordAdapter);
        // The first page loads right away.
        initData();
    }

    private void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "history");
        map.put("minid", minid);
        MyApp.getService().rewardRecord(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle()).subscribe(new MyObserver<RewardRecordBean>(this,true) {
            @Override
            public void onSuccess(RewardRecordBean bean) {
                // Session values are stored from every successful response before the flag is
                // checked, including on the error branches.
                setBackCookie(bean.getCcccck());
                setBackFormhash(bean.getFormhash());
                // Both spinners are stopped whichever action started the request.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }

                if (bean.getFlag() == 1) {
                    more = bean.getIsmore();
                    // Example: a response with ismore 1 and minid 57 leaves more at 1, so
                    // load-more stays enabled, and the next request sends minid 57.
                    minid = bean.getMinid();
                    if (more == 0) {
                        refreshLayout.setNoMoreData(true);
                    } else {
                        refreshLayout.setNoMoreData(false);
                    }
                    // Pages are appended, so the adapter is given the whole accumulated list, not
                    // just the new page.
                    beanList.addAll(bean.getDatashow());
                    recordAdapter.setNewData(beanList);

                    // The empty view replaces the list only when the accumulated list is empty, so
                    // an empty later page keeps earlier rows visible.
                    if (beanList.size() == 0) {
                        refreshLayout.setVisibility(View.GONE);
                        empty.setVisibility(View.VISIBLE);
                    } else {
                        refreshLayout.setVisibility(View.VISIBLE);
                        empty.setVisibility(View.GONE);
                    }
                } else if (bean.getFlag()==2){
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    ActivityCollector.removeAllNoSetActivity(LoginActivity.class);
                }else {
                    AtyUtils.showShort(getContext(),bean.getMsg(),true);
                }
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Cursor and list are reset before the request so the response is treated as a first page;
        // notifyDataSetChanged clears the rows at once instead of waiting for the response.
        minid = 0;
        beanList.clear();
        recordAdapter.notifyDataSetChanged();
        initData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // more comes from the last response, so load-more requests go out only while the server
        // reported another page.
        if (more == 0) {
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
            }
        } else {
            initData();
        }
    }
}
