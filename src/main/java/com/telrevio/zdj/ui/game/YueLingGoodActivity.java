/*
 * Shows a paged two-column grid of goods requested with acflag "acyueling", adding each new page
 * to one list that the adapter also holds. Per-good buy info from every page is merged into one
 * map keyed by gid, which the adapter and the detail screen read. init builds the grid and asks
 * for page 1. Load-more asks for the next page only while the last response reported more pages.
 * Refresh clears everything and starts again from page 1. A response flag of 2 opens the login
 * screen, and any other flag that is not 1 shows the server message.
 */
package com.telrevio.zdj.ui.game;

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
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telrevio.zdj.R;
import com.telrevio.zdj.api.MyObserver;
import com.telrevio.zdj.app.MyApp;
import com.telrevio.zdj.base.BaseActivity;
import com.telrevio.zdj.ui.common.LoginActivity;
import com.telrevio.zdj.ui.game.bean.SilverGoodBean;
import com.telrevio.zdj.ui.trace.GoodDetailActivity;
import com.telrevio.zdj.ui.trace.adapter.ShopGoodAdapter;
import com.telrevio.zdj.ui.trace.bean.GoodsBean;
import com.telrevio.zdj.ui.trace.bean.GoodsbuyBean;
import com.telrevio.zdj.utils.ActivityCollector;
import com.telrevio.zdj.utils.AtyUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YueLingGoodActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.commonTitle)
    TextView commonTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.layout_root)
    LinearLayout layoutRoot;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * One-based page number sent with each request; onLoadMore raises it before the request,
     * onRefresh resets it to 1, and onError lowers it again.
     */
    private int page = 1;
    /**
     * Copy of the last response's ismore; it starts at 0, so a load-more gesture before the first
     * response only closes the indicator.
     */
    private int more = 0;
    private ShopGoodAdapter shopGoodAdapter;
    private SilverGoodBean silverGoodBean;
    /**
     * The adapter is given this same list instance, so item positions index straight into it and
     * appending here is what adds rows.
     */
    private List<GoodsBean> goodsBeans;
    /**
     * Keyed by gid; putAll on a later page overwrites an entry for a gid that appears again.
     */
    private Map<String, GoodsbuyBean> goodsbuy;
    /**
     * Set on every successful response, whatever its flag; onRefresh compares the current value
     * against it with a 5*60 limit, and it starts at 0 until the first response.
     */
    private int  timeStemp=0;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_jade_change;
    }

    @Override
    protected void init(Bundle savedInstanceState) throws Exception {
        setToolBar(toolbar);
        commonTitle.setText("月令商品");
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        goodsBeans = new ArrayList<>();
        goodsbuy = new HashMap<>();
        recyclerView.setLayoutManager(manager);
        // Shares goodsBeans with the adapter instead of copying it, so clearing or appending the
        // list changes what the grid shows.
        shopGoodAdapter = new ShopGoodAdapter(R.layout.item_good_show, goodsBeans);
        shopGoodAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsBean goodsBean = goodsBeans.get(position);
                // The buy info is looked up by gid in the merged goodsbuy map, which covers every
                // loaded page.
                GoodsbuyBean goodsbuyBean = goodsbuy.get(goodsBean.getGid());
                startActivity(new Intent(getContext(), GoodDetailActivity.class).putExtra("item", goodsBean).putExtra("goodsbuyBean", goodsbuyBean).putExtra("type", "0"));
            }
        });
        recyclerView.setAdapter(shopGoodAdapter);
        // First request, with page still 1.
        silverGood();
    }

    private void silverGood() {
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "acyueling");
        map.put("page", page);
        MyApp.getService().gmyuelingGood(map).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).
                subscribe(new MyObserver<SilverGoodBean>(this, false) {
                    @Override
                    public void onSuccess(SilverGoodBean data) {
                        // Cookie and form hash are handed back before the flag is checked, so they
                        // are also kept on login and error responses.
                        setBackCookie(data.getCcccck());
                        setBackFormhash(data.getFormhash());
                        Date date = new Date();
                        timeStemp= AtyUtils.getSecondTimestampTwo(date);
                        silverGoodBean = data;
                        // Both indicators are finished because the same callback serves refresh
                        // and load-more.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        more = data.getIsmore();
                        // ismore 0 puts the footer into its no-more-data state, and a non-zero
                        // value lifts it again after a refresh.
                        if (data.getIsmore() == 0) {
                            refreshLayout.setNoMoreData(true);
                        } else {
                            refreshLayout.setNoMoreData(false);
                        }
                        if (data.getFlag() == 1) {
                            if (data.getGoods() != null && data.getGoods().size() > 0) {
                                goodsBeans.addAll(data.getGoods());
                                // Buy info is merged only when the page has goods; an empty page
                                // leaves both the list and the map unchanged.
                                goodsbuy.putAll(data.getGoodsbuy());
                                shopGoodAdapter.setGoodMes(goodsbuy);
                                // setNewData is passed the same list, which makes the adapter
                                // redraw after the append.
                                shopGoodAdapter.setNewData(goodsBeans);
                                recyclerView.setVisibility(View.VISIBLE);
                                layoutRoot.setVisibility(View.GONE);
                            } else if (goodsBeans.isEmpty()) {
                                // An empty page hides the list and shows the empty layout only
                                // while no earlier page was shown.
                                recyclerView.setVisibility(View.GONE);
                                layoutRoot.setVisibility(View.VISIBLE);
                            }

                        } else if (data.getFlag() == 2) {
                            // The login screen is started before ActivityCollector is called with
                            // its class.
                            startActivity(new Intent(getContext(), LoginActivity.class));
                            ActivityCollector.removeAllNoSetActivity(LoginActivity.class);
                        } else {
                            AtyUtils.showShort(getContext(), data.getMsg(), true);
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
     * 距上次加载超过5分钟才重新加载
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        Date date = new Date();
        int nowTime = AtyUtils.getSecondTimestampTwo(date);
        // Example: with timeStemp 1000, a nowTime of 1200 gives 200, which is not over 300, so
        // only the spinner stops; a nowTime of 1400 gives 400, which is over 300, so data is
        // reloaded from page 1.
        if ((nowTime-timeStemp)>5*60){
            page = 1;
            goodsBeans.clear();
            // Both collections are emptied before the request so entries from old pages don't
            // survive into the new first page.
            goodsbuy.clear();
            // Tells the adapter its shared list is now empty so the grid doesn't keep drawing
            // removed rows while the request runs.
            shopGoodAdapter.notifyDataSetChanged();
            silverGood();
        }else {
            if (refreshlayout != null) {
                refreshlayout.finishRefresh();
            }
        }

    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // No further page was reported, so no request is made and only the indicator is closed.
        if (more == 0) {
            if (refreshlayout != null) {
                refreshlayout.finishLoadMore();
            }
        } else {
            // Raised before the request; if the request fails, onError lowers it so the same page
            // is asked for again.
            page++;
            silverGood();
        }
    }
}
