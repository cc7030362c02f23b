package app.home.view;

import app.bean.AdItem;
import app.presenter.ListPresenter;
import app.presenter.PagedListPresenter;

/**
 * Screen side of the server-fed home list (HomePage): its rows are ads, sections and games.
 */
public interface HomePageView extends ListPresenter, PagedListPresenter<AdItem> {
}
