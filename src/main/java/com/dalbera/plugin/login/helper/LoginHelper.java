package com.dalbera.plugin.login.helper;

/**
 * The action waiting for the user to sign in on the sign-in page: it runs once the sign-in
 * succeeds, and is dropped when the user leaves the page instead.
 */
public class LoginHelper {

    private static volatile LoginHelper instance;

    private Runnable pendingAction;

    public static LoginHelper getInstance() {
        if (instance == null) {
            synchronized (LoginHelper.class) {
                if (instance == null) {
                    instance = new LoginHelper();
                }
            }
        }
        return instance;
    }

    public synchronized void setPendingAction(Runnable action) {
        pendingAction = action;
    }

    /**
     * Runs the waiting action, if any, once.
     */
    public void onLoginSuccess() {
        Runnable action;
        synchronized (this) {
            action = pendingAction;
            pendingAction = null;
        }
        if (action != null) {
            action.run();
        }
    }

    public synchronized void cancelLogin() {
        pendingAction = null;
    }
}
