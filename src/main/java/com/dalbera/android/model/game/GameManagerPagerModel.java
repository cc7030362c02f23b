/*
 * Combines the view-pager model with download-state and game-list observer callbacks in one type,
 * declaring nothing new.
 */
package com.dalbera.android.model.game;

import com.dalbera.lib.model.IViewPagerModel;

import app.download.helper.DownloadStateListener;
import shared.base.app.manager.game.GameListObserver;

public interface GameManagerPagerModel extends IViewPagerModel, DownloadStateListener, GameListObserver
{
}
