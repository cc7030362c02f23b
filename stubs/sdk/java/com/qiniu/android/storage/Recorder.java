// Stand-in for the Qiniu upload SDK (com.qiniu.android.storage.Recorder).
package com.qiniu.android.storage;

/**
 * Keeps the progress records of resumable uploads.
 */
public interface Recorder {
    void set(String key, byte[] data);

    byte[] get(String key);

    void del(String key);
}
