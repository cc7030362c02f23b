/*
 * Forwards clicks on the toolbar's navigation button to the owning TitleFragment's
 * onNavigationOnClick handler.
 */
package com.dalbera.lib.fragment;

import android.view.View;

public class NavigationClickListener implements View.OnClickListener
{
    private final TitleFragment fragment;

    public NavigationClickListener(TitleFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onNavigationOnClick();
    }
}
