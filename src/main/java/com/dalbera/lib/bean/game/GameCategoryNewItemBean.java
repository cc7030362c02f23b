/*
 * Game category parsed from JSON that can be converted into an AdBean.
 */
package com.dalbera.lib.bean.game;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.android.bean.ad.AdBean;

import app.bean.AdItem;

/**
 * 新游戏分类实体
 */
public class GameCategoryNewItemBean extends AdItem
{

    /**
     * 图标
     */
    @JSONField(name = "icon")
    public String icon = "";

    /**
     * 分类ID
     */
    @JSONField(name = "id")
    public int id = 0;

    /**
     * 分类名称
     */
    @JSONField(name = "name")
    public String name = "";

    /**
     * 类型
     */
    @JSONField(name = "type")
    public String type;

    /**
     * Copies name and type and turns the int id into a string, so id 12 becomes objId "12"; icon
     * is not carried over.
     */
    public AdBean buildAdBean() {
        AdBean bean = new AdBean();
        bean.name = name;
        bean.type = type;
        bean.objId = String.valueOf(id);
        return bean;
    }

}
