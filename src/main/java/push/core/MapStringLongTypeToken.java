package push.core;

import app.json.mapper.types.TypeTokenBase;

import java.util.Map;

/**
 * A concrete subclass keeps the Map<String, Long> generic type at runtime for the JSON converter.
 */
public final class MapStringLongTypeToken extends TypeTokenBase<Map<String, Long>> {
}
