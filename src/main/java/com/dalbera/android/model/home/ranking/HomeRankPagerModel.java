/*
 * Marker type: the view-pager model contract with nothing added.
 */
package com.dalbera.android.model.home.ranking;

import com.dalbera.lib.model.IViewPagerModel;

public interface HomeRankPagerModel extends IViewPagerModel
{
}
