package com.tencent.stat.event;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One statistics event: its kind, when it happened, and its fields as JSON.
 */
public abstract class StatEvent {

    public final Context context;
    public final int sessionId;
    public long timestamp;

    public StatEvent(Context context, int sessionId) {
        this.context = context;
        this.sessionId = sessionId;
        this.timestamp = System.currentTimeMillis() / 1000;
    }

    public abstract EventType getType();

    /** Writes the event's own fields; false when it has nothing to send. */
    public abstract boolean fillJson(JSONObject json) throws JSONException;

    /** The whole event: kind, session, time and the event's own fields. */
    public String toJsonString() {
        JSONObject json = new JSONObject();
        try {
            json.put("et", getType().ordinal());
            json.put("si", sessionId);
            json.put("ts", timestamp);
            fillJson(json);
        } catch (JSONException e) {
            return null;
        }
        return json.toString();
    }
}
