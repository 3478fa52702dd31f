/*
 * Cache key built on Fresco's SimpleCacheKey from a message string; it also carries a payload
 * object, exposed as a field and through getPayload.
 */
package app.runtime;

import com.facebook.cache.common.SimpleCacheKey;

public class LoadState extends SimpleCacheKey {

    public final Object payload;

    public LoadState(String message, Object payload) {
        super(message, false);
        this.payload = payload;
    }

    public Object getPayload() {
        return payload;
    }

}
