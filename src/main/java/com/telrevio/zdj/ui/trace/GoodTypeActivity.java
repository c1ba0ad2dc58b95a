/*
 * Shows the goods of one category in a two-column grid and pages through the acfeileione request
 * with pull-to-refresh and load-more. init reads the category id and title from the intent, builds
 * the adapter over the shared goodsBeans list, and loads page one. Each successful response
 * appends its goods, merges its goodsbuy entries by goods id, and redraws the adapter. A refresh
 * starts again from page one only when the last successful load is more than 300 seconds old, and
 * load-more moves to the next page only while the server's ismore value is nonzero.
 */
package com.telrevio.zdj.ui.trace;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telrevio.zdj.R;
import com.telrevio.zdj.api.MyObserver;
import com.telrevio.zdj.app.MyApp;
import com.telrevio.zdj.base.BaseActivity;
import com.telrevio.zdj.ui.common.LoginActivity;
import com.telrevio.zdj.ui.trace.adapter.ShopGoodAdapter;
import com.telrevio.zdj.ui.trace.bean.AdTypeBean;
import com.telrevio.zdj.ui.trace.bean.GoodsBean;
import com.telrevio.zdj.ui.trace.bean.GoodsbuyBean;
import com.telrevio.zdj.utils.AtyUtils;
import com.telrevio.zdj.utils.SpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodTypeActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.layout_root)
    LinearLayout layoutRoot;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.commonTitle)
    TextView commonTitle;
    @BindView(R.id.subTitle)
    TextView subTitle;
    private ShopGoodAdapter shopGoodAdapter;
    private List<GoodsBean> goodsBeans;
    /**
     * page is the page number sent with the request and starts at 1. timeStemp holds the seconds
     * value of the last successful load and stays 0 until one succeeds.
     */
    private int page = 1, timeStemp = 0;
    private AdTypeBean myAdTypeBean;
    /**
     * more holds the last response's ismore value. It starts at 0, so load-more does nothing until
     * a response has arrived.
     */
    private int id, more = 0;
    private String btname;
    /**
     * Keyed by goods id and built up across pages. The adapter reads the same map through
     * setGoodMes.
     */
    private Map<String, GoodsbuyBean> goodsbuy;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_good_type;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setToolBar(toolbar);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale));

        // The category id falls back to 0 when the intent has no "mid" extra.
        id = getIntent().getIntExtra("mid", 0);
        btname = getIntent().getStringExtra("btname");
        commonTitle.setText(btname);
        goodsBeans = new ArrayList<>();
        goodsbuy = new HashMap<>();

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        shopGoodAdapter = new ShopGoodAdapter(R.layout.item_good_show, goodsBeans);
        shopGoodAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes goodsBeans directly because the adapter was built over this
                // same list. The goodsbuy lookup gives null when that gid has no entry, and the
                // null is still passed on.
                GoodsBean item = goodsBeans.get(position);
                GoodsbuyBean goodsbuyBean = goodsbuy.get(item.getGid());
                Intent intent = new Intent(getContext(), GoodDetailActivity.class);
                intent.putExtra("item", item);
                intent.putExtra("goodsbuyBean", goodsbuyBean);
                intent.putExtra("type", "0");
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(shopGoodAdapter);

        getSingleClass();
    }

    private void getSingleClass() {
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "acfeileione");
        map.put("mid", id);
        map.put("page", page);
        MyApp.getService().acfeileione(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new MyObserver<AdTypeBean>(GoodTypeActivity.this, false) {
                    @Override
                    public void onSuccess(AdTypeBean mAdTypeBean) {
                        // The cookie and formhash are saved from every response, before the flag
                        // is checked, so failure responses update them too.
                        SpUtils.putSharePre("MY_COOKIE", mAdTypeBean.getCcccck());
                        SpUtils.putSharePre("Formhash", mAdTypeBean.getFormhash());
                        // refreshLayout is checked because the bound view fields are nulled when
                        // the bindings are cleared.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        // ismore is taken before the flag check, so even a non-success response
                        // decides whether load-more keeps paging.
                        more = mAdTypeBean.getIsmore();
                        if (mAdTypeBean.getFlag() == 1) {
                            myAdTypeBean = mAdTypeBean;
                            Date date = new Date();
                            timeStemp = AtyUtils.getSecondTimestampTwo(date);
                            goodsBeans.addAll(mAdTypeBean.getGoods());
                            // The size is checked after appending, so only an empty total shows
                            // layoutRoot. For example, page 1 with no goods shows it, while an
                            // empty page 3 after 20 items keeps the grid.
                            if (goodsBeans.size() <= 0) {
                                layoutRoot.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            } else {
                                layoutRoot.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            }
                            if (mAdTypeBean.getGoodsbuy().size() > 0) {
                                // putAll merges the new entries into the existing map, so a gid
                                // seen again replaces its earlier entry.
                                goodsbuy.putAll(mAdTypeBean.getGoodsbuy());
                            }
                            shopGoodAdapter.setGoodMes(goodsbuy);
                            shopGoodAdapter.notifyDataSetChanged();
                        } else if (mAdTypeBean.getFlag() == 2) {
                            startActivity(new Intent(getContext(), LoginActivity.class));
                        } else {
                            AtyUtils.showShort(getContext(), mAdTypeBean.getMsg(), false);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // For example, load-more raises page from 2 to 3 and that request fails,
                        // so page falls back to 2. A failure on page 1 leaves page at 1.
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
        Date date = new Date();
        int time = AtyUtils.getSecondTimestampTwo(date);
        // For example, with the last load at 1000 seconds, a refresh at 1200 (a difference of 200)
        // only stops the spinner and keeps the list, while a refresh at 1400 clears the list and
        // reloads page one.
        if (time - timeStemp > 300) {
            page = 1;
            // The list is cleared before the request because onSuccess appends, so the reloaded
            // page one replaces the old list instead of adding to it. goodsbuy is kept and only
            // overwritten by gid.
            goodsBeans.clear();
            shopGoodAdapter.notifyDataSetChanged();
            getSingleClass();
        } else {
            // This refreshLayout is the callback's parameter, which hides the field of the same
            // name.
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (more == 0) {
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
            }
        } else {
            // The page is raised before the request. onError lowers it again if the request fails.
            page = page + 1;
            getSingleClass();
        }
    }
}
