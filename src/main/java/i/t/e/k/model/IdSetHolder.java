/*
 * Copies a list of ids into a HashSet, dropping duplicates and list order.
 */
package i.t.e.k.model;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class IdSetHolder {

    public static class IdSet {
        public Set<String> ids = new HashSet();

        public IdSet(List<String> ids) {
            this.ids.addAll(ids);
        }
    }
}
