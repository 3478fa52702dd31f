/*
 * List entry model that wraps a FeedItem with its list position and an int type. ItemType names
 * type codes 0 to 11 as a source-retained annotation, so it leaves nothing in compiled classes and
 * checks nothing at runtime.
 */
package i.t.e.c.F.model;

import app.podcast.model.FeedItem;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BaseItem {

    public BaseItem(FeedItem item) {
        this.item = item;

    }

    public FeedItem item;
    public int position;

    public int type;

    @Retention(RetentionPolicy.SOURCE)
    public @interface ItemType {
        int TYPE_UNKNOWN = 0;
        int TYPE_TIME = 1;
        int TYPE_CODE_2 = 2;
        int TYPE_CODE_3 = 3;
        int TYPE_CODE_4 = 4;
        int TYPE_CODE_5 = 5;
        int TYPE_CODE_6 = 6;
        int TYPE_CODE_7 = 7;
        int TYPE_CODE_8 = 8;
        int TYPE_CODE_9 = 9;
        int TYPE_CODE_10 = 10;
        int TYPE_CODE_11 = 11;
    }
}
