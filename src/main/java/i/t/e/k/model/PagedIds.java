/*
 * Holds a list of ids with a cursor string and a hasMore flag; the list is kept by reference.
 */
package i.t.e.k.model;

import java.util.List;

public class PagedIds {

    public static class IdPage {
        public String cursor;
        public boolean hasMore;
        public List<String> ids;

        public IdPage(List<String> ids, String cursor, boolean hasMore) {
            this.ids = ids;
            this.cursor = cursor;
            this.hasMore = hasMore;
        }
    }
}
