/*
 * Combines loading-view, page-change and pager callbacks into one contract, with no item-click
 * callback.
 */
package com.dalbera.lib.model;

import androidx.viewpager.widget.ViewPager;

import app.lib.core.listener.IPagerListener;
import common.lib.core.view.LoadingView;

public interface IViewPagerModel extends LoadingView, ViewPager.OnPageChangeListener, IPagerListener {
}
