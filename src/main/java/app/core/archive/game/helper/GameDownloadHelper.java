package app.core.archive.game.helper;

import com.dalbera.archive.bean.ArchiveBean;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.module.archive.listener.OnArchiveActionListener;

/**
 * Tells the pages that follow a game's archives (by the game's package name) that one of them was
 * downloaded, handing over the archive itself, so a "my downloads" list can add it at the top.
 */
public class GameDownloadHelper {

    private static final GameDownloadHelper INSTANCE = new GameDownloadHelper();

    private final Map<String, List<OnArchiveActionListener>> listeners = new ConcurrentHashMap<>();

    public static GameDownloadHelper getInstance() {
        return INSTANCE;
    }

    public void addListener(String packageName, OnArchiveActionListener listener) {
        List<OnArchiveActionListener> list = listeners.get(packageName);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            listeners.put(packageName, list);
        }
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public void removeListener(String packageName, OnArchiveActionListener listener) {
        List<OnArchiveActionListener> list = listeners.get(packageName);
        if (list != null) {
            list.remove(listener);
        }
    }

    /**
     * An archive of the game was downloaded. Runs on the main thread.
     */
    public void notifyDownloaded(String packageName, ArchiveBean archive) {
        List<OnArchiveActionListener> list = listeners.get(packageName);
        if (list == null) {
            return;
        }
        for (OnArchiveActionListener listener : list) {
            listener.onArchiveDownSuccess(archive.getPrimaryKey(), archive);
        }
    }
}
