/*
 * Gson type token that keeps the Map<String, String> generic type at runtime through subclassing.
 */
package push.core;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class MapStringStringTypeToken extends TypeToken<Map<String, String>> {
}
