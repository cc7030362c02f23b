// Stand-in for the Qiniu upload SDK (com.qiniu.android.storage.UpCancellationSignal).
package com.qiniu.android.storage;

/**
 * Asked during an upload whether it should stop.
 */
public interface UpCancellationSignal {
    boolean isCancelled();
}
