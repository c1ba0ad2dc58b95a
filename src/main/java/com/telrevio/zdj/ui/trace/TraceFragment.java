/*
 * Drives a home screen with a banner, an ad grid, a pager of new goods and a two-column goods
 * grid, all filled from one acinitdata or acgetmore request. getHomeData fetches page 1 on start
 * and on a throttled pull-to-refresh, and later pages on load-more. Its response replaces page-1
 * state, appends goods and rebuilds the new-goods pager. Clicks on ads, banner slides and goods
 * open a detail or category screen, and fetch one good first when only an id is known. A receiver
 * registered in onAttach rotates the new-goods list on each NUM_CHANGED_ACTION broadcast, and the
 * scroll listener fades the top bar to white over the first 200 dp.
 */
package com.telrevio.zdj.ui.trace;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.telrevio.zdj.R;
import com.telrevio.zdj.UpdateNLService;
import com.telrevio.zdj.api.MyObserver;
import com.telrevio.zdj.app.MyApp;
import com.telrevio.zdj.base.BaseFragment;
import com.telrevio.zdj.ui.common.LoginActivity;
import com.telrevio.zdj.ui.game.adapter.ImageAdapter;
import com.telrevio.zdj.ui.me.MessageActivity;
import com.telrevio.zdj.ui.trace.adapter.AdShowAdapter;
import com.telrevio.zdj.ui.trace.adapter.NewGoodsAdapter;
import com.telrevio.zdj.ui.trace.adapter.ShopGoodAdapter;
import com.telrevio.zdj.ui.trace.bean.AcinitdataBean;
import com.telrevio.zdj.ui.trace.bean.AdpicBean;
import com.telrevio.zdj.ui.trace.bean.GoodsBean;
import com.telrevio.zdj.ui.trace.bean.GoodsbuyBean;
import com.telrevio.zdj.ui.trace.bean.LunboBean;
import com.telrevio.zdj.ui.trace.bean.SingleGoodMes;
import com.telrevio.zdj.utils.AtyUtils;
import com.telrevio.zdj.utils.SpUtils;
import com.telrevio.zdj.utils.StatusBarUtil;
import com.telrevio.zdj.widget.NoScrollRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TraceFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {


    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rlv_ad)
    NoScrollRecyclerView rlvAd;
    @BindView(R.id.rlv_commic_me)
    NoScrollRecyclerView rlvCommicMe;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ll_top_action)
    LinearLayout llTopAction;
    @BindView(R.id.rlv_new_goods)
    NoScrollRecyclerView rlvNewGoods;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    /**
     * Banner image URLs, rebuilt in lunbo order on each page-1 response, so a banner position also
     * indexes mAcinitdataBean's lunbo list.
     */
    private List<String> pics;
    private ImageAdapter imageAdapter;
    private boolean isLoadBanner = true;
    private NewGoodsAdapter newGoodsAdapter;
    private ShopGoodAdapter shopGoodAdapter;
    private AdShowAdapter adShowAdapter;
    /**
     * Page to request next: 1 means the initial acinitdata call, and larger values use acgetmore
     * with this page number.
     */
    private int page = 1;
    /**
     * The ismore value from the latest response; while it is 0, load-more closes its footer
     * without sending a request.
     */
    private int more = 0;
    /**
     * Purchase info keyed by goods gid, merged from every page and cleared on page 1; goods clicks
     * look entries up here and get null for a gid that no page supplied.
     */
    private Map<String, GoodsbuyBean> goodsbuyBeanMap;
    private AcinitdataBean mAcinitdataBean;
    private List<AdpicBean> ads;
    /**
     * Stamp of the last flag-1 response from AtyUtils.getSecondTimestampTwo; it starts at 0, so a
     * refresh before any successful load compares against 0.
     */
    private int timeStemp = 0;
    @BindView(R.id.layout_root)
    LinearLayout layoutRoot;
    private int mScrollY = 0;
    private List<GoodsBean> goodsBeans;
    /**
     * Created with the fragment rather than in initData because the receiver registered in
     * onAttach reads it, and onAttach runs before init.
     */
    private List<GoodsBean> newGoodsBeans = new ArrayList<>();
    /**
     * A new instance is set on every flag-1 response; it stays null until the first one, which is
     * why the refresh path checks it.
     */
    private NewGoodsPaAdapter paAdapter;
    private String TAG = "TraceFragment";


    /**
     * Attaches an empty argument bundle; nothing in this class reads arguments back.
     */
    public static TraceFragment newInstance() {
        Bundle args = new Bundle();

        TraceFragment fragment = new TraceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private MyNLBroadcast mNumBroadcast; //自定义广播
    private Intent serviceIntent;  //服务


    @Override
    protected void init(Bundle c) {
        StatusBarUtil.setPaddingSmart(getActivity(), llTopAction);

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // h is the fade distance, 200 dp in pixels; color is white with its alpha byte cleared
            // so an alpha can be OR'd into the top byte.
            int h = DensityUtil.dp2px(200);
            int color = ContextCompat.getColor(getActivity(), R.color.white) & 0x00FFFFFF;
            int lastScrollY = 0;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Recomputes only while the previous position was below h. On the event that
                // crosses h the clamp makes the bar fully opaque, and it then stays so until the
                // view scrolls back under h.
                if (lastScrollY < h) {
                    scrollY = Math.min(h, scrollY);
                    mScrollY = scrollY > h ? h : scrollY;
                    // Multiplication and division bind before the shift, so the alpha is
                    // 255*mScrollY/h; with h = 600 px and scrollY = 300 that gives 127, a
                    // half-transparent white.
                    llTopAction.setBackgroundColor(255 * mScrollY / h << 24 | color);
                }

                // The message icon uses its first variant only when the view is exactly at the
                // top.
                if (scrollY == 0) {
                    ivMessage.setImageResource(R.mipmap.ppyl_header_message);
                } else {
                    ivMessage.setImageResource(R.mipmap.ppyl_header_message_d);
                }
                lastScrollY = scrollY;
            }
        });

        // Kept for the response handler, which starts this service once new goods exist.
        serviceIntent = new Intent(getActivity(), UpdateNLService.class);
        // initData must run first because it creates the lists, map and adapters that
        // getHomeData's response writes into.
        initData();
        initListener();
        getHomeData();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The receiver stays registered for NUM_CHANGED_ACTION until onDestroy unregisters it.
        mNumBroadcast = new MyNLBroadcast();  //初始化广播
        IntentFilter filter = new IntentFilter();
        filter.addAction("NUM_CHANGED_ACTION");
        getActivity().registerReceiver(mNumBroadcast, filter);// 注册广播
    }

    /*初始化数据*/
    private void initData() {
        pics = new ArrayList<>();
        goodsBeans = new ArrayList<>();
        ads = new ArrayList<>();
        goodsbuyBeanMap = new HashMap<>();
        refreshLayout.setEnableNestedScroll(true);
        refreshLayout.setReboundDuration(300);
        // Ads show in a two-column grid backed directly by the ads list, which the page-1 response
        // replaces in place before notifying.
        GridLayoutManager ada = new GridLayoutManager(getContext(), 2);
        adShowAdapter = new AdShowAdapter(R.layout.item_ad_show, ads);
        adShowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                AdpicBean adpicBean = ads.get(i);
                // Flag 1 means the ad points at a single good whose details must be fetched first;
                // any other flag opens a category list with the ad id as mid.
                if (adpicBean.getFlag() == 1) {
                    getSingleGood(Integer.parseInt(adpicBean.getId()));
                } else {
                    startActivity(new Intent(getContext(), GoodTypeActivity.class)
                            .putExtra("mid", Integer.parseInt(adpicBean.getId()))
                            .putExtra("btname", adpicBean.getBtname()));
                }
            }
        });
        rlvAd.setLayoutManager(ada);
        rlvAd.setAdapter(adShowAdapter);
        GridLayoutManager sh = new GridLayoutManager(getContext(), 2);
        rlvCommicMe.setLayoutManager(sh);
        shopGoodAdapter = new ShopGoodAdapter(R.layout.item_good_show, goodsBeans);
        shopGoodAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                GoodsBean goodsBean = goodsBeans.get(i);
                // The buy info comes from the merged map by gid and is passed as null when that
                // gid has no entry.
                GoodsbuyBean goodsbuyBean = goodsbuyBeanMap.get(goodsBean.getGid());
                startActivity(new Intent(getContext(), GoodDetailActivity.class)
                        .putExtra("item", goodsBean)
                        .putExtra("goodsbuyBean", goodsbuyBean)
                        .putExtra("type", "0"));
            }
        });
        rlvCommicMe.setAdapter(shopGoodAdapter);

    }

    /**
     * Requests one good by gid on the io scheduler, handles the reply on the main thread and ties
     * the subscription to the fragment lifecycle. Flag 1 opens the detail screen with the good and
     * its buy info from the reply's own goodsbuy map, flag 2 opens login, and any other flag shows
     * the server message.
     */
    private void getSingleGood(int id) {
        Map<String, Object> prams = new HashMap<>();
        prams.put("acflag", "getgoods");
        prams.put("gid", id);
        MyApp.getService().singlegoodmes(prams).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(new MyObserver<SingleGoodMes>(getActivity(), false) {
                    @Override
                    public void onSuccess(SingleGoodMes o) {
                        // The cookie and form hash from every reply go to the base-class setters
                        // before the flag is examined.
                        setBackCookie(o.getCcccck());
                        setBackFormhash(o.getFormhash());
                        if (o.getFlag() == 1) {
                            GoodsBean goodsBean = o.getGoods();
                            startActivity(new Intent(getContext(), GoodDetailActivity.class)
                                    .putExtra("item", goodsBean)
                                    .putExtra("goodsbuyBean", o.getGoodsbuy().get(goodsBean.getGid()))
                                    .putExtra("type", "0"));
                        } else if (o.getFlag() == 2) {
                            startActivity(new Intent(getContext(), LoginActivity.class));
                        } else {
                            AtyUtils.showShort(getContext(), o.getMsg(), false);
                        }
                    }
                });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // With more at 0 the footer simply closes. Otherwise the page counter advances first,
        // because getHomeData reads it to choose acgetmore.
        if (more == 0) {
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
            }
        } else {
            page++;
            getHomeData();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        int timeNow = AtyUtils.getSecondTimestampTwo(new Date());
        // A reload happens only when the stamp has moved more than 300 past timeStemp; otherwise
        // the header just closes. A reload returns to page 1 and empties all goods state and
        // adapters before the request, so stale items vanish at once.
        if (timeNow - timeStemp > 300) {
            page = 1;
            newGoodsBeans.clear();
            goodsBeans.clear();
            goodsbuyBeanMap.clear();
            shopGoodAdapter.notifyDataSetChanged();
            if (paAdapter != null) {
                paAdapter.notifyDataSetChanged();
            }
            getHomeData();
        } else {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
        }
    }

    private void initListener() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    private void getHomeData() {
        Map<String, Object> prams = new HashMap<>();
        // Page 1 asks for the full initial data set; any later page asks only for more goods, with
        // its page number.
        if (page > 1) {
            prams.put("acflag", "acgetmore");
            prams.put("page", page);
        } else {
            prams.put("acflag", "acinitdata");
        }
        MyApp.getService().acinitdata(prams).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(new MyObserver<AcinitdataBean>(getActivity(), false) {
                    @Override
                    public void onSuccess(AcinitdataBean o) {
                        setBackCookie(o.getCcccck());
                        setBackFormhash(o.getFormhash());
                        // Both indicators are closed, whichever one started the call.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        // more follows the server's ismore so onLoadMore knows whether another
                        // page exists; setNoMoreData sets the footer to match.
                        more = o.getIsmore();
                        if (o.getIsmore() == 0) {
                            refreshLayout.setNoMoreData(true);
                        } else {
                            refreshLayout.setNoMoreData(false);
                        }
                        if (o.getFlag() == 1) {
                            SpUtils.putSharePre("hidegame", o.getGamehide());
                            Date date = new Date();
                            // Only flag-1 replies refresh the stamp that onRefresh throttles
                            // against.
                            timeStemp = AtyUtils.getSecondTimestampTwo(date);
                            // Page-1 data replaces the banner, the buy map and the ads; later
                            // pages only append goods and new goods.
                            if (page == 1) {
                                pics.clear();
                                goodsbuyBeanMap.clear();
                                mAcinitdataBean = o;
                                // addImg is the prefix the pager later puts in front of each image
                                // path.
                                SpUtils.putSharePre("addImg", o.getAddimg());
                                SpUtils.putSharePre("isTest", o.getIstest());
                                for (int i = 0; i < o.getLunbo().size(); i++) {
                                    pics.add(o.getLunbo().get(i).getPic());
                                }
                                imageAdapter = new ImageAdapter(pics, getContext());
                                banner.setAdapter(imageAdapter).setIndicator(new CircleIndicator(getContext()));
                                banner.setOnBannerListener(new OnBannerListener() {
                                    @Override
                                    public void OnBannerClick(Object o, int position) {
                                        // The position indexes the lunbo list of the last page-1
                                        // reply, the same order in which pics was filled.
                                        LunboBean lunboBean = mAcinitdataBean.getLunbo().get(position);
                                        if (lunboBean.getFlag() == 1) {
                                            getSingleGood(lunboBean.getId());
                                        } else {
                                            startActivity(new Intent(getContext(), GoodTypeActivity.class)
                                                    .putExtra("mid", lunboBean.getId())
                                                    .putExtra("btname", lunboBean.getBtname()));
                                        }

                                    }
                                });
                                ads.clear();
                                ads.addAll(o.getAdpic());
                                adShowAdapter.notifyDataSetChanged();
                            }

                            // New goods are appended for every page, and a fresh adapter is set
                            // each time so the pager rebuilds with the longer list.
                            newGoodsBeans.addAll(o.getNewsgoods());
                            paAdapter = new NewGoodsPaAdapter();
                            viewPager.setAdapter(paAdapter);
                            paAdapter.notifyDataSetChanged();
                            // The service is started only after at least one new good has arrived.
                            if (newGoodsBeans.size() != 0) {
                                if (serviceIntent != null) {
                                    getActivity().startService(serviceIntent);
                                }
                            }

                            // When goods are present, the empty layout is hidden and the goods
                            // appended. When this page has none, the empty layout shows only if
                            // nothing is loaded at all, so an empty later page keeps earlier goods
                            // visible.
                            if (o.getGoods() != null && o.getGoods().size() > 0) {
                                layoutRoot.setVisibility(View.GONE);
                                rlvCommicMe.setVisibility(View.VISIBLE);
                                goodsBeans.addAll(o.getGoods());
                                goodsbuyBeanMap.putAll(o.getGoodsbuy());
                                shopGoodAdapter.setGoodMes(goodsbuyBeanMap);
                                shopGoodAdapter.setOutData(goodsBeans);
                            } else {
                                if (goodsBeans.size() == 0) {
                                    layoutRoot.setVisibility(View.VISIBLE);
                                    rlvCommicMe.setVisibility(View.GONE);
                                }
                            }

                        } else if (o.getFlag() == 2) {
                            startActivity(new Intent(getContext(), LoginActivity.class));
                        } else {
                            AtyUtils.showShort(getContext(), o.getMsg(), false);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed later page is asked for again by the next load-more.
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }

    /**
     * The search bar opens SearchActivity and the message icon opens MessageActivity; other ids do
     * nothing.
     */
    @OnClick({R.id.ll_edit_bg, R.id.iv_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_message:
                startActivity(new Intent(getActivity(), MessageActivity.class));
                break;
            case R.id.ll_edit_bg:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            default:
        }
    }

    /**
     * Builds one page per entry of newGoodsBeans, reading the shared list and buy map directly.
     */
    private class NewGoodsPaAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return newGoodsBeans == null ? 0 : newGoodsBeans.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes every notifyDataSetChanged destroy and rebuild all pages, which
            // is needed because the receiver rotates items without changing the count.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // goodsBean is captured by the click listener, so each page opens the good it was
            // built with.
            GoodsBean goodsBean = newGoodsBeans.get(position);
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_new, null);
            TextView tvNum = view.findViewById(R.id.tv_num);
            TextView tvName = view.findViewById(R.id.text2);
            TextView tvPrice = view.findViewById(R.id.tv_new_good_price);
            RoundedImageView roundImage = view.findViewById(R.id.round_good_pic);
            RelativeLayout relaGood = view.findViewById(R.id.rela_goods);
            relaGood.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (goodsBean != null) {
                        GoodsbuyBean goodsbuyBean = goodsbuyBeanMap.get(goodsBean.getGid());
                        startActivity(new Intent(getContext(), GoodDetailActivity.class)
                                .putExtra("item", goodsBean)
                                .putExtra("goodsbuyBean", goodsbuyBean)
                                .putExtra("type", "0"));
                    }
                }
            });
            // The label is 1-based; the third of ten pages reads 3/10.
            tvNum.setText((position + 1) + "/" + newGoodsBeans.size() + "");
            // Subjects longer than 20 characters are cut to their first 16 plus an ellipsis, so a
            // 25-character subject shows 16. Subjects of 17 to 20 characters show in full.
            if (goodsBean.getSubject().length() > 20) {
                tvName.setText(goodsBean.getSubject().substring(0, 16) + "...");
            } else {
                tvName.setText(goodsBean.getSubject());
            }
            tvPrice.setText(AtyUtils.formatDouble(goodsBean.getShop_price() / 100));

            // The image URL is the stored addImg prefix plus the good's small picture path, with a
            // placeholder on load failure.
            Glide.with(getActivity()).load(SpUtils.getSharePreStr("addImg") + goodsBean.getPicurlsm()).error(R.mipmap.icon_empty).into(roundImage);
            // The page must add itself to the container, and the returned view is the key that
            // isViewFromObject compares against.
            container.addView(view);
            return view;

        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);

        }


    }

    //广播接收者
    public class MyNLBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Moves the last item to the front, so [A, B, C] becomes [C, A, B]. The list is
            // non-empty only after a flag-1 reply, which also set paAdapter.
            if (newGoodsBeans.size() != 0) {
                newGoodsBeans.add(0, newGoodsBeans.get(newGoodsBeans.size() - 1));
                newGoodsBeans.remove(newGoodsBeans.size() - 1);
                paAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_trace;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is created and registered in onAttach, so a non-null field means it was
        // registered there.
        if (mNumBroadcast != null) {
            getActivity().unregisterReceiver(mNumBroadcast);  //取消注册广播
        }
    }
}
