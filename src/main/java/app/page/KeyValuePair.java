/*
 * Immutable key and value strings, rendered by toString in the form element(key, value).
 */
package app.page;

import app.helper.StringUtils2;


public class KeyValuePair {

    public final String key;
    public final String value;

    public KeyValuePair(String key, String value){
        this.key = key;
        this.value = value;
    }

    @Override
    public String toString() {
        return StringUtils2.append(StringUtils2.newBuilder("element(").append(key).append(", "), value, ")");
    }
}
