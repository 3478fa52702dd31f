// Stand-in for the Huawei HMS push SDK (not served by any registry). HMS is not on this host: the
// services report themselves missing and nothing connects.
// The HMS SDK ships obfuscated; this is its log class under the SDK's own name.
package com.huawei.hms.support.log;

import android.util.Log;

public final class a_2 {
    private a_2() {
    }

    public static void d(String tag, String msg) {
        Log.d("HMS_" + tag, msg);
    }
}
