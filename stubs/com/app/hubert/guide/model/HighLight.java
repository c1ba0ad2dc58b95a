// Stand-in for NewbieGuide's HighLight (com.app.hubert.guide.model), written from this app's
// calls: one area of a guide page left uncovered by the mask, given as a rectangle in the guide's
// coordinates or as a view (plus padding) wherever it is on screen.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

public class HighLight {

    /** The outline of the uncovered area. */
    public enum Shape {
        /**
         * Only ROUND_RECTANGLE exists in this stub, unlike NewbieGuide's Shape, which also has
         * CIRCLE, RECTANGLE and OVAL.
         */
        ROUND_RECTANGLE
    }

    private final RectF rect;
    private final View view;
    private final int round;
    private final int padding;
    private final HighlightOptions options;

    /** ROUND_RECTANGLE is the only shape, so shape is not kept. */
    HighLight(RectF rect, View view, Shape shape, int round, int padding, HighlightOptions options) {
        this.rect = rect;
        this.view = view;
        this.round = round;
        this.padding = padding;
        this.options = options;
    }

    /** Where the area is, in the coordinates of the guide's view. */
    public RectF getRectF(View guide) {
        if (view == null) {
            return new RectF(rect);
        }
        int[] target = new int[2];
        int[] origin = new int[2];
        view.getLocationInWindow(target);
        guide.getLocationInWindow(origin);
        float left = target[0] - origin[0];
        float top = target[1] - origin[1];
        return new RectF(left - padding, top - padding,
                left + view.getWidth() + padding, top + view.getHeight() + padding);
    }

    /** Corner radius in pixels. */
    public int getRound() {
        return round;
    }

    public HighlightOptions getOptions() {
        return options;
    }
}
