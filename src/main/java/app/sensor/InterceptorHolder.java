package app.sensor;

import okhttp3.Interceptor;

/**
 * Holds the interceptor the host app gives the device-id requests (for its own headers, signing and
 * proxies); null when the host gave none.
 */
public final class InterceptorHolder {
    public static volatile Interceptor interceptor;

    private InterceptorHolder() {
    }
}
