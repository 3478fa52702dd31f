package com.kwai.chat.kwailink.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;

import com.kwai.chat.kwailink.base.KwaiLinkGlobal;
import com.kwai.chat.kwailink.client.ClientConstants;
import com.kwai.chat.kwailink.client.KwaiLinkNotifyClientBroadcastReceiver;
import com.kwai.chat.kwailink.debug.KwaiLinkLog;
import com.kwai.chat.kwailink.session.SessionManager;

/**
 * The link service: owns the session manager (the connection to the link server) and hands out its
 * binder to the clients. On creation it tells the client app by broadcast.
 */
public class KwaiLinkService extends Service {

    private static final String TAG = "KwaiLinkService";

    private static volatile KwaiLinkService sRunning;

    @Override
    public void onCreate() {
        super.onCreate();
        sRunning = this;
        KwaiLinkGlobal.ensureContext(this);
        SessionManager.getInstance();
        KwaiLinkLog.i(TAG, "onCreate");
        Intent intent = new Intent(ClientConstants.ACTION_LINK_SERVICE_CREATED);
        intent.setClassName(getPackageName(), KwaiLinkNotifyClientBroadcastReceiver.class.getName());
        intent.putExtra(ClientConstants.EXTRA_ACTION_TIME, SystemClock.elapsedRealtime());
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return KwaiLinkServiceBinder.getInstance();
    }

    @Override
    public void onDestroy() {
        KwaiLinkLog.i(TAG, "onDestroy");
        if (sRunning == this) {
            sRunning = null;
        }
        super.onDestroy();
    }

    /** Stops the running link service, if any; the next bind starts a fresh one. */
    static void stopRunningService() {
        KwaiLinkService service = sRunning;
        if (service != null) {
            service.stopSelf();
        }
    }
}
