package app.im.model;

import app.chat.sync.Conversation;

import java.util.List;

public interface ChangeListener {
    /**
     * Values for the syncMode argument of onListLoaded below.
     */
    public static final int SYNC_MODE_FULL = 3;
    public static final int SYNC_MODE_INCREMENTAL = 2;

    void onListLoaded(int resultCode, int syncMode, List<Conversation> conversations);

    void onStateChanged(int state);
}
