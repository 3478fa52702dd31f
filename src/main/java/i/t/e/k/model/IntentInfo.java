/*
 * Pairs a type string with an extra string; the constructor takes type before extra.
 */
package i.t.e.k.model;

public class IntentInfo {

    public static class TypeExtra {
        public String mExtra;
        public String mType;

        public TypeExtra(String type, String extra) {
            this.mType = type;
            this.mExtra = extra;
        }
    }
}
