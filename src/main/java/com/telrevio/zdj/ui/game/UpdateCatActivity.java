/*
 * Shows a list of five placeholder entries through CatListAdapter under a toolbar titled 招财猫升级. It
 * also has two buttons: one opens SongLanbiActivity and the other opens an ExChangeLbDialog filled
 * with fixed values. init builds the views and adapter first and then fills the shared list.
 * Tapping a child view inside a row shows a toast with that row's position.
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
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrevio.zdj.R;
import com.telrevio.zdj.base.BaseActivity;
import com.telrevio.zdj.base.BaseBean;
import com.telrevio.zdj.dialog.ExChangeLbDialog;
import com.telrevio.zdj.listener.ExChangeCallListener;
import com.telrevio.zdj.ui.game.adapter.CatListAdapter;
import com.telrevio.zdj.utils.AtyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 升级猫
 */

public class UpdateCatActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.commonTitle)
    TextView commonTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.tv_my_yue)
    TextView tvMyYue;
    @BindView(R.id.tv_my_lanbi)
    TextView tvMyLanbi;
    @BindView(R.id.tv_upgrade_tip)
    TextView tvUpgradeTip;
    /**
     * Shared with the adapter: initView hands it to the CatListAdapter constructor while it is
     * still empty, and initData fills it and passes it again through setNewData.
     */
    private List<BaseBean> beanList=new ArrayList<>();
    private CatListAdapter catListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_cat;
    }

    @Override
    protected void init(Bundle savedInstanceState) throws Exception {
        // Order matters: initData calls setNewData on catListAdapter, which stays null until
        // initView creates it.
        initView();
        initData();
    }

    private void initData() {
        // Adds five empty BaseBean objects, so the list shows five rows.
        for (int i=0;i<5;i++){
            beanList.add(new BaseBean());
        }
        catListAdapter.setNewData(beanList);
    }

    private void initView() {
        setToolBar(toolbar);
        commonTitle.setText("招财猫升级");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        catListAdapter=new CatListAdapter(R.layout.item_cat_list,beanList);
        recyclerView.setAdapter(catListAdapter);
        catListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The toast text is 兑换 followed by the zero-based row index, so tapping the third
                // row shows 兑换2.
                AtyUtils.showShort(getContext(),"兑换"+position,true);
            }
        });
    }


    @OnClick({R.id.tv_song, R.id.tv_duihuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_song:
                startActivity(new Intent(getContext(),SongLanbiActivity.class));
                break;
            case R.id.tv_duihuan:
                ExChangeLbDialog lbDialog=new ExChangeLbDialog(getContext(), new ExChangeCallListener() {
                    @Override
                    public void exChangeCallback(int i) {

                    }
                });
                // The three values are fixed here rather than read from any field of this screen.
                lbDialog.setData(0.80f,200,99.00f);
                lbDialog.showDialog();
                break;
        }
    }


}
