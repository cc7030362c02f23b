package app.core.base.format;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import java.util.Locale;

/**
 * Shows a score with one decimal (4.5) in the given text size.
 */
public class ScoreFormatter {

    /**
     * @param textSizeSp the size of the score's text, in sp
     */
    public static CharSequence format(float score, float textSizeSp) {
        SpannableString text = new SpannableString(String.format(Locale.ENGLISH, "%.1f", score));
        text.setSpan(new AbsoluteSizeSpan((int) textSizeSp, true), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }
}
