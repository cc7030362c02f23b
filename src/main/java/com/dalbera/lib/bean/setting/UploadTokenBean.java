/*
 * Carries a file key and an upload token, each read from a JSON key of the same name.
 */
package com.dalbera.lib.bean.setting;

import com.alibaba.fastjson.annotation.JSONField;

import app.bean.AdItem;

public class UploadTokenBean extends AdItem {
    @JSONField(name = "fileKey")
    public String fileKey = "";
    @JSONField(name = "token")
    public String token = "";
}
