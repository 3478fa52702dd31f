package app.main.net.adapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads numbers and booleans leniently: a number may come as a string ("" and unparsable text
 * give 0), a boolean as a number (non-zero is true) or a string ("true"/"1"). A JSON null gives
 * null for boxed types and the default value for primitives. Writing is left to Gson.
 */
public class PrimitiveTypeAdapter implements TypeAdapterFactory {

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> raw = type.getRawType();
        if (raw != int.class && raw != Integer.class && raw != long.class && raw != Long.class
                && raw != float.class && raw != Float.class && raw != double.class && raw != Double.class
                && raw != boolean.class && raw != Boolean.class) {
            return null;
        }
        final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
        final Class<?> rawType = raw;
        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                delegate.write(out, value);
            }

            @Override
            public T read(JsonReader in) throws IOException {
                JsonToken token = in.peek();
                if (token == JsonToken.NULL) {
                    in.nextNull();
                    return rawType.isPrimitive() ? (T) convert(rawType, 0d) : null;
                }
                if (rawType == boolean.class || rawType == Boolean.class) {
                    if (token == JsonToken.BOOLEAN) {
                        return (T) Boolean.valueOf(in.nextBoolean());
                    }
                    if (token == JsonToken.NUMBER) {
                        return (T) Boolean.valueOf(in.nextDouble() != 0);
                    }
                    if (token == JsonToken.STRING) {
                        String s = in.nextString().trim();
                        return (T) Boolean.valueOf("true".equalsIgnoreCase(s) || "1".equals(s));
                    }
                    return delegate.read(in);
                }
                if (token == JsonToken.STRING) {
                    String s = in.nextString().trim();
                    double d;
                    try {
                        d = s.isEmpty() ? 0d : Double.parseDouble(s);
                    } catch (NumberFormatException e) {
                        d = 0d;
                    }
                    return (T) convert(rawType, d);
                }
                if (token == JsonToken.BOOLEAN) {
                    return (T) convert(rawType, in.nextBoolean() ? 1d : 0d);
                }
                return delegate.read(in);
            }
        };
    }

    private static Object convert(Class<?> type, double d) {
        if (type == int.class || type == Integer.class) {
            return (int) d;
        } else if (type == long.class || type == Long.class) {
            return (long) d;
        } else if (type == float.class || type == Float.class) {
            return (float) d;
        } else if (type == double.class || type == Double.class) {
            return d;
        }
        return d != 0;
    }
}
