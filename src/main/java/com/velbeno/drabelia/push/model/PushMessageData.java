/*
 * Gson-mapped model of one push message, with each JSON key kept as a public constant so the
 * deserializer can look keys up by the same names. Most fields map to a top-level key.
 * mPushContent has no annotation and is filled by PushMessageDataDeserializer from the nested
 * push_notification object, whose title and body stand in when the top-level ones are empty.
 */
package com.velbeno.drabelia.push.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PushMessageData implements Serializable {
    public static final long serialVersionUID = -4846666714020969597L;
    public static final String PUSH_ID = "push_msg_id";
    public static final String PUSH_BACK = "push_back";
    public static final String PUSH_LARGE_ICON = "push_large_icon";
    public static final String PUSH_BADGE = "push_badge";
    public static final String TITLE = "title";
    public static final String BODY = "body";
    public static final String SOUND = "sound";
    public static final String URI = "uri";
    public static final String SERVER_KEY = "server_key";
    public static final String ID = "id";
    public static final String CLICK_PAYLOAD = "click_payload";
    public static final String PUSH_CONTENT = "push_notification";

    @SerializedName(PUSH_ID)
    public String mPushId;
    @SerializedName(PUSH_BACK)
    public String mPushInfo;
    @SerializedName(PUSH_LARGE_ICON)
    public String mPushLargeIcon;
    @SerializedName(PUSH_BADGE)
    public int mBadgeCount = -1;// 角标数
    @SerializedName(TITLE)
    public String mTitle;
    @SerializedName(BODY)
    public String mBody;
    @SerializedName(SOUND)
    public String mSound;
    @SerializedName(URI)
    public String mUri;
    @SerializedName(SERVER_KEY)
    public String mServerKey;
    @SerializedName(ID)
    public String mId;
    @SerializedName(CLICK_PAYLOAD)
    public boolean mPayloadToPushChannel;//点击推送回传SDK标志

    /**
     * Filled by the deserializer only when the top-level title or body is empty.
     */
    public Content mPushContent;

    public String getPushLargeIcon() {
        return mPushLargeIcon;
    }

    /**
     * Nested title and body pair, read with the same keys as the top-level fields.
     */
    public static class Content implements Serializable {
        public static final long serialVersionUID = 7230944687413951288L;

        @SerializedName(TITLE)
        public String mTitle;
        @SerializedName(BODY)
        public String mBody;
    }
}
