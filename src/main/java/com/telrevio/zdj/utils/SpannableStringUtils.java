/*
 * The Builder holds one pending piece and its style until the next append or create copies the
 * piece into the output and sets its spans. Applying a piece resets the style, so setters must
 * follow the piece they style and come before the next append. Example:
 * getBuilder("12").setProportion(0.6f).append("元").create() gives "12元" with only "12" at 0.6
 * size.
 */
package com.telrevio.zdj.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

/**
 * Builds styled text piece by piece: getBuilder starts with the first piece, append adds the next,
 * and each setter styles the piece given last.
 */
public class SpannableStringUtils {

    private SpannableStringUtils() {
    }

    public static Builder getBuilder(CharSequence text) {
        return new Builder(text);
    }

    public static class Builder {
        private final SpannableStringBuilder builder = new SpannableStringBuilder();
        /**
         * The pending piece, set to null once it has been copied into builder.
         */
        private CharSequence text;
        private float proportion;
        private int foregroundColor;
        /**
         * A separate flag is needed because any int, 0 included, is a valid colour value.
         */
        private boolean hasForegroundColor;

        private Builder(CharSequence text) {
            this.text = text;
        }

        public Builder append(CharSequence text) {
            applyLast();
            this.text = text;
            return this;
        }

        /**
         * Text size of the last piece relative to the view's, e.g. 0.6f.
         */
        public Builder setProportion(float proportion) {
            this.proportion = proportion;
            return this;
        }

        public Builder setForegroundColor(int color) {
            this.foregroundColor = color;
            this.hasForegroundColor = true;
            return this;
        }

        public SpannableStringBuilder create() {
            // Flushes the last piece; calling create again adds nothing and returns the same
            // builder.
            applyLast();
            return builder;
        }

        private void applyLast() {
            // A null piece is skipped and its style is left pending, so that style applies to the
            // next piece appended.
            if (text == null) {
                return;
            }
            // start and end cover only the newly appended text, so spans of earlier pieces are
            // untouched; SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge out of
            // the span.
            int start = builder.length();
            builder.append(text);
            int end = builder.length();
            // 0 means no size was set, and a negative value is treated the same.
            if (proportion > 0) {
                builder.setSpan(new RelativeSizeSpan(proportion), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (hasForegroundColor) {
                builder.setSpan(new ForegroundColorSpan(foregroundColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            text = null;
            proportion = 0;
            hasForegroundColor = false;
        }
    }
}
