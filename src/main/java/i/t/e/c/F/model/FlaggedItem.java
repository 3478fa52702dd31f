/*
 * BaseItem plus selection state, starting unselected with selectedIndex -1.
 */
package i.t.e.c.F.model;

import app.podcast.model.FeedItem;

public class FlaggedItem extends BaseItem {

    public boolean selected = false;
    public int selectedIndex = -1;

    public FlaggedItem(FeedItem item) {
        super(item);
    }
}
