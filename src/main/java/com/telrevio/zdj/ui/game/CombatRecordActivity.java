/*
 * Loads and shows the combat records for the id passed in the launching Intent, using a
 * "zhandoulv" request that sends no page cursor. Pull-to-refresh repeats the same request and
 * replaces the adapter's rows, and load-more is turned off. Replies with flag 2 open the login
 * screen, and other non-1 flags show the reply message.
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telrevio.zdj.R;
import com.telrevio.zdj.api.MyObserver;
import com.telrevio.zdj.app.MyApp;
import com.telrevio.zdj.base.BaseActivity;
import com.telrevio.zdj.ui.common.LoginActivity;
import com.telrevio.zdj.ui.game.adapter.CombatRecordAdapter;
import com.telrevio.zdj.ui.game.bean.CombatRecordBean;
import com.telrevio.zdj.ui.game.bean.CombatZhanListBean;
import com.telrevio.zdj.utils.ActivityCollector;
import com.telrevio.zdj.utils.AtyUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CombatRecordActivity extends BaseActivity implements OnRefreshListener {

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_combat_record)
    RecyclerView       recyclerView;
    @BindView(R.id.tv_empty)
    TextView           tvEmpty;
    @BindView(R.id.toolbar)
    Toolbar            toolbar;
    @BindView(R.id.commonTitle)
    TextView           commonTitle;

    private CombatRecordAdapter combatRecordAdapter;
    private List<CombatZhanListBean> lists = new ArrayList<>();
    /**
     * Record id sent as "czid"; init sets it from the Intent's "id" extra, which getStringExtra
     * returns as null when the extra is absent.
     */
    private String czid="";

    @Override
    protected void init(Bundle savedInstanceState) throws Exception {
        czid=getIntent().getStringExtra("id");
        refreshLayout.setOnRefreshListener(this);
        // Load-more stays off because netWork sends no cursor and each reply replaces the whole
        // list.
        refreshLayout.setEnableLoadMore(false);
        setToolBar(toolbar);
        commonTitle.setText("战斗录");
        // The request starts before the adapter exists. Its reply is delivered through
        // AndroidSchedulers.mainThread(), which posts it to run after init returns, so
        // combatRecordAdapter is set by then.
        netWork();
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        combatRecordAdapter = new CombatRecordAdapter(R.layout.item_combat_record, lists);
        recyclerView.setAdapter(combatRecordAdapter);
    }

    private void netWork() {
        Map<String, Object> params = new HashMap<>();
        params.put("acflag","zhandoulv");
        params.put("czid",czid);
        MyApp.getService().combatRecord(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<CombatRecordBean>bindToLifecycle())
                .subscribe(new MyObserver<CombatRecordBean>(this, false) {
                    @Override
                    public void onSuccess(CombatRecordBean recordBean) {
                        setBackCookie(recordBean.getCcccck());
                        setBackFormhash(recordBean.getFormhash());
                        // The refresh indicator is closed for every reply, before the flag is
                        // examined.
                        refreshLayout.finishRefresh();
                        if(recordBean.getFlag()==1){
                            // An empty zhanlist only switches to the empty text; setNewData and
                            // setInfo are not called, so the adapter keeps whatever rows and user
                            // info it already held.
                            if(recordBean.getZhanlist().size()==0){
                                tvEmpty.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }else{
                                // A non-empty result replaces the adapter's rows wholesale and
                                // also hands the adapter the reply's userinfor.
                                combatRecordAdapter.setNewData(recordBean.getZhanlist());
                                combatRecordAdapter.setInfo(recordBean.getUserinfor());
                                tvEmpty.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            }
                        } else if (recordBean.getFlag() == 2) {
                            // Flag 2 starts LoginActivity and then passes its class to
                            // ActivityCollector.removeAllNoSetActivity.
                            startActivity(new Intent(CombatRecordActivity.this, LoginActivity.class));
                            ActivityCollector.removeAllNoSetActivity(LoginActivity.class);
                        } else {
                            AtyUtils.showShort(getContext(), recordBean.getMsg(), true);
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_combat_record;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        netWork();
    }
}
