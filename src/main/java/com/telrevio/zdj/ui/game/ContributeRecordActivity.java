/*
 * Shows the user's contribution records as a paged list with pull-to-refresh and load-more,
 * fetched with "getlist" requests. Each reply updates the load-more state from ismore and restarts
 * the refresh timer. A flag-1 reply also moves the minid cursor and appends its gxlist rows to
 * beans, the list the adapter shows. Pull-to-refresh clears beans and restarts from minid "0" only
 * when more than 300 has passed since the last reply. An empty result while nothing is loaded
 * swaps the list for layoutRoot.
 */
package com.telrevio.zdj.ui.game;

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
import com.telrevio.zdj.ui.game.adapter.ContributeRecordAdapter;
import com.telrevio.zdj.ui.game.bean.ContributeRecordBean;
import com.telrevio.zdj.ui.game.bean.SubContriRecordBean;
import com.telrevio.zdj.utils.ActivityCollector;
import com.telrevio.zdj.utils.AtyUtils;
import com.telrevio.zdj.utils.StatusBarUtil;
import com.telrevio.zdj.widget.RecycleViewDivider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContributeRecordActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.toolbar)
    Toolbar                       toolbar;
    @BindView(R.id.commonTitle)
    TextView                      commonTitle;
    @BindView(R.id.recycler_view)
    RecyclerView                  recyclerView;
    @BindView(R.id.layout_root)
    LinearLayout                  layoutRoot;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout            refreshLayout;

    /**
     * Created in init and handed to the adapter; pages are appended to it, and only a reload in
     * onRefresh clears it.
     */
    private List<SubContriRecordBean> beans;
    private ContributeRecordAdapter   contributeRecordAdapter;
    /**
     * Copy of the last reply's ismore; 0 makes onLoadMore finish without a request.
     */
    private int more = 0;
    /**
     * Cursor sent as "minid"; "0" asks for the first page, and each successful reply replaces it.
     */
    private String minid = "0";
    /**
     * Reading of AtyUtils.getSecondTimestampTwo taken from the last reply of any flag; onRefresh
     * compares the current reading against it.
     */
    private int timeStemp=0;

    @Override
    protected void init(Bundle savedInstanceState) throws Exception {
        setToolBar(toolbar);
        commonTitle.setText("贡献记录");
        StatusBarUtil.setColor(this,getResources().getColor(R.color.white),1);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        beans = new ArrayList<>();
        contributeRecordAdapter = new ContributeRecordAdapter(R.layout.item_contribute_record, beans);
        recyclerView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL,3, getResources().getColor(R.color.color_BFAD86)));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(contributeRecordAdapter);
        contributeRecordAdapter.notifyDataSetChanged();
        // The first page is requested as soon as the views are set up, with minid still "0".
        getContributeRecord();
    }

    private void getContributeRecord() {
        Map<String, Object> map = new HashMap<>();
        map.put("acflag","getlist");
        map.put("minid", minid);
        MyApp.getService()
                .contributerecord(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ContributeRecordBean>bindToLifecycle())
                .subscribe(new MyObserver<ContributeRecordBean>(this, false) {
                    @Override
                    public void onSuccess(ContributeRecordBean contributeRecordBean) {
                        setBackCookie(contributeRecordBean.getCcccck());
                        setBackFormhash(contributeRecordBean.getFormhash());
                        Date date = new Date();
                        // The timer restarts on every reply, including login and error replies, so
                        // a pull within 300 of any reply is ignored.
                        timeStemp = AtyUtils.getSecondTimestampTwo(date);
                        if(refreshLayout!=null){
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        // ismore is read before the flag check, so even a flag-2 or error reply
                        // sets more and the no-more-data state.
                        more = contributeRecordBean.getIsmore();
                        if(contributeRecordBean.getIsmore() == 0){//无更多数据
                            // With no more data set, the layout stops offering load-more; a later
                            // reply with nonzero ismore turns it back on.
                            refreshLayout.setNoMoreData(true);
                        }else{
                            refreshLayout.setNoMoreData(false);
                        }
                        if(contributeRecordBean.getFlag()==1){
                            minid = contributeRecordBean.getMinid();
                            // A null or empty gxlist never clears existing rows. With rows already
                            // loaded, the list stays as it is, and only an empty beans switches to
                            // layoutRoot.
                            if(contributeRecordBean.getGxlist()!=null&&contributeRecordBean.getGxlist().size()>0){
                                beans.addAll(contributeRecordBean.getGxlist());
                                contributeRecordAdapter.setNewData(beans);
                                recyclerView.setVisibility(View.VISIBLE);
                                layoutRoot.setVisibility(View.GONE);
                            }else if(beans.isEmpty()){
                                // Hidden here while no rows are loaded; the data branch shows it
                                // again when later data arrives.
                                recyclerView.setVisibility(View.GONE);
                                layoutRoot.setVisibility(View.VISIBLE);
                            }
                        }else if(contributeRecordBean.getFlag()==2){
                            // Flag 2 starts LoginActivity and then passes its class to
                            // ActivityCollector.removeAllNoSetActivity.
                            startActivity(new Intent(getContext(), LoginActivity.class));
                            ActivityCollector.removeAllNoSetActivity(LoginActivity.class);
                        }else{
                            AtyUtils.showShort(getContext(),contributeRecordBean.getMsg(),true);
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contribute_record;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // No request is sent while the last reply's ismore was 0; the parameter shadows the field,
        // so the null check is on the passed layout.
        if (more == 0) {//最后一页数据
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
            }
        } else {
            getContributeRecord();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        Date date=new Date();
        // Example: a reply stamped 2000 and a pull at 2200 give 200, so only the indicator closes,
        // while a pull at 2301 gives 301 and reloads.
        int stem= AtyUtils.getSecondTimestampTwo(date)-this.timeStemp;
        if(stem>300){//大于5分钟刷新，否则不刷新
            minid = "0";
            beans.clear();
            // Notifying right after clear empties the visible list before the first page returns.
            contributeRecordAdapter.notifyDataSetChanged();
            getContributeRecord();
        }else{
            if(refreshLayout!=null){
                refreshLayout.finishRefresh();
            }
        }
    }
}
