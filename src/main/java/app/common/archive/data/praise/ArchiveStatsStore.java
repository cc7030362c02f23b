package app.common.archive.data.praise;

import com.dalbera.lib.app.LibApplication;

import app.crypto.BasePreferences;

/**
 * Praise counts of shared archives as last known on this device, by shareId. A praise sent from
 * here raises the count before the next list reply does, so lists read the larger of the two.
 */
public class ArchiveStatsStore extends BasePreferences {

    private static ArchiveStatsStore instance;

    public static synchronized ArchiveStatsStore getInstance() {
        if (instance == null) {
            instance = new ArchiveStatsStore();
            instance.init(LibApplication.instance);
        }
        return instance;
    }

    /**
     * The stored count, or the count from the server when it is larger or nothing is stored.
     */
    public int getCount(String shareId, int serverCount) {
        if (shareId == null || shareId.isEmpty()) {
            return serverCount;
        }
        return Math.max(serverCount, getPreferences().getInt(shareId, 0));
    }

    public void putZanCount(String shareId, int count) {
        if (shareId == null || shareId.isEmpty()) {
            return;
        }
        getPreferences().edit().putInt(shareId, count).apply();
    }
}
