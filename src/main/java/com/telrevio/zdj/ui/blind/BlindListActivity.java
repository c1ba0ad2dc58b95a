/*
 * Shows four swipeable fragment pages under a MagicIndicator tab strip. init fills the title and
 * mFragments lists in the same order, with three fixed labels and a fourth chosen by the stored
 * isTest value, then passes the start page from the "index" extra to setTabData. setTabData sets
 * the pager adapter and builds the navigator that draws one title per fragment. It also forwards
 * pager events to the indicator and asks a fragment to refresh its data when its page is selected.
 */
package com.telrevio.zdj.ui.blind;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.telrevio.zdj.R;
import com.telrevio.zdj.base.BaseActivity;
import com.telrevio.zdj.base.BaseFragment;
import com.telrevio.zdj.ui.game.adapter.BasePagerAdapter;
import com.telrevio.zdj.utils.SpUtils;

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

public class BlindListActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.commonTitle)
    TextView commonTitle;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private CommonNavigator commonNavigator;
    /**
     * The pager adapter and getTitleView both read these labels by position, so entry i must label
     * mFragments entry i and the two lists need equal length.
     */
    List<String> title = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> pics = new ArrayList<>();
    /**
     * Read from shared preferences in init. Only the value 1 swaps the fourth label, and the
     * fourth fragment is the same either way.
     */
    private int isTest;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_blind_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) throws Exception {
        isTest = SpUtils.getSharePreInt("isTest");
        commonTitle.setText("拼拆记录");
        setToolBar(toolbar);
        Intent intent = getIntent();
        title.add("待拆");
        title.add("已拆中");
        title.add("未拆中");
        if (isTest == 1) {
            title.add("待领取");
        } else {
            title.add("领红包");
        }
        mFragments.add(WaitChaiFragment.newInstance());
        mFragments.add(CZhongFragment.newInstance());
        mFragments.add(NoCZFragment.newInstance());
        mFragments.add(WaitLingQFragment.newInstance());
        // When the "index" extra is missing, the first page opens.
        setTabData(intent.getIntExtra("index", 0));
    }

    private void setTabData(int index) {
        // The adapter takes both lists, so a new page must be added to both of them before this
        // runs.
        viewPager.setAdapter(new BasePagerAdapter(getSupportFragmentManager(),
                mFragments, title));
        // The page is chosen before the indicator is bound, so the indicator is told this
        // position after ViewPagerHelper binds it below.
        viewPager.setCurrentItem(index);
        commonNavigator = new CommonNavigator(getContext());
        // Adjust mode makes the library split the bar's width among the four titles instead of
        // letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mFragments == null ? 0 : mFragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(title.get(index));
                colorTransitionPagerTitleView.setTextSize(13);
                colorTransitionPagerTitleView.setGravity(Gravity.CENTER);
                colorTransitionPagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                colorTransitionPagerTitleView.setPadding(20, 0, 20, 0);
                // Normal and selected colours are both black, so the text never changes colour and
                // only the line indicator marks the chosen tab.
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.black));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.black));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is this tab's own position, captured when its title view is built.
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.color_ffe048));
                indicator.setRoundRadius(5);
                indicator.setMode(1);
                return indicator;
            }
        });
        // From page 0, pages 1 and 2 are made ahead of time, and page 3 waits until it comes
        // within two steps.
        viewPager.setOffscreenPageLimit(2);
        // The listener is added after setCurrentItem, so the start page gets no onRefreshData
        // call; only later page changes do.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
                // Every fragment in mFragments must extend BaseFragment, or this cast throws when
                // its page is selected.
                BaseFragment fragment = (BaseFragment) mFragments.get(position);
                if (fragment != null)
                    fragment.onRefreshData();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // getCurrentItem returns the pager's clamped position, so an "index" extra of 9 with four
        // pages marks tab 3.
        magicIndicator.onPageSelected(viewPager.getCurrentItem());
    }
}
