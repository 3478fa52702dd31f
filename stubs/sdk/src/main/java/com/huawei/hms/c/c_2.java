// Stand-in for the Huawei HMS push SDK (not served by any registry). HMS is not on this host: the
// services report themselves missing and nothing connects.
// The HMS SDK ships obfuscated; this is its IO helper under the SDK's own name.
package com.huawei.hms.c;

import java.io.Closeable;
import java.io.IOException;

public final class c_2 {
    private c_2() {
    }

    /** Closes quietly; null is allowed. */
    public static void a(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
