package lu.torrarix.foza.SuperAPI;

import android.content.pm.PackageInfo;

import env.HostEnvironment;
import host.HostPackageManager;

/**
 * Installs an APK into the engine: its package is read from the file, then the engine's package
 * service keeps its own copy (see FozaPackageManager for reading it back).
 */
public class FozaInnerAppInstaller {

    private static final FozaInnerAppInstaller INSTANCE = new FozaInnerAppInstaller();

    public static FozaInnerAppInstaller getInstance() {
        return INSTANCE;
    }

    /** Installs on the calling thread; the result is 0 when installed, -1 when the file is no APK. */
    public void installSync(String apkPath, FozaInstallerCallback callback, int flags) {
        int result = -1;
        PackageInfo pi = HostEnvironment.INSTANCE.getUnHookPackageManager().getPackageArchiveInfo(apkPath, 0);
        if (pi != null) {
            callback.handleInstallAppInfo(pi);
            result = HostPackageManager.get().installPackage(apkPath, pi.packageName, false, false);
        }
        callback.afterInstall(result);
    }

    public String convertResult(int result) {
        return result == 0 ? "installed" : "not installed (" + result + ")";
    }
}
