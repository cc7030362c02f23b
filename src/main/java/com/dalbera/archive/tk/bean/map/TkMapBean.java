package com.dalbera.archive.tk.bean.map;

import com.alibaba.fastjson.annotation.JSONField;

import app.bean.AdItem;

/**
 * One map of the game: its picture and its name.
 */
public class TkMapBean extends AdItem {

    @JSONField(name = "url")
    public String url = "";

    @JSONField(name = "name")
    public String name = "";
}
