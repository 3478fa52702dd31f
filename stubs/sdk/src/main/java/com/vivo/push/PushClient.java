// Stand-in for the vivo push SDK (not served by any registry). The vivo push service is not on
// this host: turning push on answers with a failure code and there is no reg id.
package com.vivo.push;

import android.content.Context;

public class PushClient {
    /** The state code for "push service not supported on this device". */
    public static final int STATE_NOT_SUPPORTED = 101;

    private static PushClient instance;

    private PushClient() {
    }

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient();
        }
        return instance;
    }

    public void initialize() {
    }

    public void turnOnPush(IPushActionListener listener) {
        if (listener != null) {
            listener.onStateChanged(STATE_NOT_SUPPORTED);
        }
    }

    public String getRegId() {
        return null;
    }
}
