// Plain stand-in for the Pangle ad SDK's TTAdNative (com.bytedance.sdk.openadsdk), written from
// this app's calls. The ad service is not rebuilt (see TTAdSdk).
package com.bytedance.sdk.openadsdk;

public interface TTAdNative {

    void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener);

    /** How a reward video load ends: an error, or the ad and then its video ready to play. */
    interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }
}
