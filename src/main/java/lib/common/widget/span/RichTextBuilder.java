/*
 * Keeps one growing SpannableStringBuilder and the offset where the last part begins, so each
 * styling call covers just that part.
 */
package lib.common.widget.span;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.dalbera.lib.app.LibApplication;

/**
 * Builds a styled text part by part; setBold and setColor style the part appended last.
 */
public class RichTextBuilder {

    public static class Builder {
        private final SpannableStringBuilder text = new SpannableStringBuilder();
        /**
         * Offset of the part appended last; it stays 0 before any append.
         */
        private int start;

        public Builder appendRes(int resId) {
            return append(LibApplication.instance.getString(resId));
        }

        public Builder append(CharSequence part) {
            // Taken before appending: after append("ab") then append("cde"), start is 2 and the
            // length is 5, so a style then covers "cde".
            start = text.length();
            text.append(part);
            return this;
        }

        /**
         * False adds nothing; it does not remove bold set earlier.
         */
        public Builder setBold(boolean bold) {
            return bold ? span(new StyleSpan(Typeface.BOLD)) : this;
        }

        public Builder setColor(int color) {
            return span(new ForegroundColorSpan(color));
        }

        private Builder span(Object span) {
            // Exclusive on both ends, so text appended later does not take on this style.
            text.setSpan(span, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public CharSequence build() {
            // Returns the builder itself, not a copy; appending afterwards changes the returned
            // text.
            return text;
        }
    }
}
