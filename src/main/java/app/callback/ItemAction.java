package app.callback;

/**
 * Action run on each element of a collection.
 */
public interface ItemAction<T> {

    void accept(T item);
}
