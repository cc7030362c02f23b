/*
 * Holds one shared map from a key to a label plus either a decoded icon or an icon file path,
 * created lazily by getInstance with double-checked locking.
 */
package app.apk.obb;

import android.graphics.drawable.Drawable;

import java.util.HashMap;

public class IconInfoCache {
    public static volatile IconInfoCache instance;

    public HashMap<String, CacheEntry> entries = new HashMap<>();

    public static IconInfoCache getInstance() {
        if (instance == null) {
            synchronized (IconInfoCache.class) {
                if (instance == null) {
                    instance = new IconInfoCache();
                }
            }
        }
        return instance;
    }

    /**
     * Each put builds a new entry and replaces any earlier one for the key, so a path stored by
     * putIconPath is dropped by a later putIcon, and the other way round.
     */
    public void putIcon(String key, String label, Drawable drawable) {
        CacheEntry iconCacheEntry = new CacheEntry();
        iconCacheEntry.icon = drawable;
        iconCacheEntry.label = label;
        this.entries.put(key, iconCacheEntry);
    }

    public void putIconPath(String key, String label, String iconPath) {
        CacheEntry cacheEntry = new CacheEntry();
        cacheEntry.iconPath = iconPath;
        cacheEntry.label = label;
        this.entries.put(key, cacheEntry);
    }

    public class CacheEntry {
        public String label;
        public Drawable icon;
        public String iconPath;

        public CacheEntry() {
        }
    }
}
