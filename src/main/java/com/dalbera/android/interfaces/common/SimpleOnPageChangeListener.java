/*
 * Implements all three ViewPager page-change callbacks as empty methods, so a subclass overrides
 * only the ones it needs.
 */
package com.dalbera.android.interfaces.common;

import androidx.viewpager.widget.ViewPager;

public class SimpleOnPageChangeListener implements ViewPager.OnPageChangeListener
{
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {

    }
    @Override
    public void onPageSelected(int position)
    {

    }
    @Override
    public void onPageScrollStateChanged(int state)
    {

    }
}
