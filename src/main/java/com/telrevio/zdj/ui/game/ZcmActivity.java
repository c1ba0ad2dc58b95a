/*
 * Screen that shows two non-scrolling lists, each filled with five blank placeholder entries, and
 * that opens UpdateCatActivity when the grade view is tapped. init builds the views before it
 * fills the data, because initData calls setNewData on the adapters that initView creates. Running
 * them in the other order would reach adapters that are still null.
 */
package com.telrevio.zdj.ui.game;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrevio.zdj.R;
import com.telrevio.zdj.base.BaseActivity;
import com.telrevio.zdj.base.BaseBean;
import com.telrevio.zdj.ui.game.adapter.GetZhuliAdapter;
import com.telrevio.zdj.ui.game.adapter.ZcmAdapter;
import com.telrevio.zdj.widget.NoScrollRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ZcmActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    NoScrollRecyclerView recyclerView;
    @BindView(R.id.recycler_record)
    NoScrollRecyclerView recyclerRecord;
    private ZcmAdapter zcmAdapter;
    private GetZhuliAdapter zhuliAdapter;
    /**
     * Both adapters are constructed with this same list instance.
     */
    private List<BaseBean> beanList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zcm;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) throws Exception {
        initView();
        initData();
    }

    private void initData() {
        // Adds five blank BaseBean rows, so each list shows five copies of its item layout.
        for (int i = 0; i < 5; i++) {
            beanList.add(new BaseBean());
        }
        zcmAdapter.setNewData(beanList);
        zhuliAdapter.setNewData(beanList);

    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        zcmAdapter = new ZcmAdapter(R.layout.item_zcm_record, beanList);
        recyclerView.setAdapter(zcmAdapter);

        recyclerRecord.setLayoutManager(new LinearLayoutManager(this));
        zhuliAdapter = new GetZhuliAdapter(R.layout.item_zhuli, beanList);
        recyclerRecord.setAdapter(zhuliAdapter);
    }


    /**
     * Only tv_grade is routed to this handler, so the switch has a single case.
     */
    @OnClick({R.id.tv_grade})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_grade:
                startActivity(new Intent(this, UpdateCatActivity.class));
                break;
        }
    }
}
