/*
 * Adds nothing to the view-pager model it extends.
 */
package com.dalbera.android.model.user.collect;

import com.dalbera.lib.model.IViewPagerModel;

public interface UserGameCollectPagerModel extends IViewPagerModel
{
}
