package app.apk.install;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.dalbera.lib.app.LibApplication;

import java.io.File;

import app.xapk.ui.XApkInstallLauncher;

/**
 * Installs a single downloaded APK straight through a package-installer session. It takes APKs
 * the package manager can read and whose package is not on the device yet; an update of an
 * installed app goes the application's own way, which checks the signature first.
 */
public class ApkInstaller {

    private static volatile ApkInstaller instance;

    public static ApkInstaller getInstance() {
        if (instance == null) {
            synchronized (ApkInstaller.class) {
                if (instance == null) {
                    instance = new ApkInstaller();
                }
            }
        }
        return instance;
    }

    public boolean canInstall(String path) {
        PackageInfo archive = readArchive(path);
        return archive != null && LibApplication.instance.getPackageInfo2(archive.packageName) == null;
    }

    public void install(Context context, InstallInfo info) {
        String label = info.downloadFileBean != null ? info.downloadFileBean.apkName : null;
        String icon = info.downloadFileBean != null ? info.downloadFileBean.iconUrl : null;
        XApkInstallLauncher.startInstall(context, info.getPackageName(), label, icon, null, info.savePath, false);
    }

    /**
     * Installs an APK file found on storage; its label comes from the file itself.
     */
    public static void installApk(String path) {
        PackageInfo archive = readArchive(path);
        String packageName = archive != null ? archive.packageName : null;
        String label = null;
        if (archive != null && archive.applicationInfo != null) {
            archive.applicationInfo.sourceDir = path;
            archive.applicationInfo.publicSourceDir = path;
            label = LibApplication.instance.getAppName(archive);
        }
        if (TextUtils.isEmpty(label)) {
            label = new File(path).getName();
        }
        XApkInstallLauncher.startInstall(LibApplication.instance, packageName, label, null, null, path, false);
    }

    private static PackageInfo readArchive(String path) {
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            return null;
        }
        return LibApplication.instance.getPackageManager().getPackageArchiveInfo(path, 0);
    }
}
