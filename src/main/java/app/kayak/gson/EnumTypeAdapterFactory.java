/*
 * Gives Gson an enum adapter that maps JSON strings to constants by constant name, by
 * @SerializedName value, or by its alternates. The factory takes only enum types and unwraps
 * constant-specific subclasses to their declaring enum. It then builds the lookup tables once per
 * adapter by reflection over the enum's fields. On reading, an unknown name yields the first
 * constant whose field carries FieldMarker, or an IOException if none does; JSON null reads as
 * null.
 */
package app.kayak.gson;

import com.google.gson.stream.JsonToken;

import app.marker.FieldMarker;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class EnumTypeAdapterFactory implements TypeAdapterFactory {

  public EnumTypeAdapterFactory() {
  }

  @SuppressWarnings({ "unchecked", "rawtypes" })
  @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    Class<? super T> rawType = type.getRawType();
    // Returning null here lets Gson try its other factories for non-enum types and for Enum
    // itself.
    if (!Enum.class.isAssignableFrom(rawType) || rawType == Enum.class) {
      return null;
    }
    if (!rawType.isEnum()) {
      rawType = rawType.getSuperclass(); // handle anonymous subclasses
    }
    return (TypeAdapter<T>) new EnumTypeAdapter(rawType);
  }

  private static final class EnumTypeAdapter<T extends Enum<T>> extends TypeAdapter<T> {
    public final Map<String, T> nameToConstant = new HashMap<String, T>();
    public final Map<T, String> constantToName = new HashMap<T, String>();
    public final T defaultConstant;

    public EnumTypeAdapter(Class<T> classOfT) {
      T tempDefaultConstant = null;
      try {
        for (T constant : classOfT.getEnumConstants()) {
          String name = constant.name();
          // The serialized name replaces the constant name in both directions, while alternates
          // only map JSON to the constant.
          SerializedName jsonName = classOfT.getField(name).getAnnotation(SerializedName.class);
          if (jsonName != null) {
            name = jsonName.value();
            for (String alternate : jsonName.alternate()) {
              nameToConstant.put(alternate, constant);
            }
          }
          Field field = classOfT.getField(constant.name());
          FieldMarker fieldMarker = field.getAnnotation(FieldMarker.class);
          // Only the first marked constant in declaration order becomes the default.
          if (fieldMarker != null && tempDefaultConstant == null) {
            tempDefaultConstant = constant;
          }
          // Later puts overwrite earlier ones, so a name shared by two constants maps to the one
          // declared last.
          nameToConstant.put(name, constant);
          constantToName.put(constant, name);
        }
        defaultConstant = tempDefaultConstant;
      } catch (NoSuchFieldException e) {
        throw new AssertionError(e);
      }
    }

    @Override public void write(JsonWriter out, T value) throws IOException {
      out.value(value == null ? null : constantToName.get(value));
    }

    @Override public T read(JsonReader reader) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      String fieldName = reader.nextString();
      T t = nameToConstant.get(fieldName);
      // Example: reading "unknown" when B is the first marked constant returns B. With no marked
      // constant, it throws.
      if (t == null) {
        if (defaultConstant == null) {
          throw new IOException("enum is null, name " + fieldName);
        } else {
          return defaultConstant;
        }
      }
      return t;
    }
  }
}
