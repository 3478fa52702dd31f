/*
 * Carries a single push payload string from one process to a callback in another over Binder.
 * Stub.asInterface picks the in-process object when the binder belongs to this process and
 * otherwise wraps it in Proxy. Proxy.onPushNotifier parcels the interface token and the string,
 * then blocks on transact with code 1. It waits until the remote Stub.onTransact has verified the
 * token, read the string back and run onPushNotifier, and readException rethrows any exception
 * reported in the reply.
 */
package com.kwai.chat.kwailink;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IPushNotifierCallback extends IInterface {
    void onPushNotifier(String data) throws RemoteException;

    abstract class Stub extends Binder implements IPushNotifierCallback {
        public static final String DESCRIPTOR = "com.kwai.chat.kwailink.IPushNotifierCallback";
        public static final int TRANSACTION_onPushNotifier = 1;

        public Stub() {
            this.attachInterface(this, "com.kwai.chat.kwailink.IPushNotifierCallback");
        }

        public static IPushNotifierCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("com.kwai.chat.kwailink.IPushNotifierCallback");
                return iin != null && iin instanceof IPushNotifierCallback ? (IPushNotifierCallback) iin : new IPushNotifierCallback.Stub.Proxy(obj);
            }
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_onPushNotifier:
                    data.enforceInterface("com.kwai.chat.kwailink.IPushNotifierCallback");
                    // readString returns null when the proxy wrote null, so onPushNotifier
                    // implementations must accept a null payload.
                    String pushData = data.readString();
                    this.onPushNotifier(pushData);
                    reply.writeNoException();
                    return true;
                case 1598968902:
                    reply.writeString("com.kwai.chat.kwailink.IPushNotifierCallback");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements IPushNotifierCallback {
            /**
             * mRemote is the binder every call is sent through, and asBinder returns it so the
             * proxy can be compared or registered like the remote object itself.
             */
            public IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.kwai.chat.kwailink.IPushNotifierCallback";
            }

            public void onPushNotifier(String data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.kwai.chat.kwailink.IPushNotifierCallback");
                    _data.writeString(data);
                    this.mRemote.transact(1, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    // Both parcels come from a shared pool, so they are returned in finally even
                    // when transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }

            }
        }
    }
}
