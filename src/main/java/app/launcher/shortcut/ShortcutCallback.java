package app.launcher.shortcut;

/**
 * Outcome of a pinned shortcut request (see ShortcutHelper#requestPinShortcut).
 */
public interface ShortcutCallback {

    /**
     * The launcher took the request, or the existing shortcut was updated.
     */
    void onSuccess(String shortcutId);

    /**
     * The launcher cannot pin shortcuts or refused the request.
     */
    void onFailure(String shortcutId);
}
