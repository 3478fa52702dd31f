package com.kwai.chat.kwailink.data;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A push-notifier message of the server, a JSON object {"action": ..., "extraData": ...}. The action
 * "uploadLog" asks the client to upload its logs.
 */
public class PushNotifierData {

    public static final String ACTION_UPLOAD_LOG = "uploadLog";
    public static final String KEY_ACTION = "action";
    public static final String KEY_EXTRA_DATA = "extraData";

    private String action = "";
    private String extraData = "";

    public PushNotifierData(String json) {
        if (json == null) {
            return;
        }
        try {
            JSONObject object = new JSONObject(json);
            action = object.optString(KEY_ACTION, "");
            extraData = object.optString(KEY_EXTRA_DATA, "");
        } catch (JSONException e) {
            // not JSON: the whole text is the action
            action = json;
        }
    }

    public String getAction() {
        return action;
    }

    public String getExtraData() {
        return extraData;
    }

    public boolean isUploadLogAction() {
        return ACTION_UPLOAD_LOG.equals(action);
    }
}
