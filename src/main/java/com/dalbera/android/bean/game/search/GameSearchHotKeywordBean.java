/*
 * Holds one hot-search keyword for game search, with a display name and a numeric type; isHot and
 * isNew compare that type to TYPE_HOT (1) and TYPE_NEW (2), so the default 0 matches neither.
 */
package com.dalbera.android.bean.game.search;

import com.alibaba.fastjson.annotation.JSONField;

import app.bean.AdItem;

public class GameSearchHotKeywordBean extends AdItem {
    public static final int TYPE_HOT = 1;
    public static final int TYPE_NEW = 2;


    @JSONField(name = "name")
    public String name = "";

    @JSONField(name = "type")
    public int type = 0;

    public boolean isHot() {
        return TYPE_HOT == type;
    }

    public boolean isNew() {
        return TYPE_NEW == type;
    }
}
