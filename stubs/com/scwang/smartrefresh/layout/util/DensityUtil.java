// Stand-in for SmartRefreshLayout's DensityUtil (com.scwang.smartrefresh.layout, 1.x API), written
// from this app's calls: dp to pixels on the device's display.
package com.scwang.smartrefresh.layout.util;

import android.content.res.Resources;

public class DensityUtil {

    public static int dp2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
