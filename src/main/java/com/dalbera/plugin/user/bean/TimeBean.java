/*
 * Item holding a title parsed from JSON "title", empty by default, and a display color that is
 * never serialized.
 */
package com.dalbera.plugin.user.bean;

import com.alibaba.fastjson.annotation.JSONField;

import app.bean.AdItem;

public class TimeBean extends AdItem {

    @JSONField(name = "title")
    public String title = "";
    @JSONField(serialize = false)
    public int color = 0x26222222;

}
