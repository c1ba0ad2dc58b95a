/*
 * Loads a paged list of goods into a two-column grid, with pull-to-refresh and load-more, and
 * shows layoutRoot instead when nothing has come back. acjiangli sends a fixed acflag and the
 * current page. A flag 1 reply appends goods to goodsBeans and merges goodsbuy entries by goods
 * id, and both the adapter and the item click read these collections. onRefresh resets page and
 * both collections before reloading, while onLoadMore advances page and onError steps it back.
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
import com.telrevio.zdj.ui.game.adapter.GoodsItemAdapter;
import com.telrevio.zdj.ui.game.bean.AcjiangliBean;
import com.telrevio.zdj.ui.trace.GoodDetailActivity;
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

public class SongLanbiActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {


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

    private GoodsItemAdapter itemAdapter;
    private int page = 1;
    /**
     * The ismore value from the last reply. While it is 0, onLoadMore ends the loading state
     * without sending a request.
     */
    private int more = 0;
    /**
     * Set only by flag 1 replies; onRefresh compares it against the current time.
     */
    private int timeStemp = 0;
    private AcjiangliBean acjiangliBean;
    private List<GoodsBean> goodsBeans = new ArrayList<>();
    private Map<String, GoodsbuyBean> goodsbuy = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_song_lanbi;
    }

    @Override
    protected void init(Bundle savedInstanceState) throws Exception {
        setToolBar(toolbar);
        commonTitle.setText("购物送蓝币");
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        // These lines replace the collections made by the field initializers. The adapter must be
        // built after them so that it holds the same goodsBeans list that onRefresh clears.
        goodsBeans = new ArrayList<>();
        goodsbuy = new HashMap<>();
        recyclerView.setLayoutManager(manager);
        itemAdapter = new GoodsItemAdapter(R.layout.item_good_show, goodsBeans);
        recyclerView.setAdapter(itemAdapter);
        // The click listener reads position i from goodsBeans. A gid that is absent from goodsbuy
        // puts a null goodsbuyBean into the intent.
        itemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                GoodsBean bean = goodsBeans.get(i);
                GoodsbuyBean goodsbuyBean = goodsbuy.get(bean.getGid());
                Intent intent = new Intent(getContext(),GoodDetailActivity.class).putExtra("item",bean).putExtra("goodsbuyBean",goodsbuyBean).putExtra("type","0");
                startActivity(intent);
            }
        });
        acjiangli();
    }

    private void acjiangli() {
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "acjiangli");
        map.put("page", page);

        // Network work runs on an io thread and the reply is handled on the main thread, so the
        // callbacks may touch views. bindToLifecycle stops delivery once the activity's lifecycle
        // ends.
        MyApp.getService().acjiangli(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new MyObserver<AcjiangliBean>(this, false) {
                    @Override
                    public void onSuccess(AcjiangliBean bean) {
                        // Cookie and formhash are taken from every reply, before its flag decides
                        // anything else.
                        setBackCookie(bean.getCcccck());
                        setBackFormhash(bean.getFormhash());
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        more = bean.getIsmore();
                        // A reply with ismore 0 marks the list as ended, so further load-more
                        // gestures stop asking for pages.
                        if (bean.getIsmore() == 0) {
                            refreshLayout.setNoMoreData(true);
                        } else {
                            refreshLayout.setNoMoreData(false);
                        }
                        // Flag 2 opens the login screen and calls
                        // ActivityCollector.removeAllNoSetActivity with LoginActivity. Any flag
                        // other than 1 or 2 shows the reply's message.
                        if (bean.getFlag() == 1) {
                            Date date = new Date();
                            timeStemp = AtyUtils.getSecondTimestampTwo(date);
                            acjiangliBean = bean;
                            // A reply with no goods while the list is empty hides the grid and
                            // shows layoutRoot; a reply with goods shows the grid again.
                            if (bean.getGoods() != null && bean.getGoods().size() > 0) {
                                goodsBeans.addAll(bean.getGoods());
                                goodsbuy.putAll(bean.getGoodsbuy());
                                itemAdapter.setGoodMes(goodsbuy);
                                itemAdapter.setNewData(goodsBeans);
                                recyclerView.setVisibility(View.VISIBLE);
                                layoutRoot.setVisibility(View.GONE);
                            } else if (goodsBeans.isEmpty()) {
                                recyclerView.setVisibility(View.GONE);
                                layoutRoot.setVisibility(View.VISIBLE);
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
        Date date = new Date();
        // Example: a last successful reply at 1000 and a pull at 1250 give a gap of 250, so only
        // finishRefresh runs. At 1400 the gap of 400 triggers a reload from page 1.
        int refreshTime = AtyUtils.getSecondTimestampTwo(date) ;
        // reload only if the last successful load is more than 300 seconds old
        if ( refreshTime- timeStemp > 300) {
            page = 1;
            // Clearing the shared list and notifying the adapter empties the grid before page 1 is
            // requested, so the new page is not appended after the old goods.
            goodsBeans.clear();
            goodsbuy.clear();
            itemAdapter.notifyDataSetChanged();
            acjiangli();
        }else{
            if( refreshLayout != null)refreshLayout.finishRefresh();
        }

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: with more at 1 and page at 3, a load-more asks for page 4. If that request
        // fails, onError returns page to 3, and the next load-more asks for page 4 again.
        if (more == 0) {
            if (refreshLayout!=null) refreshLayout.finishLoadMore();
        } else {
            // Advanced before the call; a failed load steps it back.
            page++;
            acjiangli();

        }
    }
}
