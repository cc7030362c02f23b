/*
 * Forwards a click to the fragment's showDlgHomeGameCategory, passing the clicked view so the
 * category dialog anchors to it.
 */
package com.dalbera.android.fragment.main;

import android.view.View;

public class CategoryDialogClickListener implements View.OnClickListener {

    private final HomeGamePagerFragment fragment;

    public CategoryDialogClickListener(HomeGamePagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showDlgHomeGameCategory(v);
    }
}
