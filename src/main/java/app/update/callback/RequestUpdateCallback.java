package app.update.callback;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import app.presenter.PagedListPresenter;

/**
 * View of the page shown after an update request was sent (RecommendGamesPage): the recommended
 * games, or the failed state when they cannot be loaded.
 */
public interface RequestUpdateCallback extends PagedListPresenter<GameInfoAndTagBean> {

    /**
     * The recommended games could not be loaded.
     */
    void onLoadFailed();
}
