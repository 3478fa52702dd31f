/*
 * Passes a long time offset from one process to a callback in another over Binder.
 * Stub.asInterface returns the local implementation for a binder from this process and a Proxy for
 * any other. Proxy.onUpdateTimeOffset writes the interface token and the offset, then makes a
 * blocking transact with code 1. Stub.onTransact on the receiving end enforces the token, reads
 * the long back from the same position and calls onUpdateTimeOffset, after which writeNoException
 * tells the proxy the call succeeded.
 */
package com.kwai.chat.kwailink;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ISelfCallback extends IInterface {
    void onUpdateTimeOffset(long offset) throws RemoteException;

    abstract class Stub extends Binder implements ISelfCallback {
        public static final String DESCRIPTOR = "com.kwai.chat.kwailink.ISelfCallback";
        public static final int TRANSACTION_onUpdateTimeOffset = 1;

        public Stub() {
            // Registering this object under the descriptor is what lets asInterface in the same
            // process find it through queryLocalInterface.
            this.attachInterface(this, "com.kwai.chat.kwailink.ISelfCallback");
        }

        public static ISelfCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("com.kwai.chat.kwailink.ISelfCallback");
                return iin != null && iin instanceof ISelfCallback ? (ISelfCallback) iin : new ISelfCallback.Stub.Proxy(obj);
            }
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_onUpdateTimeOffset:
                    // enforceInterface throws SecurityException when the parcel's token does not
                    // match this descriptor, so a mismatched caller never reaches
                    // onUpdateTimeOffset.
                    data.enforceInterface("com.kwai.chat.kwailink.ISelfCallback");
                    long offset = data.readLong();
                    this.onUpdateTimeOffset(offset);
                    reply.writeNoException();
                    return true;
                case 1598968902:
                    reply.writeString("com.kwai.chat.kwailink.ISelfCallback");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements ISelfCallback {
            public IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.kwai.chat.kwailink.ISelfCallback";
            }

            public void onUpdateTimeOffset(long offset) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.kwai.chat.kwailink.ISelfCallback");
                    _data.writeLong(offset);
                    // Flag 0 makes this a two-way call: the thread waits for the reply, and
                    // readException then rethrows any exception the remote side recorded.
                    this.mRemote.transact(1, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }
        }
    }
}
