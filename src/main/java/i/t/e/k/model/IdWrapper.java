/*
 * Wraps a single string id in a nested holder class.
 */
package i.t.e.k.model;

public class IdWrapper {

    public static class Id {
        public String id;

        public Id(String id) {
            this.id = id;
        }
    }
}
