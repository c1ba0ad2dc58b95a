/*
 * A banner that always makes its height half of its width. It takes the size the parent allows and
 * reads the width from it. It then rebuilds both specs as EXACTLY and passes them to the base
 * banner's measure pass.
 */
package com.telrevio.zdj.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.youth.banner.Banner;

public class Banner2_1 extends Banner {


    public Banner2_1(Context context) {
        super(context);
    }

    public Banner2_1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Banner2_1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Records a provisional size so that getMeasuredWidth below can read the allowed width.
        // With a default of 0, an UNSPECIFIED width spec yields 0 here.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));

        // Example: a width of 720 px gives exact specs of 720 by 360. An odd width of 721 gives a
        // height of 360, because integer division rounds down.
        int childWidthSize = getMeasuredWidth();
        int childHeightSize = getMeasuredHeight();

        // height is half of the width
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize * 1 / 2,
                MeasureSpec.EXACTLY);
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize,
                MeasureSpec.EXACTLY);

        // Both specs are EXACTLY, so the base measure keeps this 2:1 ratio and cannot change it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

}
