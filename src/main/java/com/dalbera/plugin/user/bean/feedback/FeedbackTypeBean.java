package com.dalbera.plugin.user.bean.feedback;

import com.alibaba.fastjson.annotation.JSONField;

import app.bean.AdItem;

/**
 * A kind of feedback the form offers (a bug, a wrong file, a request...), as the server lists it.
 */
public class FeedbackTypeBean extends AdItem {

    @JSONField(name = "id")
    public int id;

    @JSONField(name = "name")
    public String name;
}
