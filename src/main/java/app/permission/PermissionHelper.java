/*
 * Defines a two-method binder interface with its receiving and sending sides. A PermissionCallback
 * subclass implements onGranted and onDenied and is handed over as an IBinder. The other side
 * wraps that binder with asInterface and calls the methods. Across processes, the Proxy turns each
 * call into a transaction, and onTransact decodes it back into the call. DESCRIPTOR and the
 * transaction codes must match on both sides.
 */
package app.permission;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface through which a permission page tells the code that asked whether the
 * permissions were granted. Both sides must use the same DESCRIPTOR.
 */
public interface PermissionHelper extends IInterface {

    void onGranted() throws RemoteException;

    void onDenied() throws RemoteException;

    /**
     * Receiving side. asInterface returns the object itself in its own process and a proxy
     * elsewhere.
     */
    abstract class PermissionCallback extends Binder implements PermissionHelper {

        public static final String DESCRIPTOR = "app.permission.PermissionHelper";

        /**
         * Codes start at FIRST_CALL_TRANSACTION because lower values belong to the framework; each
         * code's meaning must match on both sides.
         */
        public static final int TRANSACTION_onGranted = IBinder.FIRST_CALL_TRANSACTION;
        public static final int TRANSACTION_onDenied = IBinder.FIRST_CALL_TRANSACTION + 1;

        public PermissionCallback() {
            // Registering the descriptor lets queryLocalInterface on this binder return the object
            // itself in the same process.
            attachInterface(this, DESCRIPTOR);
        }

        public static PermissionHelper asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // In the same process this is the callback object, so calls run directly with no
            // parcels; otherwise local is null and a Proxy wraps the binder.
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof PermissionHelper) {
                return (PermissionHelper) local;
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
                // Answers the framework's query for the interface descriptor.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onGranted:
                    // Checks the token the proxy wrote and throws on a mismatch before the method
                    // runs.
                    data.enforceInterface(DESCRIPTOR);
                    onGranted();
                    // Marks the reply as successful, which the proxy's readException checks.
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onDenied:
                    data.enforceInterface(DESCRIPTOR);
                    onDenied();
                    reply.writeNoException();
                    return true;
                // Any other code goes to Binder, which handles the framework's own codes.
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Sending side: calls the remote binder.
         */
        public static class Proxy implements PermissionHelper {

            public final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onGranted() throws RemoteException {
                call(TRANSACTION_onGranted);
            }

            @Override
            public void onDenied() throws RemoteException {
                call(TRANSACTION_onDenied);
            }

            /**
             * Writes the token, sends the code synchronously with flags 0, waits for the reply and
             * rethrows any exception it carries; both parcels are recycled even when transact
             * throws.
             */
            private void call(int code) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
