/*
 * Relays a tap on the ranking screen's non-editable search bar to its presenter, casting the
 * fragment's presenter field to HomeRankPagerPresenter to call onSearchClick.
 */
package com.dalbera.android.fragment.main;

import android.view.View;

import app.core.client.presenter.home.HomeRankPagerPresenter;

public class RankSearchClickListener implements View.OnClickListener {

    private final HomeRankPagerFragment fragment;

    public RankSearchClickListener(HomeRankPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((HomeRankPagerPresenter) this.fragment.mIPresenterImp).
                onSearchClick();
    }
}
