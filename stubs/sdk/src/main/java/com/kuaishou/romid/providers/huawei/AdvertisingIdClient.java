// Stand-in for the romid OAID SDK (com.kuaishou.romid), not served by any registry.
package com.kuaishou.romid.providers.huawei;

import android.content.Context;
import android.os.IInterface;

import java.util.concurrent.CountDownLatch;

/**
 * Client of the Huawei identifier service. This host has no such service: init binds nothing and
 * mService stays null.
 */
public class AdvertisingIdClient {
    public final Context context;
    /** When the binding was asked for. */
    public long ttt;
    /** The connected identifier service, set by the connection. */
    public IInterface mService;
    /** Released when the connection is made. */
    public CountDownLatch mCb;

    public AdvertisingIdClient(Context context) {
        this.context = context;
    }

    public void init(IInterface callback) {
        ttt = System.currentTimeMillis();
    }

    public void releaseService() {
        mService = null;
    }
}
