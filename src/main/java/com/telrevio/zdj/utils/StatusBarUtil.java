/*
 * Adjusts the activity window's status bar: its colour through setColor, which every colour method
 * ends in, its icon tone through the light status bar flag, and full-screen layout through
 * statusBarHide. After statusBarHide the content starts at the top of the screen, so views placed
 * there need setPaddingSmart to clear the bar.
 */
package com.telrevio.zdj.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colour, light mode and hiding, and the padding a view under a transparent status bar
 * needs.
 */
public class StatusBarUtil {

    public static void setColor(Activity activity, int color) {
        setColor(activity, color, 0);
    }

    /**
     * The colour with alpha (0 to 255) of black laid over it.
     */
    public static void setColor(Activity activity, int color, int alpha) {
        // a is the share of the colour kept: alpha 51 gives a = 0.8, so red 200, green 100, blue
        // 50 become 160, 80, 40, and alpha 0 leaves the colour unchanged.
        float a = 1 - alpha / 255f;
        // The result is always opaque, whatever alpha the given colour had.
        int mixed = Color.argb(255, (int) (Color.red(color) * a), (int) (Color.green(color) * a), (int) (Color.blue(color) * a));
        Window window = activity.getWindow();
        // The window must draw the system bar backgrounds for setStatusBarColor to show.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(mixed);
    }

    public static void setStatusBarColor(Activity activity, int colorId) {
        // colorId is a colour resource id, not a colour value.
        setColor(activity, activity.getResources().getColor(colorId));
    }

    /**
     * Dark status bar icons when light is false is the common case here; colorId fills the bar.
     */
    public static void setStatusBarMode(Activity activity, boolean light, int colorId) {
        setStatusBarColor(activity, colorId);
        View decor = activity.getWindow().getDecorView();
        // Starts from the current flags so that other system UI flags set earlier stay as they
        // are.
        int flags = decor.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    public static void setStatusBarLightMode(Window window) {
        View decor = window.getDecorView();
        // Only adds the light flag; the bar colour is untouched.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Content is laid out under a transparent status bar.
     */
    public static void statusBarHide(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // Replaces all system UI flags, so a light status bar flag set earlier is dropped until
        // setStatusBarLightMode is called again.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * Moves the view below the status bar: its top padding, and its height when fixed, grow by the
     * bar's height.
     */
    public static void setPaddingSmart(Context context, View view) {
        int height = getStatusBarHeight(context);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // MATCH_PARENT and WRAP_CONTENT are negative, so only a fixed height grows, keeping the
        // content area from shrinking under the added padding. Each call adds the height again, so
        // call it once per view.
        if (lp != null && lp.height > 0) {
            lp.height += height;
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(), view.getPaddingBottom());
    }

    private static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // 0 when the platform has no such dimension, in which case the view is left as it was.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
