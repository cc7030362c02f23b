/*
 * Names the view-pager model contract for this screen without adding members.
 */
package com.dalbera.android.model.settings;

import com.dalbera.lib.model.IViewPagerModel;

public interface PictureViewModel extends IViewPagerModel
{
}
