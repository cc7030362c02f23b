package common;

import android.os.Build;

/** Platform levels the activity manager branches on. */
public final class RomUtils {

    private RomUtils() {
    }

    /** RecentTaskInfo.taskId is readable (API 29+). */
    public static boolean isTaskIdSupported() {
        return Build.VERSION.SDK_INT >= 29;
    }

    public static boolean isLegacy() {
        return Build.VERSION.SDK_INT < 23;
    }

    /** A started service must go to the foreground (API 26+). */
    public static boolean isForegroundServiceRequired() {
        return Build.VERSION.SDK_INT >= 26;
    }

    /** Whether foreground services are switched off; this host has no such switch. */
    public static boolean isForegroundServiceDisabled() {
        return false;
    }
}
