package lu.torrarix.foza.SuperAPI;

import android.content.pm.PackageInfo;

/**
 * Hears of one install by {@link FozaInnerAppInstaller}: the package read from the APK, then the result.
 */
public interface FozaInstallerCallback {

    void handleInstallAppInfo(PackageInfo pi);

    void afterInstall(int result);
}
