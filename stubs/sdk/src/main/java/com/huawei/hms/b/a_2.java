// Stand-in for the Huawei HMS push SDK (not served by any registry). HMS is not on this host: the
// services report themselves missing and nothing connects.
// The HMS SDK ships obfuscated; this is the base of its update/resolution texts under the SDK's
// own name.
package com.huawei.hms.b;

import android.content.Context;

public abstract class a_2 {
    public abstract String d(Context context);

    public abstract String c(Context context);
}
