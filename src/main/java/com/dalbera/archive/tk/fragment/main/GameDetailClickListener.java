/*
 * Opens the detail page for the loaded game when its icon is tapped, passing the game id as a
 * string. Clicks before the config bean or its gameInfo is loaded do nothing.
 */
package com.dalbera.archive.tk.fragment.main;

import android.view.View;

import app.navigate.DetailNavigator;

public class GameDetailClickListener implements View.OnClickListener {
    private final TkMainFragment mainFragment;
    public GameDetailClickListener(TkMainFragment fragment){
        this.mainFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (mainFragment.mMainBean == null) {
            return;
        }
        if (mainFragment.mMainBean.gameInfo == null) {
            return;
        }
        DetailNavigator.openDetailById(mainFragment.mContext, String.valueOf(mainFragment.mMainBean.gameInfo.id));
    }
}
