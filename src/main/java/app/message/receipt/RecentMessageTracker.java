/*
 * One process-wide instance keeps per-message timestamps in a concurrent map and recent message
 * ids in a bounded list. Recording a timestamp always posts a SeqParams event on the default
 * EventBus, while removing one posts only if an entry existed. addRecent moves an id from the
 * timestamp map into the recent list.
 */
package app.message.receipt;

import org.greenrobot.eventbus.EventBus;

import i.u.h.h.model.SeqParams;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class RecentMessageTracker {

    public static final int MAX_RECENT_SIZE = 50;

    public static RecentMessageTracker sInstance;

    /**
     * Creates the single instance lazily; the second null check inside the lock stops two threads
     * from each creating one.
     */
    public static RecentMessageTracker getInstance() {
        if (sInstance == null) {
            synchronized (RecentMessageTracker.class) {
                if (sInstance == null) {
                    sInstance = new RecentMessageTracker();
                }
            }
        }
        return sInstance;
    }

    public final Map<Long, Long> timestamps = new ConcurrentHashMap<>();
    public final List<Long> recentIds = new CopyOnWriteArrayList<>();

    public long getTimestamp(long messageId) {
        return timestamps.get(messageId);
    }

    public boolean containsRecent(long messageId) {
        return recentIds.contains(messageId);
    }

    public boolean hasTimestamp(long messageId) {
        return timestamps.containsKey(messageId);
    }

    public void add(long messageId) {

        recordTime(messageId, System.currentTimeMillis());
    }

    public void addRecent(long messageId) {
        // The oldest id is dropped first once the list holds more than MAX_RECENT_SIZE ids. At 51
        // ids the first one is removed, then the new one is added.
        if (recentIds.size() > MAX_RECENT_SIZE) {
            recentIds.remove(0);
        }
        recentIds.add(messageId);
        remove(messageId);
    }

    public void recordTime(long messageId, long timeMillis) {
        timestamps.put(messageId, timeMillis);
        EventBus.getDefault().post(new SeqParams(0, messageId));
    }

    public void remove(long messageId) {
        // Posts an event only when an entry was actually removed.
        if (timestamps.remove(messageId) != null) {
            EventBus.getDefault().post(new SeqParams(0, messageId));
        }
    }
}
