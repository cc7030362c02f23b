/*
 * Inherits every GameCategoryPagerModel callback unchanged and adds no members.
 */
package com.dalbera.android.model.game.search;

import com.dalbera.android.model.game.category.GameCategoryPagerModel;

public interface GameSearchResultPagerModel extends GameCategoryPagerModel
{
}
