/*
 * Receives the binding callbacks for the identifier service. On connect it wraps the binder as an
 * IdentifierService, stores it on the shared client, and then releases the client's latch.
 */
package oaid.provider2;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.sensor.Logger2;

import com.kuaishou.romid.providers.huawei.AdvertisingIdClient;

import java.util.concurrent.CountDownLatch;

public class IdServiceConnection implements ServiceConnection {
	public final AdvertisingIdClient client;

	public IdServiceConnection(AdvertisingIdClient client) {
		super();
		this.client = client;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		try {
			// the timing messages are built but never printed
			String message = "lalala1 " + Long.toString(System.currentTimeMillis() - client.ttt);
			boolean debug = Logger2.debug;
			// asInterface returns null for a null binder, so mService can still be null after a
			// connect.
			client.mService = IdentifierService.Stub.asInterface(service);
		} catch (Throwable th) {
			Logger2.logException(th);
		} finally {
			// This runs in finally so that a thread waiting on mCb is released even when wrapping
			// throws. A null latch means nothing is waiting.
			CountDownLatch latch = client.mCb;
			if (latch != null) {
				latch.countDown();
				String message = "lalala2 " + Long.toString(System.currentTimeMillis() - client.ttt);
				boolean debug = Logger2.debug;
			}
		}
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		// This clears the stored interface so the client no longer holds the one from the lost
		// connection.
		client.mService = null;
	}
}
