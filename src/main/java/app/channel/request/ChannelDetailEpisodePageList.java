/*
 * Paged request for a channel's episodes: each load calls channelDetailEpisode with a cursor,
 * PAGE_SIZE and the channel name, and passes the result through StringUtils2.transform to yield a
 * FeedItemPageResponse.
 */
package app.channel.request;

import com.kuaishou.athena.KwaiApp;

import app.podcast.model.FeedItem;
import app.feed.page.FeedItemPageResponse;
import app.kayak.pager.PagedRequest;
import app.helper.StringUtils2;

import io.reactivex.Observable;

public class ChannelDetailEpisodePageList extends PagedRequest<FeedItemPageResponse, FeedItem> {
  /**
   * Sent as the count on every request, the first page included.
   */
  public static final int PAGE_SIZE = 20;

  public ChannelDetailEpisodePageList(String name) {
    this.name = name;
  }

  /**
   * Public and read on each load, so changing it changes the channel that later pages come from.
   */
  public String name;

  @Override
  public Observable<FeedItemPageResponse> createDataSource() {
    // The first page (or no previous page) starts from cursor "0"
    return StringUtils2.transform(KwaiApp.getApiService().channelDetailEpisode(
            isInitialState() || getCurrentPage() == null ? "0" : getCurrentPage().getCursor(), PAGE_SIZE, name));
  }
}
