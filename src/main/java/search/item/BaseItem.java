/*
 * Base of the search list items; type holds an ItemType value, which SearchResultAdapter maps to a
 * layout and presenters.
 */
package search.item;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BaseItem {


    public BaseItem(int type) {
        this.type = type;
    }

    /**
     * SOURCE retention keeps this annotation out of compiled classes.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ItemType {
        int TYPE_MORE = 5;
        int TYPE_USER = 3;
        int TYPE_DEFAULT = 4;
        int TYPE_PODCASTER = 1;
        int TYPE_TAG = 2;
    }

    @ItemType
    public int type;
}
