package common.base.archive.ui.view.user;

import com.dalbera.archive.bean.ArchiveBean;

import app.callback.StateListener;
import app.presenter.PagedListPresenter;

/**
 * The user's uploaded archives: a paged list whose header turns into a sign-in button while the
 * user is signed out.
 */
public interface ArchiveUploadView extends PagedListPresenter<ArchiveBean>, StateListener {

    /**
     * 1 signed in; any other value signed out.
     */
    void loginStatus(int status);

    @Override
    default void onStateChanged(int state) {
        loginStatus(state);
    }
}
