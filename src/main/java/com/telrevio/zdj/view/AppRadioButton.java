/*
 * Draws an optional badge over the normal radio button drawing: setNumberDot stores the state and
 * invalidates, and onDraw paints a red circle, then the centred white number when there is one.
 * The paints are set up once in the constructor; only the attributes constructor exists, so the
 * view is created from a layout.
 */
package com.telrevio.zdj.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.telrevio.zdj.utils.AtyUtils;

/**
 * A bottom-bar tab that can carry a red badge with a number, drawn over the top of its icon.
 */
public class AppRadioButton extends AppCompatRadioButton {
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean showDot = false;
    private String number = "";

    public AppRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        dotPaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // dip2px keeps the number the same size in dp on every screen density.
        textPaint.setTextSize(AtyUtils.dip2px(context, 10.0F));
    }

    /**
     * Shows or hides the badge; number is the text inside it, an empty one draws a plain dot.
     */
    public void setNumberDot(boolean show, String number) {
        this.showDot = show;
        // null is stored as "", which draws a plain dot.
        this.number = number == null ? "" : number;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The badge is drawn after super, so it sits over the icon and text.
        super.onDraw(canvas);
        if (!showDot) {
            return;
        }
        float radius = AtyUtils.dip2px(getContext(), 8.0F);
        // The centre is two radii right of the middle and one radius down, so the circle's top
        // touches the view's top; radius 8dp at density 2 is 16px, giving a centre 32px right of
        // the middle at y 16.
        float cx = getWidth() / 2f + radius * 2;
        float cy = radius;
        canvas.drawCircle(cx, cy, radius, dotPaint);
        if (!TextUtils.isEmpty(number)) {
            // ascent is negative, so subtracting half of descent plus ascent moves the baseline
            // down until the text's middle lies at cy.
            float baseline = cy - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(number, cx, baseline, textPaint);
        }
    }
}
