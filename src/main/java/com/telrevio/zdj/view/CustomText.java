/*
 * Sets up the marquee in code, so layouts need no attributes for it; the text scrolls only while
 * the view holds the focus.
 */
package com.telrevio.zdj.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A one-line hint that scrolls as a marquee once it has the focus; BoardActivity requests the
 * focus for it.
 */
public class CustomText extends AppCompatTextView {

    public CustomText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 repeats the marquee forever.
        setMarqueeRepeatLimit(-1);
        setFocusable(true);
        // Focusable in touch mode is needed for requestFocus to succeed while the user is touching
        // the screen.
        setFocusableInTouchMode(true);
    }
}
