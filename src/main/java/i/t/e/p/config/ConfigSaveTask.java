package i.t.e.p.config;

import app.main.AppPrefs;
import app.feed.page.FeedUpdateResponse;
import app.net.GsonHolder;

/**
 * Serializes the given config with Gson and stores it in AppPrefs; the cache field is kept but not
 * read here.
 */
public class ConfigSaveTask implements Runnable {
    public final ConfigCache cache;
    public final FeedUpdateResponse config;

    public ConfigSaveTask(ConfigCache cache, FeedUpdateResponse config) {
        this.cache = cache;
        this.config = config;
    }


    @Override
    public void run() {
        String feedJson = GsonHolder.gsonFull.toJson(config);
        AppPrefs.setHomeRecommendFeedResponse(feedJson);
    }
}
