package app.donate.callback;

import app.presenter.ListPresenter;

/**
 * The donation screen that holds the ranking pages as tabs.
 */
public interface OrderDonateFragmentCallback extends ListPresenter {
}
