/*
 * Carries the outcome of a third-party login across processes over Android Binder: success with a
 * LoginInfo, cancellation, or failure. ThreePartLoginResultStub.asInterface wraps an IBinder in a
 * ThreePartLoginResultProxy unless the object is local. Each proxy method writes the interface
 * token, transacts with its own code and reads the reply. The stub's onTransact checks the token
 * and calls the matching method. LoginInfo crosses as a JSON string that JsonParser writes on the
 * proxy side and parses on the stub side, so both processes need the same LoginInfo shape.
 * ThreePartLoginResultNoOp ignores every callback.
 */
package app.login.threepart;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.json.JsonParser;

import login.data.LoginInfo;

/**
 * 第三方联合登陆结果
 */
public interface ThreePartLoginResultListener extends IInterface {

    /**
     * 登陆成功后回调
     *
     * @param loginInfo 登陆成功后的数据
     */
    void onResult(LoginInfo loginInfo) throws RemoteException;

    /**
     * 登陆取消后回调
     */
    void onCancel2() throws RemoteException;

    void onFailure() throws RemoteException;

    abstract class ThreePartLoginResultStub extends Binder implements ThreePartLoginResultListener {

        public static final String DESCRIPTOR = "com.dalbera.plugin.login.threepart.OnThreePartLoginResult";

        /**
         * Codes run on from FIRST_CALL_TRANSACTION and are shared by stub and proxy. A new method
         * needs a new code on both sides, and renumbering breaks any process still using the old
         * numbers.
         */
        public static final int TRANSACTION_onResult = (IBinder.FIRST_CALL_TRANSACTION + 0);
        public static final int TRANSACTION_onCancel = (IBinder.FIRST_CALL_TRANSACTION + 1);
        /**
         * onFailure is sent and dispatched with this code.
         */
        public static final int TRANSACTION_onFinish = (IBinder.FIRST_CALL_TRANSACTION + 2);

        public ThreePartLoginResultStub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ThreePartLoginResultListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // Returns the object itself when it lives in this process and was registered with this
            // descriptor, so local callers skip JSON and parceling.
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (iInterface != null && iInterface instanceof ThreePartLoginResultListener) {
                return (ThreePartLoginResultListener) iInterface;
            }
            return new ThreePartLoginResultProxy(binder);
        }

        public static boolean setDefaultImpl(ThreePartLoginResultListener impl) {
            // Keeps only the first non-null implementation; later calls return false and leave it
            // unchanged.
            if (ThreePartLoginResultProxy.sDefaultImpl == null && impl != null) {
                ThreePartLoginResultProxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static ThreePartLoginResultListener getDefaultImpl() {
            return ThreePartLoginResultProxy.sDefaultImpl;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onResult: {
                    // Throws if the token written by the sender differs from this descriptor.
                    data.enforceInterface(DESCRIPTOR);
                    // Read order must match the proxy's write order: token first, then the JSON
                    // string.
                    String json = data.readString();
                    // Turns the JSON string back into a LoginInfo with the same JsonParser the
                    // proxy used to write it.
                    LoginInfo loginInfo = JsonParser.getInstance().fromJson(
                            json,
                            LoginInfo.class
                    );
                    this.onResult(loginInfo);
                    reply.writeNoException();
                }
                return true;
                case TRANSACTION_onCancel: {
                    data.enforceInterface(DESCRIPTOR);
                    this.onCancel2();
                    reply.writeNoException();
                }
                return true;
                case TRANSACTION_onFinish: {
                    data.enforceInterface(DESCRIPTOR);
                    this.onFailure();
                    reply.writeNoException();
                }
                return true;
            }
            // Unhandled codes fall through to Binder, which returns false for them; proxies then
            // try the default implementation.
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class ThreePartLoginResultProxy implements ThreePartLoginResultListener {

            public static ThreePartLoginResultListener sDefaultImpl;
            public IBinder mRemote;

            public ThreePartLoginResultProxy(IBinder binder) {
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
            public void onResult(LoginInfo loginInfo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Serialized before transact so the whole LoginInfo travels as one string.
                    String json = JsonParser.getInstance().toJson(loginInfo);
                    _data.writeString(json);
                    boolean _status = mRemote.transact(TRANSACTION_onResult, _data, _reply, 0);
                    // Runs locally only when transact returns false and a default is set; the
                    // default receives the caller's LoginInfo object, not the JSON text.
                    if (!_status && ThreePartLoginResultStub.getDefaultImpl() != null) {
                        ThreePartLoginResultStub.getDefaultImpl().onResult(loginInfo);
                        return;
                    }
                    // Rethrows an exception the remote side wrote into the reply.
                    _reply.readException();
                } finally {
                    // Recycling in finally returns both Parcels to the pool even after the early
                    // return or an exception.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onCancel2() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // No payload: only the token travels with this code.
                    boolean _status = mRemote.transact(TRANSACTION_onCancel, _data, _reply, 0);
                    if (!_status && ThreePartLoginResultStub.getDefaultImpl() != null) {
                        ThreePartLoginResultStub.getDefaultImpl().onCancel2();
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onFailure() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_onFinish, _data, _reply, 0);
                    if (!_status && ThreePartLoginResultStub.getDefaultImpl() != null) {
                        ThreePartLoginResultStub.getDefaultImpl().onFailure();
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    /**
     * Every callback does nothing, and asBinder returns null, so this object has no Binder to send
     * to another process.
     */
    class ThreePartLoginResultNoOp implements ThreePartLoginResultListener {

        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void onResult(LoginInfo loginInfo) throws RemoteException {

        }

        @Override
        public void onCancel2() throws RemoteException {

        }

        @Override
        public void onFailure() throws RemoteException {

        }
    }
}
