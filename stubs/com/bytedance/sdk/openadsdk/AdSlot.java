// Plain stand-in for the Pangle ad SDK's AdSlot (com.bytedance.sdk.openadsdk), written from this
// app's calls: the request for one ad. The ad service is not rebuilt (see TTAdSdk).
package com.bytedance.sdk.openadsdk;

public class AdSlot {

    final String codeId;
    final String userId;
    final String mediaExtra;
    final int orientation;

    private AdSlot(Builder builder) {
        codeId = builder.codeId;
        userId = builder.userId;
        mediaExtra = builder.mediaExtra;
        orientation = builder.orientation;
    }

    public static class Builder {
        private String codeId;
        private String userId;
        private String mediaExtra;
        private int orientation = TTAdConstant.VERTICAL;

        /** The ad placement's id. */
        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        /** The user the reward goes to. */
        public Builder setUserID(String userId) {
            this.userId = userId;
            return this;
        }

        /** Data passed through with the reward. */
        public Builder setMediaExtra(String mediaExtra) {
            this.mediaExtra = mediaExtra;
            return this;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
