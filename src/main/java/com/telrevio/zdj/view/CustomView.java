/*
 * Adds no behaviour of its own to AppCompatTextView; only the attributes constructor exists, so it
 * is created from layouts.
 */
package com.telrevio.zdj.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The game screens' round and stage labels ("第3回合", "第5关") and the crit count; the screens
 * only set its text.
 */
public class CustomView extends AppCompatTextView {

    public CustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
