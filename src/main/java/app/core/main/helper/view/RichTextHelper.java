/*
 * A single shared instance, made on first request, turns HTML into styled text and picks the
 * fromHtml overload that the running platform offers.
 */
package app.core.main.helper.view;

import android.os.Build;
import android.text.Html;
import android.text.TextUtils;

/**
 * Turns the HTML-formatted texts of the server into styled text.
 */
public class RichTextHelper {

    private static volatile RichTextHelper instance;

    public static RichTextHelper getInstance() {
        if (instance == null) {
            synchronized (RichTextHelper.class) {
                if (instance == null) {
                    instance = new RichTextHelper();
                }
            }
        }
        return instance;
    }

    /**
     * "" for empty text.
     */
    public CharSequence parse(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        // The flagged overload exists from N on, and FROM_HTML_MODE_LEGACY gives the same result
        // as the older one-argument call, so both branches format text alike.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(text);
    }
}
