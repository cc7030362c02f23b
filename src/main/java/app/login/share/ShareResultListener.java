/*
 * Lets one process receive a share-result callback from another over Android Binder.
 * ShareResultStub.asInterface turns an IBinder into the local object itself or into a
 * ShareResultProxy. Calling onShareResult on the proxy writes the interface token into a Parcel
 * and transacts it. The receiving stub's onTransact then checks the token and runs its own
 * onShareResult, so both sides must agree on the descriptor and the transaction code.
 * ShareResultNoOp ignores the callback.
 */
package app.login.share;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ShareResultListener extends IInterface {

    /**
     * 分享结果回调
     */
    void onShareResult() throws RemoteException;

    abstract class ShareResultStub extends Binder implements ShareResultListener {

        /**
         * The proxy writes this as the interface token and the stub checks it; attachInterface
         * also registers the local object under it.
         */
        public static final String DESCRIPTOR = "com.dalbera.plugin.login.share.OnShareResultListener";

        public static final int TRANSACTION_onShareResult = (IBinder.FIRST_CALL_TRANSACTION + 0);

        public ShareResultStub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ShareResultListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // Succeeds only when the binder lives in this process and was registered with this
            // descriptor, so same-process callers skip parceling.
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (iInterface != null && iInterface instanceof ShareResultListener) {
                return (ShareResultListener) iInterface;
            }
            return new ShareResultProxy(binder);
        }

        public static boolean setDefaultImpl(ShareResultListener impl) {
            // Keeps only the first non-null implementation: after setDefaultImpl(a) returns true,
            // setDefaultImpl(b) returns false and a stays.
            if (ShareResultProxy.sDefaultImpl == null && impl != null) {
                ShareResultProxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static ShareResultListener getDefaultImpl() {
            return ShareResultProxy.sDefaultImpl;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onShareResult: {
                    // Throws if the incoming token differs from the descriptor, so a Parcel
                    // written for another interface is not run.
                    data.enforceInterface(DESCRIPTOR);
                    this.onShareResult();
                    reply.writeNoException();
                }
                return true;
            }
            // Codes not handled above go to Binder, which returns false for them.
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class ShareResultProxy implements ShareResultListener {

            public static ShareResultListener sDefaultImpl;
            public IBinder mRemote;

            public ShareResultProxy(IBinder binder) {
                mRemote = binder;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onShareResult() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_onShareResult, _data, _reply, 0);
                    // False means the remote side did not handle the code; only then, and only if
                    // a default is set, the call runs locally instead.
                    if (!_status && ShareResultStub.getDefaultImpl() != null) {
                        ShareResultStub.getDefaultImpl().onShareResult();
                        return;
                    }
                    _reply.readException();
                } finally {
                    // Both Parcels go back to the pool on every path, including the early return.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    class ShareResultNoOp implements ShareResultListener {

        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void onShareResult() throws RemoteException {

        }
    }
}
