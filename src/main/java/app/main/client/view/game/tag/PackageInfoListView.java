package app.main.client.view.game.tag;

import app.game.callback.GameListCallback;

/**
 * View of the PackageInfoList presenter: a paged list of games.
 */
public interface PackageInfoListView extends GameListCallback {
}
