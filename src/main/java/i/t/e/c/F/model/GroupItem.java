/*
 * BaseItem carrying a list of EpisodeInfo children, a separate count field and an expanded flag
 * that starts false.
 */
package i.t.e.c.F.model;

import app.podcast.model.EpisodeInfo;
import app.podcast.model.FeedItem;

import java.util.List;

public class GroupItem extends BaseItem {

    public GroupItem(FeedItem item) {
        super(item);
    }

    public List<EpisodeInfo> children;
    public int count;
    public boolean expanded = false;

}
