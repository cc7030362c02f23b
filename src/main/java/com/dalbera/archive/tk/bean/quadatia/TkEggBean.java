package com.dalbera.archive.tk.bean.quadatia;

import com.alibaba.fastjson.annotation.JSONField;

import app.bean.AdItem;

/**
 * One easter egg of the game: a picture and the text that tells it.
 */
public class TkEggBean extends AdItem {

    @JSONField(name = "image")
    public String image = "";

    @JSONField(name = "eggContent")
    public String eggContent = "";
}
