package com.dalbera.plugin.user.presenter.feedback;

import com.dalbera.plugin.user.bean.feedback.OfficialCommunityItemBean;
import com.dalbera.plugin.user.model.feedback.OfficialCommunityView;
import com.dalbera.plugin.user.request.feedback.OfficialCommunityRequest;

import app.paging.PagedPresenter;

/**
 * Loads the official communities, all in one list.
 */
public class OfficialCommunityPresenter extends PagedPresenter<OfficialCommunityView, OfficialCommunityItemBean> {

    @Override
    public void loadData() {
        sendRequest(new OfficialCommunityRequest(), listCallback);
    }
}
