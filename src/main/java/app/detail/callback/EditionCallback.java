package app.detail.callback;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import app.presenter.PagedListPresenter;

/**
 * View of the versions tab of a game (GameInfoPresenter): the paged list of its other versions.
 */
public interface EditionCallback extends PagedListPresenter<GameInfoAndTagBean> {
}
