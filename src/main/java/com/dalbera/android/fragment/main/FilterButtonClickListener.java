/*
 * Makes one button toggle the sort menu: a click hides the filter-by layout while it is visible,
 * and otherwise opens it.
 */
package com.dalbera.android.fragment.main;

import android.view.View;

public class FilterButtonClickListener implements View.OnClickListener {

    private final HomeGamePagerFragment fragment;

    public FilterButtonClickListener(HomeGamePagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.mGameCategoryFilterByLayout.getVisibility() == View.VISIBLE) {
            fragment.mGameCategoryFilterByLayout.hide();
        }
        else {
            // selectSort is given whether the filter bar currently orders by release time, so the
            // opened menu marks the sort already in effect.
            fragment.mGameCategoryFilterByLayout.selectSort(fragment.mGameCategoryFilterLayout
                    .isOrderByReleaseTime());
        }

    }
}
