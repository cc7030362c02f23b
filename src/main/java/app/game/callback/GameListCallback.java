package app.game.callback;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import app.presenter.PagedListPresenter;

/**
 * View side of the paged game list presenters (GameInfoListBase and its subclasses): the page flow
 * of {@link PagedListPresenter} plus single-row changes. The row hooks have no effect unless the
 * list screen overrides them.
 */
public interface GameListCallback extends PagedListPresenter<GameInfoAndTagBean> {

    /**
     * A game row was bound to its holder.
     */
    default void onBindItem(GameInfoAndTagBean bean) {
    }

    /**
     * Puts a row at the index.
     */
    default void addItem(GameInfoAndTagBean bean, int index) {
    }

    /**
     * The same as {@link #addItem}, under the name some lists use.
     */
    default void insertItem(GameInfoAndTagBean bean, int index) {
        addItem(bean, index);
    }

    /**
     * Takes the row of the game out of the list.
     */
    default void removeItem(GameInfoAndTagBean bean) {
    }
}
