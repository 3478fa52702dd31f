package app.feed.jsbridge;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads a JSON object into a Map of String values, as the js bridge passes request parameters:
 * strings as they are, whole numbers without a decimal part, objects and arrays as their JSON text.
 */
public class StringMapDeserializer implements JsonDeserializer<Map<String, String>> {

    @Override
    public Map<String, String> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        if (!json.isJsonObject()) {
            throw new JsonParseException("Expected a JSON object but was " + json);
        }
        JsonObject object = json.getAsJsonObject();
        Map<String, String> map = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            map.put(entry.getKey(), toText(entry.getValue()));
        }
        return map;
    }

    private static String toText(JsonElement value) {
        if (value == null || value.isJsonNull()) {
            return null;
        }
        if (value.isJsonPrimitive()) {
            JsonPrimitive primitive = value.getAsJsonPrimitive();
            if (primitive.isNumber()) {
                BigDecimal number = primitive.getAsBigDecimal();
                return number.stripTrailingZeros().scale() <= 0
                        ? number.toBigInteger().toString() : number.toPlainString();
            }
            return primitive.getAsString();
        }
        return value.toString();
    }
}
