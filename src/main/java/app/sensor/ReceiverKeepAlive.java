package app.sensor;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

/**
 * While a device-id request still has to be retried, listens for the network coming back and then
 * runs the registered report callbacks again (ReportManager.trigger). stop unregisters it.
 */
public final class ReceiverKeepAlive {
    private static Application application;
    private static BroadcastReceiver receiver;

    private ReceiverKeepAlive() {
    }

    /**
     * Starts listening (once). When triggerNow, the callbacks run at once too.
     */
    public static synchronized void start(Application app, boolean triggerNow) {
        if (app == null) {
            return;
        }
        if (receiver == null) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (PermissionUtil.isNetworkConnected(context)) {
                        ReportManager.getInstance(context).trigger();
                    }
                }
            };
            try {
                app.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
                application = app;
            } catch (Throwable e) {
                Logger2.logError(e);
                receiver = null;
                return;
            }
        }
        if (triggerNow) {
            ReportManager.getInstance(app).trigger();
        }
    }

    public static synchronized boolean isStarted() {
        return receiver != null;
    }

    public static synchronized void stop() {
        if (application != null && receiver != null) {
            try {
                application.unregisterReceiver(receiver);
            } catch (Throwable e) {
                Logger2.logError(e);
            }
        }
        receiver = null;
        application = null;
    }
}
