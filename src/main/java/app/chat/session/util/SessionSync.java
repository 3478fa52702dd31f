/*
 * Static helpers for conversation-list syncing: bit flags for session attributes, per-user sync
 * offsets and fold status in PreferenceBiz, JSON export of sessions, and a background state made
 * of a need-sync flag plus a relogin counter. The counter grows only while the user is logged in,
 * the app is in the background and need-sync is off, and it is cleared once the app is in the
 * foreground. needSyncInBackground treats a logged-out user or an unset flag as needing sync.
 */
package app.chat.session.util;

import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.chat.sdk.signal.KwaiSignalManager;

import app.async.TaskExecutor;
import app.helper.StringUtils2;
import app.signal.client.SignalClient;
import app.message.keyvalue.PreferenceBiz;
import app.im.model.Reminder;
import im.conversation.result.JsonSerializable;

import java.util.List;

import org.json.JSONArray;

public class SessionSync {
    public static final long CODE_VERSION = 1071;
    public static final String CHECK_VERSION_KEY = "check_version";
    public static final String NEED_SYNC_IN_BACKGROUND_KEY = "key_need_sync_session_not_in_app_foreground";
    public static final String RELOGIN_TIMES_IN_BACKGROUND_KEY = "key_link_relogin_times_not_in_app_foreground";
    /**
     * Filled with the current signal user id, so each user gets a separate offset key.
     */
    public static final String SESSION_LIST_SYNC_OFFSET_KEY = "key_session_list_sync_offset_%s";
    public static final int MAGIC_REQUEST_CODE = 1832;
    public static final String FOLD_SESSION_STATUS_KEY="key_support_fold_session_status";

    public static void reset() {
    }

    /**
     * Sets bit 0x0001 when type is non-zero and keeps the other bits; e.g. type 3 with flag 0x0004
     * gives 0x0005.
     */
    public static int addFlagIfNonZero(int type, int flag) {
        if(type != 0){
            flag |= 0x0001;
        }
        return flag;
    }

    public static int addFlagIfNotEmpty(String text, int flag) {
        if(!StringUtils2.isEmpty(text)){
            flag |= 0x0002;
        }
        return flag;
    }

    /**
     * Sets bit 0x0004 if any reminder has type 1, or type 2 with a targetId equal to the current
     * user id; the loop stops at the first match.
     */
    public static int applyRelationFlags(List<Reminder> reminders, int flag) {
        if (!CollectionUtils.isEmpty(reminders)) {
            for (Reminder reminder : reminders) {
                // nullToEmpty keeps a null targetId from throwing in equals.
                if (reminder != null && (1 == reminder.mType
                        || (2 == reminder.mType
                        && (StringUtils2.nullToEmpty(reminder.targetId).equals(KwaiSignalManager.INSTANCE.getClientUserInfo().getUserId()))
                ))) {
                    flag = flag | 0x0004;
                    break;
                }
            }
        }
        return flag;
    }

    public static void resetSyncOffset(@androidx.annotation.Nullable String kwaiId) {
        setSyncOffset(kwaiId, 0);
    }

    public static void setSyncOffset(@androidx.annotation.Nullable String kwaiId, long offset) {
        // kwaiId selects the preference store, while the key uses the current signal user id; e.g.
        // user id 123 gives key_session_list_sync_offset_123. get builds the key the same way.
        PreferenceBiz.get(kwaiId).putLong(String.format(SESSION_LIST_SYNC_OFFSET_KEY,
                StringUtils2.newBuilderWith("").append( KwaiSignalManager.INSTANCE.getClientUserInfo().getUserId()).toString()), offset);
    }

    public static long getSyncOffset(@androidx.annotation.Nullable String kwaiId) {
        // Returns 0 when no offset was stored, which matches resetSyncOffset.
        return PreferenceBiz.get(kwaiId).getLong(String.format(SESSION_LIST_SYNC_OFFSET_KEY,
                StringUtils2.newBuilderWith("").append( KwaiSignalManager.INSTANCE.getClientUserInfo().getUserId()).toString()), 0);
    }

    public static void setFoldSessionStatus(@androidx.annotation.Nullable String kwaiId, int foldSessionStatus) {
        PreferenceBiz.get(kwaiId).putInt(FOLD_SESSION_STATUS_KEY,foldSessionStatus);
    }
    public static int getFoldSessionStatus(@androidx.annotation.Nullable String kwaiId) {
        return PreferenceBiz.get(kwaiId).getInt(FOLD_SESSION_STATUS_KEY,0);
    }

    public static String sessionsToJsonArray(List<? extends JsonSerializable> sessions) {
        // Null or empty input yields an empty string, not "[]".
        String jsonString = "";
        if (sessions != null && sessions.size() > 0) {
            JSONArray jsonArray = new JSONArray();
            for (JsonSerializable session : sessions) {
                jsonArray.put(session.toJSONObject());
            }
            jsonString = jsonArray.toString();
        }
        return jsonString;
    }

    public static boolean isSpecialSessionType(int sessionType) {
        return sessionType == 0 || sessionType == 4 || sessionType == 5;
    }

    public static void setNeedSyncInBackground(boolean sync) {
        if (KwaiSignalManager.INSTANCE.getClientUserInfo().isLogin()){
            // The flag is written on TaskExecutor and stored as 1 or 0.
            TaskExecutor.submit( () -> {
                // 用户可能已退出登录，再次确认
                if (KwaiSignalManager.INSTANCE.getClientUserInfo().isLogin()){
                    PreferenceBiz.get().putInt(SessionSync.NEED_SYNC_IN_BACKGROUND_KEY, sync ? 1 : 0);
                }
            });
        }
    }

    public static void resetReloginTimes() {
        if (KwaiSignalManager.INSTANCE.getClientUserInfo().isLogin()){
            PreferenceBiz.get().putLong(RELOGIN_TIMES_IN_BACKGROUND_KEY, 0);
        }
    }

    public static long getReloginTimes() {
        if (KwaiSignalManager.INSTANCE.getClientUserInfo().isLogin()){
            // Logged-out users always read 0.
            return PreferenceBiz.get().getLong(RELOGIN_TIMES_IN_BACKGROUND_KEY, 0);
        }
        return 0;
    }

    public static void increaseReloginTimes() {
        // Counts only while logged in, in the background, and with the need-sync flag stored as 0.
        if (KwaiSignalManager.INSTANCE.getClientUserInfo().isLogin()
                && !SignalClient.getInstance().isAppForeground()
                && !SessionSync.needSyncInBackground()) {
            long times = PreferenceBiz.get().getLong(RELOGIN_TIMES_IN_BACKGROUND_KEY, 0);
            PreferenceBiz.get().putLong(RELOGIN_TIMES_IN_BACKGROUND_KEY, times + 1);
        }
    }

    public static boolean needSyncInBackground() {
        // The default of 1 means a store with no value reports true, and so does a logged-out
        // user.
        return !KwaiSignalManager.INSTANCE.getClientUserInfo().isLogin() || PreferenceBiz.get().getInt(SessionSync.NEED_SYNC_IN_BACKGROUND_KEY, 1) > 0;
    }

    public static void syncSessionIfForeground() {
        // In the foreground the relogin counter is read on TaskExecutor and, when positive, reset
        // to 0; in the background nothing happens.
        if (SignalClient.getInstance().isAppForeground()) {
            TaskExecutor.submit(() -> {
                long times = getReloginTimes();
                MyLog.v( " syncSessionIfAppForeground:" + times);
                if (times > 0) {
                    resetReloginTimes();
                }
            });
        }
    }

    /**
     * 比较旧的状态和新的状态
     * @return -1: 新的状态更旧 0：状态一致 1：新的状态更新
     */
    public static int compareSessionStatus(int oldStatus, int newStatus){
        // Ranks 2 above 1 above every other value, and two other unequal values count as equal.
        // E.g. old 1, new 2 gives 1; old 2, new 1 gives -1; old 0, new 3 gives 0.
        if(oldStatus == newStatus){
            return 0;
        }
        if(oldStatus == 2 || newStatus == 2){
            return newStatus == 2 ? 1 : -1;
        }
        if(oldStatus == 1 || newStatus == 1){
            return newStatus == 1 ? 1 : -1;
        }
        return 0;
    }
}
