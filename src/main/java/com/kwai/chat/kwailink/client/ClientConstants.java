/*
 * Shared string keys and action names for the broadcasts that carry link events to the client
 * process. The receiver in this package switches on these action names and reads these extra keys
 * from each intent, so sender and receiver must use the same values.
 */
package com.kwai.chat.kwailink.client;

public abstract class ClientConstants {

    /**
     * Read as a long and subtracted from SystemClock.elapsedRealtime() to get the event's age; a
     * missing value defaults to -1, which makes the event look stale.
     */
    public static final String EXTRA_ACTION_TIME = "extra_act_time";
    /**
     * Holds a different type per action: an int app id, a long time offset, or a string push
     * payload.
     */
    public static final String EXTRA_DATA = "extra_data";
    public static final String EXTRA_CODE = "extra_code";
    public static final String EXTRA_MSG = "extra_msg";
    public static final String EXTRA_OLD_STATE = "extra_old_state";
    public static final String EXTRA_NEW_STATE = "extra_new_state";
    /**
     * Key for the parcelable PacketData list carried by a dispatch-message broadcast.
     */
    public static final String EXTRA_ACTION_DISPATCH_MSG_ARRAY = "extra_dispatch_msg_ary";

    public static final String SERVICE_NAME = "com.kwai.chat.kwailink.service.KwaiLinkService";
    public static final String ACTION_LINK_SERVICE_CREATED = "com.kwai.chat.kwailink.ACTION_LINK_SERVICE_CREATED";
    public static final String ACTION_DISPATCH_MSG = "com.kwai.chat.kwailink.ACTION_DISPATCH_MSG";
    public static final String ACTION_GET_SERVICE_TOKEN = "com.kwai.chat.kwailink.ACTION_GET_SERVICE_TOKEN";
    public static final String ACTION_INVALID_PACKET = "com.kwai.chat.kwailink.ACTION_INVALID_PACKET";
    public static final String ACTION_INVALID_SERVICE_TOKEN = "com.kwai.chat.kwailink.ACTION_INVALID_SERVICE_TOKEN";
    public static final String ACTION_RELOGIN = "com.kwai.chat.kwailink.ACTION_RELOGIN";
    public static final String ACTION_UPDATE_TIME_OFFSET = "com.kwai.chat.kwailink.ACTION_UPDATE_TIME_OFFSET";
    public static final String ACTION_APPID_UPDATE = "com.kwai.chat.kwailink.ACTION_APPID_UPDATE";
    public static final String ACTION_SESSION_MANAGER_STATE_CHANGED = "com.kwai.chat.kwailink.ACTION_SESSION_MANAGER_STATE_CHANGED";
    public static final String ACTION_PUSH_NOTIFIER = "com.kwai.chat.kwailink.ACTION_PUSH_NOTIFIER";
    public static final String ACTION_IGNORE_ACTION_DUE_TO_LOGOFF = "com.kwai.chat.kwailink.ACTION_IGNORE_ACTION_DUE_TO_LOGOFF";
}
