/*
 * Pager model contract whose implementer is told when a game category request finishes or fails,
 * and which receives the category list result.
 */
package com.dalbera.android.model.home;

import com.dalbera.android.bean.game.category.GameCategoryNewItemBean;
import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.model.IViewPagerModel;

public interface HomeGamePagerModel extends IViewPagerModel
{

    void onRequestCategoryFinish();

    void onRequestCategoryFail();

    void setGameHomeCategoryResult(ArrayDataBean<GameCategoryNewItemBean> result);
}
