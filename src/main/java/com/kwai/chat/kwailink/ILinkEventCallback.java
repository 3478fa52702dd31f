package com.kwai.chat.kwailink;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder callback for link events: connect state, service token, logoff, relogin and app id changes.
 */
public interface ILinkEventCallback extends IInterface {
    void onLinkEventAppIdUpdated(int newAppId) throws RemoteException;

    void onLinkEventConnectStateChanged(int oldState, int latestState) throws RemoteException;

    void onLinkEventGetServiceToken() throws RemoteException;

    void onLinkEventInvalidServiceToken() throws RemoteException;

    void onLinkEventIgnoreActionDueToLogoff() throws RemoteException;

    void onLinkEventInvalidPacket() throws RemoteException;

    void onLinkEventLogoff() throws RemoteException;

    void onLinkEventRelogin(int type, String data) throws RemoteException;

    abstract class Stub extends Binder implements ILinkEventCallback {
        public static final String DESCRIPTOR = "com.kwai.chat.kwailink.ILinkEventCallback";
        public static final int TRANSACTION_onLinkEventAppIdUpdated = 1;
        public static final int TRANSACTION_onLinkEventConnectStateChanged = 2;
        public static final int TRANSACTION_onLinkEventGetServiceToken = 3;
        public static final int TRANSACTION_onLinkEventInvalidServiceToken = 4;
        public static final int TRANSACTION_onLinkEventIgnoreActionDueToLogoff = 5;
        public static final int TRANSACTION_onLinkEventInvalidPacket = 6;
        public static final int TRANSACTION_onLinkEventLogoff = 7;
        public static final int TRANSACTION_onLinkEventRelogin = 8;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A binder from this process yields the implementation itself; any other binder is wrapped in a
         * Proxy. Null in gives null out.
         */
        public static ILinkEventCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof ILinkEventCallback ? (ILinkEventCallback) iin : new ILinkEventCallback.Stub.Proxy(obj);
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
                case TRANSACTION_onLinkEventAppIdUpdated: {
                    data.enforceInterface(DESCRIPTOR);
                    int _newAppId = data.readInt();
                    this.onLinkEventAppIdUpdated(_newAppId);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onLinkEventConnectStateChanged: {
                    data.enforceInterface(DESCRIPTOR);
                    int _oldState = data.readInt();
                    int _latestState = data.readInt();
                    this.onLinkEventConnectStateChanged(_oldState, _latestState);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onLinkEventGetServiceToken: {
                    data.enforceInterface(DESCRIPTOR);
                    this.onLinkEventGetServiceToken();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onLinkEventInvalidServiceToken: {
                    data.enforceInterface(DESCRIPTOR);
                    this.onLinkEventInvalidServiceToken();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onLinkEventIgnoreActionDueToLogoff: {
                    data.enforceInterface(DESCRIPTOR);
                    this.onLinkEventIgnoreActionDueToLogoff();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onLinkEventInvalidPacket: {
                    data.enforceInterface(DESCRIPTOR);
                    this.onLinkEventInvalidPacket();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onLinkEventLogoff: {
                    data.enforceInterface(DESCRIPTOR);
                    this.onLinkEventLogoff();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onLinkEventRelogin: {
                    data.enforceInterface(DESCRIPTOR);
                    int _type = data.readInt();
                    String _data = data.readString();
                    this.onLinkEventRelogin(_type, _data);
                    reply.writeNoException();
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements ILinkEventCallback {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onLinkEventAppIdUpdated(int newAppId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(newAppId);
                    mRemote.transact(TRANSACTION_onLinkEventAppIdUpdated, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onLinkEventConnectStateChanged(int oldState, int latestState) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(oldState);
                    _data.writeInt(latestState);
                    mRemote.transact(TRANSACTION_onLinkEventConnectStateChanged, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onLinkEventGetServiceToken() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_onLinkEventGetServiceToken, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onLinkEventInvalidServiceToken() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_onLinkEventInvalidServiceToken, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onLinkEventIgnoreActionDueToLogoff() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_onLinkEventIgnoreActionDueToLogoff, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onLinkEventInvalidPacket() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_onLinkEventInvalidPacket, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onLinkEventLogoff() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_onLinkEventLogoff, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onLinkEventRelogin(int type, String data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(type);
                    _data.writeString(data);
                    mRemote.transact(TRANSACTION_onLinkEventRelogin, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
