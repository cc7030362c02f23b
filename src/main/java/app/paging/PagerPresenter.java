package app.paging;

import java.util.ArrayList;
import java.util.List;

import app.presenter.PageListener;

/**
 * Presenter of a pager of items (a banner of T): it keeps the items and the current index, and
 * tells the screen (a {@link PageListener}) when the index changes.
 */
public class PagerPresenter<T, V> extends BasePresenter<V> {

    public final List<T> items = new ArrayList<>();
    public int currentIndex;

    public void setItems(List<T> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
    }

    public List<T> getItems() {
        return items;
    }

    public int getCount() {
        return items.size();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int index) {
        this.currentIndex = index;
    }

    /**
     * Tells the screen the current index.
     */
    public void notifyIndexChanged() {
        if (view instanceof PageListener) {
            ((PageListener<?>) view).onIndexChanged(currentIndex);
        }
    }
}
