package app.home.view;

import app.presenter.ListPresenter;

/**
 * Screen side of the home tab (HomeFragment) for its presenter; the tab asks nothing beyond the
 * common screen calls.
 */
public interface HomeFragmentView extends ListPresenter {
}
