package app.common.core.cleanup;

import com.kuaishou.athena.storage.cache.CacheManager;

/**
 * Follows a cache clean-up file by file; returning true stops it.
 */
public interface CleanupListener {
    boolean onProgress(int index, int total, CacheManager manager);
}
