/*
 * Supplies Retrofit request-body converters for parameters annotated with JsonBody. The parameter
 * value is serialized with Gson and wrapped in a one-field JSON object whose field name is the
 * annotation's value. requestBodyConverter() finds the annotation, looks up a TypeAdapter for the
 * parameter type and hands both to the nested converter. The converter writes the object into an
 * okio Buffer and returns the bytes as a body of type HttpConstants.MEDIA_TYPE.
 */
package app.paging.converter;

import androidx.annotation.NonNull;

import app.paging.JsonBody;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okio.ByteString;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;
import retrofit2.Retrofit;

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
        // Returning null tells Retrofit that this factory does not handle the parameter, so
        // unannotated parameters fall through to later converter factories.
        if (jsonBody == null) {
            return null;
        }
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter, jsonBody.value());
    }

    private JsonBody findAnnotation(Annotation[] annotations) {
        if (annotations == null || annotations.length == 0) {
            return null;
        }
        // If several annotations are present, the first JsonBody found wins.
        for (Annotation one : annotations) {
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
            // Example: key "data" and a value that the adapter writes as [1,2] give the body
            // {"data":[1,2]}.
            jsonWriter.beginObject().name(key);
            adapter.write(jsonWriter, value);
            jsonWriter.endObject();
            // Closing flushes the OutputStreamWriter into the buffer; reading the buffer before
            // this step could miss characters still held by the writer.
            jsonWriter.close();
            MediaType mediaType = HttpConstants.MEDIA_TYPE;
            ByteString content = buffer.readByteString();

            return RequestBody.create(mediaType, content);
        }
    }
}
