package app.core.client.contract.game.detail;

import com.dalbera.lib.bean.game.VersionInfo;

import app.presenter.PagedListPresenter;

/**
 * View of the update history of a game (GameVersionListPresenter): its versions, newest first,
 * each with its log.
 */
public interface UpdateLogCallback extends PagedListPresenter<VersionInfo> {
}
