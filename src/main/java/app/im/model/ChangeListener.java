package app.im.model;

import app.chat.sync.Conversation;

import java.util.List;

public interface ChangeListener {
    public static final int SYNC_MODE_FULL = 3;
    public static final int SYNC_MODE_INCREMENTAL = 2;

    /** Conversations of a target type were added or updated (action 2) or removed (action 3). */
    void onChanged(int actionType, int targetType, List<Conversation> conversations);

    /** The cached conversations of a target type (-1: all) are stale. */
    void clearCache(int targetType);
}
