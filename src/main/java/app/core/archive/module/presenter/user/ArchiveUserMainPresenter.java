package app.core.archive.module.presenter.user;

import app.core.archive.module.view.user.IArchiveUserMainView;
import app.paging.BasePresenter;

/**
 * The user's archive page. It loads nothing itself: its lists (uploads, downloads, shares) are
 * pages that load their own rows.
 */
public class ArchiveUserMainPresenter extends BasePresenter<IArchiveUserMainView> {
}
