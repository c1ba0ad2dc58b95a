/*
 * Wraps NestedScrollView with one switch that gates only interception; touches that land on the
 * view itself still reach its own onTouchEvent.
 */
package com.telrevio.zdj.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

/**
 * A NestedScrollView whose owner decides whether it takes touch scrolls: with setNeedScroll(false)
 * it stops intercepting, so the touch goes on to its children.
 */
public class JudgeNestedScrollView extends NestedScrollView {
    /**
     * Starts true, so the view behaves like a plain NestedScrollView until told otherwise.
     */
    private boolean needScroll = true;

    public JudgeNestedScrollView(Context context) {
        super(context);
    }

    public JudgeNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JudgeNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setNeedScroll(boolean needScroll) {
        this.needScroll = needScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!needScroll) {
            // Never claiming the gesture leaves the move events with the child under the finger.
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
