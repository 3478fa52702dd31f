/*
 * Looks up User objects in two levels: an in-memory map keyed by user id, then the persistent
 * CacheManager. Disk keys combine the user id with the logged-in account's id. Lookups try the map
 * first, then disk (which also fills the map), and pass misses to fetchUsers. putUser updates the
 * map at once and writes to disk on the async scheduler. The maps are plain HashMaps with no
 * locking, shared by main-thread and worker-thread callers.
 */
package app.user.cache;

import android.annotation.SuppressLint;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.model.User;
import com.kuaishou.athena.storage.cache.CacheManager;

import androidx.annotation.WorkerThread;

import app.helper.StringUtils2;
import app.chat.sync.Conversation;
import app.emotion.thread.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class UserCache {
    public static final UserCache INSTANCE = new UserCache();
    /**
     * Ten minutes in milliseconds (600000), the expiry cacheUsers gives each entry.
     */
    public static final long CACHE_EXPIRE_MS = 10 * 60 * 1000;

    public HashMap<String, User> userMap = new HashMap<>();

    public HashSet<String> pendingIds = new HashSet<>();

    private String buildCacheKey(String target) {
        // The target is followed by the current account id. Example: target "42" with own id "7"
        // gives "427". KwaiApp.ME must be non-null.
        return new StringBuilder().append(target).append(KwaiApp.ME.getId()).toString();
    }

    public static String cacheKeyOf(UserCache cache, String target) {
        // Static accessor that lets UserCacheWriter build the same key.
        return cache.buildCacheKey(target);
    }

    public static UserCache getInstance() {
        return INSTANCE;
    }

    @WorkerThread
    private User loadUser(String target) {
        // A disk hit is also stored in userMap, so later lookups skip the disk.
        User user = (User) CacheManager.sInstance.getObject(buildCacheKey(target), User.class);
        if (user != null) {
            userMap.put(user.userId, user);
        }
        return user;
    }

    @WorkerThread
    private void cacheUsers(List<User> users) {
        if (users != null) {
            for (User user : users) {
                // The expiry is an absolute time: now plus CACHE_EXPIRE_MS.
                CacheManager.sInstance.put(buildCacheKey(user.userId), user, User.class, System.currentTimeMillis() + CACHE_EXPIRE_MS);
            }
        }
    }

    @SuppressLint("CheckResult")
    public void fetchUsers(List<String> userList) {
    }

    @WorkerThread
    public HashMap<String, User> resolveUsers(List<Conversation> conversations) {
        // This local list shadows the pendingIds field.
        List<String> pendingIds = new ArrayList<>();
        HashMap<String, User> ret = new HashMap<>();
        for (Conversation conversation : conversations) {
            // Targets are turned into strings to match userMap keys. A repeated target is looked
            // up again but ends up as one entry in ret.
            pendingIds.add(String.valueOf(conversation.getTarget()));
        }
        if (!pendingIds.isEmpty()) {
            List<String> newPendingList = new ArrayList<>();
            for (String userId : pendingIds) {
                User user = userMap.get(userId);
                if (user == null) {
                    user = loadUser(userId);
                }
                if (user != null) {
                    ret.put(userId, user);
                } else {
                    // Misses are collected and passed to fetchUsers in one batch; the returned map
                    // holds only the users found.
                    newPendingList.add(userId);
                }
            }
            if (newPendingList.size() > 0) {
                fetchUsers(newPendingList);
            }
        }
        return ret;
    }

    public void putUser(User user) {
        if (user != null) {
            userMap.put(user.userId, user);
            // Disk persistence runs off the caller's thread, while the memory copy is visible at
            // once.
            Schedulers.ASYNC.scheduleDirect(new UserCacheWriter(this, user));
        }
    }

    public void logout() {
        // Only memory is cleared; disk entries stay under keys that carry the previous account's
        // id.
        userMap.clear();
    }

    public User getUser(String userId, boolean forceUpdate) {
        User ret = userMap.get(userId);
        if (ret == null) {
            // On a map miss this reads the disk cache on the calling thread.
            ret = loadUser(userId);
            if (ret == null) {
                List<String> ids = new ArrayList<>();
                ids.add(userId);
                fetchUsers(ids);
                // Null is returned when neither memory nor disk has the user.
                return null;
            }
        }
        // forceUpdate still returns the cached user while asking fetchUsers to refresh it.
        if (forceUpdate) {
            List<String> ids = new ArrayList<>();
            ids.add(userId);
            fetchUsers(ids);
        }
        return ret;
    }

    public void cacheSelfUser() {
        if (KwaiApp.ME == null || StringUtils2.isEmpty(KwaiApp.ME.getId())) {
            return;
        }
        User user = new User();
        user.userId = KwaiApp.ME.getId();
        // The display name comes from a string resource, not the account profile. This entry lives
        // only in memory.
        user.name = KwaiApp.theApp.getResources().getString(R.string.ach);
        user.avatars = KwaiApp.ME.avatars;
        userMap.put(KwaiApp.ME.getId(), user);
    }
}
