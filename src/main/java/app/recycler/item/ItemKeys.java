/*
 * String keys under which ItemProvider registers an item's data and position accessors.
 */
package app.recycler.item;

public final class ItemKeys {
    public static final String POSITION_KEY = "KEY_POSITION";
    public static final String DATA_KEY = "KEY_DATA";
}
