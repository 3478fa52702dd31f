/*
 * Gson type token that keeps the Map<String, Long> generic type at runtime through subclassing.
 */
package push.core;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class MapStringLongTypeToken extends TypeToken<Map<String, Long>> {
}
