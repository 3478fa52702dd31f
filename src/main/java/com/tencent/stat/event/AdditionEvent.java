/*
 * Builds an ADDITION-type statistics event whose JSON body holds the StatConfig.qq value plus
 * every caller-supplied extra, each copied in as a top-level field.
 */
package com.tencent.stat.event;

import android.content.Context;

import com.tencent.stat.StatConfig;
import com.tencent.stat.common.JsonUtil;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdditionEvent extends StatEvent {
    public Map<String, ?> extras = null;

    public AdditionEvent(Context context, int id, Map<String, ?> extras) {
        super(context, id);
        this.extras = extras;
    }

    @Override
    public EventType getType() {
        return EventType.ADDITION;
    }

    @Override
    public boolean fillJson(JSONObject json) throws JSONException {
        JsonUtil.put(json, "qq", StatConfig.qq);
        // A null or empty map leaves only the qq field, and fillJson still returns true.
        if ((this.extras != null) && (this.extras.size() > 0)) {
            Iterator iterator = this.extras.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                // Because JSONObject.put replaces an existing key, an extra named "qq" overwrites
                // the value stored just above.
                json.put((String) entry.getKey(), entry.getValue());
            }
        }
        return true;
    }
}
