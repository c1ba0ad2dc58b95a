/*
 * Holds network defaults: a log tag, a 20-second timeout and a lazily created singleton whose
 * getHttpLogIntercepter builds a new body-level HttpLogInterceptor on each call.
 */
package com.zenrolor.net.config;

import com.zenrolor.net.log.HttpLogInterceptor;

import java.util.logging.Level;

/**
 * 网络配置
 */

public class NetConfig {
    public static final String DEFAULT_TAG = "Gooooo";
    /**
     * 20,000 ms, which NetCore uses for both its read and its connect timeout.
     */
    public static final int DEFAULT_TIMEOUT = 1000 * 20;
    private static NetConfig mInstance;

    public static NetConfig getInstance() {
        if (mInstance == null) {
            mInstance = new NetConfig();
        }
        return mInstance;
    }

    public HttpLogInterceptor getHttpLogIntercepter() {
        HttpLogInterceptor logIntercepter = new HttpLogInterceptor(DEFAULT_TAG);
        logIntercepter.setPrintLevel(HttpLogInterceptor.Level.BODY);
        logIntercepter.setColorLevel(Level.SEVERE);
        return logIntercepter;
    }
}
