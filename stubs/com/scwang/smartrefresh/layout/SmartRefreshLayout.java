// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout, 1.x API), written from this
// app's calls: a layout around one content view (a list or a scroll view). Pulling the content down
// at its top past the header's height and letting go calls the refresh listener; pulling it up at
// its end past the footer's height calls the load-more listener. finishRefresh / finishLoadMore
// slide the content back.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int IDLE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;
    /** The content moves half as far as the finger. */
    private static final float DRAG_RATE = 0.5f;

    private ClassicsHeader header;
    private ClassicsFooter footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private int reboundDuration = 250;

    private int state = IDLE;
    /** How far the content is moved: above 0 the header shows, below 0 the footer. */
    private float offset;
    private final int spinnerHeight;
    private final int touchSlop;
    private float downY;
    private float lastY;
    private boolean dragging;
    private boolean pullingDown;
    private ValueAnimator animator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spinnerHeight = DensityUtil.dp2px(60);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ClassicsHeader) {
                header = (ClassicsHeader) child;
            } else if (child instanceof ClassicsFooter) {
                footer = (ClassicsFooter) child;
            }
        }
        setRefreshHeader(header != null ? header : new ClassicsHeader(getContext()));
        setRefreshFooter(footer != null ? footer : new ClassicsFooter(getContext()));
    }

    public void setRefreshHeader(ClassicsHeader newHeader) {
        if (header != null) {
            removeView(header);
        }
        header = newHeader;
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, spinnerHeight, Gravity.TOP));
        moveTo(offset);
    }

    public void setRefreshFooter(ClassicsFooter newFooter) {
        if (footer != null) {
            removeView(footer);
        }
        footer = newFooter;
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, spinnerHeight, Gravity.BOTTOM));
        moveTo(offset);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    /** With no more data a pull up shows so in the footer and loads nothing. */
    public void setNoMoreData(boolean noMore) {
        noMoreData = noMore;
        moveTo(offset);
    }

    /** Lets this layout take part in nested scrolling with a scrolling parent. */
    public void setEnableNestedScroll(boolean enabled) {
        setNestedScrollingEnabled(enabled);
    }

    /** Milliseconds the content takes to slide back or into place after a pull. */
    public void setReboundDuration(int duration) {
        reboundDuration = duration;
    }

    /**
     * Ends the refresh at once: the state goes back to idle and the content slides back.
     * SmartRefreshLayout's finishRefresh() instead waits briefly after the refresh began and lets
     * the header show that the refresh finished before it slides away.
     */
    @Override
    public void finishRefresh() {
        if (state == REFRESHING) {
            state = IDLE;
            animateTo(0);
        }
    }

    /**
     * Ends at once here as well. The library's finishLoadMore() also waits briefly and shows a
     * finished footer first.
     */
    @Override
    public void finishLoadMore() {
        if (state == LOADING) {
            state = IDLE;
            animateTo(0);
        }
    }

    /** The child that is neither header nor footer. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    private boolean canPullDown() {
        View content = content();
        return enableRefresh && content != null && !content.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        View content = content();
        return enableLoadMore && content != null && !content.canScrollVertically(1);
    }

    /** Starts a drag once the finger has moved past the slop in a direction that can be pulled. */
    private boolean startDrag(float y) {
        float dy = y - downY;
        if (dy > touchSlop && canPullDown()) {
            pullingDown = true;
        } else if (dy < -touchSlop && canPullUp()) {
            pullingDown = false;
        } else {
            return false;
        }
        dragging = true;
        lastY = y;
        if (animator != null) {
            animator.cancel();
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (state != IDLE || !isEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    startDrag(ev.getY());
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (state != IDLE || !isEnabled()) {
            return super.onTouchEvent(ev);
        }
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = y;
                dragging = false;
                return enableRefresh || enableLoadMore;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && !startDrag(y)) {
                    return true;
                }
                float next = offset + (y - lastY) * DRAG_RATE;
                float max = spinnerHeight * 2.5f;
                next = pullingDown ? Math.max(0, Math.min(max, next)) : Math.min(0, Math.max(-max, next));
                lastY = y;
                moveTo(next);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                }
                return true;
            default:
                return true;
        }
    }

    /** At the end of a drag: refresh or load past the spinner's height, else slide back. */
    private void release() {
        if (pullingDown && offset >= spinnerHeight) {
            state = REFRESHING;
            animateTo(spinnerHeight);
            if (refreshListener != null) {
                refreshListener.onRefresh(this);
            }
        } else if (!pullingDown && -offset >= spinnerHeight && !noMoreData) {
            state = LOADING;
            animateTo(-spinnerHeight);
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore(this);
            }
        } else {
            animateTo(0);
        }
    }

    private void animateTo(float target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(reboundDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    /** Moves the content and shows the header or footer in the gap, with the matching text. */
    private void moveTo(float newOffset) {
        offset = newOffset;
        View content = content();
        if (content != null) {
            content.setTranslationY(offset);
        }
        if (header != null) {
            header.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
            header.setTranslationY(offset - spinnerHeight);
            if (state == REFRESHING) {
                header.setText("正在刷新...");
            } else {
                header.setText(offset >= spinnerHeight ? "释放立即刷新" : "下拉可以刷新");
            }
        }
        if (footer != null) {
            footer.setVisibility(offset < 0 ? VISIBLE : INVISIBLE);
            if (footer.getSpinnerStyle() == SpinnerStyle.Scale) {
                footer.setPivotY(spinnerHeight);
                footer.setScaleY(Math.min(1f, -offset / spinnerHeight));
            } else {
                footer.setTranslationY(offset + spinnerHeight);
            }
            if (noMoreData) {
                footer.setText("没有更多数据了");
            } else if (state == LOADING) {
                footer.setText("正在加载...");
            } else {
                footer.setText(-offset >= spinnerHeight ? "释放立即加载" : "上拉加载更多");
            }
        }
    }
}
