/*
 * Shows a paged energy ranking list (acflag "nengliang") in a pull-to-refresh RecyclerView. Every
 * load goes through initEnergyRank. It sends the minid cursor and appends the reply's list to
 * energys, which is the same list the EnergyRankAdapter was built with. Refresh paths reset minid
 * to "0" and clear energys first, while load-more keeps both. The minid, ismore and timeStemp
 * fields are shared by all paths: ismore gates load-more and timeStemp throttles pull-to-refresh.
 * onRefreshData, the base class hook, reloads from the first page when alreadyLoadData is set or
 * when RankActivity reports PageUpdate.
 */
package com.telrevio.zdj.ui.game;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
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
import com.telrevio.zdj.ui.game.adapter.EnergyRankAdapter;
import com.telrevio.zdj.ui.game.bean.EnergyRankBean;
import com.telrevio.zdj.ui.game.bean.ListBean;
import com.telrevio.zdj.utils.ActivityCollector;
import com.telrevio.zdj.utils.AtyUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe:能量排行
 */
public class IncomeFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    /**
     * Paging cursor sent as "minid". "0" asks for the first page, and each successful reply
     * replaces it with the reply's minid.
     */
    private String minid = "0";
    private EnergyRankAdapter energyAda;
    /**
     * Backing list shared with energyAda. Every page is appended here, so only the refresh paths
     * clear it.
     */
    private List<ListBean> energys=new ArrayList<>();
    /**
     * Time of the last flag-1 reply from AtyUtils.getSecondTimestampTwo. Because it starts at 0,
     * the refresh throttle compares against 0 until the first success.
     */
    private int timeStemp=0;

    /**
     * Copied from the reply's ismore. A value of 0 makes onLoadMore only close the footer.
     */
    private int ismore; //是否能上拉
    private boolean alreadyLoadData = false;   //刷新数据标识
    public static IncomeFragment newInstance() {
        IncomeFragment fragment = new IncomeFragment();
        Bundle bundle = new Bundle();

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_income;
    }

    /**
     * Resets the cursor and load-more state and empties the shared list in place without notifying
     * the adapter, so the shown rows stay until the next reply calls setNewData. The stored flag
     * decides whether onRefreshData reloads without asking RankActivity.
     */
    public void setAlreadyLoadData(boolean alreadyLoadData) {
        ismore = 0;
        minid = "0";
        this.alreadyLoadData = alreadyLoadData;
        this.energys.clear();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // The adapter is handed energys itself, so clear and addAll on the field change the data
        // it shows once it is notified.
        energyAda = new EnergyRankAdapter(R.layout.item_paihang, energys, "1");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(energyAda);

        initEnergyRank();
    }

    private void initEnergyRank() {
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "nengliang");
        map.put("minid", minid);
        // The request runs on the io scheduler and the reply is handled on the main thread.
        // bindToLifecycle ends the stream with the fragment's lifecycle.
        MyApp.getService().getEnergyRank(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new MyObserver<EnergyRankBean>(getActivity(), false) {
                    @Override
                    public void onSuccess(EnergyRankBean bean) {
                        setBackCookie(bean.getCcccck());
                        setBackFormhash(bean.getFormhash());
                        // unbind sets refreshLayout to null, so this check covers a reply that
                        // arrives after the views are released. The spinners are stopped for every
                        // flag.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        // Flag 1 carries data. Flag 2 opens LoginActivity and passes
                        // LoginActivity.class to ActivityCollector.removeAllNoSetActivity. Any
                        // other flag shows the reply's msg.
                        if (bean.getFlag() == 1) {
                            Date date = new Date();
                            // Stamped only on flag 1, so login or message replies do not restart
                            // the refresh throttle.
                            timeStemp = AtyUtils.getSecondTimestampTwo(date);
                            ismore = bean.getIsmore();
                            minid = bean.getMinid();
                            energys.addAll(bean.getList());
                            energyAda.setNewData(energys);
                            // An empty list is hidden behind the empty image; data shows it again.
                            if (energys.size() == 0) {
                                ivEmpty.setVisibility(View.VISIBLE);
                                refreshLayout.setVisibility(View.GONE);
                            } else {
                                ivEmpty.setVisibility(View.GONE);
                                refreshLayout.setVisibility(View.VISIBLE);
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
    public void onRefreshData() {
        // Both branches reload from the first page. Without alreadyLoadData, a reload happens only
        // when ActivityCollector finds a RankActivity whose PageUpdate is true; otherwise nothing
        // changes.
        if (alreadyLoadData) {
            minid = "0";
            energys.clear();
            initEnergyRank();
        } else {
            RankActivity rankActivity = ActivityCollector.getActivity(RankActivity.class);
            if (rankActivity != null && rankActivity.PageUpdate) {
                minid = "0";
                energys.clear();
                initEnergyRank();
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        Date date = new Date();
        // Example: the last load was stamped 1000. A pull at 1200 gives 200, which is not over
        // 300, so the spinner just stops. A pull at 1301 gives 301 and reloads.
        int time = AtyUtils.getSecondTimestampTwo(date);
        // Throttle: a pull within 300 seconds of the last load only ends the spinner. Otherwise the
        // list is reloaded from the first page.
        if ((time - timeStemp) > 300) {
            // 下拉刷新
            minid = "0";
            energys.clear();
            // The adapter shares energys, so the clear is announced now rather than left until the
            // asynchronous reply.
            energyAda.notifyDataSetChanged();
            initEnergyRank();
        } else {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The last reply said there are no more pages, so the footer is closed and no request is
        // sent. Otherwise the page after the stored minid is appended.
        if (ismore == 0) {
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
            }
        } else {
            // 加载更多
            initEnergyRank();
        }
    }
}
