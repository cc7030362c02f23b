package app.span;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;

/**
 * Appends icons to styled text.
 */
public class SpanImageUtils {

    /**
     * Appends the icon at its own size, centred on the text.
     */
    public static SpannableStringBuilder appendIcon(SpannableStringBuilder builder, Drawable icon) {
        return CenterImageSpan.appendSpan(builder, new CenterImageSpan(icon), true);
    }
}
