/*
 * Binder client for a device-ID service identified by the descriptor
 * "com.zui.deviceidservice.IDeviceidInterface". asInterface returns the local implementation when
 * the binder lives in this process. Otherwise it wraps the binder in Proxy, which turns each
 * method into one synchronous transact call with its own transaction code. When a call fails, the
 * proxy's string getters return an empty string and isSupported returns false.
 */
package oaid.provider.zui;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.sensor.Logger2;

public interface IDeviceidInterface extends IInterface {
    boolean isSupported();

    String getUdid();

    String getOaid();


    String getVaid(String packageName);

    String getAaid(String packageName);

    public static abstract class Stub extends Binder implements IDeviceidInterface {

        /**
         * A null binder gives null. queryLocalInterface finds an in-process object registered
         * under the same descriptor. Any other binder is wrapped in a Proxy, including one whose
         * local object is not an IDeviceidInterface.
         */
        public static IDeviceidInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iInterface = obj.queryLocalInterface("com.zui.deviceidservice.IDeviceidInterface");
            if (iInterface == null || !(iInterface instanceof IDeviceidInterface)) {
                return new Proxy(obj);
            }
            return (IDeviceidInterface) iInterface;
        }

        private static class Proxy implements IDeviceidInterface {
            /**
             * Remote binder that every transaction goes through; asBinder hands it back.
             */
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public boolean isSupported() {
                boolean isSupported = false;
                // Both parcels come from Android's pool, and each path through this method
                // recycles them.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The descriptor is written first so the receiving side can check which
                    // interface the call is for.
                    data.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                    // Code 3 selects isSupported, and getOaid, getUdid, getVaid and getAaid use
                    // codes 1, 2, 4 and 5. Flag 0 makes the call synchronous, so reply is filled
                    // when transact returns.
                    this.remote.transact(3, data, reply, 0);
                    // Rethrows an exception the service wrote into the reply, and the catch turns
                    // it into the default false.
                    reply.readException();
                    // The boolean comes back as an int, and any non-zero value means supported.
                    isSupported = reply.readInt() != 0;
                    reply.recycle();
                    data.recycle();
                } catch (Throwable th) {
                    reply.recycle();
                    data.recycle();
                }
                return isSupported;
            }

            @Override
            public String getOaid() {
                String ret;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                    remote.transact(1, data, reply, 0);
                    reply.readException();
                    // Can be null if the service wrote a null string; only a thrown error falls
                    // back to the empty string.
                    ret = reply.readString();
                } catch (Throwable e) {
                    Logger2.log(e);
                    ret = "";
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return ret;
            }

            @Override
            public String getAaid(String pkgName) {
                String ret;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                    // The caller's package name is the only argument and is written after the
                    // token.
                    data.writeString(pkgName);
                    remote.transact(5, data, reply, 0);
                    reply.readException();
                    ret = reply.readString();
                } catch (Throwable e) {
                    Logger2.log(e);
                    ret = "";
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return ret;
            }

            @Override
            public String getVaid(String pkgName) {
                String ret;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                    data.writeString(pkgName);
                    remote.transact(4, data, reply, 0);
                    reply.readException();
                    ret = reply.readString();
                } catch (Throwable e) {
                    Logger2.log(e);
                    ret = "";
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return ret;
            }

            @Override
            public String getUdid() {
                String ret;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                    ret = reply.readString();
                } catch (Throwable e) {
                    Logger2.log(e);
                    ret = "";
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return ret;
            }
        }
    }
}
