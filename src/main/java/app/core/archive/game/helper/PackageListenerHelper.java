/*
 * Maps a package name to its listeners. GameDownloadHelper and GameInstallHelper reach the
 * listeners of one package through listenersOf.
 */
package app.core.archive.game.helper;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.module.archive.listener.OnArchiveActionListener;

/**
 * The pages that follow a game's archives, by the game's package name.
 */
public class PackageListenerHelper {

    private final Map<String, List<OnArchiveActionListener>> listeners = new ConcurrentHashMap<>();

    public void addListener(String packageName, OnArchiveActionListener listener) {
        // A package's list is made when its first listener is added. A listener already in the
        // list is not added again, so it hears each event once.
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

    protected List<OnArchiveActionListener> listenersOf(String packageName) {
        List<OnArchiveActionListener> list = listeners.get(packageName);
        // Returns the live CopyOnWriteArrayList, which iterates over a snapshot, so a listener may
        // remove itself while being notified. An unknown package gives an empty list.
        return list == null ? Collections.<OnArchiveActionListener>emptyList() : list;
    }
}
