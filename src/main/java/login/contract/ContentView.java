package login.contract;

import app.presenter.ListPresenter;

/**
 * The page that shows an item handed over in "playmods_data" before reporting back.
 */
public interface ContentView extends ListPresenter {
}
