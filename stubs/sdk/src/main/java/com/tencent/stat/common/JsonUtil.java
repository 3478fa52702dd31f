// Stand-in for the Tencent MTA SDK (com.tencent.stat.common.JsonUtil), which no registry serves.
package com.tencent.stat.common;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {
    /** Puts the value unless it is null or empty. */
    public static void put(JSONObject json, String key, String value) throws JSONException {
        if (value != null && value.length() > 0) {
            json.put(key, value);
        }
    }
}
