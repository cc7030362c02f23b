package app.crypto;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * Checks of the Android version and of the system build the app runs on.
 */
public final class SdkUtils {

    private static Boolean miui;

    private SdkUtils() {
    }

    /**
     * Android 11 (API 30) or later, where scoped storage closes Android/data and Android/obb to
     * plain file access.
     */
    public static boolean isAndroidR() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    /**
     * True on MIUI, the system build that also asks for its own "start in background" permission
     * before an app may show floating windows. Read once from the build property MIUI sets.
     */
    public static boolean isCustomRom() {
        if (miui == null) {
            miui = !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"));
        }
        return miui;
    }

    /**
     * A system build property, or "" when it is unset or cannot be read.
     */
    public static String getSystemProperty(String key) {
        try {
            // android.os.SystemProperties is hidden and is reached through reflection.
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class);
            Object value = get.invoke(null, key);
            return value == null ? "" : value.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
