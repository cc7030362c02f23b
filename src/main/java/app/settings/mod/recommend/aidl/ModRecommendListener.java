/*
 * Binder interface with one callback, onRecommendResult, in the standard AIDL shape. Stub is the
 * receiving side, which unpacks transaction 1 and calls the method. Proxy is the calling side,
 * which packs the call into a Parcel and waits on the remote binder. NullListener does nothing.
 * asInterface returns the local Stub object in the same process and a Proxy otherwise.
 */
package app.settings.mod.recommend.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ModRecommendListener extends IInterface {
    void onRecommendResult() throws RemoteException;

    public static abstract class Stub extends Binder implements ModRecommendListener {
        /**
         * Proxy writes this as the interface token and onTransact checks it with enforceInterface,
         * so caller and receiver must use the same string or the call is rejected.
         */
        public static final String DESCRIPTOR = "com.dalbera.lib.settings.mod.OnChoieModsRecommendResultListener";
        public static final int TRANSACTION_onRecommendResult = 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ModRecommendListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && (iin instanceof ModRecommendListener)) {
                return (ModRecommendListener) iin;
            }
            return new Proxy(obj);
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Code 1 runs the callback, IBinder.INTERFACE_TRANSACTION (1598968902) replies with
            // the descriptor, and any other code goes to Binder's default handling.
            if (code != 1) {
                if (code != 1598968902) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString(DESCRIPTOR);
                return true;
            }
            data.enforceInterface(DESCRIPTOR);
            onRecommendResult();
            reply.writeNoException();
            return true;
        }

        public static class Proxy implements ModRecommendListener {
            public IBinder mRemote;
            public static ModRecommendListener sDefaultImpl;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            @Override // app.settings.mod.recommend.aidl.ModRecommendListener
            public void onRecommendResult() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Flags 0 make this a two-way call that waits for the reply; readException
                    // rethrows an exception the receiver reported.
                    boolean _status = this.mRemote.transact(1, _data, _reply, 0);
                    // If the remote side did not handle the code and a default implementation is
                    // set, the call runs locally on that implementation instead.
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onRecommendResult();
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Only the first non-null implementation is stored; later calls return false and change
         * nothing.
         */
        public static boolean setDefaultImpl(ModRecommendListener impl) {
            if (Proxy.sDefaultImpl == null && impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static ModRecommendListener getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    public static class NullListener implements ModRecommendListener {
        @Override // android.os.IInterface
        public IBinder asBinder() {
            return null;
        }

        @Override // app.settings.mod.recommend.aidl.ModRecommendListener
        public void onRecommendResult() throws RemoteException {
        }
    }
}
