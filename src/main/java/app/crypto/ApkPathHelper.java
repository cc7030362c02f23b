package app.crypto;

import java.io.File;

/**
 * Save paths of downloaded packages: "download/<package>_<version>.<apk|apks|xapk>" in the app's
 * working folder. The same package and version always map to the same path, so a download can be
 * resumed and an earlier one found.
 */
public final class ApkPathHelper {

    private static volatile ApkPathHelper instance;

    public static ApkPathHelper getInstance() {
        if (instance == null) {
            synchronized (ApkPathHelper.class) {
                if (instance == null) {
                    instance = new ApkPathHelper();
                }
            }
        }
        return instance;
    }

    private ApkPathHelper() {
    }

    /**
     * The download folder; it exists after this call.
     */
    public File getDownloadDir() {
        File dir = new File(AppStorage.getInstance().getDir(), "download");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    private String path(String packageName, String versionName, String extension) {
        String name = (packageName + "_" + versionName).replaceAll("[\\\\/:*?\"<>|]", "_");
        return new File(getDownloadDir(), name + extension).getAbsolutePath();
    }

    public String getApkSavePath(String packageName, String versionName) {
        return path(packageName, versionName, ".apk");
    }

    public String getApksSavePath(String packageName, String versionName) {
        return path(packageName, versionName, ".apks");
    }

    public String getXApkSavePath(String packageName, String versionName) {
        return path(packageName, versionName, ".xapk");
    }

    /**
     * Same as getApkSavePath.
     */
    public String getApkPath(String packageName, String versionName) {
        return getApkSavePath(packageName, versionName);
    }

    /**
     * Same as getApkSavePath.
     */
    public String getSavePath(String packageName, String versionName) {
        return getApkSavePath(packageName, versionName);
    }
}
