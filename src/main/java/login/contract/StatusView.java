package login.contract;

import app.presenter.ListPresenter;

/**
 * The page that runs a provider's sign-in (Facebook, Twitter, Google); it shows nothing itself.
 */
public interface StatusView extends ListPresenter {
}
