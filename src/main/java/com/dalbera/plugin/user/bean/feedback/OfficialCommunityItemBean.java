package com.dalbera.plugin.user.bean.feedback;

import com.alibaba.fastjson.annotation.JSONField;

import app.bean.AdItem;

/**
 * An official community of the app (forum, group, page): its icon, name and address.
 */
public class OfficialCommunityItemBean extends AdItem {

    @JSONField(name = "icon")
    public String icon;

    @JSONField(name = "name")
    public String name;

    @JSONField(name = "url")
    public String url;
}
