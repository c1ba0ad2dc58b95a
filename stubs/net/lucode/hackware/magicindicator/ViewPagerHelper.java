// Stand-in for MagicIndicator's ViewPagerHelper (net.lucode.hackware.magicindicator), written from
// this app's calls: ties a tab strip to a ViewPager.
package net.lucode.hackware.magicindicator;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerHelper {

    /**
     * Forwards the pager's page events to the strip, and marks the pager's current page at once,
     * so a page chosen before binding is the selected tab.
     */
    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
        // The library's ViewPagerHelper.bind stops at adding the listener and sends no selection
        // of its own.
        magicIndicator.onPageSelected(viewPager.getCurrentItem());
    }
}
