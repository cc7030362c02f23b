package core.modules.lib.settings;

import com.dalbera.lib.app.LibApplication;

import app.crypto.BasePreferences;

/**
 * Debug switches of the host picker (IPChangeFragment), kept in their own preferences: the chosen
 * host, the log and proxy switches and the address used to check the connection.
 */
public class ProxySettings extends BasePreferences {

    public static final String KEY_HOST = "host";
    public static final String KEY_LOG = "log";
    public static final String KEY_PROXY = "proxy";
    public static final String KEY_CHECK_URL = "check_url";

    /**
     * The check address until another one is chosen.
     */
    public static final String DEFAULT_CHECK_URL = "https://www.google.com/";

    private static volatile ProxySettings instance;

    public ProxySettings() {
        init(LibApplication.instance);
    }

    public static ProxySettings getInstance() {
        if (instance == null) {
            synchronized (ProxySettings.class) {
                if (instance == null) {
                    instance = new ProxySettings();
                }
            }
        }
        return instance;
    }

    @Override
    public String getSpName() {
        return "proxy_settings";
    }

    /**
     * The host picked in the host list, "" while none is picked.
     */
    public String getHost() {
        return preferences.getString(KEY_HOST, "");
    }

    public void setHost(String host) {
        preferences.edit().putString(KEY_HOST, host).apply();
    }

    public boolean isLogEnabled() {
        return preferences.getBoolean(KEY_LOG, false);
    }

    public void setLogEnabled(boolean enabled) {
        preferences.edit().putBoolean(KEY_LOG, enabled).apply();
    }

    public boolean isProxyEnabled() {
        return preferences.getBoolean(KEY_PROXY, false);
    }

    public void setProxyEnabled(boolean enabled) {
        preferences.edit().putBoolean(KEY_PROXY, enabled).apply();
    }

    public String getCheckUrl() {
        return preferences.getString(KEY_CHECK_URL, DEFAULT_CHECK_URL);
    }

    public void setCheckUrl(String url) {
        preferences.edit().putString(KEY_CHECK_URL, url).apply();
    }
}
