// Stand-in for NewbieGuide's GuidePage (com.app.hubert.guide.model), written from this app's
// calls: one page of a guide, a layout shown over a dimmed screen with highlighted areas left
// clear.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GuidePage {

    private final List<HighLight> highLights = new ArrayList<>();
    private int layoutRes;
    private boolean everywhereCancelable;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    /** Highlights a rectangle given in the guide's (the activity window's) coordinates. */
    public GuidePage addHighLightWithOptions(RectF rectF, HighLight.Shape shape, int round,
                                             HighlightOptions options) {
        highLights.add(new HighLight(rectF, null, shape, round, 0, options));
        return this;
    }

    /** Highlights a view, grown by padding pixels on each side. */
    public GuidePage addHighLightWithOptions(View view, HighLight.Shape shape, int round, int padding,
                                             HighlightOptions options) {
        highLights.add(new HighLight(null, view, shape, round, padding, options));
        return this;
    }

    /** The layout shown on this page. */
    public GuidePage setLayoutRes(int resId) {
        layoutRes = resId;
        return this;
    }

    /** true: a tap anywhere goes on to the next page. */
    public GuidePage setEverywhereCancelable(boolean cancelable) {
        everywhereCancelable = cancelable;
        return this;
    }

    public List<HighLight> getHighLights() {
        return highLights;
    }

    public int getLayoutRes() {
        return layoutRes;
    }

    public boolean isEverywhereCancelable() {
        return everywhereCancelable;
    }
}
