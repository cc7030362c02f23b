package app.crypto;

import android.os.Handler;

/**
 * Null-safe posting on a Handler that may already be gone, such as the one of a destroyed page:
 * with no handler the call does nothing.
 */
public final class HandlerUtils {

    private HandlerUtils() {
    }

    public static void post(Handler handler, Runnable runnable) {
        if (handler != null && runnable != null) {
            handler.post(runnable);
        }
    }

    public static void postDelayed(Handler handler, Runnable runnable, long delayMillis) {
        if (handler != null && runnable != null) {
            handler.postDelayed(runnable, delayMillis);
        }
    }

    public static void removeCallbacks(Handler handler, Runnable runnable) {
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }

    /**
     * Drops every callback and message still queued on the handler.
     */
    public static void removeAll(Handler handler) {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
