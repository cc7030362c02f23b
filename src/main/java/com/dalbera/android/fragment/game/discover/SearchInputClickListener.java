/*
 * Opens the game search screen by calling startGameSearchActivity on the discover fragment when
 * the toolbar search box is tapped.
 */
package com.dalbera.android.fragment.game.discover;

import android.view.View;

public class SearchInputClickListener implements View.OnClickListener {
    public final GameDiscoverFragment fragment;

    public SearchInputClickListener(GameDiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.startGameSearchActivity();
    }
}
