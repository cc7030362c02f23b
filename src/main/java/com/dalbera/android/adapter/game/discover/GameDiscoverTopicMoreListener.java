/*
 * Forwards title taps to the holder's package-private clickMore, so this class has to stay in the
 * same package.
 */
package com.dalbera.android.adapter.game.discover;

import android.view.View;

/**
 * <p> 功能描述：专题分区的跳转点击监听器 </p>
 */
public class GameDiscoverTopicMoreListener implements View.OnClickListener {

    private final GameDiscoverTopicHolder holder;

    public GameDiscoverTopicMoreListener(GameDiscoverTopicHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        this.holder.clickMore();
    }
}
