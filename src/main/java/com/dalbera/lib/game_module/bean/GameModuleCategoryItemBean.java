/*
 * JSON-bound category entry holding an id and a display name, mapped by fastjson using the field
 * names given.
 */
package com.dalbera.lib.game_module.bean;

import com.alibaba.fastjson.annotation.JSONField;

import app.bean.AdItem;

public class GameModuleCategoryItemBean extends AdItem {

    @JSONField(name = "id")
    public String id;

    @JSONField(name = "name")
    public String name;

}
