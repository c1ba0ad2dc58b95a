/*
 * Gathers stateless static helpers used across screens: toasts, input text, phone checks, number
 * and time formatting, pixel conversion, a request signature, JSON and asset reading, and the size
 * and removal of the app's cache folders. The cache helpers share the private recursive walkers
 * below, and getFormatSize relies on formatDouble for its digits.
 */
package com.telrevio.zdj.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Small helpers the screens share: toasts, text of inputs, number, time and cache formatting.
 */
public class AtyUtils {
    /**
     * Compiled once and reused; matches() needs the whole string to fit, so spaces or a country
     * prefix fail.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * A short toast; centred on the screen when center is true.
     */
    public static void showShort(Context context, String msg, boolean center) {
        show(context, msg, center, Toast.LENGTH_SHORT);
    }

    public static void showLong(Context context, String msg, boolean center) {
        show(context, msg, center, Toast.LENGTH_LONG);
    }

    private static void show(Context context, String msg, boolean center, int duration) {
        // A null context or an empty message shows nothing instead of a blank toast.
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        // The application context is used so the toast keeps no reference to the calling activity.
        Toast toast = Toast.makeText(context.getApplicationContext(), msg, duration);
        if (center) {
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.show();
    }

    /** The trimmed text of an input. */
    public static String getText(TextView textView) {
        // Throws on a null view; the trim makes an input of only spaces count as empty in
        // isTextEmpty.
        return textView.getText().toString().trim();
    }

    public static boolean isTextEmpty(TextView textView) {
        return TextUtils.isEmpty(getText(textView));
    }

    /** A mainland mobile number: 11 digits starting with 13 to 19. */
    public static boolean isMobile(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }

    /** Two decimals, rounded half up, e.g. 12.5 gives "12.50". */
    public static String formatDouble(double value) {
        // String.valueOf gives the short decimal form, so 2.675 rounds to "2.68"; a BigDecimal
        // built from the double itself would hold its binary value and round to "2.67". NaN or
        // infinity make the constructor throw.
        return new BigDecimal(String.valueOf(value)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The whole part of a number, as text. */
    public static String getInt(double value) {
        // The cast truncates toward zero, so 3.99 gives "3" and -1.7 gives "-1".
        return String.valueOf((long) value);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Seconds since the epoch. */
    public static int getSecondTimestampTwo(Date date) {
        if (date == null) {
            return 0;
        }
        // Dividing the milliseconds by 1000 drops the fraction; the int cast overflows for second
        // counts beyond Integer.MAX_VALUE.
        return (int) (date.getTime() / 1000);
    }

    /** A count of seconds as HH:mm:ss. */
    public static String getTimeStr(int seconds) {
        // Negative counts show as 00:00:00.
        if (seconds < 0) {
            seconds = 0;
        }
        // Hours do not wrap at 24, so 90061 gives "25:01:01"; Locale.CHINA keeps the digits ASCII.
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /** A count of seconds as days, hours and minutes, e.g. 90061 gives "1天1小时1分". */
    public static String getTimeStr2(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        // Days are not capped and leftover seconds are dropped, so 59 gives "0天0小时0分".
        return seconds / 86400 + "天" + seconds % 86400 / 3600 + "小时" + seconds % 3600 / 60 + "分";
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel for positive values: 10dp at
        // density 2.75 is 27.5, plus 0.5 gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The signature sent with an Alipay auth code: MD5 of the time and the code. */
    public static String getAuth(long time, String authcode) {
        try {
            // The time is written in decimal and the code appended with no separator, so time 12
            // and code "ab" hash "12ab"; a null code becomes "null".
            byte[] digest = MessageDigest.getInstance("MD5").digest((time + authcode).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Two lowercase hex digits per byte, negative bytes included, so the result is
                // always 32 characters.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    /** A JSON object read as a map with typed keys and values. */
    public static <K, V> Map<K, V> toMap(String json, Class<K> keyClass, Class<V> valueClass) {
        // getParameterized builds Map<K, V> at runtime so Gson converts keys and values to the
        // given classes instead of its default types; a malformed string throws
        // JsonSyntaxException.
        return new Gson().fromJson(json, TypeToken.getParameterized(Map.class, keyClass, valueClass).getType());
    }

    /** The text of a file in assets, or "" when it can't be read. */
    public static String getJson(String fileName, Context context) {
        StringBuilder sb = new StringBuilder();
        // try-with-resources closes the reader, and with it the asset stream, even when reading
        // fails.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops line endings, so lines are joined with nothing between them; JSON
                // is unaffected, other text loses its breaks.
                sb.append(line);
            }
        } catch (IOException e) {
            // On a read failure the text read so far is returned, which is "" when the file cannot
            // be opened.
            e.printStackTrace();
        }
        return sb.toString();
    }

    public static String getVersionName(Context context) {
        try {
            // Looks up the app's own package, so NameNotFoundException is not expected; "" is
            // returned if it happens.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The size of the app's caches, e.g. "1.25MB". */
    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        // The external cache counts only while external storage is mounted; a null external folder
        // adds 0 through getFolderSize.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        // Empties the cache folders but keeps the folders themselves, since deleteDir never
        // deletes its argument.
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    private static long getFolderSize(File file) {
        // Null or missing paths count as 0, so callers need no checks of their own.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null when a folder cannot be read, and such a folder then adds 0.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static void deleteDir(File dir) {
        if (dir == null || !dir.exists()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    // A subfolder is emptied first because delete fails on a folder with contents;
                    // delete's result is ignored, so files that can't be deleted stay.
                    deleteDir(child);
                }
                child.delete();
            }
        }
    }

    private static String getFormatSize(long size) {
        // Sizes under 1024 bytes give "0K"; each step divides by 1024 and the first unit under
        // 1024 wins, e.g. 1310720 bytes is 1280KB, then 1.25MB, giving "1.25MB".
        double kb = size / 1024.0;
        if (kb < 1) {
            return "0K";
        }
        double mb = kb / 1024;
        if (mb < 1) {
            return formatDouble(kb) + "KB";
        }
        double gb = mb / 1024;
        if (gb < 1) {
            return formatDouble(mb) + "MB";
        }
        return formatDouble(gb) + "GB";
    }
}
