package com.zenrolor.net.loader;

import android.app.Activity;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import com.zenrolor.net.R;
import com.zenrolor.net.utils.DimenUtil;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 视图页面加载工具
 */

public class Loader {

    private static final int LOADER_SIZE_SCALE = 8;
    private static final ArrayList<AppCompatDialog> LOADERS = new ArrayList<>();
    private static final String DEFAULT_STYLE = LoaderStyle.LineScalePulseOutRapidIndicator.name();
    private static final Map<String, Activity> ACTIVITYS = new HashMap<>();


    /**
     * Only the first activity registered under a key is kept; a later call with the same key does
     * not replace it.
     */
    public static void loading(Activity activity, String style, String key) {
        System.out.println("-----------ActivityDestory?---------"+activity.getClass().getName());
        // A null key (as passed by the enum overload) is allowed by HashMap and is stored like any
        // other key.
        if (!ACTIVITYS.containsKey(key)) {
            ACTIVITYS.put(key, activity);
        }
        // Dismisses any loader that is still showing, so only one stays visible.
        stopLoading();
        final AppCompatDialog dialog = new AppCompatDialog(activity, R.style.dialog);
        final AVLoadingIndicatorView avLoadingIndicatorView = LoaderCreater.creat(style, activity);
        dialog.setContentView(avLoadingIndicatorView);
        int deviceWidth = DimenUtil.getScreenWidth();
        int deviceHeight = DimenUtil.getScreenHeight();
        final Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // The dialog is square, one eighth of the screen width, e.g. 1080 px wide gives 135 x
            // 135.
            lp.width = deviceWidth / LOADER_SIZE_SCALE;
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
        loading(activity, enumLoaderStyle.name(), null);
    }


    /**
     * Returns null for unknown keys. Entries are never removed, so the activities stay referenced.
     */
    public static Activity getOwnerActivity(String key) {
        return ACTIVITYS.get(key);
    }


    /**
     * Only showing dialogs are dismissed and removed; dialogs already hidden, and null entries,
     * stay in the list.
     */
    public static void stopLoading() {
        Iterator<AppCompatDialog> iterator = LOADERS.iterator();
        while (iterator.hasNext()) {
            AppCompatDialog dialog = iterator.next();
            if (dialog != null) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                    iterator.remove();
                }
            }
        }
    }
}
