/*
 * A Gson adapter that reads numbers leniently as ints and passes numbers straight through when
 * writing. It returns 0 for JSON null, empty strings, the text null or 0.0, and anything
 * Integer.parseInt rejects.
 */
package app.util.response.adapter;

import com.google.gson.stream.JsonToken;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public  final class IntegerTypeAdapter extends TypeAdapter<Number>{
    @Override
    public void write(@Nullable JsonWriter out, @Nullable Number value) throws IOException {
        if(out != null){
            out.value(value);
        }
    }

    @NotNull
    @Override
    public Number read(@Nullable JsonReader reader) throws IOException {
        if(reader == null){
            return 0;
        }
        // Consumes the null token so the reader moves past it.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return 0;
        }
        return parse(reader);
    }
    private int parse(JsonReader reader){
        int result = 0;
        try {
            String temp = reader.nextString();
            // Any other decimal text such as 2.5 fails parseInt and also gives 0, as does a value
            // beyond int range.
            if (!"".equals(temp) && !StringsKt.equals("null", temp, true) && !StringsKt.equals("0.0", temp, true)) {
                result = Integer.parseInt(temp);
            }
        }catch (Exception ignored){

        }
        return result;
    }
}
