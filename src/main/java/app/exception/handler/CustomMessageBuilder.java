package app.exception.handler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extra key/value text the app adds to a crash report; toString() gives them as one JSON object.
 */
public class CustomMessageBuilder {
    private final JSONObject mValues = new JSONObject();

    public synchronized CustomMessageBuilder putString(String key, String value) {
        try {
            mValues.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    @Override
    public synchronized String toString() {
        return mValues.toString();
    }
}
