package app.main.client.view.game.tag;

import app.game.callback.GameListCallback;

/**
 * View of the PackageInfoRemoteList presenter: a paged list of games.
 */
public interface PackageInfoRemoteView extends GameListCallback {
}
