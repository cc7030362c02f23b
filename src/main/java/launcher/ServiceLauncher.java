package launcher;

import android.content.Intent;
import android.os.RemoteException;

import core.remote.constants.ActionNames;
import core.remote.constants.ExtraKeys;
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
        Intent request = new Intent(ActionNames.INSTANCE.getStartServiceAction());
        request.putExtra(ExtraKeys.INSTANCE.getIntentKey(), pending);
        request.putExtra(ExtraKeys.INSTANCE.getInfoKey(), info);
        process.handleRequest(request);
    }
}
