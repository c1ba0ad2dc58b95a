// Stand-in for MagicIndicator's CommonNavigatorAdapter
// (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs), written from this app's
// calls: what a CommonNavigator asks for to build its tabs.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/**
 * Unlike the library's adapter, this one has no notifyDataSetChanged or title weights.
 */
public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    /** The title shown for the tab at index; it must be a View. */
    public abstract IPagerTitleView getTitleView(Context context, int index);

    /** The mark drawn under the selected tab; it must be a View. */
    public abstract IPagerIndicator getIndicator(Context context);
}
