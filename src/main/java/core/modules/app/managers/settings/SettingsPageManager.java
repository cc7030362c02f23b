package core.modules.app.managers.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import app.launcher.ActivityLauncher;

/**
 * Opens the system settings page of this app (storage, permissions, force stop), where a tester
 * clears the data after switching servers.
 */
public class SettingsPageManager {

    private static volatile SettingsPageManager instance;

    public static SettingsPageManager getInstance() {
        if (instance == null) {
            synchronized (SettingsPageManager.class) {
                if (instance == null) {
                    instance = new SettingsPageManager();
                }
            }
        }
        return instance;
    }

    public void open(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        ActivityLauncher.startIntent(context, intent);
    }
}
