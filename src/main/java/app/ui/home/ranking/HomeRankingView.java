package app.ui.home.ranking;

import app.game.callback.GameListCallback;
import app.view.BaseView;

/**
 * One ranking list (HomeRankingPresenter): a paged game list; refresh() is asked for when no
 * ranking is chosen, so there is nothing to load.
 */
public interface HomeRankingView extends GameListCallback, BaseView {
}
