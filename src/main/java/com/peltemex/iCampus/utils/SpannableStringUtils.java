package com.peltemex.iCampus.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;

/** Builds styled text piece by piece: each style call applies to the piece appended last. */
public class SpannableStringUtils {

    public SpannableStringUtils(Context context) {
    }

    public Builder getBuilder(CharSequence text) {
        return new Builder(text);
    }

    public static class Builder {
        private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();
        private int mStart;

        Builder(CharSequence text) {
            append(text);
        }

        public Builder append(CharSequence text) {
            mStart = mBuilder.length();
            mBuilder.append(text == null ? "" : text);
            return this;
        }

        public Builder setForegroundColor(int color) {
            return span(new ForegroundColorSpan(color));
        }

        public Builder setClickSpan(ClickableSpan span) {
            return span(span);
        }

        private Builder span(Object what) {
            mBuilder.setSpan(what, mStart, mBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public SpannableStringBuilder create() {
            return mBuilder;
        }
    }
}
