// Stand-in for Kuaishou's smart DNS service (com.kwai.video.smartdns.KSSmartDns), a native library
// that no registry serves. Host names are resolved by the system; startService only marks the
// service started.
package com.kwai.video.smartdns;

import android.content.Context;

public final class KSSmartDns {
    private static final KSSmartDns INSTANCE = new KSSmartDns();
    private boolean started;

    private KSSmartDns() {
    }

    public static KSSmartDns getInstance() {
        return INSTANCE;
    }

    public synchronized void startService(Context context) {
        started = true;
    }
}
