/*
 * Both methods pass the tag and message unchanged to Android's error-level log.
 */
package com.zenrolor.net.utils;

import android.util.Log;

/**
 * Log helpers of the network module.
 */
public class LogUtil {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void loge(String tag, String msg) {
        Log.e(tag, msg);
    }
}
