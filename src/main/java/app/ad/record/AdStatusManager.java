/*
 * Keeps an in-memory set of game ids for the whole process: markShown adds one, hasShown tests it
 * and clear drops it, so a cleared game can show its ad again.
 */
package app.ad.record;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Games whose download ad has been shown in this run, so the ad is not asked for twice.
 */
public class AdStatusManager {

    private static volatile AdStatusManager instance;

    /**
     * Wrapped by Collections.synchronizedSet, so the add, contains and remove calls need no
     * outside lock.
     */
    private final Set<String> shown = Collections.synchronizedSet(new HashSet<>());

    public static AdStatusManager getInstance() {
        if (instance == null) {
            synchronized (AdStatusManager.class) {
                if (instance == null) {
                    instance = new AdStatusManager();
                }
            }
        }
        return instance;
    }

    public void markShown(String gameId) {
        // Null or empty ids are never stored, and hasShown answers false for null.
        if (!TextUtils.isEmpty(gameId)) {
            shown.add(gameId);
        }
    }

    public boolean hasShown(String gameId) {
        return gameId != null && shown.contains(gameId);
    }

    public void clear(String gameId) {
        if (gameId != null) {
            shown.remove(gameId);
        }
    }
}
