package com.dalbera.lib.model;

import androidx.viewpager.widget.ViewPager;

import app.lib.core.listener.IPagerListener;
import app.lib.core.model.IBaseModel;

/**
 * Pager model contract without item clicks: base model, page change callbacks and IPagerListener.
 */
public interface IViewPagerModel extends IBaseModel, ViewPager.OnPageChangeListener, IPagerListener {
}
