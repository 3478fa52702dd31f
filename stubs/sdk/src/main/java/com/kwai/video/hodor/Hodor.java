// Stand-in for com.kwai.video.hodor.Hodor of the Kwai media cache (not served on any registry): the
// register of media that is fully cached, by cache key. Finished export/cache tasks report to it
// through onFullyCached; nothing else fills it.
package com.kwai.video.hodor;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class Hodor {
    private static final Hodor INSTANCE = new Hodor();
    private final Set<String> fullyCached = Collections.synchronizedSet(new HashSet<>());

    public static Hodor instance() {
        return INSTANCE;
    }

    /** type: the cache the key belongs to (0: media cache). */
    public boolean isFullyCached(String cacheKey, int type) {
        return cacheKey != null && fullyCached.contains(type + "/" + cacheKey);
    }

    public void onFullyCached(String cacheKey, int type) {
        if (cacheKey != null) {
            fullyCached.add(type + "/" + cacheKey);
        }
    }

    public void removeCache(String cacheKey, int type) {
        if (cacheKey != null) {
            fullyCached.remove(type + "/" + cacheKey);
        }
    }
}
