/*
 * String-based cache key that also carries a caller context, readable through the public field or
 * the getter.
 */
package app.drawee;

import com.facebook.cache.common.SimpleCacheKey;

public class CallerContextCacheKey extends SimpleCacheKey {
    public final Object callerContext;

    public CallerContextCacheKey(String key, Object callerContext) {
        super(key, false);
        this.callerContext = callerContext;
    }

    public Object getCallerContext() {
        return callerContext;
    }
}
