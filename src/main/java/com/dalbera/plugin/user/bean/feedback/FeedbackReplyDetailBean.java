/*
 * Pairs a feedback issue with its reply, each parsed from the nested JSON objects "issue" and
 * "reply".
 */
package com.dalbera.plugin.user.bean.feedback;

import com.alibaba.fastjson.annotation.JSONField;

import app.bean.AdItem;

public class FeedbackReplyDetailBean extends AdItem {

    @JSONField(name = "issue")
    public FeedbackReplyDetailIssueBean issue;
    @JSONField(name = "reply")
    public FeedbackReplyDetailReplyBean reply;
}
