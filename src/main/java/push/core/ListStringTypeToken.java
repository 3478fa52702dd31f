package push.core;

import app.json.mapper.types.TypeTokenBase;

import java.util.List;

/**
 * Keeps the List<String> generic type at runtime. It also holds the helper given to its
 * constructor.
 */
public class ListStringTypeToken extends TypeTokenBase<List<String>> {
    public final PushPreferenceHelper helper;

    public ListStringTypeToken(PushPreferenceHelper helper) {
        this.helper = helper;
    }
}
