/*
 * Sends the user to usage-stats access. On API 26 and above it first checks whether access is
 * already granted; if not, it explains why in a permission dialog before opening system settings.
 */
package app.base;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;

import app.core.main.dialog.permission.PermissionDialogCallback;
import app.navigate.SettingModuleUtils;
import app.core.main.system.util.SystemHelper;

import net.playmods.R;

public abstract class UsageStatsApp extends PackageReceiverApp {

    @Override
    public void initialize() {
        super.initialize();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void requestUsageStatsPermission(Activity activity) throws NoSuchMethodException {
        if (Build.VERSION.SDK_INT >= 26) {
            boolean enable = false;

            AppOpsManager manager = (AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE);

            try {
                // MODE_DEFAULT defers to the permission check, MODE_ALLOWED grants access, and any
                // other mode or an exception leaves access denied.
                int flag = manager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), getPackageName());
                if (flag == AppOpsManager.MODE_DEFAULT) {
                    enable = checkCallingOrSelfPermission(Manifest.permission.PACKAGE_USAGE_STATS) == PackageManager.PERMISSION_GRANTED;
                } else if (flag == AppOpsManager.MODE_ALLOWED) {
                    enable = true;
                }
            } catch (Exception ignore) {}

            if (!enable) {
                // 1122 is the request code handed to onConfirm and onCancel. Confirming opens the
                // system usage-access settings for a result, while cancelling opens the app's own
                // usage-stats page; either way the method returns here.
                SystemHelper.showPermissionDialog(activity, getString(R.string.playmods_toast_permission_package_usage_stats), 1122, new PermissionDialogCallback() {
                    @Override
                    public void onConfirm(int requestCode) {
                        Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
                        activity.startActivityForResult(intent, requestCode);
                    }

                    @Override
                    public void onCancel(int requestCode) throws NoSuchMethodException {
                        SettingModuleUtils.openUsageStats(activity);
                    }
                });
                return;
            }
        }
        // Reached when access is already granted, or on devices below API 26, where no check is
        // made.
        SettingModuleUtils.openUsageStats(activity);
    }
}
