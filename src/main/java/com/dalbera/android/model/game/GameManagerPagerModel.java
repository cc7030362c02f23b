package com.dalbera.android.model.game;

import com.dalbera.lib.model.IViewPagerModel;

import shared.base.app.listener.GameStateListener;
import shared.base.app.manager.game.GameListObserver;

/**
 * Combines the pager model with game-state and game-list callbacks, so one implementer receives
 * all three.
 */
public interface GameManagerPagerModel extends IViewPagerModel, GameStateListener, GameListObserver
{
}
