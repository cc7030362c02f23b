package launcher;

import android.content.Intent;
import android.os.RemoteException;

import core.remote.constants.ActionNames;
import core.remote.constants.ExtraKeys;
import ipc.IProcessDispatcher;
import lu.torrarix.foza.Data.FozaTargetProcessInfo;

/** Hands a just-attached stub process the activity it was started for. */
public class ActivityLauncher {

    public static final Companion Companion = new Companion();

    private static final ActivityLauncher INSTANCE = new ActivityLauncher();

    public static final class Companion {
        public ActivityLauncher getInstance() {
            return INSTANCE;
        }
    }

    public void launch(Intent pending, IProcessDispatcher process, FozaTargetProcessInfo info, boolean show) throws RemoteException {
        Intent request = request(ActionNames.INSTANCE.getStartAction(), pending, info);
        request.putExtra(ExtraKeys.INSTANCE.getShowExtraKey(), show);
        process.handleRequest(request);
    }

    /** The request that hands a stub process the pending intent and its process info. */
    static Intent request(String action, Intent pending, FozaTargetProcessInfo info) {
        Intent request = new Intent(action);
        request.putExtra(ExtraKeys.INSTANCE.getIntentKey(), pending);
        request.putExtra(ExtraKeys.INSTANCE.getInfoKey(), info);
        return request;
    }
}
