// Stand-in for NewbieGuide's Controller (com.app.hubert.guide.core), written from this app's calls:
// shows a guide's pages over the activity's window one at a time, each as its layout over a
// dimmed screen with its highlights cut out, and goes on when the page is tapped.
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

import java.util.List;

public class Controller {

    private static final String PREFS = "NewbieGuide";

    private final Activity activity;
    private final String label;
    private final boolean alwaysShow;
    private final List<GuidePage> pages;
    private final OnGuideChangedListener listener;
    private PageView current;
    private int index;

    public Controller(Activity activity, String label, boolean alwaysShow, List<GuidePage> pages,
                      OnGuideChangedListener listener) {
        this.activity = activity;
        this.label = label;
        this.alwaysShow = alwaysShow;
        this.pages = pages;
        this.listener = listener;
    }

    /** Shows the first page, unless the guide has no pages or its label was shown before. */
    public void show() {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (pages.isEmpty() || (!alwaysShow && label != null && prefs.getBoolean(label, false))) {
            return;
        }
        if (label != null) {
            prefs.edit().putBoolean(label, true).apply();
        }
        index = 0;
        showPage();
        if (listener != null) {
            listener.onShowed(this);
        }
    }

    private void showPage() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (current != null) {
            decor.removeView(current);
        }
        current = new PageView(activity, pages.get(index));
        decor.addView(current, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Goes on to the next page, or closes the guide after the last. */
    private void next() {
        index++;
        if (index < pages.size()) {
            showPage();
            return;
        }
        ((ViewGroup) activity.getWindow().getDecorView()).removeView(current);
        current = null;
        if (listener != null) {
            listener.onRemoved(this);
        }
    }

    /** One page: the mask with its highlights cut out, and the page's layout on top. */
    private class PageView extends FrameLayout {
        private final GuidePage page;
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);

        PageView(Context context, GuidePage page) {
            super(context);
            this.page = page;
            setWillNotDraw(false);
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            if (page.getLayoutRes() != 0) {
                // No layout-inflated listener is called here, unlike the library.
                LayoutInflater.from(context).inflate(page.getLayoutRes(), this, true);
            }
            // Taps never reach the screen under the guide.
            setClickable(true);
            // Only a tap anywhere moves on; the library also moves on when a view whose id was
            // given with the page's layout is tapped.
            if (page.isEverywhereCancelable()) {
                setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        next();
                    }
                });
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            // The mask colour is fixed whatever the page sets; the library uses the page's
            // background colour when one is set.
            canvas.drawColor(0xB3000000);
            for (HighLight highLight : page.getHighLights()) {
                RectF rect = highLight.getRectF(this);
                // Every highlight is a ROUND_RECTANGLE.
                canvas.drawRoundRect(rect, highLight.getRound(), highLight.getRound(), clear);
                if (highLight.getOptions() != null && highLight.getOptions().getOnHighlightDrewListener() != null) {
                    highLight.getOptions().getOnHighlightDrewListener().onHighlightDrew(canvas, rect);
                }
            }
            canvas.restoreToCount(layer);
            super.onDraw(canvas);
        }
    }
}
