package app.util;

import android.text.Html;
import android.text.SpannableStringBuilder;

/**
 * Turns the HTML of a text from the server (a game's description) into styled text.
 */
public class HtmlFormatter {

    /**
     * @param trim whether to drop the blank lines the HTML leaves at its end
     */
    public static CharSequence format(String html, boolean trim) {
        if (html == null) {
            return "";
        }
        SpannableStringBuilder text = new SpannableStringBuilder(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
        if (trim) {
            int end = text.length();
            while (end > 0 && Character.isWhitespace(text.charAt(end - 1))) {
                end--;
            }
            text.delete(end, text.length());
        }
        return text;
    }
}
