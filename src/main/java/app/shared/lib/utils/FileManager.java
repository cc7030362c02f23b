package app.shared.lib.utils;

import android.content.Context;

import com.dalbera.lib.app.LibApplication;

import java.io.File;

import app.crypto.ApkPathHelper;

/**
 * The folders the settings screen shows and empties: where packages are saved, and the caches.
 */
public class FileManager {

    private static volatile FileManager instance;

    public static FileManager getInstance() {
        if (instance == null) {
            synchronized (FileManager.class) {
                if (instance == null) {
                    instance = new FileManager();
                }
            }
        }
        return instance;
    }

    /**
     * The folder downloaded packages are saved in.
     */
    public String getInstallPkgDir() {
        return ApkPathHelper.getInstance().getDownloadDir().getAbsolutePath();
    }

    /**
     * Deletes everything in the app's internal and external cache folders (images included); the
     * folders themselves stay.
     */
    public void clearCache() {
        Context context = LibApplication.instance;
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        if (dir == null) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteContents(file);
            }
            file.delete();
        }
    }
}
