package app.crypto;

import android.content.Context;
import android.os.Environment;

import com.dalbera.lib.app.LibApplication;

import java.io.File;
import java.io.IOException;

/**
 * Where the app keeps its files: its working folder (external files folder when mounted, else the
 * internal one), cached files by key, upload resume records, and APK backups in the public
 * Download folder.
 */
public final class AppStorage {

    private static volatile AppStorage instance;

    public static AppStorage getInstance() {
        if (instance == null) {
            synchronized (AppStorage.class) {
                if (instance == null) {
                    instance = new AppStorage();
                }
            }
        }
        return instance;
    }

    private AppStorage() {
    }

    private static Context context() {
        return LibApplication.instance;
    }

    /**
     * The app's working folder; it exists after this call.
     */
    public File getDir() {
        File dir = context().getExternalFilesDir(null);
        if (dir == null) {
            dir = context().getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * The app's cache folder (external when mounted); it exists after this call.
     */
    public File getCacheDir() {
        File dir = context().getExternalCacheDir();
        if (dir == null) {
            dir = context().getCacheDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * True for paths inside the app's own folders, which a storage scan skips.
     */
    public boolean isIgnored(String path) {
        if (path == null) {
            return true;
        }
        return isInside(path, getDir()) || isInside(path, getCacheDir())
            || isInside(path, context().getFilesDir()) || isInside(path, context().getCacheDir());
    }

    private static boolean isInside(String path, File dir) {
        if (dir == null) {
            return false;
        }
        String root = dir.getAbsolutePath();
        return path.equals(root) || path.startsWith(root + File.separator);
    }

    /**
     * Folder path for resumable upload records; it exists after this call.
     */
    public String getRecorderDir() {
        File dir = new File(getCacheDir(), "upload_record");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * The cached file for key in the file cache folder; the file itself may not exist yet.
     */
    public File getFile(String key) {
        File dir = new File(getCacheDir(), "file_cache");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, key);
    }

    /**
     * Path of the backup copy of an installed app, e.g. "Download/apk_backup/Name_1.0.apk" on the
     * shared storage. Characters not allowed in file names are replaced by '_'.
     */
    public String getApkFilePath(String appName, String versionName) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "apk_backup");
        String name = (appName + "_" + versionName).replaceAll("[\\\\/:*?\"<>|]", "_");
        return new File(dir, name + ".apk").getAbsolutePath();
    }

    /**
     * True when the working folder's volume has more than bytes free.
     */
    public static boolean hasEnoughSpace(long bytes) {
        try {
            File dir = getInstance().getDir();
            return dir.getUsableSpace() > bytes;
        } catch (Exception e) {
            Logger.error("AppStorage", e);
            // An unknown free space does not block the download.
            return true;
        }
    }
}
