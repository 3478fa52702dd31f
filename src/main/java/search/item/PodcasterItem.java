/*
 * Search item carrying a PodcastChannel, which PodcasterResultBinder stores as the presenter's
 * podcastModel.
 */
package search.item;

import app.feed.page.PodcastChannel;

public class PodcasterItem extends BaseItem {

    public PodcasterItem(int type) {
        super(type);
    }

    public PodcastChannel podcaster;
}
