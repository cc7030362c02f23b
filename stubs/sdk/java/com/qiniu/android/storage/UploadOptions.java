// Stand-in for the Qiniu upload SDK (com.qiniu.android.storage.UploadOptions).
package com.qiniu.android.storage;

import java.util.HashMap;
import java.util.Map;

/**
 * Per-upload options: extra parameters, MIME type, CRC check, progress and cancel hooks.
 */
public class UploadOptions {

    public final Map<String, String> params;
    public final String mimeType;
    public final boolean checkCrc;
    public final UpProgressHandler progressHandler;
    public final UpCancellationSignal cancellationSignal;

    public UploadOptions(Map<String, String> params, String mimeType, boolean checkCrc,
                         UpProgressHandler progressHandler, UpCancellationSignal cancellationSignal) {
        this.params = params == null ? new HashMap<>() : params;
        this.mimeType = mimeType;
        this.checkCrc = checkCrc;
        this.progressHandler = progressHandler;
        this.cancellationSignal = cancellationSignal;
    }
}
