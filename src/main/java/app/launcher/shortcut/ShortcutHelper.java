package app.launcher.shortcut;

import android.content.Context;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

import java.util.Collections;
import java.util.List;

/**
 * Pins launcher shortcuts. Reached through {@code ShortcutHelper.Companion.getInstance()}.
 */
public class ShortcutHelper {

    public static final Companion Companion = new Companion();

    /**
     * Holder of the shared instance.
     */
    public static final class Companion {

        private static volatile ShortcutHelper instance;

        private Companion() {
        }

        public ShortcutHelper getInstance() {
            if (instance == null) {
                synchronized (ShortcutHelper.class) {
                    if (instance == null) {
                        instance = new ShortcutHelper();
                    }
                }
            }
            return instance;
        }
    }

    /**
     * Whether the launcher already shows a pinned shortcut with this id.
     */
    public boolean isPinned(Context context, String shortcutId) {
        List<ShortcutInfoCompat> pinned = ShortcutManagerCompat.getShortcuts(context, ShortcutManagerCompat.FLAG_MATCH_PINNED);
        for (ShortcutInfoCompat info : pinned) {
            if (shortcutId.equals(info.getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Asks the launcher to pin the shortcut.
     *
     * @param updateIfExists a shortcut already pinned under the same id gets the new label, icon
     *                       and intent instead of a second request
     * @param createIfMissing whether to ask for a shortcut that is not pinned yet
     */
    public void requestPinShortcut(Context context, ShortcutInfoCompat info, boolean updateIfExists,
                                   boolean createIfMissing, ShortcutCallback callback) {
        String shortcutId = info.getId();
        if (isPinned(context, shortcutId)) {
            boolean updated = updateIfExists && ShortcutManagerCompat.updateShortcuts(context, Collections.singletonList(info));
            if (callback != null) {
                if (updated) {
                    callback.onSuccess(shortcutId);
                } else {
                    callback.onFailure(shortcutId);
                }
            }
            return;
        }
        boolean requested = createIfMissing
                && ShortcutManagerCompat.isRequestPinShortcutSupported(context)
                && ShortcutManagerCompat.requestPinShortcut(context, info, null);
        if (callback != null) {
            if (requested) {
                callback.onSuccess(shortcutId);
            } else {
                callback.onFailure(shortcutId);
            }
        }
    }
}
