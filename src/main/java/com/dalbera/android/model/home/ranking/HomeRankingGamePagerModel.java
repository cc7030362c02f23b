/*
 * Declares no members and only inherits the view-pager model contract.
 */
package com.dalbera.android.model.home.ranking;

import com.dalbera.lib.model.IViewPagerModel;

public interface HomeRankingGamePagerModel extends IViewPagerModel
{
}
