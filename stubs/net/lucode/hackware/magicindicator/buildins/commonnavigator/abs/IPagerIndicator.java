// Stand-in for MagicIndicator's IPagerIndicator
// (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs), written from this app's
// calls: the mark under the selected tab, told where the tabs are and where the pager is.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/**
 * The library's version also hears page selection and scroll state.
 */
public interface IPagerIndicator {

    /**
     * The tabs' bounds and their texts' bounds, in the indicator's coordinates, one per tab.
     */
    void onTabPositions(List<Rect> tabBounds, List<Rect> textBounds);

    /** The pager shows page position and offset of the way to the next one. */
    void onPageScrolled(int position, float positionOffset);
}
