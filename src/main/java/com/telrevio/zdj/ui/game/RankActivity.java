/*
 * Shows two ranking tabs in a ViewPager with a MagicIndicator tab strip above it. init fills the
 * parallel title and mFragments lists, choosing the second title from the stored isTest value,
 * then setData wires the navigator, the pager and a page listener. The page listener records the
 * selected index in currentFragment and asks that page's fragment to refresh, and onRestart uses
 * the same index to refresh the visible page when the user returns. The tv_add view opens a share
 * dialog that is built once and then reused.
 */
package com.telrevio.zdj.ui.game;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrevio.zdj.R;
import com.telrevio.zdj.base.BaseActivity;
import com.telrevio.zdj.base.BaseFragment;
import com.telrevio.zdj.dialog.ShareInviteDilog;
import com.telrevio.zdj.ui.game.adapter.BasePagerAdapter;
import com.telrevio.zdj.utils.SpUtils;
import com.telrevio.zdj.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class RankActivity extends BaseActivity {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_add)
    TextView tvAdd;

    /**
     * Tab titles, read by index in the navigator adapter. Index i must name the fragment at index
     * i of mFragments, and this list needs at least as many entries as mFragments because getCount
     * uses the fragment count.
     */
    List<String> title = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Index of the selected page, set only by onPageSelected; it starts at 0, which matches the
     * first page shown.
     */
    private int currentFragment;
    /**
     * Gate for the refresh in onRestart; when it is false, returning to this screen leaves the
     * current page's data as it is.
     */
    public boolean PageUpdate = true;
    private ShareInviteDilog shareInviteDilog;
    private CommonNavigator commonNavigator;
    private int isTest;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rank;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Both lists are cleared first so that a repeated init does not append a second pair of
        // tabs and fragments.
        title.clear();
        mFragments.clear();
        setToolBar(toolbar);
        StatusBarUtil.statusBarHide(this);
        isTest = SpUtils.getSharePreInt("isTest");
        title.add("昨天能量排行");
        // Only an isTest value of exactly 1 picks the first alternative; any other stored value
        // gives the other title.
        if(isTest == 1){
        title.add("昨天玉石排行");
        }else {
        title.add("昨天红包排行");
        }
        // Fragment order fixes the page index: index 0 is IncomeFragment and index 1 is
        // CoinRankFragment, and the casts in onRestart rely on this.
        mFragments.add(IncomeFragment.newInstance());
        mFragments.add(CoinRankFragment.newInstance());
        setData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (PageUpdate) {
            // Only indices 0 and 1 are handled, and each cast matches the type that init added at
            // that index.
            if (currentFragment == 0) {
                ((IncomeFragment) mFragments.get(0)).onRefreshData();
            } else if(currentFragment == 1){
                ((CoinRankFragment) mFragments.get(1)).onRefreshData();
            }
        }
    }

    private void setData() {

        commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdjustMode(true);
        // The adapter builds one title view per fragment, and each title's click listener captures
        // its own index, so tapping the second title moves the pager to page 1.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mFragments == null ? 0 : mFragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setTextSize(13);
                colorTransitionPagerTitleView.setGravity(Gravity.CENTER);
                colorTransitionPagerTitleView.setNormalColor(Color.GRAY);
                colorTransitionPagerTitleView.setPadding(40, 0, 40, 0);
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.black));
                colorTransitionPagerTitleView.setText(title.get(i));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(i);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.redshop));
                indicator.setRoundRadius((float) 5);
                indicator.setMode(1);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        // With two titles the limit is 2, which is more than the one neighbour a two-page pager
        // can have, so neither fragment is destroyed while the other page is shown.
        viewPager.setOffscreenPageLimit(title.size());
        ViewPagerHelper.bind(magicIndicator, viewPager);

        viewPager.setAdapter(new BasePagerAdapter(getSupportFragmentManager(), mFragments,title));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                magicIndicator.onPageScrolled(i, v, i1);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
                currentFragment = position;
                // Each page selection reloads the chosen fragment, so switching from page 0 to
                // page 1 and back calls onRefreshData twice. The cast requires every entry in
                // mFragments to extend BaseFragment.
                BaseFragment fragment = (BaseFragment) mFragments.get(position);
                if (fragment != null) {
                    fragment.onRefreshData();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                magicIndicator.onPageScrollStateChanged(i);
            }
        });

        // Starts on the first page, whose index matches the initial currentFragment value of 0.
        viewPager.setCurrentItem(0);
    }

    @OnClick(R.id.tv_add)
    public void onViewClick(View view) {
        if (view.getId() == R.id.tv_add) {
            // Built on the first click and kept in the field, so later clicks show the same dialog
            // instance.
            if (shareInviteDilog == null) {
                shareInviteDilog = new ShareInviteDilog(getContext());
            }
            shareInviteDilog.showDialog();
        }
    }
}
