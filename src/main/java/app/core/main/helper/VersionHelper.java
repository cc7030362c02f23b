package app.core.main.helper;

import android.content.pm.PackageManager;

import com.dalbera.lib.app.LibApplication;

/**
 * Version of the installed app, from its package info.
 */
public class VersionHelper {

    private static volatile VersionHelper instance;

    public static VersionHelper getInstance() {
        if (instance == null) {
            synchronized (VersionHelper.class) {
                if (instance == null) {
                    instance = new VersionHelper();
                }
            }
        }
        return instance;
    }

    /**
     * The manifest's versionName, or null when it sets none.
     */
    public String getVersionName() {
        try {
            return LibApplication.instance.getPackageManager()
                    .getPackageInfo(LibApplication.instance.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
