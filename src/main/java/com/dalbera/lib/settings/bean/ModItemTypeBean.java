/*
 * Maps the JSON keys id and name for the items that SelectModGridLayout displays.
 */
package com.dalbera.lib.settings.bean;

import com.alibaba.fastjson.annotation.JSONField;

import app.bean.AdItem;

public class ModItemTypeBean extends AdItem {
    @JSONField(name = "id")
    public int id;
    @JSONField(name = "name")
    public String name;
}
