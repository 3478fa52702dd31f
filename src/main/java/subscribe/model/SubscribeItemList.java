/*
 * Holds the list reference passed to its constructor.
 */
package subscribe.model;

import i.t.e.c.i.model.PodcastItem;

import java.util.List;

public class SubscribeItemList {
    public List<PodcastItem> items;

    public SubscribeItemList(List<PodcastItem> items) {
        this.items = items;
    }
}
