package app;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

/**
 * Utility methods for safe JSON element access operating on {@link JsonObject} objects
 * parsed by Gson.
 */
public class JsonHelper {

    /**
     * Shared across all callers; getElementOrNull uses it to turn a primitive's string form back
     * into an element.
     */
    public static final JsonParser PARSER = new JsonParser();

    /** Returns true if the object has the key and is not explicitly null. */
    public static boolean hasNonNullValue(JsonObject json, String key) {
        return json.has(key) && !json.get(key).isJsonNull();
    }

    /**
     * Returns the JsonElement at the given key, or null if the key is absent
     * or the value is JSON-null. Primitive values are re-parsed from their string form.
     */
    public static JsonElement getElementOrNull(JsonObject json, String key) {
        // Absent and JSON-null keys both give null, so callers cannot tell them apart.
        if (!json.has(key)) {
            return null;
        }
        JsonElement elem = json.get(key);
        if (elem.isJsonNull()) {
            return null;
        }
        // A string primitive holding "[1,2]" comes back as a JsonArray; plain text that is not
        // valid JSON comes back as the primitive itself.
        if (elem instanceof JsonPrimitive) {
            try {
                return PARSER.parse(elem.getAsString());
            } catch (JsonParseException e) {
                return elem;
            }
        }
        return elem;
    }

    /** Returns the string value at key, or defaultValue if absent/not a primitive. */
    public static String getStringOr(JsonObject json, String key, String defaultValue) {
        // get returns Java null for a missing key, which the null check covers; a JsonNull is not
        // a primitive and also yields the default.
        JsonElement elem = json.get(key);
        return elem != null && elem.isJsonPrimitive() ? elem.getAsString() : defaultValue;
    }

    /** Integer variant of {@link #getStringOr}. */
    public static int getIntOr(JsonObject json, String key, int defaultValue) {
        JsonElement elem = json.get(key);
        // Only numeric primitives pass, so "5" as a string gives the default. A fractional or
        // out-of-range number goes through getAsInt rather than the default.
        return elem != null && elem.isJsonPrimitive() && ((JsonPrimitive) elem).isNumber() ? elem.getAsInt() : defaultValue;
    }

    /** Long variant of {@link #getStringOr}. */
    public static long getLongOr(JsonObject json, String key, long defaultValue) {
        JsonElement elem = json.get(key);
        return elem != null && elem.isJsonPrimitive() && ((JsonPrimitive) elem).isNumber() ? elem.getAsLong() : defaultValue;
    }

    /** Boolean variant of {@link #getStringOr}. */
    public static boolean getBooleanOr(JsonObject json, String key, boolean defaultValue) {
        JsonElement elem = json.get(key);
        // Only true JSON booleans count; the string "true" falls back to the default.
        return elem != null && elem.isJsonPrimitive() && ((JsonPrimitive) elem).isBoolean() ? elem.getAsBoolean() : defaultValue;
    }

    /** Double variant of {@link #getStringOr}. */
    public static double getDoubleOr(JsonObject json, String key, double defaultValue) {
        JsonElement elem = json.get(key);
        return elem != null && elem.isJsonPrimitive() && ((JsonPrimitive) elem).isNumber() ? elem.getAsDouble() : defaultValue;
    }

    /**
     * Recursively merges {@code overlay} into {@code base}. Keys present in overlay
     * override base; nested objects are merged recursively.
     */
    public static void mergeInto(JsonObject base, JsonObject overlay) {
        for (String key : overlay.keySet()) {
            // Recursion only when both base and overlay hold an object; otherwise overlay's
            // value replaces base's.
            if (base.has(key) && base.get(key).isJsonObject() && overlay.get(key).isJsonObject()) {
                mergeInto(base.getAsJsonObject(key), overlay.getAsJsonObject(key));
            } else {
                // Adds the overlay element itself, so base and overlay then share that subtree.
                base.add(key, overlay.get(key));
            }
        }
    }
}
