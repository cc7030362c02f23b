package app.account;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.callback.display.MessageDisplay;

/**
 * Registry of the pages told when the soft keyboard opens or closes. The keyboard watcher of an
 * activity ({@link app.item.CacheListener}) reports here, and each registered page hears it with
 * the keyboard's height.
 */
public class AccountManager {

    private static volatile AccountManager instance;

    private final List<MessageDisplay> listeners = new ArrayList<>();

    public static AccountManager getInstance() {
        if (instance == null) {
            synchronized (AccountManager.class) {
                if (instance == null) {
                    instance = new AccountManager();
                }
            }
        }
        return instance;
    }

    public synchronized void addListener(MessageDisplay listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeListener(MessageDisplay listener) {
        listeners.remove(listener);
    }

    /**
     * The keyboard of the context's window opened (with its height) or closed (height 0).
     */
    public void dispatch(Context context, boolean shown, int keyboardHeight) {
        List<MessageDisplay> targets;
        synchronized (this) {
            targets = new ArrayList<>(listeners);
        }
        for (MessageDisplay listener : targets) {
            listener.show(context, shown, keyboardHeight);
        }
    }
}
