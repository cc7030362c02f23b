package com.dalbera.android.model.game.detail;

import com.dalbera.lib.model.IViewPagerModel;

import shared.base.app.bean.game.GameDetailInfo;
import shared.base.lib.net.HttpResponse;

/**
 * Receives both outcomes of the detail request as the raw HttpResponse, plus changes to the follow
 * state.
 */
public interface GameDetailModel extends IViewPagerModel
{

    void onSuccess(HttpResponse<GameDetailInfo> response);

    void onFailure(HttpResponse<GameDetailInfo> response);

    void onGameFollowChange(boolean needFollow);

}
