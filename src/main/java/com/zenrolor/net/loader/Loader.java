/*
 * Shows one centered, square loading-indicator dialog at a time over an activity and records that
 * activity under a caller key. loading dismisses and clears all earlier dialogs, builds a view
 * from LoaderCreater, sizes the window from the screen width, then stores and shows the dialog.
 * stopLoading closes them all, and getOwnerActivity looks up the keyed activity.
 */
package com.zenrolor.net.loader;

import android.app.Activity;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import com.zenrolor.net.R;
import com.zenrolor.net.utils.DimenUtil;
import com.wang.avi.AVLoadingIndicatorView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 视图页面加载工具
 */

public class Loader {

    /**
     * The dialog side is one eighth of the screen width; for example, a screen 1080 px wide gives
     * a 135 x 135 px loader.
     */
    private static final int LOADER_SIZE_SCALE = 8;
    private static final ArrayList<AppCompatDialog> LOADERS = new ArrayList<>();
    /**
     * A simple class name with no dot, so LoaderCreater prefixes it with the library's indicators
     * package.
     */
    private static final String DEFAULT_STYLE = LoaderStyle.LineScalePulseOutRapidIndicator.name();
    private static final Map<String, WeakReference<Activity>> ACTIVITYS = new HashMap<>();


    /**
     * The newest activity shown under a key replaces the one before it; the map holds it weakly,
     * so a destroyed activity can be freed.
     */
    public static void loading(Activity activity, String style, String key) {
        System.out.println("-----------ActivityDestory?---------"+activity.getClass().getName());
        ACTIVITYS.put(key, new WeakReference<>(activity));
        // Clearing first means LOADERS holds just this dialog once the call returns.
        stopLoading();
        final AppCompatDialog dialog = new AppCompatDialog(activity, R.style.dialog);
        final AVLoadingIndicatorView avLoadingIndicatorView = LoaderCreater.creat(style, activity);
        dialog.setContentView(avLoadingIndicatorView);
        int deviceWidth = DimenUtil.getScreenWidth();
        int deviceHeight = DimenUtil.getScreenHeight();
        final Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = deviceWidth / LOADER_SIZE_SCALE;
            // Height copies width so the dialog stays square whatever the screen height.
            lp.height = lp.width;
            lp.gravity = Gravity.CENTER;
        }
        LOADERS.add(dialog);
        dialog.show();
    }

    public static void showLoading(Activity activity, String key) {
        loading(activity, DEFAULT_STYLE,  key);
    }

    public static void showLoading(Activity activity, Enum<LoaderStyle> enumLoaderStyle) {
        // A null key makes the activity go under the null key, which HashMap allows, replacing any
        // earlier null-key entry.
        loading(activity, enumLoaderStyle.name(), null);
    }


    /**
     * Returns null for unknown keys and for an activity already freed.
     */
    public static Activity getOwnerActivity(String key) {
        WeakReference<Activity> owner = ACTIVITYS.get(key);
        return owner == null ? null : owner.get();
    }


    /**
     * Showing dialogs are dismissed; every entry leaves the list, also a dialog the user has
     * already cancelled.
     */
    public static void stopLoading() {
        Iterator<AppCompatDialog> iterator = LOADERS.iterator();
        while (iterator.hasNext()) {
            AppCompatDialog dialog = iterator.next();
            if (dialog != null) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
            iterator.remove();
        }
    }
}
