/*
 * Reads typed values from a Gson JsonObject without failing on null. Each getter takes a fallback
 * from the caller and returns it when the object is null, the key is absent, or the stored element
 * is not the exact primitive kind requested. No getter converts between kinds, so a numeric string
 * never satisfies getInt and a number never satisfies getString. getStringOrJson is the loose one:
 * it stringifies any primitive and serialises nested objects or arrays. getBase64Bytes decodes
 * through getString, hasValue tells an explicit JSON null from a real value, and forEach hands
 * every entry to a callback.
 */
package app.common.util;

import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class JsonUtilsKt {

    @org.jetbrains.annotations.Nullable()
    public static final java.lang.String getString(@org.jetbrains.annotations.Nullable()
    JsonObject jsonObject, @org.jetbrains.annotations.NotNull()
    java.lang.String key, @org.jetbrains.annotations.Nullable()
    java.lang.String defaultValue) {
        if (jsonObject == null) {
            return defaultValue;
        }
        JsonElement value = jsonObject.get(key);
        if (value != null && value.isJsonPrimitive()) {
            JsonPrimitive primitive = value.getAsJsonPrimitive();
            // Only string primitives replace the fallback, so {"id":5} returns defaultValue rather
            // than "5". A JSON null is not a primitive and also keeps the fallback.
            if (primitive.isString()) {
                defaultValue = value.getAsString();
            }
        }
        return defaultValue;
    }

    public static final long getLong(@org.jetbrains.annotations.Nullable()
    JsonObject jsonObject, @org.jetbrains.annotations.NotNull()
    java.lang.String key, long defaultValue) {
        if (jsonObject == null) {
            return defaultValue;
        }
        JsonElement value = jsonObject.get(key);
        if (value != null && value.isJsonPrimitive()) {
            JsonPrimitive primitive = value.getAsJsonPrimitive();
            // Any numeric primitive is accepted and narrowed through its long value, so 3.7 yields
            // 3. A quoted "12" is a string and leaves the fallback.
            if (primitive.isNumber()) {
                defaultValue = value.getAsLong();
            }
        }
        return defaultValue;
    }

    /**
     * Reads a primitive as a string; objects and arrays are returned as their JSON text.
     */
    @org.jetbrains.annotations.Nullable()
    public static final java.lang.String getStringOrJson(@org.jetbrains.annotations.Nullable()
    JsonObject jsonObject, @org.jetbrains.annotations.NotNull()
    java.lang.String key, @org.jetbrains.annotations.Nullable()
    java.lang.String defaultValue) {
        if (jsonObject == null) {
            return defaultValue;
        }
        JsonElement value = jsonObject.get(key);
        if (value != null) {
            if (value.isJsonPrimitive()) {
                // getAsString renders numbers and booleans as text, so 5 gives "5" and true gives
                // "true".
                defaultValue = value.getAsString();
            } else if (value.isJsonObject() || value.isJsonArray()) {
                // Nested containers come back as compact JSON text, such as {"a":[1,2]}. An
                // explicit JSON null matches neither branch and keeps the fallback.
                defaultValue = value.toString();
            }
        }
        return defaultValue;
    }

    @org.jetbrains.annotations.NotNull()
    public static final byte[] getBase64Bytes(@org.jetbrains.annotations.NotNull()
    JsonObject jsonObject, @org.jetbrains.annotations.NotNull()
    java.lang.String key) {
        // A missing or non-string value becomes "", which decodes to an empty array instead of
        // failing.
        java.lang.String text = getString(jsonObject, key, "");
        // Input that Base64.decode cannot parse, such as bad padding, throws
        // IllegalArgumentException instead of producing an empty result.
        return Base64.decode(text == null ? "" : text, Base64.DEFAULT);
    }

    public static final int getInt(@org.jetbrains.annotations.Nullable()
    JsonObject jsonObject, @org.jetbrains.annotations.NotNull()
    java.lang.String key, int defaultValue) {
        if (jsonObject == null) {
            return defaultValue;
        }
        JsonElement value = jsonObject.get(key);
        if (value != null && value.isJsonPrimitive()) {
            JsonPrimitive primitive = value.getAsJsonPrimitive();
            if (primitive.isNumber()) {
                // Narrowed through the int value like getLong, so a fractional part is dropped:
                // 2.9 becomes 2.
                defaultValue = value.getAsInt();
            }
        }
        return defaultValue;
    }

    public static final float getFloat(@org.jetbrains.annotations.Nullable()
    JsonObject jsonObject, @org.jetbrains.annotations.NotNull()
    java.lang.String key, float defaultValue) {
        if (jsonObject == null) {
            return defaultValue;
        }
        JsonElement value = jsonObject.get(key);
        if (value != null && value.isJsonPrimitive()) {
            JsonPrimitive primitive = value.getAsJsonPrimitive();
            if (primitive.isNumber()) {
                // Integers are widened, so 7 yields 7.0f, while doubles may lose precision when
                // narrowed to float.
                defaultValue = value.getAsFloat();
            }
        }
        return defaultValue;
    }

    public static final double getDouble(@org.jetbrains.annotations.Nullable()
    JsonObject jsonObject, @org.jetbrains.annotations.NotNull()
    java.lang.String key, double defaultValue) {
        if (jsonObject == null) {
            return defaultValue;
        }
        JsonElement value = jsonObject.get(key);
        if (value != null && value.isJsonPrimitive()) {
            JsonPrimitive primitive = value.getAsJsonPrimitive();
            if (primitive.isNumber()) {
                defaultValue = value.getAsDouble();
            }
        }
        return defaultValue;
    }

    public static final boolean getBoolean(@org.jetbrains.annotations.Nullable()
    JsonObject jsonObject, @org.jetbrains.annotations.NotNull()
    java.lang.String key, boolean defaultValue) {
        if (jsonObject == null) {
            return defaultValue;
        }
        JsonElement value = jsonObject.get(key);
        if (value != null && value.isJsonPrimitive()) {
            JsonPrimitive primitive = value.getAsJsonPrimitive();
            // Only real JSON booleans count; the string "true" or the number 1 leaves the
            // fallback.
            if (primitive.isBoolean()) {
                defaultValue = value.getAsBoolean();
            }
        }
        return defaultValue;
    }

    public static final boolean hasValue(@org.jetbrains.annotations.Nullable()
    JsonObject jsonObject, @org.jetbrains.annotations.NotNull()
    java.lang.String key) {
        boolean result = false;
        if (jsonObject == null) {
            return false;
        }
        // has is true for a key mapped to JSON null, so the isJsonNull check is what makes
        // {"a":null} report false while {"a":0} or {"a":""} report true.
        if (jsonObject.has(key)) {
            JsonElement value = jsonObject.get(key);
            if (!value.isJsonNull()) {
                result = true;
            }
        }
        return result;
    }

    public static final void forEach(@org.jetbrains.annotations.NotNull()
    JsonObject jsonObject, @org.jetbrains.annotations.NotNull()
    Function2<? super java.lang.String, ? super JsonElement, Unit> action) {
        // The action sees every key in the object's own order, and the element it receives can be
        // JsonNull when the stored value is an explicit null.
        for (java.lang.String key : jsonObject.keySet()) {
            JsonElement value = jsonObject.get(key);
            action.invoke(key, value);
        }
    }

    /**
     * Only usable when inlined by the Kotlin compiler; called directly it always throws.
     */
    public static final <T> T fromJson(@org.jetbrains.annotations.NotNull()
    Gson gson, @org.jetbrains.annotations.NotNull()
    java.lang.String json) {
        Intrinsics.needClassReification();
        throw null;
    }
}
