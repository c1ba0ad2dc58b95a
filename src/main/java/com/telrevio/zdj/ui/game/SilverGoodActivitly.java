/*
 * Loads a paged list of goods into a two-column grid, with pull-to-refresh and load-more. init
 * sets up the adapter over the goodsBeans list and the goodsbuy map and asks for page 1. Each
 * request sends a fixed acflag plus the current page, and a successful reply appends goods and
 * merges goodsbuy entries keyed by goods id. onLoadMore and onRefresh change page and the shared
 * collections before calling silverGood again, and tapping a cell opens GoodDetailActivity with
 * that item and its goodsbuy entry.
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

public class SilverGoodActivitly extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    private String TAG = "SilverGoodActivitly====";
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
    private int page = 1;
    /**
     * The ismore value from the last reply. While it is 0, onLoadMore ends the loading state
     * without sending a request.
     */
    private int more = 0;
    private ShopGoodAdapter shopGoodAdapter;
    /**
     * Set on every successful reply, whatever its flag, and compared in onRefresh to limit how
     * often reloads happen.
     */
    private int timeStemp = 0;
    private SilverGoodBean silverGoodBean;
    private List<GoodsBean> goodsBeans;
    private Map<String, GoodsbuyBean> goodsbuy;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jade_change;

    }

    @Override
    protected void init(Bundle savedInstanceState) throws Exception {
        setToolBar(toolbar);
        commonTitle.setText("商品");
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        goodsBeans = new ArrayList<>();
        goodsbuy = new HashMap<>();
        recyclerView.setLayoutManager(manager);
        // The adapter shares the goodsBeans list, so clearing that list in onRefresh empties the
        // grid on the next notifyDataSetChanged.
        shopGoodAdapter = new ShopGoodAdapter(R.layout.item_good_show, goodsBeans);
        shopGoodAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Position i indexes goodsBeans directly. If goodsbuy has no entry for the gid, a
                // null goodsbuyBean is put into the intent.
                GoodsBean item = goodsBeans.get(i);
                GoodsbuyBean goodsbuyBean = goodsbuy.get(item.getGid());
                startActivity(new Intent(getContext(),GoodDetailActivity.class).putExtra("item",item).putExtra("goodsbuyBean",goodsbuyBean).putExtra("type","0"));
            }
        });
        recyclerView.setAdapter(shopGoodAdapter);
        silverGood();
    }

    private void silverGood() {
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "acbaiyin");
        map.put("page", page);

        // The request runs on an io thread and the reply is handled on the main thread, so the
        // callbacks may touch views. bindToLifecycle ends the subscription along with the
        // activity's lifecycle.
        MyApp.getService().silvergood(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new MyObserver<SilverGoodBean>(this, false) {
                    @Override
                    public void onSuccess(SilverGoodBean bean) {
                        // Cookie and formhash are taken from every reply before the flag is
                        // checked, including login-required and error replies.
                        setBackCookie(bean.getCcccck());
                        setBackFormhash(bean.getFormhash());
                        Date date = new Date();
                        timeStemp = AtyUtils.getSecondTimestampTwo(date);
                        silverGoodBean = bean;
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        // more and the no-more-data state both come from ismore, so a reply with
                        // ismore 0 stops further load-more requests.
                        more = bean.getIsmore();
                        if (bean.getIsmore() == 0) {
                            refreshLayout.setNoMoreData(true);
                        } else {
                            refreshLayout.setNoMoreData(false);
                        }
                        // Flag 1 appends this page to the goods already shown, so page 2 adds to
                        // page 1's goods. Flag 2 opens the login screen, and any other flag shows
                        // the reply's message.
                        if (bean.getFlag() == 1) {
                            goodsBeans.addAll(bean.getGoods());
                            goodsbuy.putAll(bean.getGoodsbuy());
                            shopGoodAdapter.setGoodMes(goodsbuy);
                            shopGoodAdapter.setNewData(goodsBeans);
                            layoutRoot.setVisibility(View.GONE);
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
        Date date = new Date();
        // Example: a last reply at 1000 and a pull at 1200 give a gap of 200, so nothing is
        // requested and the spinner just stops. A pull at 1400 gives a gap of 400 and reloads.
        int refreshTime = AtyUtils.getSecondTimestampTwo(date) ;
        // reload only if the last load is more than 300 seconds old
        if ( refreshTime- timeStemp > 300) {
            // The reload starts from page 1, as init does.
            page = 1;
            // Both collections are emptied before the request so that the reloaded page 1 is not
            // appended after stale goods.
            goodsBeans.clear();
            goodsbuy.clear();
            shopGoodAdapter.notifyDataSetChanged();
            silverGood();
        }else{
            if( refreshLayout != null)refreshLayout.finishRefresh();
        }


    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: with more at 1 and page at 1, a load-more sends page 2. If that request fails,
        // onError sets page back to 1, so the following load-more sends page 2 again.
        if (more == 0) {
            if (refreshLayout!=null) refreshLayout.finishLoadMore();
        } else {
            // The page is advanced before the request; a failed request steps it back.
            page++;
            silverGood();

        }

    }
}
