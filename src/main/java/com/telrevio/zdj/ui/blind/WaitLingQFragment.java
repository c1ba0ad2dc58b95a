/*
 * Shows a paged list of opened but unclaimed red packets and lets the user claim one packet or all
 * of them. init wires the refresh listeners and the adapter, then calls initData. initData
 * requests a page from the minid cursor and appends the result to beanList. Pull-to-refresh and
 * the payment event reset minid to 0 and clear the list before reloading. Tapping a packet icon
 * opens a confirm dialog: VIP members claim directly through vipGetHb, while others go through
 * getHb, which fetches ad parameters, plays a reward video in showAds, and calls openHongbao only
 * after a verified reward and the ad closing.
 */
package com.telrevio.zdj.ui.blind;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telrevio.zdj.R;
import com.telrevio.zdj.api.MyObserver;
import com.telrevio.zdj.app.MyApp;
import com.telrevio.zdj.base.BaseFragment;
import com.telrevio.zdj.dialog.BlindHongBaoDialog;
import com.telrevio.zdj.event.PaySuccessEvent;
import com.telrevio.zdj.event.UserInfoUpdateEvent;
import com.telrevio.zdj.listener.DialogCallBackListener;
import com.telrevio.zdj.ui.blind.adapter.NoCzAdapter;
import com.telrevio.zdj.ui.blind.bean.BlindRecordItemBean;
import com.telrevio.zdj.ui.blind.bean.HongBaoBean;
import com.telrevio.zdj.ui.blind.bean.ShowlistBean;
import com.telrevio.zdj.ui.common.LoginActivity;
import com.telrevio.zdj.ui.game.bean.AdsBean;
import com.telrevio.zdj.ui.me.OpenVipActivity;
import com.telrevio.zdj.ui.me.bean.SpaceBean;
import com.telrevio.zdj.utils.ActivityCollector;
import com.telrevio.zdj.utils.AtyUtils;
import com.telrevio.zdj.utils.SpUtils;
import com.telrevio.zdj.utils.TTAdManagerHolder;
import com.telrevio.zdj.widget.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @name 一键拆完成未领取
 */
public class WaitLingQFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Empty-state placeholder, shown in place of the list when beanList holds no items after a
     * load.
     */
    @BindView(R.id.include_empty)
    View view;
    @BindView(R.id.tv_hine)
    TextView tvHint;
    /**
     * Label and trigger for the bottom action: it claims all packets for VIP members and opens the
     * VIP purchase page for everyone else.
     */
    @BindView(R.id.tv_open_lv)
    TextView tvLv;
    /**
     * Hidden when the stored isTest flag is 1 and shown otherwise.
     */
    @BindView(R.id.rela_open_vip) RelativeLayout relaOpenVip;

    private NoCzAdapter adapter;
    private SpaceBean spaceBean;
    /**
     * minid is the paging cursor sent with each list request and replaced by the value in each
     * response, with 0 meaning the first page. ismore is the server's has-more flag, and 0 stops
     * further load-more requests.
     */
    private int minid,ismore;
    /**
     * The same list instance is handed to the adapter, so clearing or appending here changes what
     * the adapter shows once it is notified.
     */
    private List<ShowlistBean> beanList = new ArrayList<>();

    private TTAdManager ttAdManager;
    /**
     * Holds the loaded reward video between onRewardVideoAdLoad and onRewardVideoCached, and is
     * cleared after showing so one load is shown once.
     */
    private TTRewardVideoAd cdAd;
    private String codeID = "YOUR_AD_CODE_ID";
    /**
     * Set only by a verified reward and reset in onAdClose, so openHongbao runs at most once per
     * verified view.
     */
    public boolean isShowAd = false;
    private int isTest;
    private String TAG="NoCZFragment";

    /**
     * Attaches an empty Bundle; the fragment reads no arguments from it.
     */
    public static WaitLingQFragment newInstance() {
        WaitLingQFragment fragment = new WaitLingQFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
       // Paired with the unregister in onDestroy so the two @Subscribe handlers stop receiving
       // events once the fragment is gone.
       EventBus.getDefault().register(this);
       isTest=SpUtils.getSharePreInt("isTest");

        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);

        spaceBean=SpaceBean.getInstance();
        // Texts change only for VIP members; non-members keep the layout's default hint and button
        // text. An empty viptime falls back to the generic member message instead of showing a
        // blank date.
        if(spaceBean.getIsvip()==1){
            if(TextUtils.isEmpty(spaceBean.getViptime())){
                tvHint.setText("您已开通优享会员！");
            }else{
                tvHint.setText("优享会员到期时间：" + spaceBean.getViptime());
            }
            tvLv.setText("一键领取");
        }

        if(isTest==1){
            relaOpenVip.setVisibility(View.GONE);
        }else{
            relaOpenVip.setVisibility(View.VISIBLE);
        }

        // Fetched once here and reused by every showAds call.
        ttAdManager = TTAdManagerHolder.get();

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new NoCzAdapter(R.layout.item_no_chai,beanList,2);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int i) {
                // Only the packet icon reacts. The dialog callback reads spaceBean's VIP flag when
                // the user confirms, not when the icon is tapped, and looks up beanList at
                // position i at that moment.
                if(view.getId()==R.id.iv_hongbao){
                    new BlindHongBaoDialog(getContext(), new DialogCallBackListener() {
                        @Override
                        public void callback() {
                            if(spaceBean.getIsvip()==1){
                                vipGetHb(beanList.get(i).getLid());
                            }else{
                                getHb(beanList.get(i).getLid());
                            }
                        }
                    }).showDialog();
                }
            }
        });
        // The first request runs with minid at its default of 0, so it loads the first page.
        initData();
    }
    /**
     * 用户信息更新后刷新会员提示
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserInfo(UserInfoUpdateEvent event){
        // Only isupdate == 1 is acted on. spaceBean is reloaded so later click handlers in this
        // fragment see the current VIP flag.
        if(event.getIsupdate()==1){
            spaceBean=SpaceBean.getInstance();
            if(spaceBean.getIsvip()==1){
                tvHint.setText("您已开通优享会员！");
                tvLv.setText("一键领取");
            }
        }

    }

    /**
     * Non-VIP claim path. The loading dialog shown here stays up through the ad load and is hidden
     * either here when flag is not 1, or in showAds' onError or onRewardVideoCached.
     */
    private void getHb(int lid) {
        showDialog(false);
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "ptlinghb");
        map.put("lid",lid);
        MyApp.getService().openads(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new MyObserver<AdsBean>(getActivity(),false) {
                    @Override
                    public void onSuccess(AdsBean bean) {
                        // Like every request in this class, the returned cookie and formhash are
                        // stored through the base-class setters before the flag is checked.
                        setBackCookie(bean.getCcccck());
                        setBackFormhash(bean.getFormhash());
                        if(bean.getFlag()==1){
                            // Flag 1 carries ad parameters. The ad id and extra go into the ad
                            // slot, and lid is passed along so the right packet is opened after
                            // the video.
                            showAds(bean.getGgads().getId(),bean.getGgads().getExtra(),lid);
                        }else{
                            hideDialog();
                            AtyUtils.showShort(getContext(),bean.getMsg(),true);
                        }
                    }
                });
    }
    /**
     * 展示广告
     */
    private void showAds(int id,String extra,int lid) {
        // The user ID is the server's ad id with "a2" appended, so id 15 becomes "15a2". The
        // server's extra string travels as media extra.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeID)
                .setUserID(id+"a2")
                .setMediaExtra(extra)
                .setOrientation(TTAdConstant.VERTICAL)
                .build();
        // Loading is asynchronous. The outcome arrives through onError, then onRewardVideoAdLoad
        // followed by onRewardVideoCached.
        ttAdManager.createAdNative(getActivity()).loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // A load failure ends the loading dialog started in getHb and shows the ad
                // library's message.
                hideDialog();
                AtyUtils.showLong(getContext(),message,true);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // Kept so onRewardVideoCached can show the ad once it is ready. The interaction
                // listener is attached before showing.
                cdAd = ad;
                cdAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {
                        // Closing the ad opens the packet only if onRewardVerify set isShowAd
                        // earlier. A close without a verified reward does nothing.
                        if (isShowAd) {
                            isShowAd = false;
                            openHongbao(lid);
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onVideoError() {

                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        // Collects every callback argument into one string. It is always logged,
                        // and it is also shown to the user when verification fails.
                        String logString = "verify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + rewardName + " errorCode:" + errorCode + " errorMsg:" + errorMsg;
                        Logger.e(TAG,"彩蛋logstring:"+logString);
                        if(rewardVerify){
                            isShowAd=true;
                        }else{
                            AtyUtils.showLong(getContext(),logString,true);
                        }
                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });
            }

            @Override
            public void onRewardVideoCached() {
                // Shown only once cached, and cdAd is nulled so a repeated cached callback cannot
                // show the same ad again.
                hideDialog();
                if (cdAd != null) {
                    cdAd.showRewardVideoAd(getActivity(), TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "激励视频");
                    cdAd = null;
                }
            }
        });
    }
    /**
     * Claims a packet after a verified ad view. Flag 1 opens the detail screen with the returned
     * packet, flag 2 starts LoginActivity and calls ActivityCollector.removeAllNoSetActivity with
     * it, and other flags show the server message.
     */
    private void openHongbao(int lid){
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "onehbad");
        map.put("lid",lid);
        MyApp.getService().onehbad(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new MyObserver<HongBaoBean>(getActivity(),false) {
                    @Override
                    public void onSuccess(HongBaoBean bean) {
                        setBackFormhash(bean.getFormhash());
                        setBackCookie(bean.getCcccck());
                        if(bean.getFlag()==1){
                            Intent intent=new Intent(getActivity(), HongBaoDetailctivity.class);
                            intent.putExtra("hongbao",bean.getHongbao());
                            startActivity(intent);
                        }else if(bean.getFlag()==2){
                            startActivity(new Intent(getContext(), LoginActivity.class));
                            ActivityCollector.removeAllNoSetActivity(LoginActivity.class);
                        }else{
                            AtyUtils.showShort(getContext(),bean.getMsg(),true);
                        }
                    }
                });
    }

    /**
     * vip领取红包
     * @param lid
     */
    private void vipGetHb(int lid) {
        // VIP claim path with no ad and no loading dialog. Only flag 1 opens the detail screen;
        // every other flag, including 2, just shows the server message.
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "onehb");
        map.put("lid",lid);
        MyApp.getService().openHb(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new MyObserver<HongBaoBean>(getActivity(),false) {
                    @Override
                    public void onSuccess(HongBaoBean bean) {
                        setBackCookie(bean.getCcccck());
                        setBackFormhash(bean.getFormhash());
                        if(bean.getFlag()==1){
                            Intent intent=new Intent(getActivity(), HongBaoDetailctivity.class);
                            intent.putExtra("hongbao",bean.getHongbao());
                            startActivity(intent);
                        }else{
                            AtyUtils.showShort(getContext(),bean.getMsg(),true);
                        }
                    }
                });

    }

    /**
     * Loads one page from the current cursor and appends it. For example, a first call sends minid
     * 0; if the reply carries minid 120 and ismore 1, the next load-more sends 120 and appends
     * that page after the first.
     */
    private void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "dlhongbao");
        map.put("minid",minid);
        MyApp.getService().daichai(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new MyObserver<BlindRecordItemBean>(getActivity(),false) {
                    @Override
                    public void onSuccess(BlindRecordItemBean bean) {
                        setBackCookie(bean.getCcccck());
                        setBackFormhash(bean.getFormhash());
                        // Both refresh and load-more indicators are ended on every successful
                        // reply, whichever gesture started the request and whatever the flag.
                        if(refreshLayout!=null){
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        if(bean.getFlag()==1){
                            ismore = bean.getIsmore();
                            minid = bean.getMinid();
                            beanList.addAll(bean.getShowlist());
                            // Tests the accumulated list, not the new page, so an empty later page
                            // keeps the items already shown.
                            if(beanList.size()<=0){
                                recyclerView.setVisibility(View.GONE);
                                view.setVisibility(View.VISIBLE);
                            }else{
                                view.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                adapter.setNewData(beanList);
                                adapter.notifyDataSetChanged();
                            }

                            // Keeps the footer's no-more state in step with ismore, so the footer
                            // shows no more data when ismore is 0 and allows loading again
                            // otherwise.
                            if (ismore == 0) {
                                refreshLayout.setNoMoreData(true);
                            } else {
                                refreshLayout.setNoMoreData(false);
                            }
                        }else if(bean.getFlag()==2){
                            startActivity(new Intent(getContext(), LoginActivity.class));
                            ActivityCollector.removeAllNoSetActivity(LoginActivity.class);
                        }else{
                            AtyUtils.showShort(getContext(),bean.getMsg(),true);
                        }
                    }
                });
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_no_cz;
    }

    @OnClick(R.id.tv_open_lv)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_open_lv) {
            // Uses spaceBean as last loaded, whether in init or by a user-info event.
            if(spaceBean.getIsvip()==1){
                allHb();
            }else{
                 startActivity(new Intent(getActivity(), OpenVipActivity.class));
            }
        }
    }

    /**
     *        领取所有红包接口
     */
    private void allHb(){
        // Sends no lid, so the request covers all packets rather than one. Only flag 1 opens the
        // detail screen.
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "allhb");
        MyApp.getService().openHb(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new MyObserver<HongBaoBean>(getActivity(),false) {
                    @Override
                    public void onSuccess(HongBaoBean bean) {
                        setBackCookie(bean.getCcccck());
                        setBackFormhash(bean.getFormhash());
                        if(bean.getFlag()==1){
                            Intent intent=new Intent(getActivity(), HongBaoDetailctivity.class);
                            intent.putExtra("hongbao",bean.getHongbao());
                            startActivity(intent);
                        }else{
                            AtyUtils.showShort(getContext(),bean.getMsg(),true);
                        }
                    }
                });
    }
    /**
     * 盲拆充值成功回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsg(PaySuccessEvent event) {
        // Only flag 2 payments reload the list, using the same reset-and-reload steps as
        // pull-to-refresh.
        if(event.getFlag()==2){
            beanList.clear();
            adapter.notifyDataSetChanged();
            minid = 0;
            initData();
        }
    }

    /**
     * 加载更多
     *
     * @param refreshLayout
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // With no further pages, only the load-more animation is ended and no request is sent.
        if (ismore == 0) {
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
            }
        } else {
            initData();
        }
    }

    /**
     * 下拉刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The list is cleared and the adapter notified before reloading, so the old items
        // disappear at once, and minid 0 restarts from the first page.
        beanList.clear();
        adapter.notifyDataSetChanged();
        minid = 0;
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
