package app.util;

import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.dalbera.lib.app.LibApplication;

import java.io.File;

/**
 * Version codes of installed packages and of APK files.
 */
public class PackageHelper {

    private static volatile PackageHelper instance;

    public static PackageHelper getInstance() {
        if (instance == null) {
            synchronized (PackageHelper.class) {
                if (instance == null) {
                    instance = new PackageHelper();
                }
            }
        }
        return instance;
    }

    /**
     * The version code of the installed package, 0 when it is not installed.
     */
    public int getInstalledVersionCode(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return 0;
        }
        PackageInfo info = LibApplication.instance.getPackageInfo2(packageName);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * What the package manager reads from the APK file, or null when there is no such file or it
     * is no APK.
     */
    public PackageInfo getApkInfo(String path) {
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            return null;
        }
        return LibApplication.instance.getPackageManager().getPackageArchiveInfo(path, 0);
    }

    /**
     * The version code of the APK file, 0 when there is no such file or it is no APK.
     */
    public int getApkVersionCode(String path) {
        PackageInfo info = getApkInfo(path);
        return info == null ? 0 : info.versionCode;
    }
}
