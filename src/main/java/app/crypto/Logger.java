package app.crypto;

import android.util.Log;

/**
 * The app's log helper. Each method takes a tag and any number of message parts, written to
 * logcat joined by spaces; a single argument is the message itself under the app's tag. A tag may
 * be a String or a Class (its simple name is used).
 */
public final class Logger {

    /** Tag of messages logged without one. */
    public static final String TAG = "PlayMods";

    private Logger() {
    }

    public static void log(Object tag, Object... parts) {
        print(Log.DEBUG, tag, parts);
    }

    public static void debug(Object tag, Object... parts) {
        print(Log.DEBUG, tag, parts);
    }

    public static void verbose(Object tag, Object... parts) {
        print(Log.VERBOSE, tag, parts);
    }

    public static void info(Object tag, Object... parts) {
        print(Log.INFO, tag, parts);
    }

    public static void warn(Object tag, Object... parts) {
        print(Log.WARN, tag, parts);
    }

    public static void error(Object tag, Object... parts) {
        print(Log.ERROR, tag, parts);
    }

    /**
     * Logs the throwable with its stack trace.
     */
    public static void error(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable), throwable);
    }

    private static void print(int priority, Object tag, Object[] parts) {
        if (parts == null || parts.length == 0) {
            Log.println(priority, TAG, String.valueOf(tag));
            return;
        }
        StringBuilder message = new StringBuilder();
        for (Object part : parts) {
            if (message.length() > 0) {
                message.append(' ');
            }
            message.append(part);
        }
        String name = tag instanceof Class ? ((Class<?>) tag).getSimpleName() : String.valueOf(tag);
        Log.println(priority, name, message.toString());
    }
}
