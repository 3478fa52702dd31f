/*
 * Gson type token for List<String>. Because it is a subclass, the generic type is kept at runtime
 * for deserialization.
 */
package app.chat.emotion.input;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class StringListTypeToken extends TypeToken<List<String>> {

    private final EmotionLoader presenter;

    public StringListTypeToken(EmotionLoader presenter) {
        super();
        this.presenter = presenter;
    }
}
