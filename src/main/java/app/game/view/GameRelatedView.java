package app.game.view;

import app.game.callback.GameListCallback;

/**
 * View of a paged list of games related to one game (GameRelatedPresenter), e.g. its tools.
 */
public interface GameRelatedView extends GameListCallback {
}
