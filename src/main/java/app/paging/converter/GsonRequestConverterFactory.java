package app.paging.converter;

import e.b.NonNull;

import app.paging.JsonBody;

import i.o.f.Gson;
import i.o.f.TypeAdapter;
import i.o.f.c.TypeToken;
import i.o.f.d.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okio.ByteString;

import q.MediaType;
import q.N;
import q.RequestBody;

import r.Buffer;

import t.Converter;
import t.Retrofit;

import app.net.util.HttpConstants;

@SuppressWarnings("unused")
public class GsonRequestConverterFactory extends Converter.Factory {

    public Gson gson;


    public GsonRequestConverterFactory(@NonNull Gson gson) {
        this.gson = gson;
    }

    public static GsonRequestConverterFactory create(Gson gson) {
        return new GsonRequestConverterFactory(gson);
    }

    @Override
    public Converter<?, RequestBody>
    requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        JsonBody jsonBody = findAnnotation(parameterAnnotations);
        if (jsonBody == null) {
            // Returning null tells Retrofit that this factory does not handle the parameter.
            return null;
        }
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter, jsonBody.value());
    }

    private JsonBody findAnnotation(Annotation[] annotations) {
        if (annotations == null || annotations.length == 0) {
            return null;
        }
        for (Annotation one : annotations) {
            // The first JsonBody annotation found wins.
            if (one instanceof JsonBody) {
                return (JsonBody) one;
            }
        }

        return null;

    }

    private static class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
        public String key;
        public Gson gson;
        public TypeAdapter<T> adapter;

        public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter, String key) {
            this.gson = gson;
            this.adapter = adapter;
            this.key = key;

        }

        @Override
        public RequestBody convert(T value) throws IOException {
            Buffer buffer = new Buffer();
            Writer writer = new OutputStreamWriter(buffer.outputStream(), HttpConstants.UTF_8);
            JsonWriter jsonWriter = gson.newJsonWriter(writer);
            // The value is wrapped in an object with one key. For example, key "data" and value 5
            // give {"data":5}.
            jsonWriter.beginObject().name(key);
            adapter.write(jsonWriter, value);
            jsonWriter.endObject();
            // Closing flushes the OutputStreamWriter into the buffer. Reading the buffer before
            // this could miss characters still held by the writer.
            jsonWriter.close();
            MediaType mediaType = HttpConstants.MEDIA_TYPE;
            ByteString content = buffer.gl();

            return new N(mediaType, content);
        }
    }
}
