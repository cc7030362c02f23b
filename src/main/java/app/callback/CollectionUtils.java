package app.callback;

import com.dalbera.lib.bean.ArrayDataBean;

import app.bean.ResultBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Null-safe checks on lists, arrays and list responses, and listener dispatch over a list that
 * may hold nulls.
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    /**
     * Drops the null entries of items, then runs action on each remaining one. The action runs on a
     * copy, so it may add or remove listeners while the dispatch goes on.
     */
    public static <T> void forEachRemovingNulls(Collection<T> items, ItemAction<? super T> action) {
        if (items == null || action == null) {
            return;
        }
        List<T> snapshot;
        synchronized (items) {
            Iterator<T> iterator = items.iterator();
            while (iterator.hasNext()) {
                if (iterator.next() == null) {
                    iterator.remove();
                }
            }
            snapshot = new ArrayList<>(items);
        }
        for (T item : snapshot) {
            action.accept(item);
        }
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    /**
     * True when the response carries data: a non-empty list, a page with a non-empty list, or any
     * other non-null value.
     */
    public static boolean isNotEmpty(ResultBean<?> response) {
        if (response == null || response.data == null) {
            return false;
        }
        Object data = response.data;
        if (data instanceof Collection) {
            return !((Collection<?>) data).isEmpty();
        }
        if (data instanceof ArrayDataBean) {
            return isNotEmpty(((ArrayDataBean<?>) data).list);
        }
        return true;
    }

    /**
     * True when the response's data is a non-empty list.
     */
    public static boolean hasListData(ResultBean<? extends Collection<?>> response) {
        return response != null && isNotEmpty(response.data);
    }

    /**
     * True when the response's data is a page whose list is non-empty.
     */
    public static boolean hasPageData(ResultBean<? extends ArrayDataBean<?>> response) {
        return response != null && response.data != null && isNotEmpty(response.data.list);
    }

    public static int size(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }

    /**
     * The item at index, or null when the list is null or the index is out of range.
     */
    public static <T> T get(List<T> list, int index) {
        if (list == null || index < 0 || index >= list.size()) {
            return null;
        }
        return list.get(index);
    }

    /**
     * True when the array holds an element equal to value (null matches null).
     */
    public static <T> boolean contains(T[] array, T value) {
        if (array == null) {
            return false;
        }
        for (T item : array) {
            if (item == null ? value == null : item.equals(value)) {
                return true;
            }
        }
        return false;
    }
}
