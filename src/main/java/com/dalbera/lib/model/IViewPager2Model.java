/*
 * Combines loading-view, page-change, pager and typed item-click callbacks into one contract for a
 * paged view whose items are of type T.
 */
package com.dalbera.lib.model;

import androidx.viewpager.widget.ViewPager;

import app.lib.core.listener.IPagerListener;
import common.base.core.listener.OnItemClickListener;
import common.lib.core.view.LoadingView;

public interface IViewPager2Model<T> extends LoadingView, ViewPager.OnPageChangeListener, IPagerListener, OnItemClickListener<T> {
}
