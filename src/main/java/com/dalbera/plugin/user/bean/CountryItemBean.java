/*
 * Country entry read by fastjson from the JSON keys "code" and "name"; isSelect and mBaseNewHolder
 * are runtime-only and are left out when serializing.
 */
package com.dalbera.plugin.user.bean;

import com.alibaba.fastjson.annotation.JSONField;

import app.bean.AdItem;
import app.recycler.ItemViewHolder;

public class CountryItemBean extends AdItem {

    @JSONField(name = "code")
    public String id;
    @JSONField(name = "name")
    public String name;
    @JSONField(serialize = false)
    public boolean isSelect;
    @JSONField(serialize = false)
    public ItemViewHolder mBaseNewHolder;

    /**
     * The holder map key is the country code, so two entries with the same code share one key.
     */
    @Override
    public String getHolderMapKey() {
        return id;
    }

}
