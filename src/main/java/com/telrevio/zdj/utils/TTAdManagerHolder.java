/*
 * Wraps the ad SDK's static manager accessor behind one entry point and cannot be instantiated;
 * each get asks the SDK again instead of caching.
 */
package com.telrevio.zdj.utils;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Hands the screens the ad SDK's manager, from which each makes its reward-video loader.
 */
public class TTAdManagerHolder {

    private TTAdManagerHolder() {
    }

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }
}
