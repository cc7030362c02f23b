package app.callback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * Binder interface that returns the paths picked in the photo picker to the screen that opened
 * it, which may live in another process. Both sides must use the same DESCRIPTOR.
 */
public interface PhotoCallback extends IInterface {

    void onSelected(List<String> paths) throws RemoteException;

    /**
     * Receiving side. asInterface returns the object itself in its own process and a proxy
     * elsewhere.
     */
    abstract class Stub extends Binder implements PhotoCallback {

        public static final String DESCRIPTOR = "app.callback.PhotoCallback";

        public static final int TRANSACTION_onSelected = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static PhotoCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof PhotoCallback) {
                return (PhotoCallback) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onSelected:
                    data.enforceInterface(DESCRIPTOR);
                    onSelected(data.createStringArrayList());
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Sending side: writes the paths into a parcel and calls the remote binder.
         */
        public static class Proxy implements PhotoCallback {

            public final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onSelected(List<String> paths) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStringList(paths);
                    remote.transact(TRANSACTION_onSelected, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
