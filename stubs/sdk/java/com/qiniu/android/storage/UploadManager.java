// Stand-in for the Qiniu upload SDK (com.qiniu.android.storage.UploadManager): the storage
// service cannot be reached from here. An upload checks its arguments as the SDK does and then
// ends with a network error; nothing is sent.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import java.io.File;

/**
 * Puts files into the storage service.
 */
public class UploadManager {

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
            info = new ResponseInfo(ResponseInfo.NetworkError, "storage service not reachable");
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                completionHandler.complete(key, info, null);
            }
        });
    }
}
