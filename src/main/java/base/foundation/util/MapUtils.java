package base.foundation.util;

import android.os.Bundle;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/** Turns a page's log data into the Bundle the loggers take. */
public final class MapUtils {

    private MapUtils() {
    }

    /**
     * One string entry per member: a primitive as its text, an object or array as its JSON; a
     * null JsonObject gives an empty Bundle.
     */
    public static Bundle toMap(JsonObject data) {
        Bundle bundle = new Bundle();
        if (data == null) {
            return bundle;
        }
        for (Map.Entry<String, JsonElement> entry : data.entrySet()) {
            JsonElement value = entry.getValue();
            if (value == null || value.isJsonNull()) {
                bundle.putString(entry.getKey(), null);
            } else if (value.isJsonPrimitive()) {
                bundle.putString(entry.getKey(), value.getAsString());
            } else {
                bundle.putString(entry.getKey(), value.toString());
            }
        }
        return bundle;
    }
}
