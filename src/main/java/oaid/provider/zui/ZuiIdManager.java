/*
 * Binds to the device-ID service, waits for the connection and forwards identifier queries to it.
 * The constructor does the work: it binds, blocks for up to 2000 ms on a one-shot latch that
 * ServiceConnectionImpl releases, and then calls the ServiceCallback. It calls onConnected if a
 * service was stored and onFailure if not. Each getter checks service for null and turns errors
 * into null or false, and release unbinds and clears service.
 */
package oaid.provider.zui;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.sensor.Logger2;
import oaid.provider.ServiceCallback;

public class ZuiIdManager {
    public Context context = null;
    /**
     * Count of one, so a single countDown from the connection releases the wait in the
     * constructor.
     */
    public CountDownLatch latch = new CountDownLatch(1);
    public IDeviceidInterface service;
    /**
     * Built with this so the connection writes back into this manager; release must pass the same
     * object to unbindService.
     */
    public ServiceConnection connection = new ServiceConnectionImpl(this);
    public ServiceCallback callback;

    public ZuiIdManager(Context context, ServiceCallback cb) {
        try {
            this.context = context;
            this.callback = cb;

            Intent intent = new Intent();
            intent.setClassName("com.zui.deviceidservice", "com.zui.deviceidservice.DeviceidService");
            // Flag 1 is Context.BIND_AUTO_CREATE. A false return means the bind did not go
            // through, so failure is reported at once without waiting.
            if (!this.context.bindService(intent, this.connection, 1)) {
                notifyCallback(false);

                boolean debug = Logger2.debug;

                return;
            } else {
                boolean debug = Logger2.debug;
            }

            // wait for onServiceConnected to deliver the binder
            this.latch.await(2000, TimeUnit.MILLISECONDS);
            // The await result is ignored. After a timeout service is still null, so failure is
            // reported. If the connection arrives later, service is set but no callback follows.
            if (null == service) {
                notifyCallback(false);
            } else {
                notifyCallback(true);
            }
        } catch (Throwable e) {
            Logger2.log(e);
            notifyCallback(false);
        }
    }

    public static IDeviceidInterface setService(ZuiIdManager manager, IDeviceidInterface service) {
        manager.service = service;
        return service;
    }

    public static CountDownLatch getLatch(ZuiIdManager manager) {
        return manager.latch;
    }

    /**
     * Callback errors are logged here so they do not reach the constructor's catch, which would
     * then report failure after a success.
     */
    private void notifyCallback(boolean isSuccess) {
        try {
            if(isSuccess){
                callback.onConnected(service);
            } else {
                callback.onFailure();
            }
        } catch (Throwable e){
            Logger2.log(e);
        }
    }

    public String getUdid() {
        try {
            String udid = null;
            if (service != null) {
                udid = service.getUdid();
            }

            return udid;
        } catch (Throwable e) {
            Logger2.log(e);
            return null;
        }
    }

    public String getOaid() {
        try {
            String oaid = null;
            if (service != null) {
                oaid = service.getOaid();
            }

            return oaid;
        } catch (Throwable e) {
            Logger2.log(e);
            return null;
        }
    }

    public String getVaid() {
        // VAID and AAID queries send this app's package name; a null or empty one returns null
        // without contacting the service.
        String packageName = this.context.getPackageName();
        if (packageName == null || packageName.equals("")) {
            boolean debug = Logger2.debug;
            return null;
        }

        try {
            String vaid = null;
            if (service != null) {
                vaid = service.getVaid(packageName);
            }

            return vaid;
        } catch (Throwable e) {
            Logger2.log(e);
            return null;
        }
    }

    public String getAaid() {
        String packageName = this.context.getPackageName();
        if (packageName == null || packageName.equals("")) {
            boolean debug = Logger2.debug;

            return null;
        }

        try {
            String aaid = null;
            if (service != null) {
                aaid = service.getAaid(packageName);
            }

            return aaid;
        } catch (Throwable e) {
            Logger2.log(e);
            return null;
        }
    }

    /**
     * False when nothing is bound or the call throws; the proxy itself also answers false when a
     * transaction fails.
     */
    public boolean isSupported() {
        try {
            if (service == null) {
                return false;
            }

            return service.isSupported();
        } catch (Throwable e) {
            Logger2.log(e);
            return false;
        }
    }

    /**
     * unbindService throws if the connection is not registered. That error is logged, and service
     * is cleared in every case so later calls return null or false.
     */
    public void release() {
        try {
            context.unbindService(connection);

            boolean debug = Logger2.debug;
        } catch (Throwable e) {
            Logger2.log(e);
        } finally {
            service = null;
        }
    }

}
