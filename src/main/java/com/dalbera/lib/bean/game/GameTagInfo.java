/*
 * Game tag holding an id and a name, either parsed from JSON or created from a name alone, and
 * convertible into a tag-typed AdBean.
 */
package com.dalbera.lib.bean.game;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.android.bean.ad.AdBean;

import app.bean.AdItem;

public class GameTagInfo extends AdItem
{

    public static final String CODE_CATEGORY = "category";

    /**
     * 标签ID
     */
    @JSONField(name = "id")
    public int id = 0;

    /**
     * 标签名称
     */
    @JSONField(name = "name")
    public String name = "";

    /**
     * Leaves id at 0, which buildAdBean turns into objId "0".
     */
    public GameTagInfo(String name) {
        this.name = name;
    }

    public GameTagInfo() {
        super();
    }

    public AdBean buildAdBean() {
        AdBean bean = new AdBean();
        bean.setTagType();
        bean.name = name;
        bean.objId = String.valueOf(id);
        return bean;
    }

}
