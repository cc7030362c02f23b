package com.dalbera.plugin.user.request.feedback;

import com.dalbera.plugin.user.bean.feedback.OfficialCommunityItemBean;

import lib.net.request.ObjectRequest;

/**
 * The app's official communities (forums, groups, pages).
 */
public class OfficialCommunityRequest extends ObjectRequest<OfficialCommunityItemBean> {

    @Override
    public String getUrl() {
        return "feedback/officialCommunity";
    }
}
