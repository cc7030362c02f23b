/*
 * A JSON holder for a game category; GameInfoAndTagBean uses its name as the tag text when a game
 * has no tags.
 */
package com.dalbera.android.bean.game.category;

import com.alibaba.fastjson.annotation.JSONField;

import app.bean.AdItem;

public class GameCategoryNewItemBean extends AdItem {
    @JSONField(name = "id")
    public int id = 0;
    @JSONField(name = "name")
    public String name = "";
    @JSONField(name = "icon")
    public String icon = "";
    @JSONField(name = "type")
    public String type;
}
