package app.core.archive.game.helper;

import com.dalbera.archive.bean.ArchiveBean;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.module.archive.listener.OnArchiveActionListener;

/**
 * Tells the pages that follow a game's archives (by the game's package name) that an archive was
 * installed into the game, so their row of it refreshes.
 */
public class GameInstallHelper {

    private static final GameInstallHelper INSTANCE = new GameInstallHelper();

    private final Map<String, List<OnArchiveActionListener>> listeners = new ConcurrentHashMap<>();

    public static GameInstallHelper getInstance() {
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
     * The archive's save was written into the game. Runs on the main thread.
     */
    public void notifyInstalled(String packageName, ArchiveBean archive) {
        List<OnArchiveActionListener> list = listeners.get(packageName);
        if (list == null) {
            return;
        }
        for (OnArchiveActionListener listener : list) {
            listener.onArchiveDownSuccessById(archive.getPrimaryKey());
        }
    }
}
