/*
 * Lists the goods of one category, given by fid, in a two-column grid with pull-to-refresh and
 * load-more. Each request asks for the current page. A successful response appends its goods to
 * goodsBeans, merges its goodsbuy entries into goodsbuyBeanMap by goods id, and its ismore value
 * decides whether load-more may fetch again. Refresh empties both and restarts at page 1,
 * load-more moves to the next page, and a failed later page steps back. Tapping an item opens its
 * detail screen with that item's goodsbuy entry and did.
 */
package com.telrevio.zdj.ui.blind;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telrevio.zdj.R;
import com.telrevio.zdj.api.MyObserver;
import com.telrevio.zdj.app.MyApp;
import com.telrevio.zdj.base.BaseFragment;
import com.telrevio.zdj.ui.blind.bean.BlindBoxFlBean;
import com.telrevio.zdj.ui.common.LoginActivity;
import com.telrevio.zdj.ui.trace.GoodDetailActivity;
import com.telrevio.zdj.ui.trace.adapter.ShopGoodAdapter;
import com.telrevio.zdj.ui.trace.bean.GoodsBean;
import com.telrevio.zdj.ui.trace.bean.GoodsbuyBean;
import com.telrevio.zdj.utils.ActivityCollector;
import com.telrevio.zdj.utils.AtyUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BlindShowFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.rlv_wait_pay)
    RecyclerView recyclerView;
    @BindView(R.id.include_empty)
    View view;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private ShopGoodAdapter shopGoodAdapter;
    private int page = 1;
    /**
     * page is the last page requested and starts at 1. isMore holds the last response's ismore,
     * where 0 means there are no further pages.
     */
    private int fid = 0, isMore;
    private int did;
    private String TAG = "BlindShowFragment";
    private List<GoodsBean> goodsBeans = new ArrayList<>();
    private Map<String, GoodsbuyBean> goodsbuyBeanMap = new HashMap<>();

    /**
     * fid and did travel in the arguments bundle, which the framework keeps when it recreates the
     * fragment.
     */
    public static BlindShowFragment newInstance(int fid, int did) {
        BlindShowFragment fragment = new BlindShowFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("fid", fid);
        bundle.putInt("did", did);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_blind_show;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        fid = getArguments().getInt("fid");
        did = getArguments().getInt("did");
        // These are reset here so that running init again on the same instance starts from page 1
        // with empty lists.
        goodsBeans.clear();
        goodsbuyBeanMap.clear();
        page = 1;
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        shopGoodAdapter = new ShopGoodAdapter(R.layout.item_good_show, goodsBeans);
        shopGoodAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes goodsBeans. If a goods id has no goodsbuy entry, the
                // goodsbuyBean extra is null.
                GoodsBean goodsBean = goodsBeans.get(position);
                GoodsbuyBean goodsbuyBean = goodsbuyBeanMap.get(goodsBean.getGid());
                startActivity(new Intent(getContext(), GoodDetailActivity.class).putExtra("item", goodsBean)
                        .putExtra("goodsbuyBean", goodsbuyBean)
                        .putExtra("did", did)
                        .putExtra("type", "3"));
            }
        });
        recyclerView.setAdapter(shopGoodAdapter);
        netWork();
    }


    private void netWork() {
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "acfenlei");
        map.put("page", page);
        map.put("fid", fid);
        MyApp.getService().blindShow(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(BlindShowFragment.this.bindToLifecycle())
                .subscribe(new MyObserver<BlindBoxFlBean>(getActivity(), false) {

                    @Override
                    public void onSuccess(BlindBoxFlBean bean) {
                        setBackCookie(bean.getCcccck());
                        setBackFormhash(bean.getFormhash());
                        // Both loading states are ended, whichever gesture started the request.
                        // The null check covers a response that arrives after the field has been
                        // cleared.
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishRefresh();
                        }
                        if (bean.getFlag() == 1) {
                            // Goods are appended, not replaced, so each page adds to the list;
                            // only onRefresh empties it.
                            goodsBeans.addAll(bean.getGoods());
                            goodsbuyBeanMap.putAll(bean.getGoodsbuy());
                            // The empty view appears only when no goods have been loaded at all,
                            // for example a first page with none. An empty later page keeps the
                            // grid.
                            if (goodsBeans.size() <= 0) {
                                refreshLayout.setVisibility(View.GONE);
                                view.setVisibility(View.VISIBLE);
                            } else {
                                view.setVisibility(View.GONE);
                                refreshLayout.setVisibility(View.VISIBLE);
                                shopGoodAdapter.setGoodMes(bean.getGoodsbuy());
                                shopGoodAdapter.setNewData(goodsBeans);
                                shopGoodAdapter.notifyDataSetChanged();
                            }
                            isMore = bean.getIsmore();
                            // ismore 0 marks the last page: load-more then shows that there is no
                            // more data, and onLoadMore makes no request.
                            if (isMore == 0) {
                                refreshLayout.setNoMoreData(true);
                            } else {
                                refreshLayout.setNoMoreData(false);
                            }
                        } else if (bean.getFlag() == 2) {
                            startActivity(new Intent(getContext(), LoginActivity.class));
                            ActivityCollector.removeAllNoSetActivity(LoginActivity.class);
                        } else {
                            AtyUtils.showShort(getContext(), bean.getMsg(), true);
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

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The lists are cleared before the request, and the grid empties at once.
        goodsBeans.clear();
        shopGoodAdapter.notifyDataSetChanged();
        goodsbuyBeanMap.clear();
        // Page 1 is requested next, whatever page was reached before.
        page = 1;
        netWork();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // With isMore 0, only the loading state is ended. Otherwise, for example after page 2 with
        // ismore 1, page becomes 3 and is requested.
        if (isMore == 0) {
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
            }
        } else {
            page++;
            netWork();
        }
    }
}
