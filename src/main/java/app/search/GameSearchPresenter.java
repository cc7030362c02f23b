/*
 * Binds GameSearchView to the base presenter behaviour, adding nothing of its own.
 */
package app.search;

import app.paging.BasePresenter;
import app.search.ui.GameSearchView;

public class GameSearchPresenter extends BasePresenter<GameSearchView> {

}
