/*
 * Three nested classes of identical shape each store one item id string as given; only the class
 * tells them apart, since no field or method differs.
 */
package i.t.e.k.model;

public class ItemIdHolder {

    public static class TertiaryItem {
        public String itemId;

        public TertiaryItem(String itemId) {
            this.itemId = itemId;
        }
    }

    public static class SecondaryItem {
        public String itemId;

        public SecondaryItem(String itemId) {
            this.itemId = itemId;
        }
    }

    public static class PrimaryItem {
        public String itemId;

        public PrimaryItem(String itemId) {
            this.itemId = itemId;
        }
    }
}
