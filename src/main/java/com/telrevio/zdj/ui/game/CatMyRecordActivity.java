/*
 * Lists the user's records page by page and opens a details dialog for a row. initData sends the
 * current minid cursor, appends the returned datashow rows to beanList and saves the next minid
 * and ismore. onRefresh resets the cursor and list before calling it, and onLoadMore calls it only
 * while ismore is not 0. Tapping a row's details area calls lookInfo, which loads that entry into
 * a CatQiInfoDialog created once and reused. Every response branches on flag: 1 carries data, 2
 * opens LoginActivity, and anything else shows the message.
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
import com.telrevio.zdj.dialog.CatQiInfoDialog;
import com.telrevio.zdj.ui.common.LoginActivity;
import com.telrevio.zdj.ui.game.adapter.MyCatRecordAdapter;
import com.telrevio.zdj.ui.game.bean.CatMyInfoBean;
import com.telrevio.zdj.ui.game.bean.DataShowBean;
import com.telrevio.zdj.ui.game.bean.RewardMyRecordBean;
import com.telrevio.zdj.utils.ActivityCollector;
import com.telrevio.zdj.utils.AtyUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的记录
 */
public class CatMyRecordActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.commonTitle)
    TextView commonTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rlv_order_whole)
    RecyclerView recyclerView;
    @BindView(R.id.include_empty)
    View empty;
    private MyCatRecordAdapter recordAdapter;
    /**
     * Paging cursor sent with each list request. 0 asks for the first page, and later values come
     * from the previous response.
     */
    private int minid = 0;
    /**
     * 0 means no more pages. It is also 0 before the first response, so a load-more gesture then
     * finishes without a request.
     */
    private int ismore;
    /**
     * Holds every row loaded since the last refresh; the item click reads it by adapter position.
     */
    private List<DataShowBean> beanList = new ArrayList<>();
    private String TAG="CatMyRecordActivity====";
    /**
     * Created on the first successful details response and reused after that.
     */
    private CatQiInfoDialog qiInfoDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_cat_my_record;
    }

    @Override
    protected void init(Bundle savedInstanceState) throws Exception {
        setToolBar(toolbar);
        commonTitle.setText("我的记录");
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // The adapter is given beanList, and initData later passes the same list to setNewData
        // after appending.
        recordAdapter = new MyCatRecordAdapter(R.layout.item_my_record, beanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(recordAdapter);
        // Only clicks on linear_look_info are handled, and the row's getNextqi() value is sent as
        // qiid.
        recordAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.linear_look_info://查看详情
                    lookInfo(beanList.get(position).getNextqi());
                    break;
            }
        });

        initData();
    }

    private void lookInfo(int quiId) {
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "details");
        map.put("qiid",quiId);
        MyApp.getService()
                .lookInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<CatMyInfoBean>bindToLifecycle())
                .subscribe(new MyObserver<CatMyInfoBean>(this, false) {
                    @Override
                    public void onSuccess(CatMyInfoBean bean) {
                        setBackCookie(bean.getCcccck());
                        setBackFormhash(bean.getFormhash());
                        if (bean.getFlag() == 1) {
                            if(qiInfoDialog==null){
                                qiInfoDialog=new CatQiInfoDialog(getContext());
                            }
                            qiInfoDialog.setData(bean.getDatashow());
                            qiInfoDialog.showDialog();

                        }else if (bean.getFlag() == 2) {
                            startActivity(new Intent(getContext(), LoginActivity.class));
                            ActivityCollector.removeAllNoSetActivity(LoginActivity.class);
                        }else {
                            AtyUtils.showShort(getContext(),bean.getMsg(),true);
                        }
                    }
                });
    }

    private void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "historymy");
        // For example, the first call sends minid 0; if the reply carries minid 37 and ismore 1,
        // the next load-more sends 37, and its rows are appended after the first page.
        map.put("minid", minid);
        MyApp.getService()
                .rewardMyRecord(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<RewardMyRecordBean>bindToLifecycle())
                .subscribe(new MyObserver<RewardMyRecordBean>(this, true) {
                    @Override
                    public void onSuccess(RewardMyRecordBean bean) {
                        setBackCookie(bean.getCcccck());
                        setBackFormhash(bean.getFormhash());
                        // Both finishRefresh and finishLoadMore run on every response because this
                        // one method serves both gestures.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        if (bean.getFlag() == 1) {
                            ismore = bean.getIsmore();
                            minid = bean.getMinid();
                            // setNoMoreData(true) stops the footer from asking for more once
                            // ismore is 0; a later response with ismore 1, such as after a
                            // refresh, turns paging back on.
                            if (ismore == 0) {
                                refreshLayout.setNoMoreData(true);
                            } else {
                                refreshLayout.setNoMoreData(false);

                            }
                            // Rows are appended, not replaced, so a fresh list depends on
                            // onRefresh clearing beanList first.
                            beanList.addAll(bean.getDatashow());
                            recordAdapter.setNewData(beanList);
                            //列表为空了的时候，就要显示出来空布局
                            if (beanList.size() == 0) {
                                // With no rows at all, the list container is hidden and
                                // include_empty is shown; any row brings the list back.
                                refreshLayout.setVisibility(View.GONE);
                                empty.setVisibility(View.VISIBLE);
                            }else {
                                refreshLayout.setVisibility(View.VISIBLE);
                                empty.setVisibility(View.GONE);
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
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting minid to 0 and clearing beanList before the request makes the reply start a
        // new list instead of extending the old one. The adapter is notified at once, so it does
        // not keep showing cleared rows while the request is pending.
        minid = 0;
        beanList.clear();
        recordAdapter.notifyDataSetChanged();
        initData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (ismore == 0) {//没有更多
            if (refreshLayout != null) {
                // The gesture still has to be finished so the footer leaves its loading state.
                refreshLayout.finishLoadMore();
            }
        } else {
            // Otherwise the request uses the minid saved from the last response.
            initData();
        }
    }
}
