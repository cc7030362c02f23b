package app.base.archive.mvp.view.archive;

import com.dalbera.archive.bean.ArchiveBean;

import app.presenter.PagedListPresenter;

/**
 * A paged list of the shared archives that match the typed keyword.
 */
public interface TkArchiveSearchView extends PagedListPresenter<ArchiveBean> {
}
