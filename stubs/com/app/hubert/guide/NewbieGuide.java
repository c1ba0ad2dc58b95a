// Stand-in for the NewbieGuide library's entry point (com.app.hubert.guide), written from this
// app's calls: collects a guide's pages and shows them over an activity one after another.
package com.app.hubert.guide;

import android.app.Activity;

import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

public class NewbieGuide {

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {
        private final Activity activity;
        private final List<GuidePage> pages = new ArrayList<>();
        private String label;
        private boolean alwaysShow;
        private OnGuideChangedListener listener;

        Builder(Activity activity) {
            this.activity = activity;
        }

        /** Names the guide; a named guide shows once unless alwaysShow is set. */
        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder alwaysShow(boolean always) {
            alwaysShow = always;
            return this;
        }

        public Builder addGuidePage(GuidePage page) {
            pages.add(page);
            return this;
        }

        public Builder setOnGuideChangedListener(OnGuideChangedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * A null label shows the guide without remembering it, unlike the library, which throws
         * when no label was set.
         */
        public Controller show() {
            Controller controller = new Controller(activity, label, alwaysShow, pages, listener);
            controller.show();
            return controller;
        }
    }
}
