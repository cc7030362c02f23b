/*
 * JSON-mapped report type with an id and a display name, defaulting to 0 and "" when the fields
 * are absent.
 */
package com.dalbera.android.bean.game;

import com.alibaba.fastjson.annotation.JSONField;

import app.bean.AdItem;

public class DetailReportTypeBean extends AdItem {

    @JSONField(name = "id")
    public int id = 0;

    @JSONField(name = "name")
    public String name = "";

}
