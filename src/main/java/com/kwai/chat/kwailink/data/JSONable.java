package com.kwai.chat.kwailink.data;

import org.json.JSONObject;

/**
 * A value that is stored as JSON text.
 */
public interface JSONable {

    String toJSONString();

    JSONObject toJSONObject();

    boolean parseJSONString(String jsonString);
}
