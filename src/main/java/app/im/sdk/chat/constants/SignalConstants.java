/*
 * Central table for the signal layer. It holds dot-separated command strings that label packets
 * for messages, sessions, groups, channels, red packets, search and profiles, plus client-config
 * key names and integer codes that reuse the same small values across unrelated operations. It
 * also has static predicates and key builders. Nothing here keeps state, and every helper is a
 * pure function of its arguments. The result-code predicates compose, with isRetryableCode built
 * from isCode198 and isInRange100To199. buildKey, getCoverUrlKey and getUploadUrlKey derive string
 * keys from KEY_SEPARATOR and the two format strings.
 */
package app.im.sdk.chat.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * All members are static, so callers use the class directly without creating an instance.
 */
public class SignalConstants {
    public static final int INVALID_INTEGER = -2147389650;
    public static final long SPECIAL_CODE = -9527L;
    public static final int CODE_100 = 100;
    public static final int CODE_101 = 101;
    public static final int CODE_198 = 198;
    /**
     * 199 is the inclusive top of the band tested by isInRange100To199, so isRetryableCode(199) is
     * true.
     */
    public static final int RECEIPT_DETAIL_CODE = 199;
    /**
     * sdk版本号
     */
    public static final long SDK_VERSION = 3030000L;

    /**
     * 返回码不是 198 且在 100 到 199 之间
     */
    public static boolean isRetryableCode(int errorCode) {
        // Example: 150 gives true. 198 fails the first test and gives false. 99 and 200 fall
        // outside the band and give false. 100 gives true, which is the same code
        // isPassThroughCode accepts.
        return !isCode198(errorCode) && isInRange100To199(errorCode);
    }

    /**
     * Only 100 passes. Because isRetryableCode(100) is also true, the order in which a caller
     * tests the two predicates decides how 100 is handled.
     */
    public static boolean isPassThroughCode(int resultCode) {
        return isCode100(resultCode);
    }

    public static boolean isCode198(int code) {
        return code == 198;
    }

    /**
     * Both bounds are inclusive: 100 and 199 pass, while 99 and 200 do not.
     */
    public static boolean isInRange100To199(int code) {
        return code >= 100 && code <= 199;
    }

    /**
     * Compares against the literal 100, the same value as CODE_100.
     */
    public static boolean isCode100(int code) {
        return code == 100;
    }

    /**
     * Command strings have the form Area.Action, sometimes with a middle segment such as Group or
     * Channel between them.
     */
    public static final String SYNC_SESSION_COMMAND = "Push.SyncSession";

    public static final String PROFILE_KICK_LOGIN_DEVICE_COMMAND = "Profile.KickUserLoginDevice";

    public static final String PUSH_DATA_UPDATE_COMMAND = "Push.DataUpdate";

    public static final String PUSH_MESSAGE_COMMAND = "Push.Message";
    public static final String PUSH_GROUP_MESSAGE_COMMAND = "Push.Group.Message";

    /**
     * 业务信号
     */
    public static final String MESSAGE_SEND_COMMAND = "Message.Send";
    public static final String MESSAGE_FORWARD_COMMAND = "Message.Forward";
    public static final String MESSAGE_RECALL_COMMAND = "Message.Recall";
    public static final String MESSAGE_DELETE_COMMAND = "Message.Delete";
    public static final String MESSAGE_FIND_COMMAND = "Message.Find";

    public static final String MESSAGE_PULL_NEW_COMMAND = "Message.PullNew";
    /**
     * PullOldMessageBiz sets this string and its group and channel counterparts as literals rather
     * than reading these constants. Editing a value here therefore does not change what it sends.
     */
    public static final String MESSAGE_PULL_OLD_COMMAND = "Message.PullOld";
    public static final String MESSAGE_PULL_AROUND_COMMAND = "Message.PullAround";
    
    /**
     * 会话
     */
    public static final String MESSAGE_SESSION_COMMAND = "Message.Session";
    public static final String MESSAGE_SESSION_PAGE_COMMAND = "Message.SessionPage";
    public static final String MESSAGE_SESSION_REMOVE_COMMAND = "Message.SessionRemove";

    public static final String MESSAGE_READ_COMMAND = "Message.Read";

    public static final String MESSAGE_RECEIPT_COMMAND = "Message.Receipt";

    public static final String MESSAGE_RECEIPT_COUNT_COMMAND = "Message.ReceiptCount";

    public static final String MESSAGE_RECEIPT_DETAIL_COMMAND = "Message.ReceiptDetail";

    // 已读
    public static final String MESSAGE_READ_ALL_COMMAND = "Message.ReadAll";

    // 已读seq
    public static final String MESSAGE_READ_SEQ_COMMAND = "Message.ReadSeq";

    // 未读
    public static final String MESSAGE_UNREAD_COMMAND = "Message.Unread";

    public static final String MESSAGE_SESSION_MUTE_COMMAND = "Message.SessionMute";

    /**
     * 群信号
     */
    public static final String GROUP_JOIN_COMMAND = "Group.Join";
    public static final String GROUP_QUIT_COMMAND = "Group.Quit";
    public static final String GROUP_CREATE_COMMAND = "Group.Create";
    public static final String GROUP_DELETE_COMMAND = "Group.Delete";
    public static final String GROUP_INVITE_COMMAND = "Group.Invite";
    public static final String GROUP_KICK_COMMAND = "Group.Kick";
    public static final String GROUP_SETTING_COMMAND = "Group.Setting";
    public static final String GROUP_JOIN_REQUEST_LIST_COMMAND = "Group.JoinRequestList";
    public static final String GROUP_JOIN_REQUEST_GET_COMMAND = "Group.JoinRequestGet";
    public static final String GROUP_JOIN_REQUEST_ACK_COMMAND = "Group.JoinRequestAck";
    public static final String GROUP_JOIN_REQUEST_CANCEL_COMMAND = "Group.JoinRequestCancel";
    public static final String GROUP_INVITE_ACCEPT_COMMAND = "Group.InviteAccept";
    public static final String GROUP_INVITE_REQUEST_LIST_COMMAND = "Group.InviteReqList";
    public static final String GROUP_MEMBER_SETTING_COMMAND = "Group.MemberSetting";
    public static final String GROUP_MANAGER_SETTING_COMMAND = "Group.ManagerSetting";
    public static final String GROUP_GET_COMMAND = "Group.Get";
    public static final String GROUP_UPDATE_COMMAND = "Group.Update";
    public static final String GROUP_MEMBER_GET_COMMAND = "Group.MemberGet";
    public static final String GROUP_MEMBER_LIST_COMMAND = "Group.MemberListGet";
    public static final String GROUP_USER_LIST_COMMAND = "Group.UserGroupList";
    public static final String GROUP_USER_GET_COMMAND = "Group.UserGroupGet";

    /**
     * 群消息信号
     */
    public static final String GROUP_MESSAGE_SEND_COMMAND = "Message.Group.Send";
    public static final String GROUP_MESSAGE_FORWARD_COMMAND = "Message.Group.Forward";
    public static final String GROUP_MESSAGE_RECALL_COMMAND = "Message.Group.Recall";
    public static final String GROUP_MESSAGE_DELETE_COMMAND = "Message.Group.Delete";
    public static final String GROUP_MESSAGE_FIND_COMMAND = "Message.Group.Find";

    public static final String GROUP_MESSAGE_PULL_NEW_COMMAND = "Message.Group.PullNew";
    public static final String GROUP_MESSAGE_PULL_OLD_COMMAND = "Message.Group.PullOld";
    public static final String GROUP_MESSAGE_PULL_AROUND_COMMAND = "Message.Group.PullAround";

    public static final String GROUP_MESSAGE_RECEIPT_COMMAND = "Message.Group.Receipt";

    public static final String GROUP_MESSAGE_RECEIPT_COUNT_COMMAND = "Message.Group.ReceiptCount";

    public static final String GROUP_MESSAGE_RECEIPT_DETAIL_COMMAND = "Message.Group.ReceiptDetail";

    /**
     * 用户信号
     */
    public static final String PROFILE_BATCH_ONLINE_TIME_COMMAND = "Profile.BatchOnlineTime";
    public static final String PROFILE_SET_DEVICE_BIZ_STATUS_COMMAND = "Profile.SetDeviceBizStatus";
    public static final String PROFILE_LOGIN_DEVICE_LIST_COMMAND = "Profile.UserLoginDeviceInfoList";

    /**
     * 频道命令字
     */
    // 频道基本信息推送
    public static final String PUSH_CHANNEL_BASIC_INFO_CHANGED_COMMAND = "Push.Channel.BasicInfo.Changed";
    public static final String PUSH_CHANNEL_MESSAGE_COMMAND = "Push.Channel.Message";

    public static final String CHANNEL_HEARTBEAT_COMMAND = "Channel.Heartbeat";
    public static final String CHANNEL_MESSAGE_SEND_COMMAND = "Message.Channel.Send";
    public static final String CHANNEL_MESSAGE_FORWARD_COMMAND = "Message.Channel.Forward";
    public static final String CHANNEL_MESSAGE_RECALL_COMMAND = "Message.Channel.Recall";
    public static final String CHANNEL_MESSAGE_DELETE_COMMAND = "Message.Channel.Delete";
    public static final String CHANNEL_MESSAGE_FIND_COMMAND = "Message.Channel.Find";
    public static final String CHANNEL_MESSAGE_PULL_NEW_COMMAND = "Message.Channel.PullNew";
    public static final String CHANNEL_MESSAGE_PULL_OLD_COMMAND = "Message.Channel.PullOld";
    public static final String CHANNEL_MESSAGE_PULL_AROUND_COMMAND = "Message.Channel.PullAround";
    public static final String CHANNEL_MESSAGE_RECEIPT_COMMAND = "Message.Channel.Receipt";
    /**
     * The middle segment here is upper-case CHANNEL, unlike the other channel commands. Java
     * string equality is case-sensitive, so this value never equals a Message.Channel. form.
     */
    public static final String CHANNEL_MESSAGE_RECEIPT_COUNT_COMMAND = "Message.CHANNEL.ReceiptCount";
    public static final String CHANNEL_MESSAGE_RECEIPT_DETAIL_COMMAND = "Message.CHANNEL.ReceiptDetail";
    public static final String CHANNEL_SUBSCRIBE_COMMAND = "Channel.Subscribe";
    public static final String CHANNEL_UNSUBSCRIBE_COMMAND = "Channel.Unsubscribe";
    public static final String CHANNEL_BASIC_INFO_GET_COMMAND = "Channel.BasicInfo.Get";
    public static final String CHANNEL_SUBSCRIBERS_GET_COMMAND = "Channel.Subscribers.Get";

    /**
     * 红包信号命令字
     */
    public static final String REDPACKET_CREATE_COMMAND = "RedPacket.Create";
    public static final String REDPACKET_OPEN_COMMAND = "RedPacket.Open";
    public static final String REDPACKET_GET_STATUS_COMMAND = "RedPacket.GetStatus";
    public static final String REDPACKET_GET_INFO_COMMAND = "RedPacket.GetInfo";
    public static final String REDPACKET_GET_BALANCE_COMMAND = "RedPacket.GetBalance";
    public static final String REDPACKET_HISTORY_COMMAND = "RedPacket.MyHistory";
    public static final String REDPACKET_UNBIND_ACCOUNT_COMMAND = "RedPacket.UnbindAccount";

    /**
     * 搜索命令字
     */
    public static final String SEARCH_BASIC_COMMAND = "Search.Basic";
    public static final String SEARCH_BASIC_WITH_MSG_COMMAND = "Search.BasicWithMsg";
    public static final String SEARCH_FLAT_MESSAGE_COMMAND = "Search.FlatMessage";
    public static final String SEARCH_MESSAGE_COMMAND = "Search.Message";
    public static final String SEARCH_GROUP_COMMAND = "Search.Group";


    /**
     *  透传相关
     *
     */
    public static final String MESSAGE_PASS_THROUGH_COMMAND = "Message.PassThrough";

    public static final String PUSH_PASS_THROUGH_COMMAND = "Push.Message.PassThrough";

    public static final String MESSAGE_RECEIVE_STATUS_SETTING_COMMAND = "Message.ReceiveStatusSetting";
    public static final String MESSAGE_STATUS_SETTING_LIST_COMMAND = "Message.StatusSettingList";

    /**
     * 语音转文字
     */
    public static final String MESSAGE_VOICE_TO_TEXT_COMMAND = "Message.VoiceToText";

    public static final String PREFERENCE_NAME = "IMSDK_PREFERENCE";

    public static final String MESSAGE_VISIBLE_AMOUNT_COMMAND = "Message.VisibleAmount";

    /**
     * Joins a key to its int suffix in buildKey.
     */
    public static final String KEY_SEPARATOR = "_";
    public static final String COVER_URL_FORMAT = "%s_cover_url";
    public static final String UPLOAD_URL_FORMAT = "%s_upload_url";

    /**
     * 置顶
     */
    public static final String SESSION_STICKY_ON_TOP_COMMAND = "Session.StickyOnTop";
    /**
     * This is the same string as SESSION_STICKY_ON_TOP_COMMAND, so comparing command strings
     * cannot tell the two apart.
     */
    public static final String SESSION_STICKY_ON_TOP_PUSH_COMMAND = "Session.StickyOnTop";

    public static final String SESSION_AGGREGATION_COMMAND = "Session.Aggregation";

    public static final String SESSION_CLEAN_COMMAND = "Message.SessionClean";
    public static final String SESSION_CREATE_COMMAND = "Session.Create";
    public static final String SESSION_EVENT_REPORT_COMMAND = "Session.Event.Report";

    public static final String CLIENT_CONFIG_GET_COMMAND = "Basic.ClientConfigGet";

    // key
    public static final String VERSION_KEY = "VERSION";
    public static final String COUNT_VISIBLE_MESSAGE_THRESHOLD_KEY = "COUNT_VISIBLE_MESSAGE_THRESHOLD";
    public static final String CHANNEL_USER_HEARTBEAT_INTERVAL_KEY = "CHANNEL_USER_HEARTBEAT_INTERVAL";
    public static final String USER_STATUS_INTERVAL_KEY = "USER_STATUS_INTERVAL";
    public static final String DETECT_NETWORK_QUALITY_INTERVAL_KEY = "DETECT_NETWORK_QUALITY_INTERVAL";
    public static final String CLIENT_SYNC_MIN_MS_KEY = "CLIENT_SYNC_MIN_MS";
    public static final String DOWNLOAD_FILE_MAX_LEN_KEY = "DOWNLOAD_FILE_MAX_LEN_PER_REQUEST";
    public static final String UPLOAD_BY_KTP_THRESHOLD_KEY = "UPLOAD_BY_KTP_THRESHOLD";
    public static final String INPUTTING_TIP_DISPLAY_INTERVAL_KEY = "INPUTTING_TIP_DISPLAY_INTERVAL";
    public static final String KTP_UPLOAD_DOMAIN_KEY = "KTP_UPLOAD_DOMAIN";
    public static final String FILE_RESOURCE_HOST_KEY = "FILE_RESOURCE_HOST";
    public static final String DISABLE_SYNC_ON_FOREGROUND_KEY = "DISABLE_SYNC_SESSION_WHEN_APP_SWITCH_TO_FOREGROUND";
    public static final String MAX_PRELOAD_MESSAGE_COUNT_KEY = "MAX_PRELOAD_MESSAGE_COUNT";
    public static final String MAX_PRELOAD_SESSION_COUNT_KEY = "MAX_PRELOAD_SESSION_COUNT";
    public static final String CMD_DATA_REPORT_SAMPLE_RATE_KEY = "CMD_DATA_REPORT_SAMPLE_RATE";
    public static final String NETWORK_FLOW_COST_REPORT_SAMPLE_RATE_KEY = "NETWORK_FLOW_COST_REPORT_SAMPLE_RATE";
    public static final String AGGREGATION_CATEGORY_ID_KEY = "SUB_BIZ_AGGREGATION_CONFIG_CATEGORY_ID";
    public static final String AGGREGATION_MASTER_SUB_BIZ_KEY = "SUB_BIZ_AGGREGATION_CONFIG_MASTER_SUB_BIZ";
    public static final String AGGREGATION_NEED_AGGREGATE_KEY = "SUB_BIZ_AGGREGATION_CONFIG_NEED_AGGREGATE";


    public static final int ZERO_CODE = 0;
    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    /**
     * UNKNOWN_CODE aliases ZERO_CODE, so it is 0 and passes isCode0, isZero and isZeroValue.
     */
    public static final int UNKNOWN_CODE = ZERO_CODE;

    /**
     * Config
     */
    public static final int MAX_PAGE_COUNT = 500;
    /**
     * PullOldMessageBiz uses the same 10000 as a literal millisecond timeout instead of reading
     * this constant.
     */
    public static final int COMMON_TIMEOUT = 10000;
    public static final int LONG_TIMEOUT = 15000;

    /**
     * Other
     */
    public static final int ZERO_CODE_2 = 0;
    public static final int CODE_4 = 4;
    public static final int CODE_5 = 5;
    public static final int CODE_6 = 6;
    public static final int CODE_8 = 8;
    public static final int ALT_CODE_1 = 1;
    public static final int ALT_CODE_2 = 2;
    /**
     * MESSAGE_DELETE_CODE, GROUP_GET_CODE, GROUP_USER_GET_CODE, INVITE_REQUEST_LIST_CODE,
     * READ_ALL_CODE, KICK_DEVICE_CODE, VISIBLE_AMOUNT_CODE and REDPACKET_STATUS_CODE all equal 0.
     * No two of them can appear as case labels in one switch, because Java rejects duplicate
     * labels.
     */
    public static final int MESSAGE_DELETE_CODE = ZERO_CODE_2;
    public static final int GROUP_UPDATE_CODE = 1;
    /**
     * This is -1, as is SYNC_SESSION_CODE, and both satisfy isCodeMinusOne.
     */
    public static final int USER_LIST_CODE = -1;
    public static final int MEMBER_LIST_CODE = 1;
    public static final int GROUP_GET_CODE = ZERO_CODE_2;
    public static final int GROUP_USER_GET_CODE = ZERO_CODE_2;
    public static final int MEMBER_GET_CODE = 1;
    public static final int INVITE_REQUEST_LIST_CODE = ZERO_CODE_2;
    public static final int INVITE_ACCEPT_CODE = 1;
    public static final int READ_ALL_CODE = ZERO_CODE_2;
    public static final int FIND_CODE = 1;
    public static final int KICK_DEVICE_CODE = ZERO_CODE_2;
    public static final int LOGIN_DEVICE_CODE = 2;
    public static final int SYNC_SESSION_CODE = -1;
    public static final int SESSION_CLEAN_CODE = 3;
    public static final int VISIBLE_AMOUNT_CODE = ZERO_CODE_2;
    /**
     * CLIENT_CONFIG_CODE through DETECT_NETWORK_CODE run from 1 to 5 in order.
     */
    public static final int CLIENT_CONFIG_CODE = 1;
    public static final int VERSION_CODE = 2;
    public static final int USER_STATUS_CODE = 3;
    public static final int CHANNEL_HEARTBEAT_CODE = 4;
    public static final int DETECT_NETWORK_CODE = 5;
    /**
     * The red-packet codes run from 0 to 4, and the first three alias ZERO_CODE_2, CODE_1 and
     * CODE_2.
     */
    public static final int REDPACKET_STATUS_CODE = ZERO_CODE_2;
    public static final int REDPACKET_INFO_CODE = CODE_1;
    public static final int REDPACKET_BALANCE_CODE = CODE_2;
    public static final int REDPACKET_HISTORY_CODE = 3;
    public static final int REDPACKET_UNBIND_CODE = 4;

    /**
     * Example: buildKey("VERSION", 3) gives "VERSION_3". A negative suffix keeps its sign, giving
     * "VERSION_-1", and a null key becomes "null_3" through string concatenation.
     */
    public static String buildKey(String key, int suffix) {
        return key + KEY_SEPARATOR + suffix;
    }

    /**
     * String.format fills the %s, so "abc" gives "abc_cover_url" and null gives "null_cover_url".
     */
    public static String getCoverUrlKey(String key) {
        return String.format(COVER_URL_FORMAT, key);
    }

    /**
     * Follows the same pattern as getCoverUrlKey, so "abc" gives "abc_upload_url".
     */
    public static String getUploadUrlKey(String key) {
        return String.format(UPLOAD_URL_FORMAT, key);
    }

    public static boolean isCodeMinusOne(int code) {
        return -1 == code;
    }

    /**
     * 4 is also the targetType that PullOldMessageBiz maps to the group pull-old command.
     */
    public static boolean isGroupTarget(int targetType) {
        return targetType == 4;
    }

    public static boolean isCode1(int code) {
        return code == 1;
    }

    /**
     * isCode0, isZero and isZeroValue perform the identical test, so any one can stand for the
     * others.
     */
    public static boolean isCode0(int code) {
        return code == 0;
    }

    public static boolean isCode11(int code) {
        return code == 11;
    }

    /**
     * 101 lies in the 100 to 199 band, so a code passing this check also passes isRetryableCode.
     */
    public static boolean isCode101(int code) {
        return code == 101;
    }

    public static boolean isZero(int value) {
        return value == 0;
    }

    public static boolean isZeroValue(int value) {
        return value == 0;
    }

    public static boolean isOne(int value) {
        return value == 1;
    }

    /**
     * Only the exact value 2 counts; every other status returns false.
     */
    public static boolean isOutboundFailed(int outboundStatus) {
        return 2 == outboundStatus;
    }

    /**
     * Non-null input comes back as the same reference; only null is replaced, by an empty string.
     */
    public static String getStringNotNull(String s) {
        return s == null ? "" : s;
    }

    /**
     * A marker type with no members whose uses are discarded at compile time; it carries no
     * values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ConstantType {}
}
