package app.base.archive.mvp.view.archive;

import com.dalbera.archive.bean.ArchiveBean;

import app.presenter.PagedListPresenter;

/**
 * A paged list of shared archives (top or newest), filtered by archive type.
 */
public interface TkArchiveNewView extends PagedListPresenter<ArchiveBean> {
}
