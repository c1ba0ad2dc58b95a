/*
 * Shows the list of village members and lets the user act on them. Each row's action view carries
 * a string tag that picks one of five actions. requestAction asks for confirmation, then
 * requestNet posts the action. After any success, workNet reloads the whole list. The villagers,
 * userlv and userlist collections and the two role ids are rebuilt by workNet on each load. The
 * adapter receives them to decide how each row is shown. Pull-to-refresh also calls workNet, and
 * paging is switched off.
 */
package com.telrevio.zdj.ui.game;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telrevio.zdj.R;
import com.telrevio.zdj.api.MyObserver;
import com.telrevio.zdj.app.MyApp;
import com.telrevio.zdj.base.BaseActivity;
import com.telrevio.zdj.base.BaseBean;
import com.telrevio.zdj.dialog.DefaultHintDialog;
import com.telrevio.zdj.listener.HintDialogListener;
import com.telrevio.zdj.ui.common.LoginActivity;
import com.telrevio.zdj.ui.game.adapter.VillagerListAdapter;
import com.telrevio.zdj.ui.game.bean.DiziInfo;
import com.telrevio.zdj.ui.game.bean.VillageListBean;
import com.telrevio.zdj.utils.ActivityCollector;
import com.telrevio.zdj.utils.AtyUtils;
import com.telrevio.zdj.utils.StatusBarUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VillagerListActivity extends BaseActivity implements OnRefreshListener {
    @BindView(R.id.recycler_villager)
    RecyclerView recyclerVillager;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    private VillagerListAdapter adapter;
    //村民 村长 副村长编号
    private List<Integer> villagers;
    private Map<Integer, String> userlv;
    private Map<Integer, DiziInfo> userlist;
    /**
     * Both role ids start at -1 when no member holds the role. fucunzhangid is reset to -1 before
     * each scan, but cunzhangid is not, so a load with no flag-1 member keeps the previous value.
     */
    private int cunzhangid = -1;
    private int fucunzhangid = -1;

    @Override
    protected void init(Bundle savedInstanceState) throws Exception {
        StatusBarUtil.setStatusBarColor(this, R.color.color_039afc);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        smartRefresh.setOnRefreshListener( this);
        smartRefresh.setEnableRefresh(true);
        // Loading more and the no-more-data state are both off, so refresh is the only way to
        // reload the list.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setNoMoreData(true);
        villagers = new ArrayList<>();
        userlv = new HashMap<>();
        userlist = new HashMap<>();
        recyclerVillager.setLayoutManager(manager);
        // The adapter starts on the villagers list. Once setNewData in workNet hands it the
        // response's id list, its rows come from that list instead.
        adapter = new VillagerListAdapter(R.layout.item_villager_list, villagers);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's own data, which holds the ids of the rows
                // currently shown, so the id matches the row that was tapped.
                int uuid = (Integer) adapter.getData().get(position);
                // the view's tag selects the action type
                String tag = (String) view.getTag();
                // All three action views run the same path. The switch only filters out other
                // child views, and the tag alone decides the action.
                switch (view.getId()) {
                    case R.id.tv_action1:
                        requestAction(tag, uuid);
                        break;
                    case R.id.tv_action2:
                        requestAction(tag, uuid);
                        break;
                    case R.id.tv_action3:
                        requestAction(tag, uuid);
                        break;
                    default:
                        break;
                }
            }
        });
        recyclerVillager.setAdapter(adapter);
        workNet();
    }

    /**
     * The tag must not be null, because equals is called on it. Tags "1" to "4" each get their own
     * prompt, and any other tag falls to the last branch. The same mapping is repeated in
     * requestNet and in its success messages, so all three must change together.
     */
    private void requestAction(String temp, int uuid) {
        String tempStr;
        if (temp.equals("1")) {
            tempStr = "您确定转让村长职务？";
        } else if (temp.equals("2")) {
            tempStr = "接受村长职务";
        } else if (temp.equals("3")) {
            tempStr = "您确定解除副村长职务？";
        } else if (temp.equals("4")) {
            tempStr = "您确定清退该村民？";
        } else {
            tempStr = "您确定要提拔TA为副村长？";
        }
        new DefaultHintDialog(getContext()).showHintDialog(tempStr, new HintDialogListener() {
            @Override
            public void clickConfirmButton() {
                // The request goes out only on confirm. Cancel closes the dialog and sends
                // nothing.
                requestNet(temp, uuid);
            }

            @Override
            public void clickCancelButton() {

            }
        });
    }


    /**
     * Turns the tag into the acflag value the server expects and sends the member id as muid. For
     * example, tag "4" with uuid 12 sends acflag "qingtui" with muid 12.
     */
    private void requestNet(String temp, int uuid) {
        Map<String, Object> banjiamap = new HashMap<>();
        if (temp.equals("1")) {
            banjiamap.put("acflag", "zhuanrang");
        } else if (temp.equals("2")) {
            banjiamap.put("acflag", "jieshou");
        } else if (temp.equals("3")) {
            banjiamap.put("acflag", "qtfucunzhang");
        } else if (temp.equals("4")) {
            banjiamap.put("acflag", "qingtui");
        } else {
            banjiamap.put("acflag", "tbfucunzhang");
        }
        banjiamap.put("muid", uuid);
        // The request runs on the IO scheduler, and its result is handled on the main thread
        // because the handler touches views. The lifecycle binding ties the subscription to this
        // activity.
        MyApp.getService().actionmanager(banjiamap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(new MyObserver<BaseBean>(this, false) {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        // The cookie and formhash are saved from every response before the flag is
                        // checked, so a failed call still updates them.
                        setBackCookie(bean.getCcccck());
                        setBackFormhash(bean.getFormhash());
                        if (bean.getFlag() == 1) {
                            if (temp.equals("1")) {
                                AtyUtils.showShort(getContext(), "转让成功", true);
                                // Only tag "1" flags the detail screen for a refresh, and only if
                                // that activity is still held by ActivityCollector.
                                VillageDetailActivity villageDetailActivity = ActivityCollector.getActivity(VillageDetailActivity.class);
                                if (villageDetailActivity != null)
                                    villageDetailActivity.isrefresh = true;
                            } else if (temp.equals("2")) {
                                AtyUtils.showShort(getContext(), "接受成功", true);
                            } else if (temp.equals("3")) {
                                AtyUtils.showShort(getContext(), "解除成功", true);
                            } else if (temp.equals("4")) {
                                AtyUtils.showShort(getContext(), "清退成功", true);
                            } else {
                                AtyUtils.showShort(getContext(), "提拔成功", true);
                            }
                            // Any successful action reloads the full list so the role ids and
                            // buttons match the server.
                            workNet();
                        } else if (bean.getFlag() == 2) {
                            // Flag 2 sends the user to the login screen. Any other flag that is
                            // not 1 shows the server's message.
                            startActivity(new Intent(getContext(), LoginActivity.class));
                            ActivityCollector.removeAllNoSetActivity(LoginActivity.class);
                        } else {
                            AtyUtils.showShort(getContext(), bean.getMsg(), false);
                        }
                    }
                });
    }

    private void workNet() {
        // The local collections are emptied before the request, so they stay empty until a flag-1
        // response arrives.
        villagers.clear();
        userlv.clear();
        userlist.clear();
        Map<String, Object> banjiamap = new HashMap<>();
        banjiamap.put("acflag", "cmlist");
        MyApp.getService().cmlist(banjiamap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(new MyObserver<VillageListBean>(this, false) {
                    @Override
                    public void onSuccess(VillageListBean bean) {
                        setBackCookie(bean.getCcccck());
                        setBackFormhash(bean.getFormhash());
                        // The refresh indicator is stopped for any response that reaches
                        // onSuccess, whatever its flag.
                        smartRefresh.finishRefresh();
                        if (bean.getFlag() == 1) {
                            userlv.putAll(bean.getUserlv());
                            userlist.putAll(bean.getUserlist());
                            villagers.addAll(bean.getUserid());
                            //获取村长、副村长编号
                            fucunzhangid = -1;
                            // Walks the ids in order and looks up each member's info. Flag 1 sets
                            // cunzhangid and flag 2 sets fucunzhangid. For ids [7, 9, 12] where 9
                            // has flag 1 and 12 has flag 2, the result is cunzhangid 9 and
                            // fucunzhangid 12. If several members share a flag, the last one wins.
                            // A uuid that is not numeric makes parseInt throw.
                            for (int i = 0; i < bean.getUserid().size(); i++) {
                                DiziInfo info = bean.getUserlist().get(bean.getUserid().get(i));
                                if (info != null) {
                                    if (info.getFlag() == 1) {//村长
                                        cunzhangid = Integer.parseInt(info.getUuid());
                                    } else if (info.getFlag() == 2) {//副村长
                                        fucunzhangid = Integer.parseInt(info.getUuid());
                                    }
                                }
                            }
                            // The maps and role ids are passed before setNewData, so rows bound by
                            // the new data can already look them up.
                            adapter.setDataid(bean.getUserlv(), bean.getUserlist(), cunzhangid, fucunzhangid);
                            adapter.setNewData(bean.getUserid());
                        } else if (bean.getFlag() == 2) {
                            startActivity(new Intent(getContext(), LoginActivity.class));
                            ActivityCollector.removeAllNoSetActivity(LoginActivity.class);
                        } else {
                            AtyUtils.showShort(getContext(), bean.getMsg(), false);
                        }
                    }
                });
    }

    @OnClick({R.id.iv_back})
    public void onClickViewed(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_villager_list;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        workNet();
    }
}
