/*
 * Hands a tap on the non-editable search bar to the presenter's onSearchClick; the listener does
 * no searching itself.
 */
package com.dalbera.android.fragment.main;

import android.view.View;

public class GameSearchClickListener implements View.OnClickListener {

    private final HomeGamePagerFragment fragment;

    public GameSearchClickListener(HomeGamePagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.mIPresenterImp.onSearchClick();
    }
}
