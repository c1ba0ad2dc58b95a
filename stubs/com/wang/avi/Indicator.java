// Stand-in for the AVLoadingIndicatorView library's Indicator (com.wang.avi), written from this
// app's calls: an animated drawing of a loading mark. A subclass draws one frame for a point of a
// repeating one-second cycle.
package com.wang.avi;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

public abstract class Indicator extends Drawable implements Animatable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private float progress;

    /**
     * The library's Indicator paints in white unless a colour is set. This stub fixes grey, and no
     * view-level colour setter changes it.
     */
    public Indicator() {
        // Mid grey shows both on a light dialog and on the dimmed screen behind a clear one.
        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.FILL);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (Float) animation.getAnimatedValue();
                invalidateSelf();
            }
        });
    }

    /** Draws the frame at progress (0 to 1 through the cycle) inside getBounds(). */
    protected abstract void draw(Canvas canvas, Paint paint, float progress);

    @Override
    public void draw(Canvas canvas) {
        draw(canvas, paint, progress);
    }

    @Override
    public void start() {
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    public void stop() {
        animator.cancel();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
