// Stand-in for the Qiniu upload SDK (com.qiniu.android.storage.persistent.FileRecorder): keeps
// each resume record as a file in the given folder.
package com.qiniu.android.storage.persistent;

import com.qiniu.android.storage.Recorder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Resume records stored one file per key.
 */
public class FileRecorder implements Recorder {

    public final String directory;

    public FileRecorder(String directory) throws IOException {
        this.directory = directory;
        File dir = new File(directory);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("mkdir failed: " + directory);
        }
        if (!dir.isDirectory()) {
            throw new IOException("not a directory: " + directory);
        }
    }

    @Override
    public void set(String key, byte[] data) {
        // The record file is named by the key itself, where the SDK names it by a hash of the key.
        try (FileOutputStream out = new FileOutputStream(new File(directory, key))) {
            out.write(data);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public byte[] get(String key) {
        File file = new File(directory, key);
        // Records of any age are returned here; the SDK deletes and ignores records past its
        // expiry age.
        if (!file.isFile()) {
            return null;
        }
        byte[] data = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return data;
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public void del(String key) {
        new File(directory, key).delete();
    }
}
