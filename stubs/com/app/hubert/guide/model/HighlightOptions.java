// Stand-in for NewbieGuide's HighlightOptions (com.app.hubert.guide.model), written from this
// app's calls: extra settings of one highlight.
package com.app.hubert.guide.model;

import com.app.hubert.guide.listener.OnHighlightDrewListener;

/**
 * Only the draw listener is kept in this stub, while NewbieGuide's builder also sets a click
 * listener and a relative guide.
 */
public class HighlightOptions {

    private final OnHighlightDrewListener onHighlightDrewListener;

    private HighlightOptions(Builder builder) {
        onHighlightDrewListener = builder.onHighlightDrewListener;
    }

    public OnHighlightDrewListener getOnHighlightDrewListener() {
        return onHighlightDrewListener;
    }

    public static class Builder {
        private OnHighlightDrewListener onHighlightDrewListener;

        public Builder setOnHighlightDrewListener(OnHighlightDrewListener listener) {
            onHighlightDrewListener = listener;
            return this;
        }

        public HighlightOptions build() {
            return new HighlightOptions(this);
        }
    }
}
