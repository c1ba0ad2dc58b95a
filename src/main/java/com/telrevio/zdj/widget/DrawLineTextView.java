/*
 * A text view that draws its text with a line through it and with anti-aliasing.
 */
package com.telrevio.zdj.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

public class DrawLineTextView extends androidx.appcompat.widget.AppCompatTextView {

    public DrawLineTextView(Context context) {
        this(context,null);
    }

    public DrawLineTextView(Context context,AttributeSet attrs) {
        super(context, attrs);
        // setFlags replaces every existing paint flag with only these two; it does not add to
        // them.
        getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//设置中划线并加清晰
    }
}
