/*
 * Wraps android.util.Log behind a global on/off switch and a default tag kept in static fields.
 * Each level has a default-tag form that delegates to a custom-tag form, which logs only when the
 * switch is on.
 */
package com.zenrolor.net.log;

import android.util.Log;

/**
 * 日志封装类
 */
public class HttpLogger {
    private static String tag = "【网络请求】";
    private static boolean isLogEnable = true;


    /**
     * Passes the current tag back in, so only the switch changes.
     */
    public static void debug(boolean enableLog) {
        debug(tag, enableLog);
    }

    public static void debug(String customTag, boolean enableLog) {
        // Replaces the default tag for every later single-argument call, not only this caller's.
        tag = customTag;
        isLogEnable = enableLog;
    }

    public static void v(String msg) {
        v(tag, msg);
    }

    public static void v(String customTag, String msg) {
        if (isLogEnable) {
            Log.v(customTag, msg);
        }
    }

    public static void d(String msg) {
        d(tag, msg);
    }

    public static void d(String customTag, String msg) {
        if (isLogEnable) {
            Log.d(customTag, msg);
        }
    }

    public static void i(String msg) {
        i(tag, msg);
    }

    public static void i(String customTag, String msg) {
        if (isLogEnable) {
            Log.i(customTag, msg);
        }
    }

    public static void w(String msg) {
        w(tag, msg);
    }

    public static void w(String customTag, String msg) {
        if (isLogEnable) {
            Log.w(customTag, msg);
        }
    }

    public static void e(String msg) {
        e(tag, msg);
    }

    public static void e(String customTag, String msg) {
        if (isLogEnable) {
            Log.e(customTag, msg);
        }
    }

    /**
     * Writes to standard error instead of Log, and skips null throwables.
     */
    public static void printStackTrace(Throwable throwable) {
        if (isLogEnable && throwable != null) {
            throwable.printStackTrace();
        }
    }
}
