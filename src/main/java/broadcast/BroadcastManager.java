/*
 * Delivers intents to receivers inside the process. Each receiver is stored with one filter, every
 * method locks the same instance, and sendBroadcast tests the intent against each filter in turn
 * and calls the matching receivers one by one.
 */
package broadcast;

import android.content.IIntentReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.RemoteException;

import java.util.LinkedHashMap;
import java.util.Map;

import app.crypto.Logger;

/** Broadcasts among guest apps: receivers registered with a filter get each broadcast that matches it. */
public class BroadcastManager {

    public static final Companion Companion = new Companion();

    private static final BroadcastManager INSTANCE = new BroadcastManager();

    /**
     * A LinkedHashMap keyed by receiver: registering a receiver a second time replaces its filter,
     * and delivery follows the order of first registration.
     */
    private final Map<IIntentReceiver, IntentFilter> receivers = new LinkedHashMap<>();

    public static final class Companion {
        public BroadcastManager getInstance() {
            return INSTANCE;
        }
    }

    public synchronized void registerReceiver(IntentFilter filter, IIntentReceiver receiver) {
        // A null filter or receiver is ignored without error.
        if (filter != null && receiver != null) {
            receivers.put(receiver, filter);
        }
    }

    public synchronized void unregisterReceiver(IIntentReceiver receiver) {
        receivers.remove(receiver);
    }

    public synchronized void sendBroadcast(Intent intent) {
        if (intent == null) {
            return;
        }
        // The lock is held through every delivery, so another thread cannot register or unregister
        // until all receivers have been called.
        for (Map.Entry<IIntentReceiver, IntentFilter> entry : receivers.entrySet()) {
            // IntentFilter.match gives a negative code when the intent does not match, so any
            // value of zero or more counts as a match.
            if (entry.getValue().match(intent.getAction(), intent.getType(), intent.getScheme(), intent.getData(), intent.getCategories(), "BroadcastManager") >= 0) {
                try {
                    // Sent as not ordered, not sticky and for user 0, with result code 0 and no
                    // data or extras.
                    entry.getKey().performReceive(intent, 0, null, null, false, false, 0);
                } catch (RemoteException e) {
                    // A failing receiver is logged, and the loop goes on to the rest.
                    Logger.error(e);
                }
            }
        }
    }
}
