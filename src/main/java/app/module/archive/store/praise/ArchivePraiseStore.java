/*
 * Keeps one boolean per share id in a private preferences file: addPraised writes true and
 * isPraised reads it, defaulting to false.
 */
package app.module.archive.store.praise;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalbera.lib.app.LibApplication;

/**
 * The shared archives this device has praised, by shareId, so a row cannot be praised twice.
 */
public class ArchivePraiseStore {

    private static final String SP_NAME = "ArchivePraiseStore";

    private static SharedPreferences preferences() {
        return LibApplication.instance.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static boolean isPraised(String shareId) {
        // A null or empty id is never stored and always reads as not praised.
        if (shareId == null || shareId.isEmpty()) {
            return false;
        }
        return preferences().getBoolean(shareId, false);
    }

    public static void addPraised(String shareId) {
        if (shareId == null || shareId.isEmpty()) {
            return;
        }
        // apply writes to disk in the background but updates memory at once, so an isPraised call
        // right after already sees true.
        preferences().edit().putBoolean(shareId, true).apply();
    }
}
