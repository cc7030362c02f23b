package app.presenter;

import com.dalbera.lib.bean.ArrayDataBean;

import java.util.List;

import app.bean.ResultBean;

/**
 * The page flow between a paged presenter and its list screen: both sides implement it, the
 * presenter passing each step on to the screen.
 */
public interface PagedListPresenter<T> {

    /**
     * A page arrived; refresh is true when it starts the list anew.
     */
    void requestPage(ResultBean<ArrayDataBean<T>> result, boolean refresh);

    /**
     * A page failed; result.data holds the last known page counters.
     */
    void requestRefresh(ResultBean<ArrayDataBean<T>> result);

    /**
     * The page load is over, whatever its outcome.
     */
    void requestMore(ResultBean<ArrayDataBean<T>> result);

    void onRequestStart();

    void reset();

    List<T> getItems();

    /**
     * Asks for the page after the current one; only the presenter side acts on it.
     */
    default void loadNextPage() {
    }

    /**
     * Loads the list again from page 1; only the presenter side acts on it.
     */
    default void reload() {
    }

    /**
     * Jumps the list back to its first row; only the screen side acts on it.
     */
    default void scrollToFirst() {
    }
}
