/*
 * Fetches channel entries: channelList takes no cursor, size or name, so every load sends the same
 * request, passed through StringUtils2.transform.
 */
package app.channel.request;

import com.kuaishou.athena.KwaiApp;

import app.channel.model.ChannelModel;
import app.feed.page.ItemListResponse;
import app.kayak.pager.PagedRequest;
import app.helper.StringUtils2;

import io.reactivex.Observable;

public class ChannelListPageList extends PagedRequest<ItemListResponse, ChannelModel> {

  @Override
  public Observable<ItemListResponse> createDataSource() {
    return StringUtils2.transform(KwaiApp.getApiService().channelList());
  }
}
