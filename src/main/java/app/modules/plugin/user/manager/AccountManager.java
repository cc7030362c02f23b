package app.modules.plugin.user.manager;

import app.callback.StateListener;
import login.impl.UserManager2;

/**
 * Sign-in state registry of the user tab: its observers hear sign-in (1) and sign-out (0). The
 * state is the one {@link UserManager2} keeps, so they are its state listeners.
 */
public class AccountManager {

    private static volatile AccountManager instance;

    public static AccountManager getInstance() {
        if (instance == null) {
            synchronized (AccountManager.class) {
                if (instance == null) {
                    instance = new AccountManager();
                }
            }
        }
        return instance;
    }

    public void addObserver(StateListener observer) {
        UserManager2.getInstance().addListener(observer);
    }

    public void removeObserver(StateListener observer) {
        UserManager2.getInstance().removeListener(observer);
    }
}
