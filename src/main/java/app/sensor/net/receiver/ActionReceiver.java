package app.sensor.net.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.kuaishou.dfp.KWEGIDDFP;

import app.sensor.Logger2;

/**
 * Registered after an egid request failed for lack of network: once connectivity is back it
 * releases the retry receivers, so the next egid request starts afresh. Starts disabled until
 * the first broadcast (the sticky one sent on registering) has passed.
 */
public class ActionReceiver extends BroadcastReceiver {
    private volatile boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!enabled) {
            enabled = true;
            return;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                KWEGIDDFP.instance().releaseRetryWays(false);
            }
        } catch (Throwable e) {
            Logger2.logException(e);
        }
    }
}
