package app.span;

import android.text.SpannableStringBuilder;

/**
 * Spacing between the pieces of styled text.
 */
public class SpanStyleUtils {

    /**
     * Appends a gap of the given width in pixels after what is there.
     */
    public static SpannableStringBuilder applyStyle(SpannableStringBuilder builder, int spacing) {
        return SpaceSpan.appendSpace(builder, spacing);
    }
}
