/*
 * Wraps the text in one SpannableString, each setColor call adds foreground colour spans over
 * every match of a keyword, and build hands back that same spannable.
 */
package tv.torridex.pclass.common.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

/**
 * Builds a SpannableString with parts of its text coloured.
 */
public class SpannableUtils {

    private SpannableUtils() {
    }

    public static Builder builder(String text) {
        return new Builder(text);
    }

    public static class Builder {
        private final SpannableString mSpannable;

        Builder(String text) {
            // A null text becomes empty, so setColor then finds no match and build returns an
            // empty spannable.
            mSpannable = new SpannableString(text == null ? "" : text);
        }

        /**
         * Colours every occurrence of keyword; an empty keyword colours nothing.
         */
        public Builder setColor(int color, String keyword) {
            if (TextUtils.isEmpty(keyword)) {
                return this;
            }
            String text = mSpannable.toString();
            int index = text.indexOf(keyword);
            while (index >= 0) {
                mSpannable.setSpan(new ForegroundColorSpan(color), index, index + keyword.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The search resumes after the whole match, so matches never overlap: keyword "aa"
                // in "aaaa" colours 0-2 and 2-4, not 1-3.
                index = text.indexOf(keyword, index + keyword.length());
            }
            return this;
        }

        public SpannableString build() {
            // The same object each time, not a copy, so later setColor calls also show in a
            // spannable already returned.
            return mSpannable;
        }
    }
}
