/*
 * Shows a paged list of withdrawal records. The list grows as the user pulls up, and a pull-down
 * restarts it from the first page only when more than five minutes have passed since the last
 * successful load. init wires the refresh layout's callbacks to this activity and asks for the
 * first page. getRecordList sends the minid cursor, appends the reply's items to beanList (which
 * the adapter shares), and stores the new cursor, the has-more value and the load time. onLoadMore
 * and onRefresh read that state to decide whether to request again.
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
import com.telrevio.zdj.ui.me.adapter.DrawRecordAdapter;
import com.telrevio.zdj.ui.me.bean.DrawRecordBean;
import com.telrevio.zdj.ui.me.bean.DrawRecordItem;
import com.telrevio.zdj.utils.ActivityCollector;
import com.telrevio.zdj.utils.AtyUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DrawRecordActivity extends BaseActivity implements OnRefreshListener , OnLoadMoreListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.commonTitle)
    TextView commonTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    private DrawRecordAdapter recordAdapter;
    /**
     * Paging cursor sent with each request; 0 asks for the first page, and each successful reply
     * replaces it with the server's minid.
     */
    private int minid =0;
    /**
     * Copy of the reply's ismore value; 0 makes onLoadMore stop the footer without sending a
     * request.
     */
    private int more;
    /**
     * Time of the last successful load from AtyUtils.getSecondTimestampTwo, which onRefresh
     * compares against the current time.
     */
    private int timeStemp;
    /**
     * Backing list shared with the adapter; replies are appended to it, and only onRefresh clears
     * it.
     */
    private List<DrawRecordItem> beanList = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_draw_record;
    }

    @Override
    protected void init(Bundle savedInstanceState) throws Exception {
        commonTitle.setText("提现记录");
        setToolBar(toolbar);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recordAdapter = new DrawRecordAdapter(R.layout.item_draw_record,beanList);
        recyclerView.setAdapter(recordAdapter);
        // First page, sent with minid 0.
        getRecordList();
    }

    /**
     * Sends one page request on an IO thread and handles the reply on the main thread. Flag 1 is
     * success, flag 2 means not logged in, and any other flag shows the server's message.
     */
    private void getRecordList() {
        Map<String ,Object> map = new HashMap<>();
        map.put("acflag","getlist");
        map.put("minid",minid);
        MyApp.getService().drawRecord(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<DrawRecordBean>bindToLifecycle())
                .subscribe(new MyObserver<DrawRecordBean>(DrawRecordActivity.this,false) {
                    @Override
                    public void onSuccess(DrawRecordBean bean) {
                        // Cookie and form hash are handed on for every reply, before the flag is
                        // checked.
                        setBackCookie(bean.getCcccck());
                        setBackFormhash(bean.getFormhash());
                        if (bean.getFlag()==1){
                            Date date = new Date();
                            timeStemp = AtyUtils.getSecondTimestampTwo(date);
                            more = bean.getIsmore();
                            // Example: a reply with ismore 1 and minid 40 makes the next load-more
                            // send minid 40 and append its rows after the current ones.
                            minid = bean.getMinid();
                            beanList.addAll(bean.getTxlist());

                            // Both spinners are ended because this method serves both pull-down
                            // and pull-up.
                            if (refreshLayout!=null){
                                refreshLayout.finishRefresh() ;
                                refreshLayout.finishLoadMore() ;
                            }

                            // Tested on the accumulated list, so the empty view appears only when
                            // no page has returned any rows.
                            if (beanList.size()<=0){
                                emptyLayout.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }else {
                                recordAdapter.setNewData(beanList);
                                emptyLayout.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            }

                            // Ismore 0 tells the footer that no further pages exist, which blocks
                            // load-more.
                            if (bean.getIsmore()==0){
                                refreshLayout.setNoMoreData(true);
                            }else {
                                refreshLayout.setNoMoreData(false);
                            }
                            recordAdapter.notifyDataSetChanged();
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
    /**
     * Example: last load at 1000, now 1200, difference 200, not above 300, so only the spinner
     * stops. At 1400 the difference is 400, so the list is cleared and reloaded from minid 0.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        Date date = new Date();
        int newStemp = AtyUtils.getSecondTimestampTwo(date);
        int difSecond = newStemp -timeStemp;
        if (difSecond>5*60){
            //超过五分钟
            beanList.clear();
            // Notifies right after clearing so the view drops the old rows before the new page
            // arrives.
            recordAdapter.notifyDataSetChanged();
            minid =0;
            getRecordList();
        }else {
            if (refreshLayout!=null){
                refreshLayout.finishRefresh() ;
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // When the last reply had no more pages, the footer is stopped without a request.
        if (more==0){
            if (refreshLayout!=null){
                refreshLayout.finishLoadMore() ;
            }
        }else {
            getRecordList();
        }
    }
}
