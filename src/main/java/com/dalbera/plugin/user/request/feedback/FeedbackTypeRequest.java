package com.dalbera.plugin.user.request.feedback;

import com.dalbera.plugin.user.bean.feedback.FeedbackTypeBean;

import lib.net.request.ObjectRequest;

/**
 * The kinds of feedback the form offers.
 */
public class FeedbackTypeRequest extends ObjectRequest<FeedbackTypeBean> {

    @Override
    public String getUrl() {
        return "feedback/type";
    }
}
