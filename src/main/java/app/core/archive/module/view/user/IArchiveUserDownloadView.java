package app.core.archive.module.view.user;

import com.dalbera.archive.bean.ArchiveBean;

import app.callback.StateListener;
import app.presenter.PagedListPresenter;

/**
 * The user's downloaded archives: a paged list that follows the sign-in state and drops the
 * archives the user deletes.
 */
public interface IArchiveUserDownloadView extends PagedListPresenter<ArchiveBean>, StateListener {

    /**
     * 1 signed in; any other value signed out.
     */
    void loginStatus(int status);

    void onArchiveDelSuccess(ArchiveBean archive);

    @Override
    default void onStateChanged(int state) {
        loginStatus(state);
    }
}
