// Stand-in for MagicIndicator's LinePagerIndicator
// (net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators), written from this
// app's calls: a rounded line along the bottom of the selected tab that slides with the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {

    /** Mode 0: the line spans the whole tab. */
    private static final int MODE_MATCH_EDGE = 0;
    /** Mode 1: the line spans the title's text. */
    private static final int MODE_WRAP_CONTENT = 1;
    private static final ArgbEvaluator EVALUATOR = new ArgbEvaluator();

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float lineHeight;
    private List<Integer> colors = new ArrayList<>();
    private float roundRadius;
    private int mode = MODE_MATCH_EDGE;
    private List<Rect> tabBounds = new ArrayList<>();
    private List<Rect> textBounds = new ArrayList<>();
    private int position;
    private float positionOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.FILL);
    }

    /** One colour per tab, repeating; the line blends between them while the pager scrolls. */
    public void setColors(Integer... lineColors) {
        colors = Arrays.asList(lineColors);
        invalidate();
    }

    public void setRoundRadius(float radius) {
        roundRadius = radius;
        invalidate();
    }

    public void setMode(int newMode) {
        mode = newMode;
        invalidate();
    }

    @Override
    public void onTabPositions(List<Rect> tabs, List<Rect> texts) {
        tabBounds = tabs;
        textBounds = texts;
        invalidate();
    }

    @Override
    public void onPageScrolled(int newPosition, float newOffset) {
        position = newPosition;
        positionOffset = newOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Mode 2 falls back to the whole tab here; the library's LinePagerIndicator draws a line
        // of fixed width centred in the tab for it.
        List<Rect> bounds = mode == MODE_WRAP_CONTENT ? textBounds : tabBounds;
        if (bounds.isEmpty() || colors.isEmpty() || position >= bounds.size()) {
            return;
        }
        Rect current = bounds.get(position);
        Rect next = position + 1 < bounds.size() ? bounds.get(position + 1) : current;
        // Both edges move linearly with no x or y offset; the library's indicator passes them
        // through start and end interpolators and applies its offsets.
        float left = current.left + (next.left - current.left) * positionOffset;
        float right = current.right + (next.right - current.right) * positionOffset;
        int color = colors.get(position % colors.size());
        int nextColor = colors.get((position + 1) % colors.size());
        paint.setColor((Integer) EVALUATOR.evaluate(positionOffset, color, nextColor));
        canvas.drawRoundRect(left, getHeight() - lineHeight, right, getHeight(), roundRadius, roundRadius, paint);
    }
}
