package com.dalbera.lib.js.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Download state of a game told to a web page: game id and package, the status flags of
 * DownloadFileBean with the button text for them, and the bytes done of the total.
 */
public class DownloadStatusBean {

    @JSONField(name = "id")
    public String id;

    @JSONField(name = "packageName")
    public String packageName;

    @JSONField(name = "status")
    public int status;

    @JSONField(name = "statusStr")
    public String statusStr;

    @JSONField(name = "progress")
    public long progress;

    @JSONField(name = "total")
    public long total;
}
