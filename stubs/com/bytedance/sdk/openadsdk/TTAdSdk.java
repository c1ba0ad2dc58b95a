// Plain stand-in for the Pangle ad SDK's entry point TTAdSdk (com.bytedance.sdk.openadsdk), for
// the app's TTAdManagerHolder (getAdManager). The ad service is not rebuilt: no ad is fetched or
// shown. A reward video request answers at once with a video that is ready, and showing it "plays"
// it at once, reporting show, video complete, a verified reward and close, in that order, so the
// app's reward path runs.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public final class TTAdSdk {

    private static final TTAdManager MANAGER = new TTAdManager() {
        @Override
        public TTAdNative createAdNative(Context context) {
            return new TTAdNative() {
                @Override
                public void loadRewardVideoAd(AdSlot adSlot, final RewardVideoAdListener listener) {
                    // This stub never calls listener.onError, unlike the SDK, which reports load
                    // failures such as network errors or no ad to fill through it.
                    final TTRewardVideoAd ad = new RewardVideo(adSlot);
                    // Answers after the caller returns, on the main thread, as a network load would.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onRewardVideoAdLoad(ad);
                            listener.onRewardVideoCached();
                        }
                    });
                }
            };
        }
    };

    private TTAdSdk() {
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    private static final class RewardVideo implements TTRewardVideoAd {
        private final AdSlot slot;
        private RewardAdInteractionListener listener;

        RewardVideo(AdSlot slot) {
            this.slot = slot;
        }

        @Override
        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
            this.listener = listener;
        }

        /**
         * Plays at once. The slot names no reward amount or name, so the verified reward carries
         * 0 and "" with error code 0.
         */
        @Override
        public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
            if (listener == null) {
                return;
            }
            listener.onAdShow();
            listener.onVideoComplete();
            listener.onRewardVerify(true, 0, "", 0, "");
            listener.onAdClose();
        }

        @Override
        public Map<String, Object> getMediaExtraInfo() {
            Map<String, Object> info = new HashMap<>();
            info.put("codeId", slot.codeId);
            info.put("userId", slot.userId);
            info.put("mediaExtra", slot.mediaExtra);
            info.put("orientation", slot.orientation);
            return info;
        }
    }
}
