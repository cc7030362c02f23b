package app.clean;

import java.util.List;

/**
 * Hears a scan of the cleaner, on the main thread.
 */
public interface ResultCallback<T> {

    /**
     * The scan ended (done or stopped) with what it found.
     */
    void onDataLoaded(List<T> data);

    /**
     * The scan just found this entry; used to show the scan's progress.
     */
    default void onItemClicked(T info) {
    }
}
