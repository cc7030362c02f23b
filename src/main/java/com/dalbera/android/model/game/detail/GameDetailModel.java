package com.dalbera.android.model.game.detail;

import com.dalbera.lib.model.IViewPagerModel;

import shared.base.app.bean.game.GameDetailInfo;
import app.bean.ResultBean;

/**
 * Receives both outcomes of the detail request as the raw ResultBean, plus changes to the follow
 * state.
 */
public interface GameDetailModel extends IViewPagerModel
{

    void onSuccess(ResultBean<GameDetailInfo> response);

    void onFailure(ResultBean<GameDetailInfo> response);

    void onGameFollowChange(boolean needFollow);

}
