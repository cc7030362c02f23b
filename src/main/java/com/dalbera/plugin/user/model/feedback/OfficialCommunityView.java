package com.dalbera.plugin.user.model.feedback;

import com.dalbera.plugin.user.bean.feedback.OfficialCommunityItemBean;

import app.presenter.PagedListPresenter;

/**
 * The official community list (OfficialCommunityPresenter).
 */
public interface OfficialCommunityView extends PagedListPresenter<OfficialCommunityItemBean> {
}
