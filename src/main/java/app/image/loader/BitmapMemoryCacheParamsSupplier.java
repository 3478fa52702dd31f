/*
 * Builds Fresco's bitmap memory cache limits from the process memory class, using two fixed small
 * tiers on low-memory devices and a size that scales with the memory class otherwise.
 */
package app.image.loader;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.kuaishou.athena.KwaiApp;

public class BitmapMemoryCacheParamsSupplier implements Supplier<MemoryCacheParams> {
    public static final int MAX_CACHE_ENTRIES = 256;
    public static final int MAX_CACHE_SIZE_LIMIT = 0x7FFFFFFF;
    public static final int MAX_BYTES_LIMIT = 0x7FFFFFFF;
    public final Context mContext;
    public final ActivityManager activityManager;

    public BitmapMemoryCacheParamsSupplier() {
        this.mContext = KwaiApp.theApp;
        this.activityManager = (ActivityManager)this.mContext.getSystemService(Context.ACTIVITY_SERVICE);
    }

    @Override
    public MemoryCacheParams get() {
        // The memory class is reported in megabytes, so it is converted to bytes before a tier is
        // picked.
        int memoryCacheSize = Math.min(this.activityManager.getMemoryClass() * 1024 * 1024, Integer.MAX_VALUE);
        int maxCacheSize;
        int maxEvictionQueueSize;
        if(memoryCacheSize < 33554432) {
            maxCacheSize = 4194304;
            maxEvictionQueueSize = 1048576;
        } else if(memoryCacheSize < 67108864) {
            maxCacheSize = 6291456;
            maxEvictionQueueSize = 2097152;
        } else {
            // Example: a memory class of 128 gives 134217728 bytes, so the cache is 13421772 +
            // 20971520 = 34393292 bytes and the eviction queue is 8598323 bytes above API M or
            // 4299161 bytes at M and below.
            maxCacheSize = memoryCacheSize / 10 + 20971520;
            maxEvictionQueueSize = Build.VERSION.SDK_INT <= Build.VERSION_CODES.M?maxCacheSize / 8:maxCacheSize / 4;
        }

        // Entry count is capped at MAX_CACHE_ENTRIES, while the last two limits are left at
        // Integer.MAX_VALUE.
        return new MemoryCacheParams(maxCacheSize, MAX_CACHE_ENTRIES, maxEvictionQueueSize, Integer.MAX_VALUE, Integer.MAX_VALUE);
    }
}
