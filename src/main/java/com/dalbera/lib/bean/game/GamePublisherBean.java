/*
 * Publisher reference parsed from JSON; the JSON id is kept as a string in publisherId.
 */
package com.dalbera.lib.bean.game;

import com.alibaba.fastjson.annotation.JSONField;

import app.bean.AdItem;

public class GamePublisherBean extends AdItem
{

    /**
     * 开发商ID
     */
    @JSONField(name = "id")
    public String publisherId = "";

    /**
     * 开发商名称
     */
    @JSONField(name = "name")
    public String name = "";

}
