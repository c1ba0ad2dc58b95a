/*
 * Shows a list of villages fetched from the server and lets the user join one after confirming in
 * a dialog. Each fetch hands the list to the host activity through VillageAutoPlayForListener,
 * refills the adapter and stores the member cap that the join check compares against. A confirmed
 * tap sends a join request for the tapped village's clid; on success the village detail screen
 * opens and the host activity finishes. Both requests treat flag 1 as success and flag 2 as a
 * redirect to login, and show the server message for any other flag. A SetVisualEvent with isture
 * 1 posted on EventBus reloads the list.
 */
package com.telrevio.zdj.ui.game.villageFragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrevio.zdj.R;
import com.telrevio.zdj.api.MyObserver;
import com.telrevio.zdj.app.MyApp;
import com.telrevio.zdj.base.BaseBean;
import com.telrevio.zdj.base.BaseFragment;
import com.telrevio.zdj.bean.SetVisualEvent;
import com.telrevio.zdj.dialog.DefaultHintDialog;
import com.telrevio.zdj.dialog.DefaultMesDialog;
import com.telrevio.zdj.listener.HintDialogListener;
import com.telrevio.zdj.listener.VillageAutoPlayForListener;
import com.telrevio.zdj.ui.common.LoginActivity;
import com.telrevio.zdj.ui.game.VillageDetailActivity;
import com.telrevio.zdj.ui.game.adapter.VillageAdapter;
import com.telrevio.zdj.ui.game.bean.VillagerItemBean;
import com.telrevio.zdj.ui.game.bean.VillagerListBean;
import com.telrevio.zdj.utils.ActivityCollector;
import com.telrevio.zdj.utils.AtyUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VillageAddFragment extends BaseFragment {

    /**
     * Creates the fragment with an empty arguments bundle, so getArguments() is never null for it.
     */
    public static VillageAddFragment newInstance() {
        VillageAddFragment fragment = new VillageAddFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Host activity, assigned in onAttach and cleared in onDetach; it receives every successfully
     * fetched village list.
     */
    private VillageAutoPlayForListener mListener;
    private VillageAdapter villageAdapter;
    /**
     * Backing list for the adapter, replaced by each successful fetch; tap positions and posi
     * index into it.
     */
    private List<VillagerItemBean> villages;
    /**
     * Position of the last tapped item; addVillage reads it, so it must be set before the join
     * request is sent.
     */
    private int posi = -1;
    /**
     * Created on the first tap and reused for later taps.
     */
    private DefaultHintDialog hintDialog;
    /**
     * Member cap from the last list response; it stays 0 until a fetch succeeds, and then no
     * village passes the capacity check.
     */
    private int cunminmax;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails at attach time if the host cannot receive village lists, rather than later inside
        // a network callback.
        if (!(activity instanceof VillageAutoPlayForListener)) {
            throw new IllegalArgumentException("activity must implements VillageAutoPlayForListener ");
        }
        mListener = (VillageAutoPlayForListener) activity;

    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_village_add;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // Registered here and unregistered in onDestroy so that fightUpdate can receive events.
        EventBus.getDefault().register(this);
        villages = new ArrayList<>();
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter starts on an empty list, and initData replaces its data once the server
        // answers.
        villageAdapter = new VillageAdapter(R.layout.item_village, villages);
        recyclerView.setAdapter(villageAdapter);
        villageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, final int position) {
                // Kept in a field so addVillage can find the tapped village's clid after the
                // dialog is confirmed.
                posi = position;
                //添加村落
                if (hintDialog == null) {
                    hintDialog = new DefaultHintDialog(getContext());
                }

                hintDialog.showHintDialog("确认加入" + villages.get(position).getClname() + "村落吗？", new HintDialogListener() {
                    @Override
                    public void clickCancelButton() {

                    }

                    // Joining is allowed only while the member count is below the cap: with a cap
                    // of 20, a village with 19 members gets the join request, while one with 20
                    // shows the capacity message.
                    @Override
                    public void clickConfirmButton() {
                        // 响应点击确定加入按钮

                        if (villages.get(position).getAllman() < cunminmax) {
                            //  可以加入
                            addVillage();
                        } else {
                            // This dialog only informs the user; both of its buttons do nothing.
                            DefaultMesDialog defaultMesDialog = new DefaultMesDialog(getContext());
                            defaultMesDialog.showHintDialog("容量超出,无法加入", new HintDialogListener() {
                                @Override
                                public void clickCancelButton() {

                                }

                                @Override
                                public void clickConfirmButton() {

                                }
                            });
                        }

                    }
                });


            }
        });
        initData();
    }

    /**
     * Runs on the main thread; only isture equal to 1 triggers a reload, and any other value is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fightUpdate(SetVisualEvent setFightEvent) {
        if (setFightEvent.getIsture() == 1) {
            initData();
        }
    }

    /**
     * 获取数据
     */
    private void initData() {
        // The server action is chosen by the acflag parameter.
        Map<String, Object> params = new HashMap<>();
        params.put("acflag", "cunluolist");
        // The request runs on an io thread and its callback on the main thread; bindToLifecycle
        // ends the subscription with the fragment's lifecycle.
        MyApp.getService().villageList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<VillagerListBean>bindToLifecycle())
                .subscribe(new MyObserver<VillagerListBean>(getActivity(), true) {
                    @Override
                    public void onSuccess(VillagerListBean villagerListBean) {
                        // Cookie and form hash are handed back to the base class before the flag
                        // is checked, so they are updated whatever the outcome.
                        setBackCookie(villagerListBean.getCcccck());
                        setBackFormhash(villagerListBean.getFormhash());
                        if (villagerListBean.getFlag() == 1) {
                            // The host receives the list before the adapter does.
                            mListener.autoPlayFor(villagerListBean.getCunlist());
                            villages = villagerListBean.getCunlist();
                            // The same cap goes to the adapter and into cunminmax, which the join
                            // check reads.
                            villageAdapter.setAll(villagerListBean.getCunminmax());
                            villageAdapter.setNewData(villages);
                            villageAdapter.notifyDataSetChanged();
                            cunminmax = villagerListBean.getCunminmax();

                        } else if (villagerListBean.getFlag() == 2) {
                            // Flag 2 sends the user to the login screen.
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                            ActivityCollector.removeAllNoSetActivity(LoginActivity.class);

                        } else {
                            AtyUtils.showShort(getContext(), villagerListBean.getMsg(), true);
                        }
                    }
                });
    }


    //添加村落
    private void addVillage() {
        Map<String, Object> params = new HashMap<>();
        params.put("acflag", "addcunluo");
        // The village is identified by the clid of the item at posi.
        params.put("clid", villages.get(posi).getClid());
        MyApp.getService().addVillage(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseBean>bindToLifecycle())
                .subscribe(new MyObserver<BaseBean>(getActivity(), false) {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        setBackFormhash(baseBean.getFormhash());
                        setBackCookie(baseBean.getCcccck());
                        if (baseBean.getFlag() == 1) {
                            // Finishing the host after opening the detail screen means Back does
                            // not return to this list.
                            startActivity(new Intent(getContext(), VillageDetailActivity.class));
                            getActivity().finish();
                        } else if (baseBean.getFlag() == 2) {
                            startActivity(new Intent(getContext(), LoginActivity.class));
                            ActivityCollector.removeAllNoSetActivity(LoginActivity.class);
                        } else {
                            AtyUtils.showShort(getContext(), baseBean.getMsg(), true);
                        }
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

}
