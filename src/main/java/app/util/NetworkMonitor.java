/*
 * Tracks the device's active network and posts an event on the default EventBus when its type
 * changes. initialize builds the shared instance, which snapshots the current network and
 * registers a connectivity broadcast receiver with the application. Each broadcast runs
 * checkNetworkChange, which compares the fresh network with the stored one and then replaces it.
 * getNetworkInfo returns null until initialize has run.
 */
package app.util;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.NetworkUtil;
import androidx.annotation.Nullable;
import org.greenrobot.eventbus.EventBus;

public class NetworkMonitor {

    public static NetworkMonitor instance;
    public Application mApplication;
    public NetworkInfo networkInfo;
    public ConnectivityReceiver mReceiver;

    public NetworkMonitor(Application application) {
        this.mApplication = application;

        // The initial snapshot is the baseline for the first broadcast, so a network already
        // active at construction posts no event.
        networkInfo = NetworkUtil.getActiveNetworkInfo(application);

        mReceiver = new ConnectivityReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Each constructed instance registers its own receiver with the application.
        application.registerReceiver(mReceiver, intentFilter);
    }

    public static void initialize(Application application) {
        instance = new NetworkMonitor(application);
    }

    @Nullable
    public static NetworkInfo getNetworkInfo() {
        return instance == null ? null : instance.networkInfo;
    }

    public void checkNetworkChange() {
        NetworkInfo newNetworkInfo = NetworkUtil.getActiveNetworkInfo(mApplication);
        // Identical references, including both null, mean nothing changed.
        if(networkInfo == newNetworkInfo) return;
        // Only a change of type counts, so moving between two Wi-Fi networks posts nothing.
        if(networkInfo != null && newNetworkInfo != null && networkInfo.getType() == newNetworkInfo.getType()) return;

        if(newNetworkInfo == null) {
            EventBus.getDefault().post(new NetworkDisconnected());
        } else if(newNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            EventBus.getDefault().post(new WifiConnected());
        } else if(newNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            EventBus.getDefault().post(new MobileConnected());
        }

        // Network types other than Wi-Fi or mobile post no event but still become the stored
        // value.
        networkInfo = newNetworkInfo;
    }


    private class ConnectivityReceiver extends BroadcastReceiver {

        public ConnectivityReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                checkNetworkChange();
            }
        }
    }

    /**
     * These event types are inner classes, so creating one needs an enclosing NetworkMonitor;
     * subscribers match on the type alone.
     */
    public final class WifiConnected {}
    public final class MobileConnected {}
    public final class NetworkDisconnected {}
}
