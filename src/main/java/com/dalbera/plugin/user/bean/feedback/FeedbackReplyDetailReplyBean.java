/*
 * Reply side of a feedback reply detail: the reply text, the reply time as a long and a list of
 * image strings, each parsed from its same-named JSON key.
 */
package com.dalbera.plugin.user.bean.feedback;

import com.alibaba.fastjson.annotation.JSONField;

import app.bean.AdItem;

import java.util.List;

public class FeedbackReplyDetailReplyBean extends AdItem {

    @JSONField(name = "content")
    public String content;
    @JSONField(name = "replyTime")
    public long replyTime;
    @JSONField(name = "imageList")
    public List<String> imageList;
}
