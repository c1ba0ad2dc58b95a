// Stand-in for SmartRefreshLayout's ClassicsHeader (com.scwang.smartrefresh.layout, 1.x API),
// written from this app's calls: the text header above the content that SmartRefreshLayout shows
// while it is pulled down and while it refreshes.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * This header is a single text view. The library's ClassicsHeader also shows an arrow, a progress
 * spinner and the last update time.
 */
public class ClassicsHeader extends TextView {

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.DKGRAY);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
    }
}
