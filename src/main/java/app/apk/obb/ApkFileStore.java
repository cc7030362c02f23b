/*
 * Owns an apks folder under the app storage directory: createApkFile makes the folder on demand
 * and returns a file named after the current millisecond time, and deleteApkDir removes the folder
 * with its contents.
 */
package app.apk.obb;

import app.crypto.AppStorage;
import app.crypto.StreamUtil;

import java.io.File;

public class ApkFileStore {
    public static void deleteApkDir() {
        StreamUtil.deleteRecursive(new File(AppStorage.getInstance().getDir(), "apks"));
    }

    public static File createApkFile() {
        File dir = new File(AppStorage.getInstance().getDir(), "apks");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, System.currentTimeMillis() + ".apk");
    }
}
