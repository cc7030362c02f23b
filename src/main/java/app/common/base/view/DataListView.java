package app.common.base.view;

import com.dalbera.lib.bean.ArrayDataBean;

import java.util.List;

import app.bean.ResultBean;
import app.presenter.PagedListPresenter;

/**
 * The list side of an old-style paged screen (com.dalbera.lib.fragment RecycleFragment and
 * BaseRecycleFragment). It is the older form of {@link PagedListPresenter}: the page steps a
 * {@link app.paging.PagedPresenter} sends reach the screen's own methods.
 */
public interface DataListView<T> extends PagedListPresenter<T> {

    /**
     * The list the screen's adapter shows.
     */
    List<T> getBeanList();

    /**
     * A page arrived; cache is true when it came from a cache rather than the server.
     */
    void onRequestSuccess(ResultBean<ArrayDataBean<T>> result, boolean cache);

    void onRequestFail(ResultBean<ArrayDataBean<T>> result);

    /**
     * The page load is over, whatever its outcome.
     */
    void onRequestFinish(ResultBean<ArrayDataBean<T>> result);

    void notifyDataSetChanged();

    @Override
    default void requestPage(ResultBean<ArrayDataBean<T>> result, boolean refresh) {
        // Pages handed on by the presenter come from the server.
        onRequestSuccess(result, false);
    }

    @Override
    default void requestRefresh(ResultBean<ArrayDataBean<T>> result) {
        onRequestFail(result);
    }

    @Override
    default void requestMore(ResultBean<ArrayDataBean<T>> result) {
        onRequestFinish(result);
    }

    @Override
    default void reset() {
        notifyDataSetChanged();
    }

    @Override
    default List<T> getItems() {
        return getBeanList();
    }
}
