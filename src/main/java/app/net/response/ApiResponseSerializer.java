/*
 * A Gson serializer that always throws, so serializing any type it is registered for fails at
 * runtime instead of producing JSON.
 */
package app.net.response;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class ApiResponseSerializer implements JsonSerializer {

    @Override
    public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        throw new RuntimeException("Response can't to json");
    }
}
