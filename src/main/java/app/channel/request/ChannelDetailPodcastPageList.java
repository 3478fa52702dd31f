/*
 * Paged request for the podcasts of a channel: each load calls channelDetailPodcast with a cursor,
 * PAGE_SIZE and the channel name, and passes the result through StringUtils2.transform to yield a
 * FeedPageResponse.
 */
package app.channel.request;

import com.kuaishou.athena.KwaiApp;

import subscribe.data.SubscribeItem;
import app.feed.page.FeedPageResponse;
import app.kayak.pager.PagedRequest;
import app.helper.StringUtils2;

import io.reactivex.Observable;

public class ChannelDetailPodcastPageList extends PagedRequest<FeedPageResponse, SubscribeItem> {
  /**
   * Sent as the count on every request, the first page included.
   */
  public static final int PAGE_SIZE = 20;

  public ChannelDetailPodcastPageList(String name) {
    this.name = name;
  }

  /**
   * Public and read on each load, so changing it changes the channel that later pages come from.
   */
  public String name;

  @Override
  public Observable<FeedPageResponse> createDataSource() {
    // The first page (or no previous page) starts from cursor "0"
    return StringUtils2.transform(KwaiApp.getApiService().channelDetailPodcast(
            isInitialState() || getCurrentPage() == null ? "0" : getCurrentPage().getCursor(), PAGE_SIZE, name));
  }


}
