/*
 * Article category parsed from JSON, holding an id and a display name on top of AdItem.
 */
package com.dalbera.lib.article.bean;

import com.alibaba.fastjson.annotation.JSONField;

import app.bean.AdItem;

public class ArticleCategoryBean extends AdItem
{

    @JSONField(name = "id")
    public String id;

    @JSONField(name = "name")
    public String name;

}
