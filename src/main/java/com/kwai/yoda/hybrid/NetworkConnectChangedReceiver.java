/*
 * On a Wi-Fi state change, while the app is in the foreground and the network is connected, the
 * receiver queues a NetworkRetryTask on its own executor. One worker and an unbounded queue make
 * repeated triggers run one after another, never in parallel.
 */
package com.kwai.yoda.hybrid;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.os.SystemClock;

import com.kwai.yoda.YodaBridge;

import app.hybrid.NetworkRetryTask;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class NetworkConnectChangedReceiver extends BroadcastReceiver {
    /**
     * Same value as the 5000 ms literal used as the minimum gap in onReceive.
     */
    public static final long MIN_INTERVAL_MS = 5000L;
    public final ThreadPoolExecutor executor =
            new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<Runnable>());
    public final Runnable networkCheckTask = new NetworkRetryTask(this);
    public long lastReceiveTime;

    /**
     * Any failure, such as a missing networkInfo extra leaving it null, counts as not connected.
     */
    private boolean isNetworkConnected(Intent intent) {
        try {
            NetworkInfo networkInfo =
                    (NetworkInfo) intent.getParcelableExtra("networkInfo");
            return networkInfo.isConnected();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * All four checks must pass, and the action check runs first, so other broadcasts skip the
     * foreground query. With a lastReceiveTime of 10000, a broadcast gets through only once
     * elapsed realtime passes 15000; this method does not update lastReceiveTime.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (("android.net.wifi.STATE_CHANGE".equals(intent.getAction())) && (YodaBridge.get()
                .isForeground()) && (isNetworkConnected(intent))
                && (SystemClock.elapsedRealtime() - this.lastReceiveTime > 5000L)) {
            this.executor.execute(this.networkCheckTask);
        }
    }
}
