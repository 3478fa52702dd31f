/*
 * Persists the last known location as JSON in the environment's shared preferences under
 * LAST_LOCATION_KEY. save serialises the LocationInfo fields with Gson and drops NaN coordinates.
 * load rebuilds an instance through a caller-supplied LocationFactory from the latitude, longitude
 * and address. When the environment has no preferences, save returns without writing and load
 * yields null.
 */
package app.location.storage;

import android.content.SharedPreferences;
import android.text.TextUtils;

import app.location.core.LocationEnvironment;
import app.location.core.LocationEnvironmentHolder;
import app.location.core.LocationInfo;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationStorage {

    public static final String LAST_LOCATION_KEY = "last_location";

    public static <T extends LocationInfo> T load(LocationFactory<T> factory) {
        LocationEnvironment environment = LocationEnvironmentHolder.getEnvironment();
        SharedPreferences preferences = environment.getAppSharedPreferences();
        if(preferences == null) {
            return null;
        }
        LocationInfo normalLocationInfo = null;
        try {
            String locationJson = preferences.getString(LAST_LOCATION_KEY, "");
            if (!TextUtils.isEmpty(locationJson)) {
                JSONObject jsonObj = new JSONObject(locationJson);
                // optDouble yields NaN for a missing coordinate, and optString yields an empty
                // string for a missing address, so JSON with missing keys still builds an object.
                normalLocationInfo = factory.create(jsonObj.optDouble("mLatitude"),
                        jsonObj.optDouble("mLongitude"), jsonObj.optString("mAddress"));
            }
        } catch (JSONException e) {
            // Malformed JSON is only printed, and load then returns null.
            e.printStackTrace();
        }
        // The factory returned a T, so this unchecked cast holds.
        return (T) normalLocationInfo;
    }

    public static void save(LocationInfo locationInfo) {
        LocationEnvironment environment = LocationEnvironmentHolder.getEnvironment();
        SharedPreferences preferences = environment.getAppSharedPreferences();
        if (preferences == null) {
            return;
        }
        // Without serializeSpecialFloatingPointValues, Gson throws when it meets a NaN field.
        Gson gson = new GsonBuilder().serializeSpecialFloatingPointValues().create();
        // Instance fields, including any that a subclass adds, become keys named after the fields,
        // such as mLatitude, mLongitude and mAddress, which load reads back.
        JsonObject tree = gson.toJsonTree(locationInfo).getAsJsonObject();
        // A NaN coordinate is left out, as load's JSONObject rejects NaN and reads an absent one
        // back as NaN.
        if (Double.isNaN(locationInfo.mLatitude)) {
            tree.remove("mLatitude");
        }
        if (Double.isNaN(locationInfo.mLongitude)) {
            tree.remove("mLongitude");
        }
        String locationJson = gson.toJson(tree);
        // apply writes the value to disk in the background, and a later load in the same process
        // already sees it.
        preferences.edit().putString(LAST_LOCATION_KEY, locationJson).apply();
    }

    /**
     * Lets load's caller pick the concrete LocationInfo subclass to build.
     */
    public interface LocationFactory<T extends LocationInfo> {
        T create(double latitude, double longitude, String address);
    }
}
