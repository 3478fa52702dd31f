/*
 * Identifies a conversation target by a sub-business string, a target id and an int type, and
 * converts to and from JSON under three keys. Fields have no declared defaults, so an instance
 * built from an empty or malformed string keeps null strings and a type of 0, while parsing an
 * object with missing keys gives empty strings and -1.
 */
package com.kwai.imsdk.internal.data;

import android.text.TextUtils;

import com.kwai.chat.components.mylogger.MyLog;

import im.conversation.result.JsonSerializable;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class TargetInfo implements Serializable, JsonSerializable {

    public static final String JSON_KEY_SUB_BIZ = "subBiz";
    public static final String JSON_KEY_TARGET = "target";
    public static final String JSON_KEY_TARGET_TYPE = "targetType";

    public String subBiz;
    public String target;
    public int targetType;

    public TargetInfo(String subBiz, String target, int targetType) {
        this.subBiz = subBiz;
        this.target = target;
        this.targetType = targetType;
    }

    public TargetInfo(String jsonString) {
        parseJSONString(jsonString);
    }

    public String getSubBiz() {
        return subBiz;
    }

    public String getTarget() {
        return target;
    }

    public int getTargetType() {
        return targetType;
    }

    @Override
    public boolean parseJSONString(String jsonString) {
        // Returns false on null or empty input without changing any field.
        if (TextUtils.isEmpty(jsonString)) {
            return false;
        }

        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            // Missing keys become "" for the strings and -1 for the type.
            this.subBiz = jsonObject.optString(JSON_KEY_SUB_BIZ, "");
            this.target = jsonObject.optString(JSON_KEY_TARGET, "");
            this.targetType = jsonObject.optInt(JSON_KEY_TARGET_TYPE, -1);
        } catch (JSONException e) {
            // Reached only when the string is not a JSON object; the error is logged and false
            // returned, with no field assigned.
            MyLog.e(e);
            return false;
        }

        return true;
    }

    public void setSubBiz(String subBiz) {
        this.subBiz = subBiz;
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
            // A null subBiz or target is left out of the object by put, so reading it back gives
            // an empty string instead of null.
            jsonObject.put(JSON_KEY_SUB_BIZ, this.subBiz);
            jsonObject.put(JSON_KEY_TARGET, this.target);
            jsonObject.put(JSON_KEY_TARGET_TYPE, this.targetType);
        } catch (JSONException e) {
            MyLog.e(e);
        }

        return jsonObject;
    }

    @Override
    public String toJSONString() {
        return toJSONObject().toString();
    }
}
