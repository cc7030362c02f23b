package login.contract;

import app.presenter.ListPresenter;

/**
 * A sign-in screen as its presenter sees it: the account steps and the sign-in outcome.
 */
public interface CodeVerifyView extends ListPresenter {

    /**
     * The account and password were taken for sign-in.
     */
    void onAccountSubmitted(String account, String pwd);

    /**
     * The server accepted the sign-in.
     */
    void onVerified();

    void onLoginSucceeded();

    /**
     * A provider sign-in failed or was cancelled.
     */
    void onLoginFailed();
}
