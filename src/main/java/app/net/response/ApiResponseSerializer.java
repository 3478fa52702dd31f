package app.net.response;

import i.o.f.JsonElement;
import i.o.f.JsonSerializationContext;
import i.o.f.JsonSerializer;

import java.lang.reflect.Type;

public class ApiResponseSerializer implements JsonSerializer {

    @Override
    public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        throw new RuntimeException("Response can't to json");
    }
}
