package app.shared.lib.info;

import android.os.Build;

import com.dalbera.lib.app.LibApplication;

/**
 * The line at the foot of the settings screen that identifies the build and the device, for
 * support requests: version name and build number, channel, Android version and device model.
 */
public class SettingInfoManager {

    private static volatile SettingInfoManager instance;

    public static SettingInfoManager getInstance() {
        if (instance == null) {
            synchronized (SettingInfoManager.class) {
                if (instance == null) {
                    instance = new SettingInfoManager();
                }
            }
        }
        return instance;
    }

    public String getInfo() {
        LibApplication app = LibApplication.instance;
        String channel = app.getChannelName();
        return "V" + app.getVersionName() + " (" + app.getBuildNumber() + ") " + (channel == null ? "" : channel + " ")
                + "· Android " + Build.VERSION.RELEASE + " · " + Build.MANUFACTURER + " " + Build.MODEL;
    }
}
