package login.contract;

import app.presenter.ListPresenter;

/**
 * A screen that asks the server for a verification code and then submits it.
 */
public interface AccountCountdownView extends ListPresenter {
}
