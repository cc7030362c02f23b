package app.crypto;

import android.text.TextUtils;
import android.widget.Toast;

import com.dalbera.lib.app.LibApplication;

/**
 * Tells the user about an event with a toast over the application context. A new message replaces
 * the one still on screen; empty messages are skipped. Callable from any thread.
 */
public class EventTracker {

    private static volatile EventTracker instance;

    /** The toast shown last, cancelled when the next one comes. Touched on the main thread only. */
    private Toast current;

    public static EventTracker getInstance() {
        if (instance == null) {
            synchronized (EventTracker.class) {
                if (instance == null) {
                    instance = new EventTracker();
                }
            }
        }
        return instance;
    }

    public void showToast(int resId) {
        showToast(LibApplication.instance.getString(resId));
    }

    public void showToast(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public void showLongToast(int resId) {
        show(LibApplication.instance.getString(resId), Toast.LENGTH_LONG);
    }

    private void show(final CharSequence text, final int duration) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        LibApplication.instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (current != null) {
                    current.cancel();
                }
                current = Toast.makeText(LibApplication.instance, text, duration);
                current.show();
            }
        });
    }
}
