package app.update.callback;

import app.game.callback.GameListCallback;

/**
 * View of the recommended-update page (VersionDetailPage): the paged game list of the app whose
 * update was asked for.
 */
public interface UpdateCallback extends GameListCallback {
}
