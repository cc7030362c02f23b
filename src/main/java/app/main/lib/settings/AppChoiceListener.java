/*
 * Carries one string across a binder: Proxy writes the interface token and the package name into a
 * parcel and transacts, and Stub.onTransact checks the token, reads the string and calls
 * onAppChosen on the receiving object. asInterface picks between the receiver itself and a new
 * Proxy wrapping the binder it was given.
 */
package app.main.lib.settings;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface through which the app chooser reports the chosen app (its package name) to the
 * page that opened it, which may live in another process. Both sides must use the same
 * DESCRIPTOR.
 */
public interface AppChoiceListener extends IInterface {

    void onAppChosen(String packageName) throws RemoteException;

    /**
     * Receiving side. asInterface returns the object itself in its own process and a proxy
     * elsewhere.
     */
    abstract class Stub extends Binder implements AppChoiceListener {

        public static final String DESCRIPTOR = "app.main.lib.settings.AppChoiceListener";

        /**
         * The one call code; Proxy sends it and onTransact matches it, so both sides must agree on
         * it.
         */
        public static final int TRANSACTION_onAppChosen = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            // Registers this object under DESCRIPTOR, which is what lets queryLocalInterface in
            // asInterface find it when caller and receiver share a process.
            attachInterface(this, DESCRIPTOR);
        }

        public static AppChoiceListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof AppChoiceListener) {
                return (AppChoiceListener) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the framework's descriptor query with DESCRIPTOR.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onAppChosen:
                    // Checks the token that Proxy writes first, so a parcel meant for another
                    // interface is stopped before the string is read.
                    data.enforceInterface(DESCRIPTOR);
                    onAppChosen(data.readString());
                    // Marks the reply as error-free, which is what Proxy's readException reads
                    // back.
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Sending side: calls the remote binder.
         */
        public static class Proxy implements AppChoiceListener {

            public final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onAppChosen(String packageName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(packageName);
                    remote.transact(TRANSACTION_onAppChosen, data, reply, 0);
                    // Rethrows on this side an exception the receiver wrote into the reply; after
                    // writeNoException it returns normally.
                    reply.readException();
                } finally {
                    // Both parcels came from the pool through obtain and go back in finally, even
                    // when transact throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
