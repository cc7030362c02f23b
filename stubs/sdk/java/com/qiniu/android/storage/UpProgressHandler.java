// Stand-in for the Qiniu upload SDK (com.qiniu.android.storage.UpProgressHandler).
package com.qiniu.android.storage;

/**
 * Hears the fraction (0..1) of an upload that is done.
 */
public interface UpProgressHandler {
    void progress(String key, double percent);
}
