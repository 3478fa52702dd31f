/*
 * Shared keys and values for the push code: intent extra names, provider name strings, status
 * words, the notification channel id and the icon resource names. PushManager reads several of the
 * intent keys when it handles notification clicks and intents, and it checks the icon names during
 * init.
 */
package push.core;

public class PushConstants {
    /**
     * The value is a channel name; onNotificationClicked turns it into a PushChannel with
     * PushChannel.parsePushChannel and returns early when it is empty.
     */
    public static final String PROVIDER_KEY = "provider";
    public static final String PROVIDER_TOKEN_KEY = "provider_token";

    /**
     * onNotificationClicked reads this Serializable extra first and falls back to the JSON string
     * under PUSH_MSG_DATA_JSON_KEY only when it is absent.
     */
    public static final String PUSH_MSG_DATA_KEY = "PUSH_MSG_DATA";

    public static final String SERVER_KEY = "server_key";

    public static final String DEVICE_ID_KEY = "did";

    public static final String ENABLE_NOTIFY_KEY = "enable_notify";

    public static final String GETUI_PROVIDER = "getui";

    public static final String JIGUANG_PROVIDER = "jiguang";
    public static final String XG_PROVIDER = "XG";
    public static final String KS_PROVIDER = "ks";
    public static final String MEIZU_PROVIDER = "meizu";
    public static final String HUAWEI_PROVIDER = "huawei";
    public static final String XIAOMI_PROVIDER = "xiaomi";
    public static final String FIREBASE_PROVIDER = "firebase";
    public static final String OPPO_PROVIDER = "oppo";
    public static final String VIVO_PROVIDER = "vivo";

    public static final String UNKNOWN_PROVIDER = "unknown";

    /**
     * A click intent without a non-empty value under this key is ignored by onNotificationClicked.
     */
    public static final String MESSAGE_ID = "message_id";
    public static final String LOCAL_SOURCE = "local";
    public static final String PUSH_MSG_DATA_JSON_KEY = "PUSH_MSG_DATA_JSON";
    /**
     * parseMessageFromIntent returns null unless the extras contain this key as well as
     * push_msg_id.
     */
    public static final String PUSH_BACK = "push_back";
    public static final String LAST_TIMESTAMP_KEY = "last_ts";

    /**
     * 30 × 60 × 1000 = 1,800,000 ms, which is thirty minutes.
     */
    public static final long CACHE_EXPIRE_MILLIS = 30 * 60 * 1000;
    public static final String PROCESS_STATUS_KEY = "process_status";
    public static final String STARTUP_SOURCE_KEY = "startup_source";

    /**
     * On Android, a process name that starts with a colon names a process private to the app.
     */
    public static final String PUSH_SERVICE_PROCESS_SUFFIX = ":pushservice";

    // Android 8.0 及以上需要 NotificationChannel，保证有一个默认 channel
    public static final String DEFAULT_NOTIFY_CHANNEL_ID = "default_push_sdk_notify_channel";

    /**
     * Drawable resource names. In debug mode, checkInitConfig throws if either one does not
     * resolve to a resource id.
     */
    public static final String NOTIFICATION_ICON_SMALL = "notification_icon_small";
    public static final String NOTIFICATION_ICON_LARGE = "notification_icon_large";

    public static final int STATE_MINUS_TWO = -2;
    public static final int STATE_MINUS_ONE = -1;
    public static final int STATE_ZERO = 0;
    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;
    public static final int STATE_THREE = 3;
    public static final int STATE_FOUR = 4;
    public static final int STATE_FIVE = 5;
    public static final int STATE_SIX = 6;
    public static final int STATE_SEVEN = 7;
    public static final int STATE_EIGHT = 8;
    public static final int STATE_NINE = 9;
    public static final int COUNT_ONE = 1;
    public static final int STATE_ELEVEN = 11;
    public static final int NO_VALUE = -1;

    public static final String STATUS_SNEAKED = "sneaked";
    public static final String STATUS_NOTIFIED = "notified";
    public static final String STATUS_DUPLICATED = "duplicated";
    public static final String STATUS_FREQ_CONTROL = "freqcontrol";
    public static final String STATUS_DISCARD = "discard";

    public static final int COUNT_FIFTEEN = 15;


    public static final String TAG = "push";

    public static final String SDK_NAME = "push";
    public static final String SDK_VERSION = "sdkver";

    public static final String ACTION_PUSH = "kwai.intent.action.PUSH";

    public static final String BADGE_CURRENT_KEY = "badge_curr";
}
