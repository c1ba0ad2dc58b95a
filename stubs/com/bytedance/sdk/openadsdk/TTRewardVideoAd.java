// Plain stand-in for the Pangle ad SDK's TTRewardVideoAd (com.bytedance.sdk.openadsdk), written
// from this app's calls. The ad service is not rebuilt (see TTAdSdk).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import java.util.Map;

public interface TTRewardVideoAd {

    void setRewardAdInteractionListener(RewardAdInteractionListener listener);

    void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName);

    /** What the ad request carried. */
    Map<String, Object> getMediaExtraInfo();

    /** What happens while a reward video is shown. */
    interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onSkippedVideo();
    }
}
