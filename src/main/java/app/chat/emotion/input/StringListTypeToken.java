package app.chat.emotion.input;

import i.o.f.c.a_2;

import java.util.List;

/**
 * Captures List<String> as a generic type for JSON parsing; the presenter field is never read.
 */
public class StringListTypeToken extends a_2<List<String>> {

    private final EmotionPresenter presenter;

    public StringListTypeToken(EmotionPresenter presenter) {
        super();
        this.presenter = presenter;
    }
}
