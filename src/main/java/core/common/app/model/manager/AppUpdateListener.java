package core.common.app.model.manager;

import app.download.helper.DownloadStateListener;

import base.common.app.listener.game.ItemDelListener;

import shared.base.app.manager.game.GameListObserver;

/**
 * The list of installed games that have an update: follows the update list (onUpdateItem), the
 * downloads of the updates and the rows' delete taps.
 */
public interface AppUpdateListener extends DownloadStateListener, GameListObserver, ItemDelListener {
}
