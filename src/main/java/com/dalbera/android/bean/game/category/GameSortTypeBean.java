/*
 * JSON row that maps the "title" key to name and the "id" key to id, usable wherever an AdItem is.
 */
package com.dalbera.android.bean.game.category;

import com.alibaba.fastjson.annotation.JSONField;

import app.bean.AdItem;

public class GameSortTypeBean extends AdItem {

    @JSONField(name = "title")
    public String name;

    @JSONField(name = "id")
    public String id;

}
