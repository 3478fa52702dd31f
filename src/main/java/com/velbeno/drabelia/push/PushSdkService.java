/*
 * Hosts push work in an Android Service and forwards each lifecycle callback to a PushService
 * delegate, taken from the push manager once in onCreate. Each forward is skipped when no delegate
 * was available, leaving the base Service behaviour.
 */
package com.velbeno.drabelia.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import push.core.PushServiceBinder;
import push.core2.PushService;
import push.core.PushManager;

public class PushSdkService extends Service {

    public final PushServiceBinder mBinder = new PushServiceBinder();
    public PushService delegate;

    @Override
    public void onCreate() {
        super.onCreate();
        delegate = PushManager.getInstance().getPushOptions();
        if (delegate != null) {
            delegate.onCreate();
        }
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        // The binder is pointed at this service on every bind before the delegate runs, and the
        // same binder instance goes to every client.
        mBinder.setService(this);
        if (delegate != null) {
            delegate.onBind(intent);
        }
        return mBinder;
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
        if (delegate != null) {
            delegate.onRebind(intent);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (delegate != null) {
            delegate.onStartCommand(intent);
        }
        // The return value comes from the base class, so the delegate has no say in the restart
        // mode.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        if (delegate != null) {
            delegate.onUnbind(intent);
        }
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (delegate != null) {
            delegate.onDestroy();
        }
    }
}
