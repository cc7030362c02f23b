/*
 * Runs when a client's connection binder dies. It unlinks itself so it does not fire again, clears
 * the shared linked flag, then removes every binding triple whose first element is that binder,
 * compared by identity.
 */
package lu.torrarix.foza.Framework.FoxWannaBeWealthy;

import android.os.IBinder;

import java.util.Iterator;

import kotlin.Triple;
import kotlin.jvm.internal.Ref;

/** Drops a client's service bindings from the store when the client's connection binder dies. */
public class BindingDeathRecipient implements IBinder.DeathRecipient {

    private final IBinder binder;
    private final FozaActivityManagerStore store;
    private final Ref.BooleanRef linked;

    public BindingDeathRecipient(IBinder binder, FozaActivityManagerStore store, Ref.BooleanRef linked) {
        this.binder = binder;
        this.store = store;
        this.linked = linked;
    }

    @Override
    public void binderDied() {
        binder.unlinkToDeath(this, 0);
        linked.element = false;
        // Locks the shared list so this removal cannot race other threads that iterate over the
        // bindings or add to them.
        synchronized (store.fozaServiceBindingRef) {
            Iterator<Triple<IBinder, Integer, Integer>> it = store.fozaServiceBindingRef.iterator();
            while (it.hasNext()) {
                if (it.next().getFirst() == binder) {
                    it.remove();
                }
            }
        }
    }
}
