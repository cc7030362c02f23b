package com.dalbera.archive.tk.bean.quadatia;

import com.alibaba.fastjson.annotation.JSONField;

import app.bean.AdItem;

/**
 * One item of the encyclopedia: its picture and name, and where it is found.
 */
public class TkGoodsBean extends AdItem {

    @JSONField(name = "image")
    public String image = "";

    @JSONField(name = "name")
    public String name = "";

    @JSONField(name = "description")
    public String description = "";
}
