/*
 * BaseItem that adds one EpisodeInfo card, an index and a styleType. StyleType names the values 1
 * to 4 as a source-retained annotation, so nothing enforces them at runtime.
 */
package i.t.e.c.F.model;

import app.podcast.model.EpisodeInfo;
import app.podcast.model.FeedItem;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class StyledItem extends BaseItem {
    public EpisodeInfo card;
    public int index;
    public int styleType;

    public StyledItem(FeedItem item) {
        super(item);
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface StyleType{
        int STYLE_1 = 1;
        int STYLE_2 = 2;
        int STYLE_3 = 3;
        int TYPE_NONE = 4;
    }
}
