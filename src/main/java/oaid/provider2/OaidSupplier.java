/*
 * Supplies advertising identifiers by binding the identifier service through AdvertisingIdClient
 * and reporting the outcome to a ProviderListener. init hands this object to the client.
 * onConnected reads the open id, sets supported when the id is non-empty, and notifies the
 * listener. onFailure reports no support. In this class only oaid is assigned after construction,
 * so the other ids stay empty strings.
 */
package oaid.provider2;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.text.TextUtils;

import oaid.provider.ServiceCallback;
import app.sensor.Logger2;

import com.kuaishou.romid.providers.KIdSupplier;
import com.kuaishou.romid.providers.ProviderListener;
import com.kuaishou.romid.providers.huawei.AdvertisingIdClient;

public class OaidSupplier implements KIdSupplier, ServiceCallback {
	public String oaid = "";
	public String vaid = "";
	public String aaid = "";
	public boolean supported = false;
	public AdvertisingIdClient client;
	public Context context;
	public ProviderListener listener;

	public OaidSupplier(Context context, ProviderListener listener) {
		this.context = context;
		this.listener = listener;
		client = new AdvertisingIdClient(context);
	}

	@Override
	public void onConnected(IInterface service) {
		try {
			IdentifierService hms = (IdentifierService) service;
			oaid = hms.getOpenId();
			// On success, OnSupport receives this supplier. An empty id passes false with null, so
			// the listener gets no supplier to read from.
			if (!TextUtils.isEmpty(oaid)) {
				supported = true;
				if (null != listener) {
					listener.OnSupport(supported, this);
				}
			} else {
				if (null != listener) {
					listener.OnSupport(false, null);
				}
			}
		} catch (Throwable ex) {
			// If the cast or the remote call throws, the error is logged and the listener is not
			// notified.
			Logger2.logException(ex);
		}
	}

	@Override
	public void onFailure() {
		if (null != listener) {
			// On failure this supplier is still passed, unlike the empty-id case.
			listener.OnSupport(false, this);
		}
	}

	@Override
	public String getAAID() {
		return aaid;
	}

	@Override
	public String getOAID() {
		return oaid;
	}

	@Override
	public String getUDID() {
		return "";
	}

	@Override
	public String getVAID() {
		return vaid;
	}

	@Override
	public boolean isLimited() {
		return false;
	}

	@Override
	public IBinder asBinder() {
		return null;
	}

	/** Not ready until init has bound the identifier service, so the loader calls init. */
	@Override
	public boolean isEnabled() {
		return false;
	}

	@Override
	public boolean isSupported() {
		return supported;
	}

	@Override
	public void releaseService() {
		if (null != client) {
			client.releaseService();
		}
	}

	@Override
	public void init(ProviderListener listener) {
		// The listener argument is not used here. The client receives this supplier, and reports
		// go to the listener given to the constructor.
		client.init(this);
	}
}
