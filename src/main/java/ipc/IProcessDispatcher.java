package ipc;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import lu.torrarix.foza.Data.FozaTargetProcessInfo;

/**
 * The binder a stub process hands the activity manager when it attaches: it takes its process entry,
 * then requests (start/stop/bind a guest component) as intents. Only the local side is written; the
 * cross-process proxy is what the device's binder gives.
 */
public interface IProcessDispatcher extends IInterface {

    void attachProcessInfo(FozaTargetProcessInfo info) throws RemoteException;

    /** Carries out a request; the reply holds its result extras. */
    Intent handleRequest(Intent request) throws RemoteException;

    void stop() throws RemoteException;

    abstract class Stub extends Binder implements IProcessDispatcher {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
