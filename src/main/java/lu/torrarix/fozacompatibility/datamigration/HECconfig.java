package lu.torrarix.fozacompatibility.datamigration;

import java.io.File;

import env.HostEnvironment;

/**
 * Where the engine keeps installed packages and their files, under the host's files folder:
 * "engine" for apps that run in the host's process, "engine_ext" for those that run in the
 * companion (other ABI) process. In each: data/app/PKG (the APK and its parsed cache),
 * data/user/USER/PKG (private data), sdcard/... (the app's external data, OBB, APK and mount
 * folders).
 */
public final class HECconfig {

    private HECconfig() {
    }

    private static File root(boolean ext) {
        return new File(HostEnvironment.INSTANCE.getContext().getFilesDir(), ext ? "engine_ext" : "engine");
    }

    private static File sdcard(boolean ext, int userId) {
        return new File(new File(root(ext), "sdcard"), String.valueOf(userId));
    }

    public static File getPackageListFile() {
        return new File(root(false), "data/packages.list");
    }

    public static File getDataAppDirByPkg(String pkg) {
        return new File(root(false), "data/app/" + pkg);
    }

    public static File getApkCacheByPkg(String pkg) {
        return new File(getDataAppDirByPkg(pkg), "package.cache");
    }

    public static File getDataDir(int userId, String pkg) {
        return new File(root(false), "data/user/" + userId + "/" + pkg);
    }

    public static File getDataDirExt(int userId, String pkg) {
        return new File(root(true), "data/user/" + userId + "/" + pkg);
    }

    public static File getSDCardData(String pkg) {
        return new File(sdcard(false, 0), "Android/data/" + pkg);
    }

    public static File getSDCardDataExt(String pkg, int userId) {
        return new File(sdcard(true, userId), "Android/data/" + pkg);
    }

    public static File getSDCardObb(String pkg) {
        return new File(sdcard(false, 0), "Android/obb/" + pkg);
    }

    public static File getSDCardObbExt(String pkg, int userId) {
        return new File(sdcard(true, userId), "Android/obb/" + pkg);
    }

    public static File getSDCardApk(String pkg, int userId) {
        return new File(sdcard(false, userId), "apk/" + pkg);
    }

    public static File getSDCardApkExtByPkg(String pkg) {
        return new File(sdcard(true, 0), "apk/" + pkg);
    }

    public static File getSDCardMount(String pkg, int userId) {
        return new File(sdcard(false, userId), "mount/" + pkg);
    }

    public static File getSDCardMountExt(String pkg) {
        return new File(sdcard(true, 0), "mount/" + pkg);
    }

    /** Lets the companion process read the package's file and its folder. */
    public static void chmodPackageFileDictionary(File file) {
        file.getParentFile().setReadable(true, false);
        file.getParentFile().setExecutable(true, false);
        file.setReadable(true, false);
    }
}
