// Stand-in for MagicIndicator's CommonNavigator
// (net.lucode.hackware.magicindicator.buildins.commonnavigator), written from this app's calls: a
// horizontal row of the adapter's title views over its indicator. The titles either share the
// width equally (adjust mode) or keep their own widths and scroll to keep the selected one in view.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout {

    private final HorizontalScrollView scrollView;
    private final FrameLayout strip;
    private final LinearLayout titles;
    private CommonNavigatorAdapter adapter;
    private IPagerIndicator indicator;
    private boolean adjustMode;
    private final List<Rect> tabBounds = new ArrayList<>();
    private int scrollState = ViewPager.SCROLL_STATE_IDLE;
    private int position;
    private float positionOffset;

    public CommonNavigator(Context context) {
        super(context);
        scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        strip = new FrameLayout(context);
        titles = new LinearLayout(context);
        titles.setOrientation(LinearLayout.HORIZONTAL);
        titles.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                measureTabs();
            }
        });
    }

    /** true: the titles share the width equally and do not scroll. */
    public void setAdjustMode(boolean adjust) {
        // The library's setAdjustMode only stores the flag, and its navigator builds its views
        // when attached to a MagicIndicator; this one rebuilds at once.
        adjustMode = adjust;
        build();
    }

    public void setAdapter(CommonNavigatorAdapter newAdapter) {
        adapter = newAdapter;
        build();
    }

    /** Rebuilds the titles and the indicator from the adapter. */
    private void build() {
        scrollView.removeAllViews();
        strip.removeAllViews();
        titles.removeAllViews();
        tabBounds.clear();
        indicator = null;
        if (adapter == null) {
            return;
        }
        scrollView.setFillViewport(adjustMode);
        scrollView.addView(strip, new LayoutParams(
                adjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            View title = (View) adapter.getTitleView(getContext(), i);
            LinearLayout.LayoutParams lp = adjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            titles.addView(title, lp);
        }
        indicator = adapter.getIndicator(getContext());
        if (indicator != null) {
            strip.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        strip.addView(titles, new LayoutParams(
                adjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        position = Math.max(0, Math.min(position, count - 1));
        positionOffset = 0;
        showPosition();
    }

    /** Reads where each title landed and tells the indicator. */
    private void measureTabs() {
        tabBounds.clear();
        List<Rect> textBounds = new ArrayList<>();
        for (int i = 0; i < titles.getChildCount(); i++) {
            View title = titles.getChildAt(i);
            Rect tab = new Rect(title.getLeft(), title.getTop(), title.getRight(), title.getBottom());
            tabBounds.add(tab);
            Rect text = new Rect(tab);
            if (title instanceof TextView) {
                TextView textView = (TextView) title;
                int textWidth = (int) textView.getPaint().measureText(textView.getText().toString());
                int inner = tab.width() - title.getPaddingLeft() - title.getPaddingRight();
                text.left = tab.left + title.getPaddingLeft() + Math.max(0, (inner - textWidth) / 2);
                text.right = Math.min(text.left + textWidth, tab.right - title.getPaddingRight());
            }
            textBounds.add(text);
        }
        if (indicator != null) {
            // The library gives its indicator PositionData objects holding tab and content edges,
            // not two lists of Rects.
            indicator.onTabPositions(tabBounds, textBounds);
        }
        showPosition();
    }

    public void onPageScrolled(int newPosition, float newOffset) {
        position = newPosition;
        positionOffset = newOffset;
        showPosition();
    }

    /**
     * While the pager is idle the new page shows at once; while it scrolls, its scroll events
     * carry the strip there.
     */
    public void onPageSelected(int newPosition) {
        // The library's CommonNavigator handles every selection, idle or not, and also passes it
        // on to its indicator.
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
            onPageScrolled(newPosition, 0);
        }
    }

    public void onPageScrollStateChanged(int state) {
        scrollState = state;
    }

    /** Colours the titles, moves the indicator and, when scrolling, keeps the tab in view. */
    private void showPosition() {
        for (int i = 0; i < titles.getChildCount(); i++) {
            float fraction = i == position ? 1 - positionOffset : i == position + 1 ? positionOffset : 0;
            ((IPagerTitleView) titles.getChildAt(i)).onSelectionFraction(fraction);
        }
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset);
        }
        if (!adjustMode && position < tabBounds.size()) {
            Rect current = tabBounds.get(position);
            Rect next = position + 1 < tabBounds.size() ? tabBounds.get(position + 1) : current;
            float center = current.exactCenterX() + (next.exactCenterX() - current.exactCenterX()) * positionOffset;
            scrollView.scrollTo((int) (center - scrollView.getWidth() / 2f), 0);
        }
    }
}
