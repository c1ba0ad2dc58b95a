/*
 * Process-wide tap filter; its static state is shared by every screen that calls it. Each accepted
 * tap records its view id and time. A later tap is rejected only when it has the same id and comes
 * less than MIN_INTERVAL after the last accepted tap.
 */
package com.telrevio.zdj.listener;

/**
 * Guards a button against a fast second tap: a tap on the same view id within MIN_INTERVAL of the
 * last one counts as a double click.
 */
public class OnClickUtils {
    private static final long MIN_INTERVAL = 1000;
    private static long lastClickTime;
    /**
     * Starts as -1, so the very first tap never matches and is always accepted.
     */
    private static int lastViewId = -1;

    /**
     * Returns true when this tap should be ignored; any other tap is recorded as the last one.
     */
    public static synchronized boolean isFastDoubleClick(int viewId) {
        long now = System.currentTimeMillis();
        // A rejected tap does not reset the window; for example, with taps on the same id at 0,
        // 600 and 1100 ms, the 600 ms tap is ignored and the 1100 ms tap is accepted, because 1100
        // - 0 ≥ 1000.
        if (viewId == lastViewId && now - lastClickTime < MIN_INTERVAL) {
            return true;
        }
        // A tap on a different id is always accepted and starts a new window for that id.
        lastViewId = viewId;
        lastClickTime = now;
        return false;
    }
}
