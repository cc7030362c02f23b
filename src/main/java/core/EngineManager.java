package core;

import android.os.RemoteException;

import app.crypto.Logger;
import ipc.IFozaActivityManager;
import lu.torrarix.foza.Framework.Impl.ScaleActivityManager;

/**
 * The engine's activity manager as the host's own process reaches it: ScaleActivityManager runs in
 * this process, so its binder is taken as it is.
 */
public class EngineManager {

    private static final EngineManager INSTANCE = new EngineManager();

    public static EngineManager getInstance() {
        return INSTANCE;
    }

    public IFozaActivityManager getService() {
        return ScaleActivityManager.Companion.getSActivityManagerImpl();
    }

    public void launchPackage(String pkg, String userName) {
        try {
            getService().launchPackageAsUser(pkg, userName);
        } catch (RemoteException e) {
            Logger.error(e);
        }
    }
}
