/*
 * Keeps the last playback position for each URI in one process-wide, lazily created cache of at
 * most 16 entries, evicting the least recently used; DetailVideoPlayModule writes to it on pause
 * and release.
 */
package app.detail.player;

import android.text.TextUtils;
import android.util.LruCache;

public class PlayPositionCache {

    public volatile static PlayPositionCache sInstance;

    public LruCache<String, Long> positions;

    public PlayPositionCache() {
        positions = new LruCache<>(16);
    }

    /**
     * Double-checked locking on the volatile field creates one instance even when threads race on
     * first use.
     */
    public static PlayPositionCache getInstance() {
        if (sInstance == null) {
            synchronized (PlayPositionCache.class) {
                if (sInstance == null) {
                    sInstance = new PlayPositionCache();
                }
            }
        }
        return sInstance;
    }

    public synchronized void savePosition(String uri, long position) {
        if (!TextUtils.isEmpty(uri)) {
            positions.put(uri, position);
        }
    }

    /**
     * Returns -1 for an empty URI, an unknown one, or one evicted after 16 newer saves.
     */
    public synchronized long getPosition(String uri) {
        if (positions != null && !TextUtils.isEmpty(uri)) {
            return positions.get(uri) != null ? positions.get(uri) : -1;
        }
        return -1;
    }

    private void traverseKeys() {
        for (final String key : positions.snapshot().keySet()) {
        }
    }
}
