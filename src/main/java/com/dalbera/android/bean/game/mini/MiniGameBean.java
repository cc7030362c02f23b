package com.dalbera.android.bean.game.mini;

import com.alibaba.fastjson.annotation.JSONField;

import app.bean.AdItem;

/**
 * One mini game: an H5 page opened at url. The recently played list keeps these beans as JSON and
 * tells games apart by id.
 */
public class MiniGameBean extends AdItem {

    @JSONField(name = "id")
    public int id;

    @JSONField(name = "name")
    public String name;

    @JSONField(name = "icon")
    public String icon;

    @JSONField(name = "url")
    public String url;

    /**
     * How many times the game was opened; the top list shows it as the player count.
     */
    @JSONField(name = "clickNum")
    public int clickNum;

    @Override
    public String toString() {
        return "MiniGameBean{id=" + id + ", name='" + name + "', url='" + url + "', clickNum=" + clickNum + "}";
    }
}
