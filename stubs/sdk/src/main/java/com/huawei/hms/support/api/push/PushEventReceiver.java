// Stand-in for the Huawei HMS push SDK (not served by any registry). HMS is not on this host: the
// services report themselves missing and nothing connects.
package com.huawei.hms.support.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Receiver of HMS push events (notification clicks and the like). */
public class PushEventReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
