/*
 * Runnable that persists one User under UserCache's account-scoped key with a Long.MAX_VALUE
 * expiry; putUser schedules it asynchronously.
 */
package app.user.cache;

import com.kuaishou.athena.model.User;
import com.kuaishou.athena.storage.cache.CacheManager;

public class UserCacheWriter implements Runnable {
    public final User user;
    public final UserCache cache;

    public UserCacheWriter(UserCache cache, User user) {
        this.cache = cache;
        this.user = user;
    }

    @Override
    public void run() {
        CacheManager.sInstance.put(UserCache.cacheKeyOf(this.cache, this.user.userId), this.user, User.class, Long.MAX_VALUE);
    }
}
