/*
 * A LinearLayout measured as a fixed square whose side is a fraction of the screen width. Whatever
 * the parent's specs are, both final specs are EXACTLY at that side.
 */
package com.telrevio.zdj.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.telrevio.zdj.utils.AtyUtils;

public class SquareLayoutLi extends LinearLayout {

    public SquareLayoutLi(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SquareLayoutLi(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareLayoutLi(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec , int heightMeasureSpec) {

        // A provisional size that super.onMeasure replaces when it measures with the exact specs
        // below.
        this.setMeasuredDimension(getDefaultSize(0,widthMeasureSpec),getDefaultSize(0,heightMeasureSpec));

        // The side is about 11.3% of the screen width. Example: 1080 × 15 / 132.6 ≈ 122.17, which
        // the cast truncates to 122 px.
        int childWidthSize = (int) (AtyUtils.getScreenWidth(getContext())*15/132.6);
        //高度和宽度一样
        heightMeasureSpec = widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);


        // The children are measured inside this square, because both specs are EXACTLY.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);


    }

}
