/*
 * Holds read-sequence state for one conversation target: the read sequence, the highest sequence,
 * the target id and type, and a read-ack success flag. parseJSONString and toJSONObject use the
 * same five keys, so a value written by toJSONString can be read back through the String
 * constructor. Unset sequences and type are -1, the target an empty string and the flag true, and
 * parsing a JSON object with missing keys gives those same defaults.
 */
package com.kwai.imsdk.internal.data;

import android.text.TextUtils;

import com.kwai.chat.components.mylogger.MyLog;

import im.conversation.result.JsonSerializable;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class MsgSeqInfo implements Serializable, JsonSerializable {

    public static final String JSON_KEY_READ_SEQ = "readSeq";
    public static final String JSON_KEY_MAX_SEQ = "maxSeq";

    public static final String JSON_KEY_TARGET = "target";
    public static final String JSON_KEY_TARGET_TYPE = "targetType";

    public static final String JSON_KEY_SEND_READ_ACK_SUCCESS = "sendReadAckSuccess";


    /**
     * -1 marks a sequence not yet known; the parser falls back to the same -1 when a key is
     * absent.
     */
    public long readSeq = -1;
    public long maxSeq = -1;
    public String target = "";
    public int targetType = -1;
    /**
     * Defaults to true, both here and when the key is missing from parsed JSON.
     */
    public boolean sendReadAckSuccess = true;

    public MsgSeqInfo() {
    }

    public MsgSeqInfo(long readSeq, long maxSeq, String target, int targetType) {
        this.readSeq = readSeq;
        this.maxSeq = maxSeq;
        this.target = target;
        this.targetType = targetType;
    }

    /**
     * Sequences stay at -1 and the ack flag at true.
     */
    public MsgSeqInfo(String target, int targetType) {
        this.target = target;
        this.targetType = targetType;
    }

    /**
     * The boolean result is dropped, so an empty or malformed string silently leaves every field
     * at its declared default.
     */
    public MsgSeqInfo(String jsonString) {
        parseJSONString(jsonString);
    }

    /**
     * Always returns true; no field is checked.
     */
    public boolean isValid() {
        return true;
    }

    public long getMaxSeq() {
        return maxSeq;
    }

    public long getReadSeq() {
        return readSeq;
    }

    public String getTarget() {
        return target;
    }

    public int getTargetType() {
        return targetType;
    }

    public boolean isSendReadAckSuccess() {
        return sendReadAckSuccess;
    }

    @Override
    public boolean parseJSONString(String jsonString) {
        // Null or empty input returns false before any field is touched, so earlier values are
        // kept.
        if (TextUtils.isEmpty(jsonString)) {
            return false;
        }

        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            // The opt getters do not throw for missing or mistyped keys; each falls back to the
            // default its field declares, so {"maxSeq":7} yields readSeq -1, maxSeq 7, target "",
            // targetType -1 and the flag true.
            this.readSeq = jsonObject.optLong(JSON_KEY_READ_SEQ, -1);
            this.maxSeq = jsonObject.optLong(JSON_KEY_MAX_SEQ, -1);
            this.target = jsonObject.optString(JSON_KEY_TARGET, "");
            this.targetType = jsonObject.optInt(JSON_KEY_TARGET_TYPE, -1);
            this.sendReadAckSuccess = jsonObject.optBoolean(JSON_KEY_SEND_READ_ACK_SUCCESS, true);

        } catch (JSONException e) {
            // Only the JSONObject constructor throws here, before any assignment, so the fields
            // are unchanged when false is returned.
            MyLog.e(e);
            return false;
        }

        return true;
    }

    public void setMaxSeq(long maxSeq) {
        this.maxSeq = maxSeq;
    }

    public void setReadSeq(long readSeq) {
        this.readSeq = readSeq;
    }

    public void setSendReadAckSuccess(boolean sendReadAckSuccess) {
        this.sendReadAckSuccess = sendReadAckSuccess;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(JSON_KEY_READ_SEQ, this.readSeq);
            jsonObject.put(JSON_KEY_MAX_SEQ, this.maxSeq);
            // JSONObject.put with a null value leaves the key out, so a null target reads back as
            // an empty string.
            jsonObject.put(JSON_KEY_TARGET, this.target);
            jsonObject.put(JSON_KEY_TARGET_TYPE, this.targetType);
            jsonObject.put(JSON_KEY_SEND_READ_ACK_SUCCESS, this.sendReadAckSuccess);
        } catch (JSONException e) {
            // A failure is only logged, and the partly filled object is still returned.
            MyLog.e(e);
        }

        return jsonObject;
    }

    @Override
    public String toJSONString() {
        return toJSONObject().toString();
    }
}
