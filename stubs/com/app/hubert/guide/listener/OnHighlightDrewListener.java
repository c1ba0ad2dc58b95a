// Stand-in for NewbieGuide's OnHighlightDrewListener (com.app.hubert.guide.listener), written from
// this app's calls.
package com.app.hubert.guide.listener;

import android.graphics.Canvas;
import android.graphics.RectF;

public interface OnHighlightDrewListener {

    /** Called after a highlight is cut out of the guide's mask, to draw more over it. */
    void onHighlightDrew(Canvas canvas, RectF rectF);
}
