package app.channel.request;

import com.kuaishou.athena.KwaiApp;

import app.channel.model.ChannelModel;
import app.feed.page.ItemListResponse;
import app.core.main.net.page.PagedRequest;
import app.shared.outline.helper.StringUtils2;

import k.a.A;

/**
 * Loads the whole channel list in one request, with no cursor or page size.
 */
public class ChannelListPageList extends PagedRequest<ItemListResponse, ChannelModel> {

  @Override
  public A<ItemListResponse> fetchPage() {
    return StringUtils2.transform(KwaiApp.getApiService().channelList());
  }
}
