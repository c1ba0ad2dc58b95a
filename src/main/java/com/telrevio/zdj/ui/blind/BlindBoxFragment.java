/*
 * Shows the blind-box screen: a pull-to-refresh list of boxes, three counters, a tip line and an
 * optional red-packet entry, all filled from one request. initData clears the local lists and
 * calls mangheInit with acflag "allshow". It runs on every resume, on every hidden-state change
 * and on every pull-to-refresh. The response's flag picks the path: 1 fills the adapter and views,
 * 2 opens the login screen, and any other value shows the returned message. Taps on list rows open
 * the box detail, and taps on the header views open the list screen at a tab index, or the show or
 * web page.
 */
package com.telrevio.zdj.ui.blind;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telrevio.zdj.R;
import com.telrevio.zdj.api.MyObserver;
import com.telrevio.zdj.app.MyApp;
import com.telrevio.zdj.base.BaseFragment;
import com.telrevio.zdj.event.PaySuccessEvent;
import com.telrevio.zdj.ui.blind.adapter.BlindAdapter;
import com.telrevio.zdj.ui.blind.bean.BlindBoxBean;
import com.telrevio.zdj.ui.blind.bean.BlindItemBean;
import com.telrevio.zdj.ui.common.LoginActivity;
import com.telrevio.zdj.ui.game.WebViewActivity;
import com.telrevio.zdj.utils.ActivityCollector;
import com.telrevio.zdj.utils.AtyUtils;
import com.telrevio.zdj.utils.SpUtils;
import com.telrevio.zdj.utils.StatusBarUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BlindBoxFragment extends BaseFragment implements OnRefreshListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_wait_chai)
    TextView tvWaitChai;
    @BindView(R.id.tv_zhong)
    TextView tvZhong;
    @BindView(R.id.tv_buzhong)
    TextView tvBuZhong;
    @BindView(R.id.tv_manghetip)
    TextView tvMangheTip;
    @BindView(R.id.rela_top)
    RelativeLayout llTop;
    @BindView(R.id.iv_hb)
    ImageView ivHb;
    @BindView(R.id.ll_ling)
    LinearLayout llling;
    /**
     * Built in init over beanList, then given the server's list through setNewData on each
     * successful load.
     */
    private BlindAdapter adapter;
    /**
     * One Intent to BlindListActivity shared by four header taps; each tap overwrites its "index"
     * extra before starting it.
     */
    private Intent intentList;
    private String TAG = "BlindBoxFragment";
    /**
     * Refilled with the latest boxes so the show button can read the first box's fid; empty before
     * the first successful response and right after each initData call.
     */
    private List<BlindItemBean> beanList = new ArrayList<>();
    /**
     * Holds the latest avatar map from the response; it is cleared and refilled on each load.
     */
    private Map<Integer, String> avaList = new HashMap<>();
    private boolean isfirst = true;
    /**
     * Read once in init from shared preferences; only 0 lets the red-packet entry show when the
     * user has packets.
     */
    private int isTest;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_blind_box;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Registration is what lets receiveMsg get PaySuccessEvent posts on the main thread.
        EventBus.getDefault().register(this);
        StatusBarUtil.setPaddingSmart(getActivity(), llTop); //设置沉浸式状态
        isTest = SpUtils.getSharePreInt("isTest");
        // Load-more is off, so the layout's only trigger is pull-down, which calls onRefresh.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts over the empty beanList; rows appear only after a load succeeds.
        adapter = new BlindAdapter(R.layout.item_blind, beanList);
        recyclerView.setAdapter(adapter);
        intentList = new Intent(getActivity(), BlindListActivity.class);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                switch (view.getId()) {
                    // Only the tv_chai child of a row is handled; it opens BlindDetailActivity
                    // with that row's box id as "id".
                    case R.id.tv_chai:
                        Intent intent = new Intent(getActivity(), BlindDetailActivity.class);
                        // Position i indexes the adapter's own data, which always matches the rows
                        // on screen.
                        intent.putExtra("id", ((BlindItemBean) adapter.getData().get(i)).getId());
                        startActivity(intent);
                        break;
                }
            }
        });

        // Loads the red_packet drawable as an animated GIF into ivHb.
        Glide.with(getActivity())
                .asGif()
                .load(R.drawable.red_packet)
                .into(ivHb);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads on both hide and show, because the hidden flag is not checked.
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsg(PaySuccessEvent event) {
    }


    /**
     * Empties avaList and beanList before the request, so the show button finds nothing until the
     * response arrives. The request runs on the io scheduler, and its result is delivered on the
     * main thread so the view updates below are allowed. bindToLifecycle ties the subscription to
     * this fragment's lifecycle.
     */
    private void initData() {
        if (avaList != null && beanList != null) {
            avaList.clear();
            beanList.clear();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "allshow");
        MyApp.getService()
                .mangheInit(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BlindBoxBean>bindToLifecycle())
                .subscribe(new MyObserver<BlindBoxBean>(getActivity(),false) {
                    @Override
                    public void onSuccess(BlindBoxBean bean) {
                        // The cookie and form hash from every response go to these setters before
                        // the flag is checked, so they are passed on whatever the flag is.
                        setBackCookie(bean.getCcccck());
                        setBackFormhash(bean.getFormhash());
                        isfirst = false;
                        // Null-checked because unbinding sets the bound view fields to null.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                        // Flag 1 is the success case: avaList and beanList are refilled, and the
                        // adapter gets the same avatar map and box list.
                        if (bean.getFlag() == 1) {
                            avaList.putAll(bean.getAvatmap());
                            beanList.addAll(bean.getManghe());
                            adapter.setAva(bean.getAvatmap());
                            adapter.setNewData(bean.getManghe());
                            // Concatenating with "" turns each count into a String before setText.
                            tvWaitChai.setText("" + bean.getMydata().getDaichai());
                            tvZhong.setText("" + bean.getMydata().getChaizhong());
                            tvBuZhong.setText("" + bean.getMydata().getWeizhong());
                            tvMangheTip.setText(bean.getTipshow());

                            // Red-packet entry: hidden when hbnum is 0, otherwise shown only when
                            // isTest is 0; for example, hbnum 3 with isTest 1 still hides it.
                            if(bean.getMydata().getHbnum() == 0){
                                llling.setVisibility(View.GONE);
                            }else{
                                if(isTest == 0){
                                    llling.setVisibility(View.VISIBLE);
                                }else{
                                    llling.setVisibility(View.GONE);
                                }

                            }

                        } else if (bean.getFlag() == 2) {
                            //这里处理没登录的逻辑
                            startActivity(new Intent(getContext(), LoginActivity.class));
                            ActivityCollector.removeAllNoSetActivity(LoginActivity.class);
                        } else {
                            // Any flag other than 1 or 2 shows the response's msg through
                            // AtyUtils.showShort.
                            AtyUtils.showShort(getContext(), bean.getMsg(), true);
                        }
                    }
                });

    }

    /**
     * Handles the six header views wired up in BlindBoxFragment_ViewBinding; ll_pting,
     * ll_chaizhong, ll_no_chai and ll_ling open BlindListActivity at index 0, 1, 2 and 3.
     */
    @OnClick({R.id.ll_ling,R.id.tv_blind_web, R.id.ll_no_chai, R.id.ll_chaizhong, R.id.ll_pting, R.id.tv_blind_show})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_pting:
                intentList.putExtra("index", 0);
                startActivity(intentList);

                break;
            case R.id.ll_chaizhong:
                intentList.putExtra("index", 1);
                startActivity(intentList);
                break;
            case R.id.ll_no_chai:
                intentList.putExtra("index", 2);
                startActivity(intentList);
                break;
            case R.id.tv_blind_show:
                // the list is empty until data has loaded
                if (beanList.isEmpty()) {
                    break;
                }
                Intent intent = new Intent(getActivity(), BlindShowActivity.class);
                // The show page gets the fid of the first box in the latest list.
                intent.putExtra("fid", beanList.get(0).getFid());
                startActivity(intent);
                break;
            case R.id.tv_blind_web:
                Intent intents = new Intent(getActivity(), WebViewActivity.class);
                intents.putExtra("type", "6");
                startActivity(intents);
                break;
            case R.id.ll_ling:
                intentList.putExtra("index", 3);
                startActivity(intentList);
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-down runs the same load as resume; finishRefresh in the success callback stops the
        // refresh indicator.
        initData();
    }

}
