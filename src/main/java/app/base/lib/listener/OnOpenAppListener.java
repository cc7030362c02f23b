package app.base.lib.listener;

import android.content.Context;

import app.callback.ActionHandler;
import app.crypto.FileUtils;

/**
 * Opening an installed game from its download button (LibApplication.createGameView): a listener
 * that intercepts the opening opens it its own way; otherwise the game is started and onOpenApp
 * follows.
 */
public interface OnOpenAppListener extends ActionHandler {

    /**
     * @return true when the listener opened the app itself
     */
    boolean interceptOpenApp(Context context, String packageName);

    void onOpenApp(Context context, String packageName);

    @Override
    default void onOpen(Context context, String packageName) {
        if (!interceptOpenApp(context, packageName)) {
            FileUtils.openApp(context, packageName);
            onOpenApp(context, packageName);
        }
    }

    @Override
    default void onStartDownload(Context context, String packageName) {
    }
}
