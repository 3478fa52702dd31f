package app.page;

import lib.text.StringBuilderHelper;

public class KeyValuePair {

    public final String key;
    public final String value;

    public KeyValuePair(String key, String value){
        this.key = key;
        this.value = value;
    }

    @Override
    public String toString() {
        // Produces text such as "element(k, v)".
        return StringBuilderHelper.append(StringBuilderHelper.newBuilder("element(").append(key).append(", "), value, ")");
    }
}
