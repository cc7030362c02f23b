package com.dalbera.lib.bean.setting;

import java.io.File;

/**
 * One file to upload, with its MD5 and the key and token the server handed out for it.
 */
public class UploadItemBean {
    public File file;
    public String md5;
    public String fileKey;
    public String token;
}
