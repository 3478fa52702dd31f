/*
 * Turns an Android Bundle into a JSON object string with one entry per bundle key.
 */
package app.config2;

import android.os.Build;
import android.os.Bundle;

import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.Gson;

public class BundleJson {
    public static final Gson converter = new Gson();

    public static String toJson(Bundle bundle) {
        // A null bundle gives an empty string, not "{}".
        if (bundle == null) {
            return "";
        }

        JSONObject jsonObject = new JSONObject();
        Set<String> keys = bundle.keySet();
        // read but not used
        int sdkInt = Build.VERSION.SDK_INT;
        for (String key : keys) {
            try {
                // A value that wrap cannot convert becomes null, and put with null drops the key;
                // a JSONException, such as for a NaN double, skips just that key.
                jsonObject.put(key, JSONObject.wrap(bundle.get(key)));
            } catch (JSONException ignore) {
            }
        }

        return jsonObject.toString();
    }
}
