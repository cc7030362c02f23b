package app.base.archive.manager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import core.common.app.listener.ArchiveActionListener;

/**
 * Tells the archive pages that registered here that an archive changed on another page: it was
 * put into the game (ArchiveUseHelper). Their rows for that archive refresh.
 */
public class ArchiveListenerManager {

    private static final ArchiveListenerManager INSTANCE = new ArchiveListenerManager();

    private final List<ArchiveActionListener> listeners = new CopyOnWriteArrayList<>();

    public static ArchiveListenerManager getInstance() {
        return INSTANCE;
    }

    public void addListener(ArchiveActionListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ArchiveActionListener listener) {
        listeners.remove(listener);
    }

    /**
     * key is the changed archive's primary key. Runs on the main thread.
     */
    public void notifyChanged(String key) {
        for (ArchiveActionListener listener : listeners) {
            listener.onPraise(key);
        }
    }
}
