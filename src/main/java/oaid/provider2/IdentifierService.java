/*
 * Declares the two calls the identifier service offers, the open id and the tracking-limited flag,
 * and turns a raw IBinder into that interface. asInterface uses a same-process object when it is
 * an IdServiceStub. Otherwise it returns a Proxy that sends each call as a binder transaction with
 * the same descriptor.
 */
package oaid.provider2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.core.oaid.provider.aidl.IdServiceStub;
import app.sensor.Logger2;

public interface IdentifierService extends IInterface {
	abstract class Stub {
		public static IdentifierService asInterface(IBinder service) {
			if (service == null) {
				return null;
			}

			// queryLocalInterface returns an object only when the binder belongs to this process
			// under that descriptor.
			IInterface i = service.queryLocalInterface("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
			if (i != null && i instanceof IdServiceStub) {
				return (IdentifierService) i;
			}

			return new Proxy(service);
		}

		public static class Proxy implements IdentifierService {
			public IBinder remote;

			public Proxy(IBinder remote) {
				this.remote = remote;
			}

			@Override
			public final String getOpenId() {
				String result = "";
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try {
					// The token has to match the descriptor the remote side checks. Transaction
					// code 1 selects the open id call.
					data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
					remote.transact(1, data, reply, 0);
					// readException rethrows any error the remote side reported. Every failure is
					// logged and the method returns "", and both parcels are recycled either way.
					reply.readException();
					result = reply.readString();
				} catch (Throwable th) {
					Logger2.logException(th);
				} finally {
					reply.recycle();
					data.recycle();
				}

				return result;
			}

			@Override
			public final IBinder asBinder() {
				return remote;
			}

			@Override
			public final boolean isTrackingLimited() {
				boolean result = false;
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try {
					data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
					remote.transact(2, data, reply, 0);
					reply.readException();
					int ret = reply.readInt();
					// Code 2 replies with an int, and any nonzero value means tracking is limited.
					// A failed call returns false.
					if (ret != 0) {
						result = true;
					}
				} catch (Throwable th) {
					Logger2.logException(th);
				} finally {
					reply.recycle();
					data.recycle();
				}

				return result;
			}
		}
	}

	String getOpenId();

	boolean isTrackingLimited();
}
