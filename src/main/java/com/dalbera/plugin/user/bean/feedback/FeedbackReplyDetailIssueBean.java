/*
 * Issue side of a feedback reply detail: the type name, the description text and a list of image
 * strings, each parsed from its same-named JSON key.
 */
package com.dalbera.plugin.user.bean.feedback;

import com.alibaba.fastjson.annotation.JSONField;

import app.bean.AdItem;

import java.util.List;

public class FeedbackReplyDetailIssueBean extends AdItem {

    @JSONField(name = "typeName")
    public String typeName;
    @JSONField(name = "description")
    public String description;
    @JSONField(name = "imageList")
    public List<String> imageList;
}
