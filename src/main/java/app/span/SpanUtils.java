package app.span;

import android.text.SpannableStringBuilder;

import app.crypto.ContextUtils;

/**
 * Appends styled pieces to a SpannableStringBuilder.
 */
public class SpanUtils {

    /**
     * Appends text covered by the span; null text appends nothing.
     */
    public static SpannableStringBuilder appendSpan(SpannableStringBuilder builder, Object span, CharSequence text) {
        return ContextUtils.appendSpan(builder, span, text);
    }

    /**
     * Appends an empty gap of the given width in pixels.
     */
    public static SpannableStringBuilder appendSpace(SpannableStringBuilder builder, int width) {
        return SpaceSpan.appendSpace(builder, width);
    }

    /**
     * Appends the gap put between two tags: as wide as the given text size in pixels.
     */
    public static SpannableStringBuilder appendSeparator(SpannableStringBuilder builder, int size) {
        return appendSpace(builder, size);
    }
}
