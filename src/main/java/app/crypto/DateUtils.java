package app.crypto;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats the times the app shows, in the device's time zone. Times are Unix timestamps; the
 * server sends some in seconds and the device gives milliseconds, so a value below 10^12
 * (September 2001 in milliseconds) is read as seconds.
 */
public final class DateUtils {

    private static final long SECONDS_LIMIT = 1_000_000_000_000L;

    private DateUtils() {
    }

    private static long toMillis(long time) {
        return Math.abs(time) < SECONDS_LIMIT ? time * 1000L : time;
    }

    private static String format(String pattern, long time) {
        // SimpleDateFormat is not thread-safe, so each call gets its own.
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(toMillis(time)));
    }

    /**
     * Date and minute, e.g. "2024-03-05 14:07".
     */
    public static String formatTime(long time) {
        return format("yyyy-MM-dd HH:mm", time);
    }

    /**
     * Date only, e.g. "2024-03-05".
     */
    public static String formatDate(long time) {
        return format("yyyy-MM-dd", time);
    }

    /**
     * Month and day only, e.g. "03-05".
     */
    public static String formatDateShort(long time) {
        return format("MM-dd", time);
    }

    /**
     * A name part for files made at that time, e.g. "20240305_140712"; it holds no character that
     * a file system refuses.
     */
    public static String formatFileTime(long time) {
        return format("yyyyMMdd_HHmmss", time);
    }

    /**
     * A play length in seconds as "m:ss", or "h:mm:ss" from one hour on. With padMinutes the
     * minutes always take two digits ("05:07"). Negative lengths count as 0.
     */
    public static String formatDuration(long seconds, boolean padMinutes) {
        long total = Math.max(0, seconds);
        long hours = total / 3600;
        long minutes = total % 3600 / 60;
        long secs = total % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, padMinutes ? "%02d:%02d" : "%d:%02d", minutes, secs);
    }
}
