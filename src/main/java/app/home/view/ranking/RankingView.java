package app.home.view.ranking;

import app.game.callback.GameListCallback;

/**
 * Screen side of one ranked game list (RankingPage).
 */
public interface RankingView extends GameListCallback {
}
