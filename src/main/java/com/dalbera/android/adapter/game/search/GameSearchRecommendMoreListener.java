/*
 * Forwards title taps to GameSearchRecommendItemHolder.clickMore, which is package-private, so
 * this class has to stay in the same package.
 */
package com.dalbera.android.adapter.game.search;

import android.view.View;

/**
 * <p> 功能描述：GameSearchRecommendMoreListener。 </p>
 */
public class GameSearchRecommendMoreListener implements View.OnClickListener {
    private final GameSearchRecommendItemHolder holder;

    public GameSearchRecommendMoreListener(GameSearchRecommendItemHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        this.holder.clickMore();
    }
}
