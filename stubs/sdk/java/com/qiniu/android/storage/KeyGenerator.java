// Stand-in for the Qiniu upload SDK (com.qiniu.android.storage.KeyGenerator).
package com.qiniu.android.storage;

import java.io.File;

/**
 * Names the resume record of an upload.
 */
public interface KeyGenerator {
    String gen(String key, File file);
}
