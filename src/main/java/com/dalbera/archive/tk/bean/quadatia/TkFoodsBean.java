package com.dalbera.archive.tk.bean.quadatia;

import com.alibaba.fastjson.annotation.JSONField;

import app.bean.AdItem;

/**
 * One recipe of the encyclopedia: its picture and name, and how it is made.
 */
public class TkFoodsBean extends AdItem {

    @JSONField(name = "image")
    public String image = "";

    @JSONField(name = "name")
    public String name = "";

    @JSONField(name = "description")
    public String description = "";
}
