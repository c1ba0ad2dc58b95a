// Stand-in for one of the AVLoadingIndicatorView library's indicators
// (com.wang.avi.indicators), written from this app's calls: the loader's default style
// (com.zenrolor.net.loader.Loader names it, LoaderCreater loads it by name). Five vertical bars
// that stretch and shrink from the middle one outwards.
package com.wang.avi.indicators;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.wang.avi.Indicator;

public class LineScalePulseOutRapidIndicator extends Indicator {

    /** How far behind the cycle each bar runs: the middle bar leads, the outer ones follow. */
    private static final float[] DELAYS = {0.4f, 0.2f, 0f, 0.2f, 0.4f};

    @Override
    protected void draw(Canvas canvas, Paint paint, float progress) {
        Rect bounds = getBounds();
        float slot = bounds.width() / 9f;
        for (int i = 0; i < DELAYS.length; i++) {
            float phase = (progress - DELAYS[i] + 1f) % 1f;
            // Full height at the start of a bar's cycle, down to 30% half-way, back up again.
            float scale = 0.3f + 0.7f * Math.abs(1f - 2f * phase);
            float half = bounds.height() * scale / 2f;
            float left = bounds.left + slot * (2 * i);
            RectF bar = new RectF(left, bounds.exactCenterY() - half, left + slot, bounds.exactCenterY() + half);
            canvas.drawRoundRect(bar, slot / 2f, slot / 2f, paint);
        }
    }
}
