/*
 * Hands a batch of PacketData objects from one process to a callback in another over Binder. A
 * caller holding an IBinder calls Stub.asInterface. That returns the local object when the binder
 * belongs to this process, and otherwise wraps it in a Proxy. Proxy.onReceive writes the interface
 * token and the list into a Parcel and makes a blocking transact with code 1. On the receiving
 * side, Stub.onTransact checks the token, rebuilds the list and calls the subclass's onReceive, so
 * both sides must write and read in the same order.
 */
package com.kwai.chat.kwailink;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.kwai.chat.kwailink.data.PacketData;

import java.util.List;

public interface IPacketReceiveCallback extends IInterface {
    void onReceive(List<PacketData> receiveDatas) throws RemoteException;

    abstract class Stub extends Binder implements IPacketReceiveCallback {
        public static final String DESCRIPTOR = "com.kwai.chat.kwailink.IPacketReceiveCallback";
        public static final int TRANSACTION_onReceive = 1;

        public Stub() {
            this.attachInterface(this, "com.kwai.chat.kwailink.IPacketReceiveCallback");
        }

        public static IPacketReceiveCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                // queryLocalInterface returns non-null only when a Stub in this process registered
                // the same descriptor, so a same-process caller skips parceling entirely.
                IInterface iin = obj.queryLocalInterface("com.kwai.chat.kwailink.IPacketReceiveCallback");
                return iin != null && iin instanceof IPacketReceiveCallback ? (IPacketReceiveCallback) iin : new IPacketReceiveCallback.Stub.Proxy(obj);
            }
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_onReceive:
                    data.enforceInterface("com.kwai.chat.kwailink.IPacketReceiveCallback");
                    // createTypedArrayList reads back the count and elements that writeTypedList
                    // wrote in the proxy, and a null list sent by the proxy arrives here as null.
                    List<PacketData> receiveDatas = data.createTypedArrayList(PacketData.CREATOR);
                    this.onReceive(receiveDatas);
                    reply.writeNoException();
                    return true;
                // For this code the stub writes its descriptor string into the reply and returns
                // true without checking an interface token.
                case 1598968902:
                    reply.writeString("com.kwai.chat.kwailink.IPacketReceiveCallback");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements IPacketReceiveCallback {
            public IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
               return "com.kwai.chat.kwailink.IPacketReceiveCallback";
            }

            public void onReceive(List<PacketData> receiveDatas) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.kwai.chat.kwailink.IPacketReceiveCallback");
                    _data.writeTypedList(receiveDatas);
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
