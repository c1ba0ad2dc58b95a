// Stand-in for SmartRefreshLayout's SpinnerStyle (com.scwang.smartrefresh.layout, 1.x API),
// written from this app's calls: how the footer appears while the content is pulled up.
package com.scwang.smartrefresh.layout.constant;

/**
 * Has only two styles. The library's 1.x enum also has FixedBehind, FixedFront and MatchLayout.
 */
public enum SpinnerStyle {
    /** The footer slides in from below with the content (the default). */
    Translate,
    /** The footer stays at the bottom and grows with the pull. */
    Scale
}
