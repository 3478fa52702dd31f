/*
 * Collects result codes, error message texts and named int values shared by the chat sync code.
 * Result codes are zero or negative, and isSuccessResult decides which codes count as success.
 * Each nested annotation type only groups named constants; its fields are implicitly public,
 * static and final, and source retention means the annotation itself is dropped at compile time
 * while its constant values still compile into callers.
 */
package app.chat.sync;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class ImConstants {
    /**
     * A compile-time constant, so its value is inlined into any class that reads it, and those
     * classes must be rebuilt to see a change.
     */
    public static final String SDK_VERSION = "3.3.0-rc";

    /**
     * Success is zero and every error code declared below is negative, though isSuccessResult also
     * treats 4 and 5 as success.
     */
    public static final int RESULT_OK = 0;
    /**
     * BooleanResultConsumer sends this when a task returns false, and ErrorHandlingCallback sends
     * it for a throwable that is neither a FailureException nor a TimeoutException.
     */
    public static final int ERROR_GENERIC = -1;
    public static final int ERROR_INTERNAL = -2;
    /**
     * The numbered codes run without gaps from -100 down to -124.
     */
    public static final int ERROR_RESULT_100 = -100;
    public static final int ERROR_RESULT_101 = -101;
    public static final int ERROR_RESULT_102 = -102;
    /**
     * SdkErrorConsumer and ThrowableResultConsumer report -103 for any throwable that is not a
     * MessageSDKException.
     */
    public static final int ERROR_RESULT_103 = -103;
    public static final int ERROR_RESULT_104 = -104;
    public static final int ERROR_RESULT_105 = -105;
    public static final int ERROR_RESULT_106 = -106;
    public static final int ERROR_RESULT_107 = -107;
    public static final int ERROR_RESULT_108 = -108;
    public static final int ERROR_RESULT_109 = -109;
    public static final int ERROR_RESULT_110 = -110;
    public static final int ERROR_RESULT_111 = -111;
    public static final int ERROR_RESULT_112 = -112;
    public static final int ERROR_RESULT_113 = -113;
    public static final int ERROR_RESULT_114 = -114;
    public static final int ERROR_RESULT_115 = -115;
    public static final int ERROR_RESULT_116 = -116;
    public static final int ERROR_RESULT_117 = -117;
    public static final int ERROR_RESULT_118 = -118;
    public static final int ERROR_RESULT_119 = -119;
    public static final int ERROR_RESULT_120 = -120;
    public static final int ERROR_RESULT_121 = -121;
    public static final int ERROR_RESULT_122 = -122;
    public static final int ERROR_RESULT_123 = -123;
    public static final int ERROR_RESULT_124 = -124;

    // Standard error messages
    public static final String WRONG_INPUT_MSG = "wrong input value";
    public static final String REQUEST_FAILED_MSG = "request failed";
    public static final String SEND_NULL_MSG = "sendMessage with null KwaiMsg";
    public static final String GET = "request failed, no value return";
    public static final String SEND_NO_TARGET_MSG = "sendMessage without target";
    /**
     * Ends with a colon and a space, ready for the rejected type value to be appended.
     */
    public static final String SEND_ILLEGAL_TARGET_TYPE_MSG = "sendMessage with illegal @TargetType: ";
    public static final String PERMISSION_DENIED_MSG = "Permission Denied: cannot operate file.";
    public static final String UPDATE_FAILED_MSG = "update failed";

    /**
     * Only 0, 4 and 5 give true; for example 4 returns true, while 1 or -1 reach the default
     * branch and return false.
     */
    public static boolean isSuccessResult(int resultCode) {
        switch (resultCode) {
            case 0:
            case 4:
            case 5:
                return true;
            default:
                return false;
        }
    }

    /**
     * Chat conversation type
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ConversationType {
        /**
         * Values are not contiguous: 0, 4, 5, 6 and 8.
         */
        int SINGLE = 0;
        int GROUP = 4;
        int CHANNEL = 5;
        int ROOM = 6;
        int BROADCAST = 8;
    }

    /**
     * Media quality
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MediaQuality {
        int UNKNOWN = 0;
        int QUALITY_LOW = 1;
        int NORMAL = 2;
        int QUALITY_HIGH = 3;
    }

    /**
     * Item mode
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ItemMode {
        int MODE_DEFAULT = 0;
        int MODE_FIRST = 1;
        int MODE_SECOND = 2;
        int MODE_THIRD = 3;
    }

    /**
     * Upload status
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface UploadStatus {
        /**
         * UNKNOWN is -1 and the named states start at 1, so 0 has no name here, unlike
         * ProgressStage where UNKNOWN is 0.
         */
        int UNKNOWN = -1;
        int UPLOAD_WAITING = 1;
        int UPLOADING = 2;
        int UPLOAD_DONE = 3;
        int UPLOAD_FAILED = 4;
    }

    /**
     * Delete operation types
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DeleteOperation {
        /**
         * Uses the same values, 2 and 3, as FileOperation.UPDATE and FileOperation.DELETE, which
         * also adds NEW as 1.
         */
        int UPDATE = 2;
        int DELETE = 3;
    }

    /**
     * Change/delete operation types
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FileOperation {
        int NEW = 1;
        int UPDATE = 2;
        int DELETE = 3;
    }

    /**
     * Filter scope
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FilterScope {
        /**
         * ALL uses -1, the same value as ContentType.ALL.
         */
        int ALL = -1;
        int NORMAL = 0;
    }

    /**
     * Connection state
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ConnectState {
        /**
         * CONNECTED is 0, the same value an int field holds before it is set.
         */
        int CONNECTED = 0;
        int CONNECTING = 1;
        int DISCONNECTED = 2;
        int RECONNECTING = 3;
        int CLOSED = 4;
    }

    /**
     * Send status
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SendStatus {
        int STATUS_IDLE = 0;
        int STATUS_SENT = 1;
        int STATUS_FAILED = 2;
    }

    /**
     * Content type
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ContentType {
        /**
         * Codes are sparse: 0 to 6, 10 to 13, then 200, 203 and 501, with -1 for ALL.
         */
        int ALL = -1;
        int TEXT = 0;
        int IMAGE = 1;
        int CUSTOM = 2;
        int AUDIO = 3;
        int VIDEO = 4;
        int TYPE_EMOJI = 5;
        int FILE = 6;
        int TYPE_LINK = 10;
        int TYPE_STICKER = 11;
        int TYPE_MERGED = 12;
        int TYPE_CONTACT = 13;
        int CODE_200 = 200;
        int CODE_501 = 501;
        int TYPE_RESERVED_203 = 203;
    }

    /**
     * Log level
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LogLevel {
        int DEBUG = 0;
        int INFO = 1;
        int ERROR = 2;
    }

    /**
     * User online state
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface UserOnlineState {
        int UNKNOWN = 0;
        int ONLINE = 1;
        int OFFLINE = 2;
    }

    /**
     * Duration type
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DurationType {
        int NORMAL = 0;
        int LONG = 1;
    }

    /**
     * Progress stage
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ProgressStage {
        int UNKNOWN = 0;
        int STAGE_QUEUED = 1;
        int STAGE_RUNNING = 2;
        int STAGE_PAUSED = 3;
        int STAGE_DONE = 4;
        int STAGE_FAILED = 5;
    }

    /**
     * Toggle flag
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ToggleFlag {
        int DISABLED = 0;
        int ENABLED = 1;
    }

    /**
     * Priority level
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PriorityLevel {
        int PRIORITY_LOW = 0;
        int PRIORITY_MEDIUM = 1;
        int PRIORITY_HIGH = 2;
    }

    /**
     * Fetch status
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FetchStatus {
        int STATE_IDLE = 0;
        int STATE_RUNNING = 1;
        int STATE_FINISHED = 2;
    }

    /**
     * Change kind
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ChangeKind {
        int CHANGE_ADD = 1;
        int CHANGE_REMOVE = 2;
    }

    /**
     * Message kind
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MessageKind {
        /**
         * MessageKind starts TEXT at 1, while ContentType.TEXT is 0, so values from the two groups
         * cannot be mixed.
         */
        int TEXT = 1;
        int AUDIO = 2;
    }

    /**
     * Online status key
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface OnlineStatusKey {
        /**
         * A String constant rather than an int; annotation types may declare constant fields of
         * either kind.
         */
        String ONLINE_STATUS_KEY = "online_status";
    }

    /**
     * Read flag
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ReadFlag {
        int UNREAD = 0;
        int READ = 1;
    }

    /**
     * Delete flag
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DeleteFlag {
        int NOT_DELETED = 0;
        int DELETED = 1;
    }

    /**
     * Sync flag
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SyncFlag {
        /**
         * SYNC_FORCED adds a third value, 2, beyond the plain on/off pair.
         */
        int SYNC_DISABLED = 0;
        int SYNC_ENABLED = 1;
        int SYNC_FORCED = 2;
    }
}
