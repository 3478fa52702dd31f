package push.core;

import app.json.mapper.types.TypeTokenBase;

import java.util.Map;

/**
 * A concrete subclass keeps the Map<String, String> generic type at runtime for the JSON
 * converter.
 */
public final class MapStringStringTypeToken extends TypeTokenBase<Map<String, String>> {
}
