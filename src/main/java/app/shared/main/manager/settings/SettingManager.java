package app.shared.main.manager.settings;

import com.dalbera.lib.bean.setting.SettingConfigBean;

import app.core.SettingConfigHelper;

/**
 * The download and install switches of the settings screen, kept in the app's settings file
 * (SettingConfigHelper).
 */
public class SettingManager {

    private static volatile SettingManager instance;

    public static SettingManager getInstance() {
        if (instance == null) {
            synchronized (SettingManager.class) {
                if (instance == null) {
                    instance = new SettingManager();
                }
            }
        }
        return instance;
    }

    private SettingConfigBean config() {
        return SettingConfigHelper.getInstance().getConfig();
    }

    /**
     * Downloads start only on Wi-Fi.
     */
    public boolean isDownloadOnlyWifi() {
        return config().downByWifi;
    }

    public void setDownloadOnlyWifi(boolean onlyWifi) {
        SettingConfigHelper.getInstance().setDownByWifi(onlyWifi);
    }

    /**
     * The package file is deleted once it is installed.
     */
    public boolean isDeleteAfterInstall() {
        return config().delAfterInstall;
    }

    public void setDeleteAfterInstall(boolean delete) {
        config().delAfterInstall = delete;
        SettingConfigHelper.getInstance().save();
    }

    /**
     * Game updates are announced in a notification.
     */
    public boolean isUpdateNotice() {
        return config().appUpdateNotice;
    }

    public void setUpdateNotice(boolean notice) {
        config().appUpdateNotice = notice;
        SettingConfigHelper.getInstance().save();
    }
}
