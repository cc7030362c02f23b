package app.view;

import app.presenter.ListPresenter;

/**
 * Base of the view interfaces that presenters talk to. A screen's view interface extends it, so a
 * presenter holding the screen as a BaseView can still ask for the common screen steps (refresh,
 * loadMore, showLoading, ...), all of which have defaults in {@link ListPresenter}.
 */
public interface BaseView extends ListPresenter {
}
