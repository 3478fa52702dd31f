/*
 * A Gson adapter that reads numbers leniently as doubles and writes them back unchanged. JSON
 * null, empty strings, the text null in any case, and unparseable values all read as 0.0.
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

public final class DoubleTypeAdapter extends TypeAdapter<Number>{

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
            return 0.0;
        }
        // The null token must be consumed here, or the reader stays on it for the next read.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return 0.0;
        }
        return parse(reader);
    }
    private double parse(JsonReader reader){
        double result = 0;
        try {
            // nextString also accepts numeric tokens, so both 1.5 and "1.5" read as 1.5; other
            // token types throw and fall back to 0.
            String temp = reader.nextString();
            if (!"".equals(temp) && !StringsKt.equals("null", temp, true)) {
                result = Double.parseDouble(temp);
            }
        }catch (Exception ignored){

        }
        return result;
    }

}
