/*
 * Defines a two-method login result callback that can cross process boundaries through Android
 * Binder. Stub is the receiving side: onTransact reads the transaction code and calls onSuccess
 * for code 1 or onFailure for code 2 on the local implementation. Proxy is the sending side: each
 * call writes the interface token, sends the matching code over the remote binder, then reads back
 * any exception. asInterface chooses between them, returning the local object when the binder was
 * created by a Stub in this process and a Proxy otherwise. A process-wide default implementation,
 * settable once, receives Proxy calls that the remote side reports as unhandled.
 */
package login.callback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface OnLoginResult extends IInterface {
    void onFailure() throws RemoteException;

    void onSuccess() throws RemoteException;

    abstract class Stub extends Binder implements OnLoginResult {
        /**
         * Proxy writes this as the interface token and onTransact checks it with enforceInterface,
         * so both sides must share this exact string.
         */
        public static final String DESCRIPTOR = "com.dalbera.plugin.login.OnLoginResult";
        /**
         * Proxy and onTransact use the literal codes 1 and 2 rather than these constants, so
         * changing a constant here does not change either side.
         */
        public static final int TRANSACTION_onFailure = 2;
        public static final int TRANSACTION_onSuccess = 1;

        public static class Proxy implements OnLoginResult {
            /**
             * Shared by every Proxy; stays null until setDefaultImpl succeeds.
             */
            public static OnLoginResult sDefaultImpl;
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            @Override
            public void onFailure() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // transact returns false when the remote side did not handle the code; only
                    // then, and only if a default is set, the call goes to the default instead.
                    // Otherwise readException rethrows any exception the remote side wrote into
                    // the reply.
                    if (this.remote.transact(2, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().onFailure();
                } finally {
                    // Both parcels were taken from the pool and are returned in finally, even when
                    // transact or the default throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onSuccess() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (this.remote.transact(1, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().onSuccess();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public Stub() {
            // Registers this object under DESCRIPTOR so asInterface can find it as a local
            // interface.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. A binder from a Stub in this process returns itself from
         * queryLocalInterface, so calls skip parceling; any other binder is wrapped in a new
         * Proxy.
         */
        public static OnLoginResult asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            return (queryLocalInterface == null || !(queryLocalInterface instanceof OnLoginResult)) ? new Proxy(iBinder) : (OnLoginResult) queryLocalInterface;
        }

        public static OnLoginResult getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        public static boolean setDefaultImpl(OnLoginResult onLoginResult) {
            // Only the first non-null implementation is kept; a null argument or any later call
            // returns false and changes nothing.
            if (Proxy.sDefaultImpl != null || onLoginResult == null) {
                return false;
            }
            Proxy.sDefaultImpl = onLoginResult;
            return true;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
            // Codes 1 and 2 check the token, run the callback, then write the no-exception marker
            // that Proxy reads. Code 1598968902 answers with the descriptor string; any other code
            // goes to Binder's own handling.
            if (code != 1) {
                if (code == 2) {
                    parcel.enforceInterface(DESCRIPTOR);
                    onFailure();
                    reply.writeNoException();
                    return true;
                } else if (code != 1598968902) {
                    return super.onTransact(code, parcel, reply, flags);
                } else {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
            } else {
                parcel.enforceInterface(DESCRIPTOR);
                onSuccess();
                reply.writeNoException();
                return true;
            }
        }
    }

    /**
     * No-op implementation with no binder, suitable for setDefaultImpl.
     */
    class DefaultImpl implements OnLoginResult {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override 
        public void onFailure() throws RemoteException {
        }

        @Override
        public void onSuccess() throws RemoteException {
        }
    }
}
