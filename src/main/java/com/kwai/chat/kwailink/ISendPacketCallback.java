/*
 * Reports the outcome of sending a packet back across processes, either as a response packet or as
 * an error code with a message. Stub.asInterface gives the local implementation for a binder owned
 * by this process and a Proxy otherwise. Each Proxy method parcels the interface token and its
 * arguments and makes a blocking transact with its own code: 1 for onResponse and 2 for onFailed.
 * Stub.onTransact switches on that code, checks the token, reads the arguments in the order they
 * were written and calls the matching method.
 */
package com.kwai.chat.kwailink;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.kwai.chat.kwailink.data.PacketData;

public interface ISendPacketCallback extends IInterface {
    void onResponse(PacketData resData) throws RemoteException;

    void onFailed(int errCode, String errMsg) throws RemoteException;

    abstract class Stub extends Binder implements ISendPacketCallback {
        public static final String DESCRIPTOR = "com.kwai.chat.kwailink.ISendPacketCallback";
        public static final int TRANSACTION_onResponse = 1;
        public static final int TRANSACTION_onFailed = 2;

        public Stub() {
            this.attachInterface(this, "com.kwai.chat.kwailink.ISendPacketCallback");
        }

        public static ISendPacketCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("com.kwai.chat.kwailink.ISendPacketCallback");
                return iin != null && iin instanceof ISendPacketCallback ? (ISendPacketCallback) iin : new ISendPacketCallback.Stub.Proxy(obj);
            }
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_onResponse:
                    data.enforceInterface("com.kwai.chat.kwailink.ISendPacketCallback");
                    // A leading int says whether a PacketData follows: nonzero means the proxy
                    // wrote one with writeToParcel, and zero means the sender passed null, so
                    // onResponse can receive null.
                    PacketData resData = data.readInt() != 0 ? PacketData.CREATOR.createFromParcel(data) : null;
                    this.onResponse(resData);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onFailed:
                    data.enforceInterface("com.kwai.chat.kwailink.ISendPacketCallback");
                    // errCode must be read before errMsg because the proxy writes them in that
                    // order, and swapping either side would misread the parcel.
                    int errCode = data.readInt();
                    String errMsg = data.readString();
                    this.onFailed(errCode, errMsg);
                    reply.writeNoException();
                    return true;
                case 1598968902:
                    reply.writeString("com.kwai.chat.kwailink.ISendPacketCallback");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements ISendPacketCallback {
            public IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.kwai.chat.kwailink.ISendPacketCallback";
            }

            public void onResponse(PacketData resData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.kwai.chat.kwailink.ISendPacketCallback");
                    // Writing 1 before the object, or 0 alone for null, gives the receiving side
                    // the marker it checks to tell a present packet from a missing one.
                    if (resData != null) {
                        _data.writeInt(1);
                        resData.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    this.mRemote.transact(1, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            public void onFailed(int errCode, String errMsg) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.kwai.chat.kwailink.ISendPacketCallback");
                    _data.writeInt(errCode);
                    _data.writeString(errMsg);
                    // Code 2 must match TRANSACTION_onFailed, or the receiver would route the
                    // arguments to another case and misread them.
                    this.mRemote.transact(2, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }
        }
    }
}
