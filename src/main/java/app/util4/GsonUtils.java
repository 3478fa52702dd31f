/*
 * Shares one Gson that leaves characters such as '<', '>' and '&' unescaped in output. The field
 * is public and writable, so the convert methods replace a null with a default Gson, which does
 * escape HTML.
 */
package app.util4;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

public class GsonUtils {
    public static Gson sGson = new GsonBuilder()
            .disableHtmlEscaping()
            .create();

    /**
     * Returns the field as it stands, which may be null if it was cleared.
     */
    public static Gson getGson() {
        return sGson;
    }

    public static <T> T fromJsonType(String json, Type type) {
        if (sGson == null) {
            sGson = new Gson();
        }
        return sGson.fromJson(json, type);
    }

    public static <T> T fromJson(String json, Class<T> classOfT) {
        if (sGson == null) {
            sGson = new Gson();
        }
        return sGson.fromJson(json, classOfT);
    }

    public static String toJson(Object src) {
        if (sGson == null) {
            sGson = new Gson();
        }
        return sGson.toJson(src);
    }
}
