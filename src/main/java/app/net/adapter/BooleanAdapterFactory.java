package app.net.adapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads booleans the server sends as true/false, as numbers (non-zero is true) or as strings
 * ("true" or a non-zero number).
 */
public class BooleanAdapterFactory implements TypeAdapterFactory {

    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> rawType = type.getRawType();
        if (rawType != Boolean.class && rawType != boolean.class) {
            return null;
        }
        return (TypeAdapter<T>) new BooleanAdapter(rawType == boolean.class);
    }

    static final class BooleanAdapter extends TypeAdapter<Boolean> {
        private final boolean primitive;

        BooleanAdapter(boolean primitive) {
            this.primitive = primitive;
        }

        @Override
        public void write(JsonWriter out, Boolean value) throws IOException {
            if (value == null) {
                out.nullValue();
            } else {
                out.value(value);
            }
        }

        @Override
        public Boolean read(JsonReader in) throws IOException {
            JsonToken token = in.peek();
            switch (token) {
                case NULL:
                    in.nextNull();
                    return primitive ? Boolean.FALSE : null;
                case BOOLEAN:
                    return in.nextBoolean();
                case NUMBER:
                    return in.nextDouble() != 0;
                case STRING:
                    String s = in.nextString().trim();
                    if ("true".equalsIgnoreCase(s)) {
                        return true;
                    }
                    try {
                        return Double.parseDouble(s) != 0;
                    } catch (NumberFormatException e) {
                        return false;
                    }
                default:
                    in.skipValue();
                    return primitive ? Boolean.FALSE : null;
            }
        }
    }
}
