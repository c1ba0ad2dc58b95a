/*
 * Builds AVLoadingIndicatorView instances whose Indicator is picked by style name through
 * reflection. Each created Indicator is cached by style in a WeakHashMap and shared by later views
 * of that style while the key string stays reachable.
 */
package com.zenrolor.net.loader;

import android.content.Context;

import com.wang.avi.AVLoadingIndicatorView;
import com.wang.avi.Indicator;

import java.util.WeakHashMap;

/**
 * 加载器创建器 <三方全局加载库>
 */

public final class LoaderCreater {

    private static final WeakHashMap<String, Indicator> LOADING_MAP = new WeakHashMap<>();

    static AVLoadingIndicatorView creat(String style, Context ctx) {

        final AVLoadingIndicatorView avLoadingIndicatorView = new AVLoadingIndicatorView(ctx);
        // A failed lookup stores null, so an unknown style is tried again on each call and the
        // view receives a null indicator.
        if (LOADING_MAP.get(style) == null) {
            final Indicator indictor = getIndictor(style);
            LOADING_MAP.put(style, indictor);
        }
        avLoadingIndicatorView.setIndicator(LOADING_MAP.get(style));
        return avLoadingIndicatorView;
    }

    private static Indicator getIndictor(String name) {
        if (name == null || name.isEmpty()) {
            return null;
        }
        StringBuilder stringBuilder = new StringBuilder();
        // 简单类名时补全默认的指示器包名
        if (!name.contains(".")) {
            String defaultPackageName = AVLoadingIndicatorView.class.getPackage().getName();
            stringBuilder.append(defaultPackageName).append(".indicators").append(".");
        }
        stringBuilder.append(name);
        try {
            Class<?> indicatorClass = Class.forName(stringBuilder.toString());
            // The class needs an accessible no-argument constructor; any failure, including a
            // class that is not an Indicator, is printed and yields null.
            return (Indicator) indicatorClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
