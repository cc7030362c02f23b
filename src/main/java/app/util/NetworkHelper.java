package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dalbera.lib.app.LibApplication;

import app.crypto.BasePreferences;

/**
 * The kind of network the device is on, and whether the user still wants the notice before a
 * download starts outside Wi-Fi (kept in its own preferences file).
 */
public class NetworkHelper extends BasePreferences {

    public static final String KEY_SHOW_NETWORK_NOTICE = "show_network_notice";

    private static volatile NetworkHelper instance;

    public static NetworkHelper getInstance() {
        if (instance == null) {
            synchronized (NetworkHelper.class) {
                if (instance == null) {
                    NetworkHelper helper = new NetworkHelper();
                    helper.init(LibApplication.instance);
                    instance = helper;
                }
            }
        }
        return instance;
    }

    /**
     * The active network's type as ConnectivityManager numbers it (TYPE_MOBILE 0, TYPE_WIFI 1,
     * ...), or -1 without a connection.
     */
    public int getNetworkType() {
        ConnectivityManager manager = (ConnectivityManager) LibApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return -1;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return -1;
        }
        return info.getType();
    }

    public boolean isShowNetworkNotice() {
        return getPreferences().getBoolean(KEY_SHOW_NETWORK_NOTICE, true);
    }

    public void setShowNetworkNotice(boolean show) {
        getPreferences().edit().putBoolean(KEY_SHOW_NETWORK_NOTICE, show).apply();
    }
}
