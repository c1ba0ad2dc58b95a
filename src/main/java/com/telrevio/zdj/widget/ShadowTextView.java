/*
 * Shrinks the text size until the text fits the view. refitText runs when the text changes and
 * when the size changes. It starts at maxTextSize in sp and steps down by 2 sp. It stops once the
 * text fits the width, or once an estimate of the lines times the line height fits the height, and
 * never goes below minTextSize.
 */
package com.telrevio.zdj.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

public class ShadowTextView extends androidx.appcompat.widget.AppCompatTextView {

    private String TAG = "ShadowTextView";

    /**
     * A copy of the view's paint, used only for measuring. Trial sizes do not change the drawn
     * text until setTextSize is called at the end.
     */
    private Paint testPaint;

    public ShadowTextView(Context context) {
        super(context);
        initialise();
    }

    public ShadowTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialise();
    }

    public ShadowTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialise();
    }

    // 默认文本大小
    private static float DEFAULT_MAX_TEXT_SIZE = 85;
    private static float DEFAULT_MIN_TEXT_SIZE = 10;

    private float maxTextSize;
    private float minTextSize;

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int after) {
        super.onTextChanged(text, start, before, after);
        // Before layout, getWidth is 0, so refitText does nothing until onSizeChanged supplies a
        // real width.
        refitText(text.toString(), this.getWidth(), this.getHeight());
    }

    /**
     * Refits the text whenever the view size changes.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Refits only when a dimension actually changes.
        if (w != oldw || h != oldh) {
            refitText(getText().toString(), w, h);
        }
    }

    private void initialise() {
        testPaint = new Paint();
        testPaint.set(this.getPaint());
        // max size defaults to the intially specified text size unless it is
        // too small
        maxTextSize = getTextSize() / getContext().getResources().getDisplayMetrics().scaledDensity;
        // The size is converted from px to sp. Any size at or below 85 is raised to 85. Example:
        // 48 px at a scaledDensity of 3 is 16 sp, which becomes 85.
        if (maxTextSize <= DEFAULT_MAX_TEXT_SIZE) {
            maxTextSize = DEFAULT_MAX_TEXT_SIZE;
        }
        minTextSize = DEFAULT_MIN_TEXT_SIZE;

    }

    /**
     * 重新设置文本字体大小，至能完全显示
     */
    private void refitText(String text, int textWidth, int textHeight) {
        if (textWidth > 0) {
            // The width available for text excludes the left and right padding.
            int availableWidth = textWidth - getPaddingLeft() - getPaddingRight();
            int textCount = text.length();
            float trySize = maxTextSize;

            // Paint sizes are in pixels, so the size in sp is multiplied by scaledDensity.
            testPaint.setTextSize(trySize * getContext().getResources().getDisplayMetrics().scaledDensity);

            // 迭代计算每次递减2时，最适合的字体大小
            while ((trySize > minTextSize) && (testPaint.measureText(text) > availableWidth)) {
                // trySize drops before the checks below. The font metrics and measureText used in
                // them still reflect the previous size, because testPaint is only updated at the
                // end of the loop.
                trySize -= 2;


                Paint.FontMetrics fm = testPaint.getFontMetrics();
                // The line height is descent minus top, rounded up, plus 2 px.
                double ceil = Math.ceil(fm.descent - fm.top) + 2;

                // 行数*字高* 1.9 <总高 跳出
                if ((testPaint.measureText(text) / availableWidth) * (ceil) * 1.9 < this.getHeight()) {

                    // Example: text 900 px wide with 300 px available is about 3 lines. With a
                    // line height of 40, 3 × 40 × 1.9 = 228 is less than a 300 px height, so the
                    // reduced trySize is kept.
                    break;
                }

                // Clamps at the floor, so the result never goes below minTextSize.
                if (trySize <= minTextSize) {
                    trySize = minTextSize;
                    break;
                }
                testPaint.setTextSize(trySize * getContext().getResources().getDisplayMetrics().scaledDensity);
            }
            // TextView.setTextSize(float) takes sp, so trySize is passed in directly.
            this.setTextSize(trySize);
        }
    }
}
