/*
 * Singleton reached through Companion.getInstance(); launch builds, through
 * ActivityLauncher.request, a start-service request carrying the pending intent and process info,
 * and hands it to the stub process's dispatcher.
 */
package launcher;

import android.content.Intent;
import android.os.RemoteException;

import core.remote.constants.ActionNames;
import ipc.IProcessDispatcher;
import lu.torrarix.foza.Data.FozaTargetProcessInfo;

/** Hands a just-attached stub process the service it was started for. */
public class ServiceLauncher {

    public static final Companion Companion = new Companion();

    private static final ServiceLauncher INSTANCE = new ServiceLauncher();

    public static final class Companion {
        public ServiceLauncher getInstance() {
            return INSTANCE;
        }
    }

    public void launch(Intent pending, IProcessDispatcher process, FozaTargetProcessInfo info) throws RemoteException {
        // The reply intent is ignored; a RemoteException from the dispatcher reaches the caller.
        process.handleRequest(ActivityLauncher.request(ActionNames.INSTANCE.getStartServiceAction(), pending, info));
    }
}
