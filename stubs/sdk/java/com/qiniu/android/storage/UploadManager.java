// Stand-in for the Qiniu upload SDK (com.qiniu.android.storage.UploadManager): the storage
// service cannot be reached from here. An upload checks its arguments as the SDK does, then
// stores the file's bytes under its key in BUCKET, a folder the stub server serves, and succeeds.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Puts files into the storage service.
 */
public class UploadManager {

    /**
     * Stands in for the storage bucket: each upload is the file BUCKET/key.
     */
    public static final File BUCKET = new File(System.getProperty("java.io.tmpdir"), "qiniu-bucket");

    public final Configuration config;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public UploadManager() {
        this(new Configuration.Builder().build());
    }

    public UploadManager(Configuration config) {
        this.config = config;
    }

    /**
     * The completion handler is called on the main thread.
     */
    public void put(File file, String key, String token, UpCompletionHandler completionHandler, UploadOptions options) {
        final ResponseInfo info;
        if (file == null || !file.exists()) {
            info = new ResponseInfo(ResponseInfo.InvalidFile, "file does not exist");
        } else if (file.length() == 0) {
            info = new ResponseInfo(ResponseInfo.ZeroSizeFile, "file is empty");
        } else if (token == null || token.isEmpty()) {
            info = new ResponseInfo(ResponseInfo.InvalidToken, "invalid token");
        } else if (options != null && options.cancellationSignal != null && options.cancellationSignal.isCancelled()) {
            info = new ResponseInfo(ResponseInfo.Cancelled, "cancelled by user");
        } else {
            info = store(file, key);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                completionHandler.complete(key, info, null);
            }
        });
    }

    private static ResponseInfo store(File file, String key) {
        try {
            File target = new File(BUCKET, key);
            target.getParentFile().mkdirs();
            File temp = File.createTempFile("upload", null, target.getParentFile());
            Files.copy(file.toPath(), temp.toPath(), StandardCopyOption.REPLACE_EXISTING);
            Files.move(temp.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return new ResponseInfo(200, null);
        } catch (IOException e) {
            return new ResponseInfo(ResponseInfo.NetworkError, String.valueOf(e));
        }
    }
}
