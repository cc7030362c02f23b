package shared.core.lib.system;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;

import java.lang.reflect.Method;

import app.launcher.ActivityLauncher;

/**
 * The permissions a floating window needs: drawing over other apps, and on MIUI its own
 * "start in background" permission (app op 10021).
 */
public class FloatingPermissionUtils {

    private static final int OP_BACKGROUND_START_ACTIVITY = 10021;

    public static boolean hasFloatPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    /**
     * Read through the hidden AppOpsManager.checkOpNoThrow(int, int, String); a system without
     * that op answers that it is allowed.
     */
    public static boolean hasBackgroundStartPermission(Context context) {
        try {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            Method check = AppOpsManager.class.getMethod("checkOpNoThrow", int.class, int.class, String.class);
            Object mode = check.invoke(manager, OP_BACKGROUND_START_ACTIVITY, Binder.getCallingUid(), context.getPackageName());
            return ((Integer) mode) == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * Opens the system page where the user lets the app draw over other apps.
     */
    public static void openFloatPermissionSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + context.getPackageName()));
        ActivityLauncher.startIntent(context, intent);
    }
}
