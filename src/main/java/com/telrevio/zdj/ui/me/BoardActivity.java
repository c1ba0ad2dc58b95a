/*
 * Shows a data board fetched with acflag kanban: a total count, two amounts converted from
 * hundredths, and a list of blind items. init sets up the toolbar, title, hint focus and list
 * adapter, then calls initData. Flag 1 fills the views, flag 2 sends the user to login, and any
 * other flag shows the server message. Cookie and formhash from the reply are stored whatever the
 * flag.
 */
package com.telrevio.zdj.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telrevio.zdj.R;
import com.telrevio.zdj.api.MyObserver;
import com.telrevio.zdj.app.MyApp;
import com.telrevio.zdj.base.BaseActivity;
import com.telrevio.zdj.ui.common.LoginActivity;
import com.telrevio.zdj.ui.me.adapter.BoardBlindAdapter;
import com.telrevio.zdj.ui.me.bean.BoardBlindBean;
import com.telrevio.zdj.ui.me.bean.BoardDataBean;
import com.telrevio.zdj.utils.ActivityCollector;
import com.telrevio.zdj.utils.AtyUtils;
import com.telrevio.zdj.view.CustomText;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BoardActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.commonTitle)
    TextView commonTitle;
    @BindView(R.id.tv_shouyi)
    TextView tvShouyi;
    @BindView(R.id.tv_hint)
    CustomText tvHint;
    @BindView(R.id.tv_pintuan_num)
    TextView tvPinTuanNum;
    @BindView(R.id.tv_jiangli)
    TextView tvJiangli;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Created at declaration so the adapter never gets a null list; replies are appended to it,
     * not swapped in.
     */
    private List<BoardBlindBean> blindBeans = new ArrayList<>();
    private BoardBlindAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_board;
    }

    @Override
    protected void init(Bundle savedInstanceState) throws Exception {
        setToolBar(toolbar);
        commonTitle.setText("数据看板");
        // 取得焦点
        tvHint.requestFocus();
        // The adapter shares blindBeans, which is still empty until initData's reply arrives.
        adapter = new BoardBlindAdapter(R.layout.item_board_blind, blindBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        initData();
    }


    private void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "kanban");
        MyApp.getService().board(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new MyObserver<BoardDataBean>(this, false) {
                    @Override
                    public void onSuccess(BoardDataBean record) {
                        setBackCookie(record.getCcccck());
                        setBackFormhash(record.getFormhash());
                        if (record.getFlag() == 1) {
                            // Both amounts are divided by 100 as floats, e.g. 12345 becomes 123.45
                            // and 100 becomes 1.0, and are shown in Java's float text form.
                            float all = ((float) record.getAllhongbao()) / 100;
                            float mine = ((float) record.getMyhongbao()) / 100;
                            // Appending "" turns the int into text; TextView.setText with a bare
                            // int would treat it as a string resource id.
                            tvPinTuanNum.setText(record.getAllpin() + "");
                            tvShouyi.setText(all + "");
                            tvJiangli.setText(mine + "");

                            // addAll appends to the existing list; initData runs once from init,
                            // so the list starts empty here.
                            blindBeans.addAll(record.getManghe());
                            adapter.setNewData(blindBeans);
                        } else if (record.getFlag() == 2) {
                            startActivity(new Intent(getContext(),
                                    LoginActivity.class));
                            // Flag 2 opens LoginActivity and passes it to
                            // ActivityCollector.removeAllNoSetActivity.
                            ActivityCollector.removeAllNoSetActivity(LoginActivity.class);
                        } else {
                            AtyUtils.showShort(getContext(), record.getMsg(), true);
                        }
                    }
                });
    }


}
