package core.modules.lib.settings;

import com.dalbera.lib.bean.setting.SettingConfigBean;

import app.core.SettingConfigHelper;

/**
 * Debug switches of the host picker (IPChangeFragment), kept in the app's settings file
 * (SettingConfigHelper): the chosen host is the server address (base_url) every request is built
 * on, then the log and proxy switches and the address used to check the connection.
 */
public class ProxySettings {

    private static volatile ProxySettings instance;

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

    private static SettingConfigBean config() {
        return SettingConfigHelper.getInstance().getConfig();
    }

    private static void save() {
        SettingConfigHelper.getInstance().save();
    }

    /**
     * The server address in use.
     */
    public String getHost() {
        return config().base_url;
    }

    /**
     * Makes the host the server address; requests built from then on go to it.
     */
    public void setHost(String host) {
        config().base_url = host;
        save();
    }

    public boolean isLogEnabled() {
        return config().logEnable;
    }

    public void setLogEnabled(boolean enabled) {
        config().logEnable = enabled;
        save();
    }

    public boolean isProxyEnabled() {
        return config().proxyEnable;
    }

    public void setProxyEnabled(boolean enabled) {
        config().proxyEnable = enabled;
        save();
    }

    public String getCheckUrl() {
        return config().check_url;
    }

    public void setCheckUrl(String url) {
        config().check_url = url;
        save();
    }
}
