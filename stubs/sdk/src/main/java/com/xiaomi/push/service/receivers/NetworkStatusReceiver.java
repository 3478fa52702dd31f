// Stand-in for the Xiaomi MiPush SDK (not served by any registry). MiPush is not on this host:
// registration never answers and no messages arrive.
package com.xiaomi.push.service.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** MiPush's connectivity receiver; it would wake the push service, which is not here. */
public class NetworkStatusReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    /** The SDK's (obfuscated) handler run for a change of connectivity. */
    public static void a(NetworkStatusReceiver receiver, Context context) {
    }
}
