/*
 * Rank pager model type that adds nothing to IViewPagerModel.
 */
package com.dalbera.android.model.home;

import com.dalbera.lib.model.IViewPagerModel;

public interface HomeRankPagerModel extends IViewPagerModel
{
}
