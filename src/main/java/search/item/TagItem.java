/*
 * Search item wrapping an EpisodeInfo in tagInfo, passing type through to BaseItem.
 */
package search.item;

import app.podcast.model.EpisodeInfo;

public class TagItem extends BaseItem {
    public EpisodeInfo tagInfo;

    public TagItem(int type) {
        super(type);
    }
}
