/*
 * Searches goods by name and shows the results in a two-column grid with pull-to-refresh and
 * load-more paging. Nothing loads until the search button is tapped: a nonblank query clears the
 * list and the goodsbuy map, resets the page to 1, and calls initData with the searchgoods
 * request. Each successful response appends its goods and merges its goodsbuy entries by goods id.
 * Refresh and load-more check the current text box, but they resend goodsName, the last submitted
 * query. Tapping a result opens GoodDetailActivity with that item and its goodsbuy entry.
 */
package com.telrevio.zdj.ui.trace;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.telrevio.zdj.ui.trace.adapter.SearchAdapter;
import com.telrevio.zdj.ui.trace.bean.AdTypeBean;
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

public class SearchActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Shared with the adapter, which was built over this same list, so item positions index it
     * directly.
     */
    private List<GoodsBean> beanList = new ArrayList<>();
    private SearchAdapter goodsAda;
    private Map<String, GoodsbuyBean> goodsbuy = new HashMap<>();
    private int page = 1;
    /**
     * Holds the last submitted, trimmed query. Refresh and load-more reuse it, so text typed but
     * not submitted is not searched.
     */
    private String goodsName = "";
    /**
     * Stays 0 until a search succeeds, so the first refresh always passes the 300-second check.
     */
    private int timeStemp;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void init(Bundle savedInstanceState) throws Exception {
        setToolBar(toolbar);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()).setSpinnerStyle(SpinnerStyle.Scale));

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        goodsAda = new SearchAdapter(R.layout.item_search, beanList);
        recyclerView.setAdapter(goodsAda);
        goodsAda.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsBean item = beanList.get(position);
                GoodsbuyBean goodsbuyBean = goodsbuy.get(item.getGid());
                Intent intent = new Intent(getContext(), GoodDetailActivity.class);
                intent.putExtra("item", item);
                intent.putExtra("goodsbuyBean", goodsbuyBean);
                intent.putExtra("type", "0");
                startActivity(intent);
            }
        });
    }


    @OnClick({R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // The query is trimmed, so input of only spaces counts as blank and shows a prompt
                // instead of searching.
                goodsName = editSearch.getText().toString().trim();
                if (goodsName.equals("") || goodsName == null) {
                    AtyUtils.showShort(getContext(), "请输入要搜索的商品名称", true);
                } else {
                    // A new search clears both the results and goodsbuy, unlike a refresh, which
                    // keeps goodsbuy.
                    beanList.clear();
                    goodsbuy.clear();
                    goodsAda.notifyDataSetChanged();
                    page = 1;
                    initData(goodsName);
                }
                break;
        }
    }

    private void initData(String s) {
        Map<String, Object> map = new HashMap<>();
        map.put("acflag", "searchgoods");
        map.put("goodsname", s);
        map.put("page", page);
        MyApp.getService().searchGoods(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new MyObserver<AdTypeBean>(SearchActivity.this, true) {
                    @Override
                    public void onSuccess(AdTypeBean adTypeBean) {
                        // The cookie and formhash from each response go to the base class helpers
                        // before the flag is checked.
                        setBackCookie(adTypeBean.getCcccck());
                        setBackFormhash(adTypeBean.getFormhash());
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        // Flag 1 appends the results, flag 2 opens the login screen and then calls
                        // ActivityCollector with LoginActivity, and any other flag shows the
                        // server's message.
                        if (adTypeBean.getFlag() == 1) {
                            // An empty result simply leaves the grid empty, since this screen has
                            // no separate empty-state view.
                            beanList.addAll(adTypeBean.getGoods());
                            Date date = new Date();
                            timeStemp = AtyUtils.getSecondTimestampTwo(date);
                            if (adTypeBean.getGoodsbuy().size() > 0) {
                                goodsbuy.putAll(adTypeBean.getGoodsbuy());
                            }
                            goodsAda.setGoodMes(goodsbuy);
                            goodsAda.notifyDataSetChanged();
                        } else if (adTypeBean.getFlag() == 2) {
                            startActivity(new Intent(getContext(), LoginActivity.class));
                            ActivityCollector.removeAllNoSetActivity(LoginActivity.class);
                        } else {
                            AtyUtils.showShort(getContext(), adTypeBean.getMsg(), true);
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
        int time = AtyUtils.getSecondTimestampTwo(date);
        // For example, with the last success at 500 seconds, a refresh at 700 only stops the
        // spinner, while a refresh at 900 with a nonblank box clears beanList and reloads page one
        // of goodsName.
        if (time - timeStemp > 300) {
            if (!editSearch.getText().toString().trim().equals("")) {
                page = 1;
                beanList.clear();
                goodsAda.notifyDataSetChanged();
                initData(goodsName);
            } else {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
            }
        } else {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
        }

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // No ismore value is tracked here, so a nonblank box always advances the page and sends a
        // request.
        if (!TextUtils.isEmpty(editSearch.getText().toString().trim())) {
            page = page + 1;
            initData(goodsName);
        } else {
            refreshLayout.finishLoadMore();
        }
    }
}
