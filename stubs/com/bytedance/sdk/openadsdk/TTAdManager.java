// Plain stand-in for the Pangle ad SDK's TTAdManager (com.bytedance.sdk.openadsdk), written from
// this app's calls. The ad service is not rebuilt (see TTAdSdk).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public interface TTAdManager {

    /** The loader of ads for a screen. */
    TTAdNative createAdNative(Context context);
}
