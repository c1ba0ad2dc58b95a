/*
 * Helpers for reading TextView input: one checks fields in the given order and stops at the first
 * empty one, the other returns trimmed text or "" for a null view.
 */
package com.telrevio.zdj.utils;

import android.content.Context;
import android.widget.TextView;

public class CheckUtil {
    public static boolean checkEditText(Context context, TextView... textArray) {
        if (textArray != null) {
            for (TextView textView : textArray) {
                // No trim here, so text made only of spaces passes; the empty field's hint becomes
                // the shown message.
                if (textView.getText().toString().isEmpty()) {
                    AtyUtils.showShort(context, textView.getHint().toString(), true);
                    return false;
                }
            }
        }
        return true;
    }

    public static String getTextString(TextView textView) {
        if (textView != null) {
            return textView.getText().toString().trim();
        }
        return "";
    }


}
