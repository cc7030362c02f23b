package app.core.main.page.game.web;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import app.settings.mod.recommend.aidl.ModRecommendListener;

/**
 * Meant to show the mods recommended for a package before the choice goes on, and to tell the
 * listener behind the binder when done. This build has no such page, so the listener is told at
 * once and the choice goes on.
 */
public class WindowTokenPage {

    public static void start(Context context, String packageName, IBinder binder) {
        ModRecommendListener listener = ModRecommendListener.Stub.asInterface(binder);
        if (listener == null) {
            return;
        }
        try {
            listener.onRecommendResult();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
