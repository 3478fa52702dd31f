package app.comment.detail;

import app.podcast.model.EpisodeInfo;
import app.podcast.model.FeedItem;
import app.podcast.model.UserShareInfo;

/**
 * The feed a comment detail page belongs to, fetched by id when it was not handed over: an episode
 * (feed type 1) or a user recommendation (feed type 3).
 */
public class FeedSelectedResponse {

    public final FeedItem feed;

    public FeedSelectedResponse(FeedItem feed) {
        this.feed = feed;
    }

    public static FeedSelectedResponse ofEpisode(String itemId, EpisodeInfo episode) {
        FeedItem feed = new FeedItem();
        feed.itemId = itemId;
        feed.itemType = 1;
        feed.episode = episode;
        return new FeedSelectedResponse(feed);
    }

    public static FeedSelectedResponse ofUserShare(String itemId, UserShareInfo userShare) {
        FeedItem feed = new FeedItem();
        feed.itemId = itemId;
        feed.itemType = 3;
        feed.userShare = userShare;
        return new FeedSelectedResponse(feed);
    }
}
