package com.dalbera.lib.js.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A time from a web page to format, in milliseconds since the epoch.
 */
public class TimeBean {

    @JSONField(name = "time")
    public long time;
}
