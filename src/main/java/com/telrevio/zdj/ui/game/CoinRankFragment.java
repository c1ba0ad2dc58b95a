/*
 * Shows a paged ranking list inside a pull-to-refresh layout and fetches its pages with the
 * "hongbao" rank request. Each successful reply appends its rows to energys, which is also the
 * list handed to the adapter. The reply also stores the cursor minid and the ismore flag, which
 * later requests and load-more checks read. Pull-to-refresh restarts from minid "0" only when more
 * than 300 has passed since the last successful reply. onRefreshData restarts without that check
 * when alreadyLoadData is set or the RankActivity found by ActivityCollector has PageUpdate set.
 */
package com.telrevio.zdj.ui.game;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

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

public class CoinRankFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView      recyclerView;
    @BindView(R.id.iv_empty)
    ImageView         ivEmpty;


    /**
     * Reading of AtyUtils.getSecondTimestampTwo stored by each flag-1 reply; while it is still 0,
     * the first pull compares the whole current reading against 300.
     */
    private int                    timeStemp   = 0;
    /**
     * Cursor sent as "minid"; "0" requests the first page, and each flag-1 reply overwrites it
     * with the reply's value.
     */
    private String   minid = "0";
    private EnergyRankAdapter      energyAda;
    private List<ListBean>         energys     = new ArrayList<>();//排行榜的数据
    /**
     * Copied from each flag-1 reply; it starts at 0, so onLoadMore sends nothing until a reply
     * sets it nonzero.
     */
    private int                    ismore;
    private boolean alreadyLoadData=false; //是否加载过数据

    public static CoinRankFragment newInstance() {
        CoinRankFragment fragment = new CoinRankFragment();
        Bundle           args     = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        //加载适配器
        energyAda = new EnergyRankAdapter(R.layout.item_paihang, energys,"0");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(energyAda);
        // With alreadyLoadData false no first page is requested here, and loading then waits for
        // onRefreshData or a pull gesture.
        if(alreadyLoadData){
            initEnergyRank();
        }
    }

    /**
     * 获取排行榜数据
     */
    private void initEnergyRank() {
        Map<String, Object> params = new HashMap<>();
        params.put("acflag","hongbao");
        params.put("minid",minid);
        MyApp.getService().getEnergyRank(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<EnergyRankBean>bindToLifecycle())
                .subscribe(new MyObserver<EnergyRankBean>(getActivity(), false) {

                    @Override
                    public void onSuccess(final EnergyRankBean energyRankBean) {
                        // Cookie and formhash are handed on from every reply before the flag is
                        // checked, so login and error replies update them too.
                        setBackCookie(energyRankBean.getCcccck());
                        setBackFormhash(energyRankBean.getFormhash());
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        if (energyRankBean.getFlag() == 1) {
                            //刷新时间戳，下拉刷新大于5分钟刷新
                            Date date = new Date();
                            timeStemp = AtyUtils.getSecondTimestampTwo(date);
                            minid = energyRankBean.getMinid();
                            ismore = energyRankBean.getIsmore();
                            // Pages are appended, not replaced, so a full reload depends on
                            // energys being cleared first, as onRefresh and onRefreshData do; only
                            // flag-1 replies reach this point and reset timeStemp.
                            energys.addAll(energyRankBean.getList());
                            energyAda.setNewData(energys);
                            // An empty list is hidden behind the empty image; data shows it again.
                            if(energys.size() == 0){//无数据显示无数据界面
                                ivEmpty.setVisibility(View.VISIBLE);
                                refreshLayout.setVisibility(View.GONE);
                            } else {
                                ivEmpty.setVisibility(View.GONE);
                                refreshLayout.setVisibility(View.VISIBLE);
                            }
                        } else if (energyRankBean.getFlag() == 2) {
                            startActivity(new Intent(getContext(), LoginActivity.class));
                            ActivityCollector.removeAllNoSetActivity(LoginActivity.class);
                        } else {
                            AtyUtils.showShort(getContext(), energyRankBean.getMsg(), true);
                        }
                    }
                });
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_coin_rank;
    }

    @Override
    public void onRefreshData(){
        if(alreadyLoadData){
            minid="0";
            energys.clear();
            initEnergyRank();
        }else{
            RankActivity rankActivity = ActivityCollector.getActivity(RankActivity.class);
            if(rankActivity!=null&&rankActivity.PageUpdate){
                minid="0";
                energys.clear();
                initEnergyRank();
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (ismore == 0) {//最后一页数据
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
            }
        } else {
            initEnergyRank();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        Date date = new Date();
        // Example: with timeStemp 1000, a reading of 1250 gives 250 and only closes the indicator,
        // while a reading of 1301 gives 301 and reloads.
        int s = AtyUtils.getSecondTimestampTwo(date) - timeStemp;
        if (s > 300) {//大于5分钟刷新，否则不刷新
            // This reload resets minid and clears energys, so it requests the first page again.
            minid="0";
            energys.clear();
            // Notifying right after clear empties the visible list before the first page returns.
            energyAda.notifyDataSetChanged();
            initEnergyRank();
        } else {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
        }
    }
}
