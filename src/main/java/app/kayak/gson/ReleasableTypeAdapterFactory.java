/*
 * Wraps Gson's regular adapter for any Releasable type so that release() runs on each non-null
 * object right after deserialization. Writing goes straight to the delegate. getDelegateAdapter
 * skips this factory, so the wrapper is not chosen again for its own delegate.
 */
package app.kayak.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class ReleasableTypeAdapterFactory implements TypeAdapterFactory {

  @Override
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    final Class<? super T> clazz = type.getRawType();
    if (!Releasable.class.isAssignableFrom(clazz)) return null;

    final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
    return new ReleasableTypeAdapter<T>(delegate);
  }

  private static class ReleasableTypeAdapter<T> extends TypeAdapter<T> {
    public TypeAdapter<T> mDelegate;

    public ReleasableTypeAdapter(TypeAdapter<T> delegate) {
      mDelegate = delegate;
    }

    @Override
    public void write(JsonWriter out, T value) throws IOException {
      mDelegate.write(out, value);
    }

    @Override
    public T read(JsonReader in) throws IOException {
      T readObj = mDelegate.read(in);
      // JSON null reads back as null with no release call.
      if (readObj != null) {
        ((Releasable) readObj).release();
      }
      return readObj;
    }
  }
}
