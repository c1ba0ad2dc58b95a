/*
 * Shows the order lists as four pages in a ViewPager with a tab strip above it. init fills two
 * parallel lists, tab titles and fragments, in the same order. setTabData then hands both lists to
 * the pager adapter and builds the strip from them, so index i of each list makes up one tab. The
 * strip is bound to the pager so that swipes and title taps stay in step.
 */
package com.telrevio.zdj.ui.me;

import android.content.Context;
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
import com.telrevio.zdj.ui.game.adapter.BasePagerAdapter;
import com.telrevio.zdj.ui.me.order.AllOrderFragment;
import com.telrevio.zdj.ui.me.order.OrderWaitPayFragment;
import com.telrevio.zdj.ui.me.order.OrderWaitPayGetFragment;
import com.telrevio.zdj.ui.me.order.OrderWaitSendFragment;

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

/**
 * 我的订单: the four order lists in tabs. The "oType" extra picks the first tab and defaults to 0
 * (all orders); the user centre sends 1 from 待发货, 2 from 待收货 and 3 from its last entry, so
 * the tabs follow that order.
 */
public class OrderAllActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.commonTitle)
    TextView commonTitle;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Must match mFragments in length and order, because the strip reads title.get(i) for every i
     * below mFragments.size().
     */
    private List<String> title = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_all;
    }

    @Override
    protected void init(Bundle savedInstanceState) throws Exception {
        setToolBar(toolbar);
        commonTitle.setText("我的订单");
        title.add("全部");
        title.add("待发货");
        title.add("待收货");
        title.add("待付款");
        mFragments.add(new AllOrderFragment());
        mFragments.add(new OrderWaitPayGetFragment());
        mFragments.add(new OrderWaitSendFragment());
        mFragments.add(new OrderWaitPayFragment());
        // A missing extra opens index 0, 全部, and oType 3 opens 待付款. Other values go unchecked to
        // setCurrentItem, which clamps them to the first or last page.
        setTabData(getIntent().getIntExtra("oType", 0));
    }

    private void setTabData(int index) {
        // The adapter must be set first, because setCurrentItem does nothing while the pager has
        // no pages.
        viewPager.setAdapter(new BasePagerAdapter(getSupportFragmentManager(), mFragments, title));
        // A limit of 4 keeps all four order pages alive, so switching tabs never destroys and
        // rebuilds a list's view.
        viewPager.setOffscreenPageLimit(mFragments.size());
        viewPager.setCurrentItem(index);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode spreads the four titles evenly across the full width instead of making them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setText(title.get(i));
                titleView.setTextSize(13);
                titleView.setGravity(Gravity.CENTER);
                titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // The title colour blends between black and redshop as the pager scrolls from one
                // page to the next.
                titleView.setNormalColor(getResources().getColor(R.color.black));
                titleView.setSelectedColor(getResources().getColor(R.color.redshop));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // i is this title's own index, so a tap opens the fragment at the same
                        // position.
                        viewPager.setCurrentItem(i);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.redshop));
                indicator.setRoundRadius(5);
                indicator.setMode(1);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the strip, so the indicator line
        // follows swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // The earlier setCurrentItem happened before this bind, so the strip is told the start
        // page here. Without this, a non-zero oType would open that page with 全部 still
        // highlighted.
        magicIndicator.onPageSelected(viewPager.getCurrentItem());
    }
}
