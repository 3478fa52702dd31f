package im.sdk.core.internal.util;

import com.kwai.chat.sdk.signal.KwaiSignalManager;

import app.message.keyvalue.PreferenceBiz;

/**
 * Keeps the sync sequence of the user's group list, per sub-business and signed-in user, so the
 * next "Group.UserGroupList" request asks only for what changed since then.
 */
public final class SessionStore {
    private static final String USER_GROUP_SYNC_KEY = "key_user_group_sync_seq_%s";

    private SessionStore() {
    }

    private static String key() {
        return String.format(USER_GROUP_SYNC_KEY, KwaiSignalManager.INSTANCE.getClientUserInfo().getUserId());
    }

    public static void saveSyncState(String subBiz, long syncSeq) {
        PreferenceBiz.get(subBiz).putLong(key(), syncSeq);
    }

    /**
     * 0 when the group list was never synced, which asks for the full list.
     */
    public static long getSyncState(String subBiz) {
        return PreferenceBiz.get(subBiz).getLong(key(), 0L);
    }
}
