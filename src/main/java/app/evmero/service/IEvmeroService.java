/*
 * A Binder IPC contract for sending event bytes, flushing and setting a session id between
 * processes. The nested stub decodes incoming transactions in onTransact and hands each one to the
 * abstract method that a subclass implements. asInterface returns the local object when caller and
 * service share a process; otherwise it wraps the remote binder in a proxy. The proxy writes each
 * call into a Parcel in the order the stub reads it back: the interface token first, then the
 * arguments. The two sides must therefore change together. Every proxy call is synchronous, with
 * flags 0, and rethrows any exception the other side wrote to the reply.
 */
package app.evmero.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IEvmeroService extends IInterface {

    void writeEvents(byte[] eventList, int size) throws RemoteException;

    void flush() throws RemoteException;

    void setSessionId(String sessionId) throws RemoteException;

    abstract class EvmeroServiceStub extends Binder implements IEvmeroService {
        /**
         * Every proxy call writes this token and the stub checks it with enforceInterface, so both
         * ends must hold exactly the same string or the transaction is refused.
         */
        public static final String DESCRIPTOR = "com.kwai.kanas.services.IEvmeroService";

        /**
         * The proxy and the stub both use these codes, offset from FIRST_CALL_TRANSACTION, so
         * renumbering one changes the wire contract on both sides.
         */
        public static final int TRANSACTION_writeEvents = (IBinder.FIRST_CALL_TRANSACTION + 0);
        public static final int TRANSACTION_flush = (IBinder.FIRST_CALL_TRANSACTION + 1);
        public static final int TRANSACTION_setSessionId = (IBinder.FIRST_CALL_TRANSACTION + 2);

        /**
         * Registering under DESCRIPTOR lets queryLocalInterface find this object from inside the
         * same process, so asInterface returns it directly instead of a proxy.
         */
        public EvmeroServiceStub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder and the stub itself when it is local. Any other binder
         * gets a new proxy on every call.
         */
        public static IEvmeroService asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IEvmeroService))) {
                return ((IEvmeroService) iin);
            }
            return new EvmeroServiceStub.Proxy2(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Each case reads arguments in the order the proxy wrote them, then writes a
            // no-exception marker so the proxy's readException returns normally. An unknown code
            // falls through to Binder's default handling.
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_writeEvents: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0;
                    // createByteArray yields null if the proxy wrote a null array; the size
                    // travels separately and is not compared with the array length.
                    _arg0 = data.createByteArray();
                    int _arg1;
                    _arg1 = data.readInt();
                    this.writeEvents(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_flush: {
                    data.enforceInterface(DESCRIPTOR);
                    this.flush();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setSessionId: {
                    data.enforceInterface(DESCRIPTOR);
                    setSessionId(data.readString());
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * The client-side half, used when the service lives in another process. It holds only the
         * remote binder and marshals each call into a transact.
         */
        private static class Proxy2 implements IEvmeroService {
            public IBinder mRemote;

            public Proxy2(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void writeEvents(byte[] eventList, int size) throws RemoteException {
                // Both parcels are recycled in finally, so they go back to the pool even when
                // transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(eventList);
                    _data.writeInt(size);
                    mRemote.transact(EvmeroServiceStub.TRANSACTION_writeEvents, _data, _reply, 0);
                    // Rethrows an exception that the service side reported in the reply, after the
                    // remote call has finished.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void flush() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);

                    mRemote.transact(EvmeroServiceStub.TRANSACTION_flush, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setSessionId(String sessionId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(sessionId);
                    mRemote.transact(EvmeroServiceStub.TRANSACTION_setSessionId, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
