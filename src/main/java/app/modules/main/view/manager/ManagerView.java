package app.modules.main.view.manager;

import app.callback.StateListener;
import app.config.callback.InviteListener;
import app.download.helper.DownloadStateListener;
import app.listener.GameInfoListener;
import app.modules.plugin.user.manager.AccountManager;
import app.presenter.ListPresenter;
import login.impl.UserManager2;

/**
 * The user tab as its presenter and the managers it observes see it: the profile header, the
 * badge (downloads and waiting games), the invite row and the theme label.
 */
public interface ManagerView extends ListPresenter, UserManager2.UserObserver, StateListener,
        GameInfoListener, DownloadStateListener, InviteListener {

    /**
     * Shows the invite row when true.
     */
    void setSignedInVisible(boolean visible);

    /**
     * 1 (signed in) reloads the tab's data; any other value redraws the profile header.
     */
    void refreshOnTab(int from);

    /**
     * 0 normal, 1 dark, 2 follow the system.
     */
    void applyThemeMode(int mode);

    /**
     * Sign-in state from {@link AccountManager}.
     */
    @Override
    default void onStateChanged(int state) {
        refreshOnTab(state);
    }

    /**
     * Invite switch from the server: the invite row shows while it is on.
     */
    @Override
    default void onEnableFlagChanged(boolean enabledFlag) {
        setSignedInVisible(enabledFlag);
    }

    /**
     * Stops hearing user and sign-in changes.
     */
    default void release() {
        UserManager2.getInstance().removeObserver(this);
        AccountManager.getInstance().removeObserver(this);
    }
}
