/*
 * Shows a detail grid for one entry identified by the lid extra, with a countdown hint built from
 * the time extra. init reads both extras, sets the title and hint, attaches a three-column grid
 * backed by beanList, then makes a single daichaidtl request. A flag-1 response fills the grid,
 * flag 2 opens LoginActivity, and other flags show the server message. There is no refresh or
 * paging, so the list loads once per launch.
 */
package com.telrevio.zdj.ui.blind;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telrevio.zdj.R;
import com.telrevio.zdj.api.MyObserver;
import com.telrevio.zdj.app.MyApp;
import com.telrevio.zdj.base.BaseActivity;
import com.telrevio.zdj.ui.blind.adapter.GroupBookingAdapter;
import com.telrevio.zdj.ui.blind.bean.DaiChaiDetailBean;
import com.telrevio.zdj.ui.blind.bean.DaiChaiDetailListBean;
import com.telrevio.zdj.ui.common.LoginActivity;
import com.telrevio.zdj.utils.ActivityCollector;
import com.telrevio.zdj.utils.AtyUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PinTuanDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.commonTitle)
    TextView commonTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_hint_time)
    TextView tvHintTime;

    private GroupBookingAdapter adapter;
    private List<DaiChaiDetailListBean> beanList = new ArrayList<>();
    private int lid;
    private int time;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pin_tuan_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) throws Exception {
        setToolBar(toolbar);
        commonTitle.setText("拼团详情");
        Intent intent = getIntent();
        // Both extras default to 0 when absent. WaitChaiFragment supplies them from the tapped
        // row's lid and lefttime.
        lid = intent.getIntExtra("lid", 0);
        time = intent.getIntExtra("time", 0);
        tvHintTime.setText("等待开团，预计" + AtyUtils.getTimeStr(time)  + "后开团");
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new GroupBookingAdapter(R.layout.item_group_booking, beanList);
        recyclerView.setAdapter(adapter);
        initData(lid);
    }

    private void initData(int lid) {
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "daichaidtl");
        // The lid passed in decides which entry the request asks for.
        map.put("lid", lid);
        MyApp.getService()
                .daichaidtl(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new MyObserver<DaiChaiDetailBean>(this, false) {

                    @Override
                    public void onSuccess(DaiChaiDetailBean bean) {
                        // The cookie and form hash are passed back before the flag is read,
                        // whatever the outcome.
                        setBackCookie(bean.getCcccck());
                        setBackFormhash(bean.getFormhash());
                        if (bean.getFlag() == 1) {
                            // Rows are appended to the list the adapter was built with, then
                            // handed to setNewData as that same list.
                            beanList.addAll(bean.getShowlist());
                            adapter.setNewData(beanList);
                        } else if (bean.getFlag() == 2) {
                            // The activity's own context is named explicitly because this code
                            // runs inside the anonymous observer.
                            startActivity(new Intent(PinTuanDetailActivity.this.getContext(), LoginActivity.class));
                            ActivityCollector.removeAllNoSetActivity(LoginActivity.class);
                        } else {
                            AtyUtils.showShort(PinTuanDetailActivity.this.getContext(), bean.getMsg(), true);
                        }
                    }
                });
    }
}
