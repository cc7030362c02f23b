/*
 * Singleton reached through Companion.getInstance(); launch builds, through
 * ActivityLauncher.request, a provider-action request carrying the pending intent and process
 * info, and hands it to the stub process's dispatcher.
 */
package launcher;

import android.content.Intent;
import android.os.RemoteException;

import core.remote.constants.ActionNames;
import ipc.IProcessDispatcher;
import lu.torrarix.foza.Data.FozaTargetProcessInfo;

/** Hands a just-attached stub process the provider it was started for. */
public class ProviderLauncher {

    public static final Companion Companion = new Companion();

    private static final ProviderLauncher INSTANCE = new ProviderLauncher();

    public static final class Companion {
        public ProviderLauncher getInstance() {
            return INSTANCE;
        }
    }

    public void launch(Intent pending, IProcessDispatcher process, FozaTargetProcessInfo info) throws RemoteException {
        // The reply intent is ignored; a RemoteException from the dispatcher reaches the caller.
        process.handleRequest(ActivityLauncher.request(ActionNames.INSTANCE.getProviderAction(), pending, info));
    }
}
