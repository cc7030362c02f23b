package app.settings;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface through which the game search page reports the chosen game to the page that
 * opened it (which may live in another process): its id, version code and name, package name,
 * icon address and name. Both sides must use the same DESCRIPTOR.
 */
public interface AppChooserCallback extends IInterface {

    void onGameSelected(String id, int versionCode, String versionName, String packageName, String iconUrl, String name)
            throws RemoteException;

    /**
     * Receiving side. asInterface returns the object itself in its own process and a proxy
     * elsewhere.
     */
    abstract class Stub extends Binder implements AppChooserCallback {

        public static final String DESCRIPTOR = "app.settings.AppChooserCallback";

        public static final int TRANSACTION_onGameSelected = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static AppChooserCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof AppChooserCallback) {
                return (AppChooserCallback) local;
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
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onGameSelected:
                    data.enforceInterface(DESCRIPTOR);
                    onGameSelected(data.readString(), data.readInt(), data.readString(), data.readString(),
                            data.readString(), data.readString());
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Sending side: writes the entry into a parcel and calls the remote binder.
         */
        public static class Proxy implements AppChooserCallback {

            public final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onGameSelected(String id, int versionCode, String versionName, String packageName, String iconUrl,
                                       String name) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(id);
                    data.writeInt(versionCode);
                    data.writeString(versionName);
                    data.writeString(packageName);
                    data.writeString(iconUrl);
                    data.writeString(name);
                    remote.transact(TRANSACTION_onGameSelected, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
