package app.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Registry of listeners that a manager tells about its changes. The list is guarded by its own
 * lock, which is what app.callback.CollectionUtils.forEachRemovingNulls takes while it copies it
 * for a dispatch. The several add/remove names are the ones callers use; each pair does the same.
 */
public class BaseManager<T> {

    protected final List<T> listeners = new ArrayList<>();

    /**
     * Whether a listener can still be told: not null, and not an activity that is going away.
     */
    public static boolean isValid(Object listener) {
        if (listener == null) {
            return false;
        }
        if (listener instanceof Activity) {
            Activity activity = (Activity) listener;
            return !activity.isFinishing();
        }
        return true;
    }

    /**
     * Adds the listener once; a null or an already added listener is ignored.
     */
    public void register(T listener) {
        if (listener == null) {
            return;
        }
        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public void unregister(T listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    public void addListener(T listener) {
        register(listener);
    }

    public void removeListener(T listener) {
        unregister(listener);
    }

    public void registerListener(T listener) {
        register(listener);
    }

    public void unregisterListener(T listener) {
        unregister(listener);
    }

    public void addObserver(T listener) {
        register(listener);
    }

    public void removeObserver(T listener) {
        unregister(listener);
    }

    /**
     * A copy of the registered listeners.
     */
    public List<T> getListeners() {
        synchronized (listeners) {
            return new ArrayList<>(listeners);
        }
    }
}
