package i.t.e.p.config;

import app.main.AppPrefs;
import app.feed.page.FeedUpdateResponse;
import app.net.GsonHolder;

/**
 * Reads the saved feed JSON from AppPrefs on the calling thread and replaces the cache's config
 * with the parsed result.
 */
public class ConfigFetchTask implements Runnable {
    public final ConfigCache cache;
    public ConfigFetchTask(ConfigCache cache){
        this.cache = cache;
    }

    @Override
    public void run() {
        String feedJson = AppPrefs.getHomeRecommendFeedResponse();
        FeedUpdateResponse resp = GsonHolder.gsonFull.fromJson(feedJson, FeedUpdateResponse.class);
        // If the stored JSON parses to null, config becomes null too, so readers must tolerate
        // null.
        cache.config = resp;
    }
}
