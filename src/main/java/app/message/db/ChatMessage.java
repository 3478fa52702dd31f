/*
 * Holds one chat message as public fields and converts it between JSON (parseJSONString and
 * toJSONObject), an Android Parcel (writeToParcel and readFromParcel) and the ClientSeqProvider
 * getters. The JSON form carries every field, but the parcel form leaves out extra and mReceipt.
 * Identity for equals and hashCode rests only on sender and clientSeq, not on msgId or seq.
 */
package app.message.db;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;

import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.chat.components.utils.StringUtils;

import im.conversation.result.JsonSerializable;
import im.conversation.result.SeqRange;
import app.im.model.ClientSeqProvider;
import app.im.model.ReminderList;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatMessage implements JsonSerializable, Parcelable, ClientSeqProvider {
    public long msgId;
    public String sender = "";
    public long sentTime;
    public long seq;
    public long clientSeq;
    public int msgType;
    public int readStatus = 0;
    public int outboundStatus = 0;
    public String text;
    public String unknownTips = "";
    /**
     * Starts as an empty array, but parseJSONString sets it to null when the content value is
     * missing or empty, so readers must handle both null and zero length.
     */
    public byte[] contentBytes = new byte[0];
    /**
     * Stays null unless a non-empty reminder string arrives through JSON or a parcel.
     */
    public ReminderList reminder = null;
    /**
     * Follows the same rule as contentBytes: it is empty by default and null after parsing JSON
     * that has no extra value.
     */
    public byte[] extra = new byte[0];
    public boolean forward = false;
    public String attachmentFilePath;
    public long mCreateTime;
    /**
     * Receipt flag kept as an int; only the value 1 makes receiptRequired return true, so 2 or 0
     * both mean no receipt.
     */
    public int mReceipt;
    public String realFrom;

    public String mTarget; 
    public int targetType;

    public static final String KEY_MSG_ID = "msgId";
    public static final String KEY_SENDER = "sender";
    public static final String KEY_SEND_TIME = "send_time";
    public static final String KEY_SEQ = "seq";
    public static final String KEY_CLIENT_SEQ = "clientSeq";
    public static final String KEY_MSG_TYPE = "msgtype";
    public static final String KEY_READ_STATUS = "readStatus";
    public static final String KEY_OUTBOUND_STATUS = "outboundStatus";
    public static final String KEY_TEXT = "text";
    public static final String KEY_UNKNOWN_TIP = "unknownTip";
    public static final String KEY_CONTENT = "content";
    public static final String KEY_REMINDERS = "reminders";
    public static final String KEY_TARGET = "target";
    public static final String KEY_TARGET_TYPE = "targetType";
    public static final String KEY_EXTRA = "extra";
    public static final String KEY_RECEIPT_REQUIRED = "receiptRequired";
    public static final String KEY_FORWARD = "forward";
    public static final String KEY_ATTACHMENT_FILE_PATH = "attachmentFilePath";
    public static final String KEY_CREATE_TIME = "createTime";
    public static final String KEY_REAL_FROM = "realFrom";

    public ChatMessage() {
    }

    /**
     * Must read fields in exactly the order writeToParcel writes them, or every later value
     * shifts. extra and mReceipt are not in the parcel, so they keep their initial values of an
     * empty array and 0.
     */
    private void readFromParcel(Parcel in) {
        msgId = in.readLong();
        sender = in.readString();
        sentTime = in.readLong();
        seq = in.readLong();
        clientSeq = in.readLong();
        msgType = in.readInt();
        readStatus = in.readInt();
        outboundStatus = in.readInt();
        text = in.readString();
        unknownTips = in.readString();

        // The count comes first; when it is 0 no array follows and contentBytes keeps its initial
        // empty array.
        int parcelSize = in.readInt();
        if (parcelSize > 0) {
            contentBytes = new byte[parcelSize];
            in.readByteArray(contentBytes);
        }
        // An empty string means there is no reminder list, matching the "" that writeToParcel
        // writes for null.
        String reminderText = in.readString();
        if (!TextUtils.isEmpty(reminderText)) {
            reminder = new ReminderList(reminderText);
        }
        mTarget = in.readString();
        targetType = in.readInt();
        forward = in.readInt() == 1;
        attachmentFilePath = in.readString();
        mCreateTime = in.readLong();
        realFrom = in.readString();
    }

    public ChatMessage(String content) {
        parseJSONString(content);
    }

    /**
     * The target arguments are applied after parsing, so they replace any target and targetType
     * read from the JSON.
     */
    public ChatMessage(String content, int targetType, String target) {
        this(content);
        mTarget = target;
        this.targetType = targetType;
    }

    /**
     * Two messages are equal when sender and clientSeq match; msgId, seq and content are ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ChatMessage.class != o.getClass()) {
            return false;
        }
        ChatMessage other = (ChatMessage) o;
        return sender.equals(other.sender)
                && clientSeq == other.clientSeq;
    }

    /**
     * Hashes only sender and clientSeq, consistent with equals. The 64-bit clientSeq is folded by
     * XOR of its halves: for clientSeq 4294967297 the high half is 1 and the low half is 1, so it
     * contributes 0.
     */
    @Override
    public int hashCode() {
        int result = sender != null ? sender.hashCode() : 0;
        return 31 * result + (int) (clientSeq ^ (clientSeq >>> 32));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Null text, unknownTips and mTarget are written as "", so they come back as empty strings
     * rather than null. attachmentFilePath and realFrom are written as they are.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(msgId);
        dest.writeString(sender);
        dest.writeLong(sentTime);
        dest.writeLong(seq);
        dest.writeLong(clientSeq);
        dest.writeInt(msgType);
        dest.writeInt(readStatus);
        dest.writeInt(outboundStatus);
        dest.writeString(text != null ? text : "");
        dest.writeString(unknownTips != null ? unknownTips : "");
        // Writes the length before the array so the reader can skip the array when the length is
        // 0; a null array is written as length 0 and comes back as an empty array.
        dest.writeInt(contentBytes != null ? contentBytes.length : 0);
        if (contentBytes != null && contentBytes.length > 0) {
            dest.writeByteArray(contentBytes);
        }
        dest.writeString(reminder != null ? reminder.toJSONString() : "");
        dest.writeString(mTarget != null ? mTarget : "");
        dest.writeInt(targetType);
        // The boolean travels as 1 or 0, and readFromParcel treats only 1 as true.
        dest.writeInt(forward ? 1 : 0);
        dest.writeString(attachmentFilePath);
        dest.writeLong(mCreateTime);
        dest.writeString(realFrom);
    }

    /**
     * Interface values with no backing field return fixed defaults here and below: a null
     * placeholder, 0 for account type, unread impact, category, local sort seq and priority, and a
     * new empty array for local extra.
     */
    @Override
    public SeqRange getPlaceHolder() {
        return null;
    }

    @Override
    public Long getId() {
        return msgId;
    }

    @Override
    public String getSender() {
        return sender;
    }

    @Override
    public long getSentTime() {
        return sentTime;
    }

    @Override
    public long getSeq() {
        return seq;
    }

    @Override
    public int getAccountType() {
        return 0;
    }

    @Override
    public int getImpactUnread() {
        return 0;
    }

    @Override
    public int getCategoryId() {
        return 0;
    }

    @Override
    public int getMsgType() {
        return msgType;
    }

    @Override

    public int getReadStatus() {
        return readStatus;
    }

    @Override
    public int getOutboundStatus() {
        return outboundStatus;
    }

    @Override

    public String getText() {
        return text;
    }

    @Override
    public String getUnknownTips() {
        return unknownTips;
    }

    @Override
    public byte[] getContentBytes() {
        return contentBytes;
    }

    @Override
    public ReminderList getReminder() {
        return reminder;
    }

    @Override
    public byte[] getExtra() {
        return extra;
    }

    @Override
    public byte[] getLocalExtra() {
        return new byte[0];
    }

    @Override
    public long getClientSeq() {
        return clientSeq;
    }

    @Override
    public boolean getForward() {
        return forward;
    }

    @Override
    public boolean receiptRequired() {
        return mReceipt == 1;
    }

    @Override
    public String getTarget() {
        return mTarget;
    }

    @Override
    public int getTargetType() {
        return targetType;
    }

    @Override
    public long getLocalSortSeq() {
        return 0;
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public String getAttachmentFilePath() {
        return attachmentFilePath;
    }

    @Override
    public long getCreateTime() {
        return mCreateTime;
    }

    @Override
    public String getRealFrom() {
        return realFrom;
    }

    /**
     * Returns false for null or empty input without touching any field. Fields are assigned in
     * order, and realFrom uses getString, which throws JSONException when the key is absent. In
     * that case every earlier field is already overwritten, the error is logged and false is
     * returned.
     */
    @Override
    public boolean parseJSONString(String content) {
        if (TextUtils.isEmpty(content)) {
            return false;
        }

        try {
            JSONObject object = new JSONObject(content);
            msgId = object.optLong(KEY_MSG_ID);
            sender = object.optString(KEY_SENDER);
            sentTime = object.optLong(KEY_SEND_TIME);
            seq = object.optLong(KEY_SEQ);
            clientSeq = object.optLong(KEY_CLIENT_SEQ);
            msgType = object.optInt(KEY_MSG_TYPE);
            readStatus = object.optInt(KEY_READ_STATUS, 0);

            outboundStatus = object.optInt(KEY_OUTBOUND_STATUS, 0);
            text = object.optString(KEY_TEXT, "");
            unknownTips = object.optString(KEY_UNKNOWN_TIP, "");
            // A missing or empty content value sets contentBytes to null, not to an empty array.
            // For example, a zero-length array is written as "" and parses back as null.
            String contentStr = object.optString(KEY_CONTENT);
            if (!TextUtils.isEmpty(contentStr)) {
                contentBytes = Base64.decode(contentStr, Base64.DEFAULT);
            } else {
                contentBytes = null;
            }
            // Unlike content and extra, an empty reminders value leaves the current reminder
            // unchanged rather than clearing it.
            contentStr = object.optString(KEY_REMINDERS);
            if (!TextUtils.isEmpty(contentStr)) {
                reminder = new ReminderList(contentStr);
            }
            contentStr = object.optString(KEY_EXTRA);
            if (!TextUtils.isEmpty(contentStr)) {
                extra = Base64.decode(contentStr, Base64.DEFAULT);
            } else {
                extra = null;
            }
            mReceipt = object.optInt(KEY_RECEIPT_REQUIRED);
            mTarget = object.optString(KEY_TARGET);
            targetType = object.optInt(KEY_TARGET_TYPE);
            forward = object.optBoolean(KEY_FORWARD, false);
            attachmentFilePath = object.optString(KEY_ATTACHMENT_FILE_PATH);
            mCreateTime = object.optLong(KEY_CREATE_TIME);
            realFrom = object.getString(KEY_REAL_FROM);
            return true;
        } catch (JSONException e) {
            MyLog.e(e);
        }
        return false;
    }

    /**
     * Writes every field, turning null text and unknownTips into "" and the byte arrays into
     * Base64 with default flags, which parseJSONString decodes with the same flags. Any
     * JSONException is logged, and the partly filled object is still returned.
     */
    @Override
    public JSONObject toJSONObject() {
        JSONObject object = new JSONObject();
        try {
            object.put(KEY_MSG_ID, msgId);
            object.put(KEY_SENDER, sender);
            object.put(KEY_SEQ, seq);
            object.put(KEY_CLIENT_SEQ, clientSeq);
            object.put(KEY_MSG_TYPE, msgType);
            object.put(KEY_READ_STATUS, readStatus);
            object.put(KEY_OUTBOUND_STATUS, outboundStatus);
            object.put(KEY_TEXT, StringUtils.getStringNotNull(text));
            object.put(KEY_UNKNOWN_TIP, StringUtils.getStringNotNull(unknownTips));
            object.put(KEY_CONTENT, contentBytes != null ? Base64.encodeToString(contentBytes, Base64.DEFAULT) : "");
            object.put(KEY_SEND_TIME, sentTime);
            object.put(KEY_REMINDERS, reminder != null ? reminder.toJSONString() : "");
            // Extra is stored as Base64 like content; null becomes "".
            object.put(KEY_EXTRA, extra != null ? Base64.encodeToString(extra, Base64.DEFAULT) : "");
            object.put(KEY_RECEIPT_REQUIRED, mReceipt);
            object.put(KEY_TARGET, mTarget);
            object.put(KEY_TARGET_TYPE, targetType);
            object.put(KEY_FORWARD, forward);
            object.put(KEY_ATTACHMENT_FILE_PATH, attachmentFilePath);
            object.put(KEY_CREATE_TIME, mCreateTime);
            object.put(KEY_REAL_FROM, realFrom);
        } catch (JSONException e) {
            MyLog.e(e);
        }
        return object;
    }

    @Override
    public String toJSONString() {
        return toJSONObject().toString();
    }

    public static final Parcelable.Creator<ChatMessage> CREATOR = new ChatMessageCreator();

    public ChatMessage(Parcel in) {
        readFromParcel(in);
    }
}
