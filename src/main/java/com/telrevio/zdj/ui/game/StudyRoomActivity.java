package com.telrevio.zdj.ui.game;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.telrevio.zdj.ui.game.adapter.StudyRoomAdapter;
import com.telrevio.zdj.ui.game.bean.AlljinengBean;
import com.telrevio.zdj.ui.game.bean.StudyRoomBean;
import com.telrevio.zdj.utils.ActivityCollector;
import com.telrevio.zdj.utils.AtyUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 学堂: every skill with its state, from the "xuetang" init data. myjineng is the skill being
 * learnt and jiesuojn the highest unlocked one; the adapter marks each row from the two.
 */
public class StudyRoomActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.commonTitle)
    TextView commonTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private StudyRoomAdapter adapter;
    private List<AlljinengBean> jinengBeans = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_study_room;
    }

    @Override
    protected void init(Bundle savedInstanceState) throws Exception {
        setToolBar(toolbar);
        commonTitle.setText("学堂");
        adapter = new StudyRoomAdapter(R.layout.item_study_room, jinengBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        xuetang();
    }

    private void xuetang() {
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "xuetang");
        MyApp.getService().xuetang(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<StudyRoomBean>bindToLifecycle())
                .subscribe(new MyObserver<StudyRoomBean>(this, false) {
                    @Override
                    public void onSuccess(StudyRoomBean bean) {
                        setBackCookie(bean.getCcccck());
                        setBackFormhash(bean.getFormhash());
                        if (bean.getFlag() == 1) {
                            // The bean gives "" for a missing myjineng, which counts as no skill.
                            int currentjn = TextUtils.isEmpty(bean.getMyjineng()) ? 0 : Integer.parseInt(bean.getMyjineng());
                            adapter.setData(bean.getAlljineng(), currentjn, bean.getJiesuojn());
                        } else if (bean.getFlag() == 2) {
                            startActivity(new Intent(getContext(), LoginActivity.class));
                            ActivityCollector.removeAllNoSetActivity(LoginActivity.class);
                        } else {
                            AtyUtils.showShort(getContext(), bean.getMsg(), true);
                        }
                    }
                });
    }
}
