// Plain stand-in for the Pangle ad SDK's TTAdConstant (com.bytedance.sdk.openadsdk), written from
// this app's calls. The ad service is not rebuilt (see TTAdSdk).
package com.bytedance.sdk.openadsdk;

public final class TTAdConstant {

    /** Portrait video, for AdSlot.Builder.setOrientation. */
    public static final int VERTICAL = 1;

    private TTAdConstant() {
    }

    /** Where in the app a video is shown. */
    public enum RitScenes {
        CUSTOMIZE_SCENES
    }
}
