/*
 * Opens the detail screen for the game shown in a vertical list row, passing the game id as a
 * string; clicks are ignored while the holder's mT is null.
 */
package com.dalbera.android.adapter.game;

import android.view.View;

import com.dalbera.android.bean.game.GameInfoAndTagBean;

import app.navigate.DetailNavigator;

public class GameItemClickListener implements View.OnClickListener {

    protected final GameItemVerticalHolder holder;

    public GameItemClickListener(GameItemVerticalHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (holder.mT == null) {
            return;
        }
        String id = String.valueOf(((GameInfoAndTagBean) holder.mT).getGame().id);
        DetailNavigator.openDetailById(holder.getContext(), id);
    }
}
