/*
 * Static wrappers around android.util.Log for the verbose, debug and error levels. Every call is
 * gated on ISDEBUG. The overloads without a tag log under the fixed TAG. A null message is logged
 * as an empty string.
 */
package com.telrevio.zdj.widget;

import android.util.Log;

public class Logger {

    private final static String TAG = "Logger";

    /**
     * This flag is not final, and nothing here changes it, so every level logs. Setting it to
     * false silences verbose, debug and error output together.
     */
    private static boolean ISDEBUG = true;

    public static void v(String tag, String str) {
        if (ISDEBUG)
            Log.v(tag, str == null ? "" : str);
    }

    /**
     * The Throwable overloads pass tr on to Log, which appends the stack trace after the message.
     */
    public static void v(String tag, String str, Throwable tr) {
        if (ISDEBUG)
            Log.v(tag, str == null ? "" : str, tr);
    }

    /**
     * Calls without a tag all share "Logger", so their output can only be filtered by level, not
     * by caller.
     */
    public static void v(String str) {
        if (ISDEBUG)
            Log.v(TAG, str == null ? "" : str);
    }

    public static void v(String str, Throwable tr) {
        if (ISDEBUG)
            Log.v(TAG, str == null ? "" : str, tr);
    }

    public static void d(String tag, String str) {
        if (ISDEBUG)
            Log.d(tag, str == null ? "" : str);
    }

    public static void d(String tag, String str, Throwable tr) {
        if (ISDEBUG)
            Log.d(tag, str == null ? "" : str, tr);
    }

    public static void d(String str) {
        if (ISDEBUG)
            Log.d(TAG, str == null ? "" : str);
    }

    public static void d(String str, Throwable tr) {
        if (ISDEBUG)
            Log.d(TAG, str == null ? "" : str, tr);
    }

    /**
     * Error logging is gated by the same flag, so errors are dropped too when ISDEBUG is false.
     */
    public static void e(String tag, String str) {
        if (ISDEBUG)
            Log.e(tag, str == null ? "" : str);
    }

    public static void e(String tag, String str, Throwable tr) {
        if (ISDEBUG)
            Log.e(tag, str == null ? "" : str, tr);
    }

    public static void e(String str) {
        if (ISDEBUG)
            Log.e(TAG, str == null ? "" : str);
    }

    public static void e(String str, Throwable tr) {
        if (ISDEBUG)
            Log.e(TAG, str == null ? "" : str, tr);
    }
}
