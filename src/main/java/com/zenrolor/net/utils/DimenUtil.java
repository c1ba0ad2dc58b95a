/*
 * Returns the display's pixel width and height. Both go through one lookup of the display metrics
 * held by NetCore's context, which runs again on every call, so nothing is cached here.
 */
package com.zenrolor.net.utils;

import android.util.DisplayMetrics;

import com.zenrolor.net.core.NetCore;

/**
 * The screen size, read from the context given to NetCore.init.
 */
public class DimenUtil {
    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    private static DisplayMetrics metrics() {
        return NetCore.getInstance().getContext().getResources().getDisplayMetrics();
    }
}
