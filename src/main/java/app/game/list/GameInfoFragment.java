/*
 * An empty ListPresenter subclass whose view type is PagerListener.
 */
package app.game.list;

import app.paging.ListPresenter;
import app.presenter.PagerListener;

public class GameInfoFragment extends ListPresenter<PagerListener> {
}
