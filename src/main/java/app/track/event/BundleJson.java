/*
 * Turns an Android Bundle into a JSON object string, one entry per key, with each value passed
 * through JSONObject.wrap; a null bundle gives an empty string, not "{}".
 */
package app.track.event;

import android.os.Build;
import android.os.Bundle;

import java.util.Set;

import com.google.gson.Gson;
import org.json.JSONException;
import org.json.JSONObject;

public class BundleJson {

    public static final Gson sGson = new Gson();

    public static String bundleToJson(Bundle bundle) {
        if (bundle == null) {
            return "";
        }
        JSONObject json = new JSONObject();
        Set<String> keys = bundle.keySet();
        int sdkInt = Build.VERSION.SDK_INT;
        for (String key : keys) {
            try {
                // A put that throws JSONException drops only that key, and the loop goes on with
                // the remaining keys.
                json.put(key, JSONObject.wrap(bundle.get(key)));
            } catch (JSONException e) {
                // entries that cannot be stored as JSON are skipped
            }
        }
        return json.toString();
    }

}
