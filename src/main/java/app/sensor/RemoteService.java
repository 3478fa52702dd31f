/*
 * Binder interface with a single call, isAssistEnabled, in the usual AIDL shape. RemoteServiceStub
 * is the service-side base: it decodes transaction code 1 and answers with the implementation's
 * boolean. Proxy is the client side: it writes the interface token, sends code 1 and reads the
 * reply. asInterface returns the local object when the binder is in the same process and a Proxy
 * otherwise.
 */
package app.sensor;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteService extends IInterface {
    boolean isAssistEnabled() throws RemoteException;

    abstract class RemoteServiceStub extends Binder implements RemoteService {
        public static final String DESCRIPTOR = "com.kuaishou.dfp.IAssistInterface";
        public static final int TRANSACTION_CODE = 1;

        private static class Proxy implements RemoteService {

            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override // app.sensor.RemoteService
            public boolean isAssistEnabled() throws RemoteException {
                // Both parcels come from the pool and are recycled in finally, even when transact
                // or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken(RemoteServiceStub.DESCRIPTOR);
                    // Flags 0 makes this a blocking two-way call. readException rethrows any
                    // exception the service wrote into the reply.
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                    // Any non-zero int counts as true, matching the 1 or 0 that onTransact writes.
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public String getInterfaceDescriptor() {
                return "com.kuaishou.dfp.IAssistInterface";
            }
        }

        public RemoteServiceStub() {
            attachInterface(this, "com.kuaishou.dfp.IAssistInterface");
        }

        public static RemoteService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface queryLocalInterface = binder.queryLocalInterface("com.kuaishou.dfp.IAssistInterface");
            // A null binder gives null. A local object that is not a RemoteService also gets a
            // Proxy.
            return (queryLocalInterface == null || !(queryLocalInterface instanceof RemoteService)) ? new Proxy(binder) : (RemoteService) queryLocalInterface;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == 1) {
                // enforceInterface rejects a parcel whose token does not match the descriptor that
                // Proxy writes.
                data.enforceInterface("com.kuaishou.dfp.IAssistInterface");
                boolean isAssistEnabled = isAssistEnabled();
                reply.writeNoException();
                reply.writeInt(isAssistEnabled ? 1 : 0);
                return true;
            } else if (code != 1598968902) {
                return super.onTransact(code, data, reply, flags);
            } else {
                reply.writeString("com.kuaishou.dfp.IAssistInterface");
                return true;
            }
        }
    }
}
