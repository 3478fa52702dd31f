/*
 * Gson type token for List<String>. Subclassing keeps the generic argument available at runtime;
 * the instance also holds a PushPreferenceHelper.
 */
package push.core;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ListStringTypeToken extends TypeToken<List<String>> {
    public final PushPreferenceHelper helper;

    public ListStringTypeToken(PushPreferenceHelper helper) {
        this.helper = helper;
    }
}
