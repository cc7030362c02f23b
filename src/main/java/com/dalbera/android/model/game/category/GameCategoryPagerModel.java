/*
 * Adds two callbacks to the view-pager model: one receives a tag id, two count strings and a
 * GameSortFilter list, and one signals load failure.
 */
package com.dalbera.android.model.game.category;

import com.dalbera.lib.model.IViewPagerModel;

import app.data.config.filter.GameSortFilter;

import java.util.List;

public interface GameCategoryPagerModel extends IViewPagerModel
{
    void setCategoryInfo(String tagId, String gameCount, String oldCount, List<GameSortFilter> categoryInfoList);

    void showLoadFail();
}
