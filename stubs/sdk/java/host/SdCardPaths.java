package host;

import android.net.Uri;

import java.io.File;

import app.crypto.StreamUtil;
import env.HostEnvironment;

/**
 * Stand-in for the file access of the companion (other ABI) app, which on a device reads and
 * writes the shared storage for the engine. Here the host reads the paths itself.
 */
public class SdCardPaths {

    private static final SdCardPaths INSTANCE = new SdCardPaths();

    public static SdCardPaths get() {
        return INSTANCE;
    }

    /** 1 when the file is there, 2 when it is not. */
    public int getFileState(String path) {
        return new File(path).exists() ? 1 : 2;
    }

    public boolean checkFile(String path) {
        return new File(path).exists();
    }

    public boolean copyFromUri(Uri uri, String path) {
        try {
            StreamUtil.copyStream(HostEnvironment.INSTANCE.getContext().getContentResolver().openInputStream(uri), new File(path), true);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
