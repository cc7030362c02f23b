/*
 * Puts plain text on the system clipboard through one lazily created shared instance, which looks
 * up the clipboard service from the application object on each call.
 */
package app.crypto;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.dalbera.lib.app.LibApplication;

/**
 * Replaces the plain text on the system clipboard.
 */
public final class ClipboardUtils {

    /**
     * Volatile so a thread that sees a non-null instance without taking the lock also sees it
     * fully built.
     */
    private static volatile ClipboardUtils instance;

    public static ClipboardUtils getInstance() {
        if (instance == null) {
            // The second check under the lock keeps two threads that both passed the first check
            // from making two instances.
            synchronized (ClipboardUtils.class) {
                if (instance == null) {
                    instance = new ClipboardUtils();
                }
            }
        }
        return instance;
    }

    private ClipboardUtils() {
    }

    private ClipboardManager manager() {
        return (ClipboardManager) LibApplication.instance.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /**
     * Puts text on the clipboard; "" effectively clears it.
     */
    public void setText(CharSequence text) {
        ClipboardManager clipboard = manager();
        // When the service lookup returns null, the text is dropped without an error.
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }
}
