/*
 * Models one reminder attached to a message: its type, message id, target id and name, a start
 * index and length, and the conversation id and type. It round-trips through JSON via fillFromJson
 * and parseJSONString on the way in and toJSONObject on the way out, and through Android Parcels
 * via writeToParcel and readFromParcel, with MessageReferenceCreator as CREATOR. Equality and
 * hashing rest only on type and message id.
 */
package app.im.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.kwai.chat.components.mylogger.MyLog;

import im.conversation.result.JsonSerializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Reminder implements JsonSerializable, Parcelable {

    /**
     * Keys of the JSON form. Both serializers spell most of these keys as literal strings and use
     * only TARGET_NAME_KEY through the constant on both sides, so renaming a key means editing the
     * literals in fillFromJson and toJSONObject too.
     */
    public static final String LENGTH_KEY = "length";
    public static final String CONVERSATION_ID_KEY = "conversationId";
    public static final String CONVERSATION_TYPE_KEY = "conversationType";
    public static final String TARGET_NAME_KEY = "targetName";
    public static final String TYPE_KEY = "type";
    public static final String MSG_ID_KEY = "msgId";
    public static final String TARGET_ID_KEY = "targetId";
    public static final String START_INDEX_KEY = "start_index";

    public static final Parcelable.Creator<Reminder> CREATOR = new MessageReferenceCreator();

    public String conversationId;
    public int conversationType;
    public int mLength;
    public int mType;
    public long msgId;
    public int startIndex;
    public String targetId;

    /**
     * Starts as an empty string, unlike the other String fields, which stay null until set.
     */
    public String targetName = "";

    public Reminder() {
    }

    /**
     * On null, empty or malformed input the failure is only logged and every field keeps its
     * default.
     */
    @Deprecated
    public Reminder(String jsonStr) {
        parseJSONString(jsonStr);
    }

    /**
     * A null jsonObject throws NullPointerException inside fillFromJson.
     */
    @Deprecated
    public Reminder(JSONObject jsonObject) {
        fillFromJson(jsonObject);
    }

    public Reminder(int type, long msgId, String targetId, int startIndex, int length, String conversationId, int conversationType, String targetName) {
        this.mType = type;
        this.msgId = msgId;
        this.targetId = targetId;
        this.startIndex = startIndex;
        this.mLength = length;
        this.conversationId = conversationId;
        this.conversationType = conversationType;
        this.targetName = targetName;
    }

    public Reminder(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Must read in exactly the order writeToParcel writes: type, msgId, targetId, startIndex,
     * length, conversationId, conversationType, targetName; reordering either side misreads every
     * later field.
     */
    private void readFromParcel(Parcel in) {
        this.mType = in.readInt();
        this.msgId = in.readLong();
        this.targetId = in.readString();
        this.startIndex = in.readInt();
        this.mLength = in.readInt();
        this.conversationId = in.readString();
        this.conversationType = in.readInt();
        this.targetName = in.readString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || Reminder.class != obj.getClass()) {
            return false;
        }
        Reminder other = (Reminder) obj;
        // Only type and msgId decide equality; target, indexes, name and conversation are ignored,
        // so reminders that differ only there collapse into one in hash sets.
        if (this.mType == other.mType && this.msgId == other.msgId) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds msgId to 32 bits the way Long.hashCode does and mixes in type; for example, type 1
        // and msgId 5 give 31 * 1 + (5 ^ 0) = 36.
        return 31 * this.mType + (int) (this.msgId ^ (this.msgId >>> 32));
    }

    /**
     * Every read uses an opt getter, so an absent key becomes 0 or an empty string instead of
     * throwing. toJSONObject leaves out a key whose String value is null, so a null targetId reads
     * back as an empty string.
     */
    private void fillFromJson(JSONObject jsonObj) {
        this.mType = jsonObj.optInt("type");
        this.msgId = jsonObj.optLong("msgId");
        this.targetId = jsonObj.optString("targetId");
        this.startIndex = jsonObj.optInt("start_index");
        this.mLength = jsonObj.optInt("length");
        this.conversationType = jsonObj.optInt("conversationType");
        this.conversationId = jsonObj.optString("conversationId");
        this.targetName = jsonObj.optString(TARGET_NAME_KEY);
    }

    @Override
    public boolean parseJSONString(String jsonString) {
        if (TextUtils.isEmpty(jsonString)) {
            return false;
        }
        try {
            fillFromJson(new JSONObject(jsonString));
            return true;
        } catch (JSONException e) {
            MyLog.e(e);
            return false;
        }
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("type", this.mType);
            jsonObj.put("msgId", this.msgId);
            jsonObj.put("targetId", this.targetId);
            jsonObj.put("start_index", this.startIndex);
            jsonObj.put("length", this.mLength);
            jsonObj.put(CONVERSATION_TYPE_KEY, this.conversationType);
            jsonObj.put(CONVERSATION_ID_KEY, this.conversationId);
            jsonObj.put(TARGET_NAME_KEY, this.targetName);
        } catch (JSONException e) {
            MyLog.e(e);
        }
        return jsonObj;
    }

    @Override
    public String toJSONString() {
        return toJSONObject().toString();
    }

    @Override
    public String toString() {
        return toJSONString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mType);
        dest.writeLong(this.msgId);
        dest.writeString(this.targetId);
        dest.writeInt(this.startIndex);
        dest.writeInt(this.mLength);
        dest.writeString(this.conversationId);
        dest.writeInt(this.conversationType);
        dest.writeString(this.targetName);
    }
}
