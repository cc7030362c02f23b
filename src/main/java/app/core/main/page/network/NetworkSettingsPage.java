package app.core.main.page.network;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;

import app.launcher.ActivityLauncher;

/**
 * Opens the system network settings: Wi-Fi for ConnectivityManager.TYPE_WIFI, else the wireless
 * and network settings.
 */
public class NetworkSettingsPage {

    public static void start(Context context, int networkType) {
        String action = networkType == ConnectivityManager.TYPE_WIFI ? Settings.ACTION_WIFI_SETTINGS : Settings.ACTION_WIRELESS_SETTINGS;
        ActivityLauncher.startIntent(context, new Intent(action));
    }
}
