// Stand-in for the AVLoadingIndicatorView library's view (com.wang.avi), written from this app's
// calls: a view that draws and runs an Indicator while it is shown. It starts with the
// LineScalePulseOutRapid style (the app's default); setIndicator picks another.
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.wang.avi.indicators.LineScalePulseOutRapidIndicator;

public class AVLoadingIndicatorView extends View {

    private Indicator indicator;

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Always starts with this style, and only passes attrs to View. The library's view
        // defaults to BallPulseIndicator and reads attributes such as indicatorName and
        // indicatorColor from the layout.
        setIndicator(new LineScalePulseOutRapidIndicator());
    }

    /** A null indicator (a style that could not be loaded) keeps the current one. */
    public void setIndicator(Indicator newIndicator) {
        if (newIndicator == null) {
            return;
        }
        if (indicator != null) {
            indicator.stop();
            indicator.setCallback(null);
        }
        indicator = newIndicator;
        indicator.setCallback(this);
        placeIndicator();
        if (isAttachedToWindow() && getVisibility() == VISIBLE) {
            indicator.start();
        }
        invalidate();
    }

    @Override
    protected boolean verifyDrawable(@NonNull Drawable who) {
        return who == indicator || super.verifyDrawable(who);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        placeIndicator();
    }

    private void placeIndicator() {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int width = getWidth() - left - getPaddingRight();
        int height = getHeight() - top - getPaddingBottom();
        int side = Math.max(0, Math.min(width, height));
        int x = left + (width - side) / 2;
        int y = top + (height - side) / 2;
        indicator.setBounds(x, y, x + side, y + side);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        indicator.draw(canvas);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getVisibility() == VISIBLE) {
            indicator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        indicator.stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (indicator == null) {
            return;
        }
        if (visibility == VISIBLE && isAttachedToWindow()) {
            indicator.start();
        } else {
            indicator.stop();
        }
    }
}
