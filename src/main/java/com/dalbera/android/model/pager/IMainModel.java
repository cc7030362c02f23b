/*
 * Main pager model type that adds nothing to IViewPagerModel.
 */
package com.dalbera.android.model.pager;

import com.dalbera.lib.model.IViewPagerModel;

public interface IMainModel extends IViewPagerModel
{
}
