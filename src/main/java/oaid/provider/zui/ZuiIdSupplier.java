/*
 * Supplier that reads identifiers from the device-ID service through ZuiIdManager and reports to
 * the listener given at construction. init creates the manager, which calls back here with
 * onFailure or onConnected from inside its constructor. If isSupported is true, onConnected fills
 * the four cached strings. It then always calls releaseService. The getters return only the cached
 * values.
 */
package oaid.provider.zui;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.text.TextUtils;

import com.kuaishou.romid.providers.KIdSupplier;
import com.kuaishou.romid.providers.ProviderListener;

import app.sensor.Logger2;
import oaid.provider.ServiceCallback;

public class ZuiIdSupplier implements KIdSupplier, ServiceCallback {

	public ProviderListener listener;
	public Context context;
	public ZuiIdManager manager;
	/**
	 * Identifiers start empty, and onConnected replaces any null or empty result with an empty
	 * string, so the getters do not return null.
	 */
	public String oaid = "";
	public String udid = "";
	public String vaid = "";
	public String aaid = "";
	/**
	 * Written by onConnected, but isSupported does not read it and asks the manager each time
	 * instead.
	 */
	public boolean supported = false;

	public ZuiIdSupplier(Context context, ProviderListener listener) {
		this.listener = listener;
		this.context = context;
	}

	/**
	 * The listener argument is ignored, and results go to the listener passed to the constructor.
	 */
	@Override
	public void init(ProviderListener listener) {
		this.manager = new ZuiIdManager(context, this);
	}

	@Override
	public void onFailure() {
		if (null != listener) {
			listener.OnSupport(false, this);
		}
	}

	@Override
	public String getOAID() {
		return oaid;
	}

	@Override
	public String getUDID() {
		return udid;
	}

	@Override
	public String getVAID() {
		return vaid;
	}

	@Override
	public String getAAID() {
		return aaid;
	}

	@Override
	public boolean isSupported() {
		// False before init, and also after release, because release clears the manager's service.
		return null != manager ? manager.isSupported() : false;
	}

	@Override
	public void releaseService() {
		if (null != manager) {
			manager.release();
		}
	}

	@Override
	public void onConnected(IInterface iInterface) {
		try {
			supported = isSupported();
			if (supported) {
				oaid = manager.getOaid();
				if (TextUtils.isEmpty(oaid)) {
					oaid = "";
				}

				aaid = manager.getAaid();
				if (TextUtils.isEmpty(aaid)) {
					aaid = "";
				}

				vaid = manager.getVaid();
				if (TextUtils.isEmpty(vaid)) {
					vaid = "";
				}

				udid = manager.getUdid();
				if (TextUtils.isEmpty(udid)) {
					udid = "";
				}

				// Support is reported only when a non-empty OAID was read; the other three
				// identifiers may still be empty.
				if (!TextUtils.isEmpty(oaid)) {
					listener.OnSupport(true, this);
				} else {
					listener.OnSupport(false, null);
				}
			} else {
				listener.OnSupport(false, null);
			}
		} catch (Throwable e) {
			// Errors, including a NullPointerException from a null listener, are only logged, and
			// the finally block still runs.
			Logger2.log(e);
		} finally {
			// Runs on every path, so the binding is dropped once the values are cached. Later
			// isSupported calls return false, but the cached strings stay readable.
			releaseService();
		}
	}

	@Override
	public IBinder asBinder() {
		// Not backed by a Binder; null satisfies the IInterface contract that ServiceCallback
		// inherits.
		return null;
	}

	@Override
	public boolean isEnabled() {
		// Always false, so ProductIdLoader calls init instead of querying right away.
		return false;
	}

}
