// Stand-in for MagicIndicator's ColorTransitionPagerTitleView
// (net.lucode.hackware.magicindicator.buildins.commonnavigator.titles), written from this app's
// calls: a tab title whose text colour moves from the normal to the selected colour as its page
// comes in.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class ColorTransitionPagerTitleView extends TextView implements IPagerTitleView {

    private static final ArgbEvaluator EVALUATOR = new ArgbEvaluator();
    private int normalColor;
    private int selectedColor;
    private float fraction;

    public ColorTransitionPagerTitleView(Context context) {
        super(context);
        // This only sets single-line text; the library's title also centres its text, pads 10dp on
        // each side and ellipsizes at the end.
        setSingleLine();
    }

    public void setNormalColor(int color) {
        normalColor = color;
        onSelectionFraction(fraction);
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        onSelectionFraction(fraction);
    }

    @Override
    public void onSelectionFraction(float newFraction) {
        fraction = newFraction;
        setTextColor((Integer) EVALUATOR.evaluate(fraction, normalColor, selectedColor));
    }
}
