package i.t.e.c.i.page;

import com.kuaishou.athena.KwaiApp;

import i.t.e.c.i.model.InterestItem;
import i.t.e.c.i.model.InterestResponse;
import app.main.core.net.request.PagedRequest;
import app.shared.helper.base.StringUtils2;

import reactive.core.Observable;

/**
 * Paged request that loads the interest list from the guidance config endpoint.
 */
public class InterestPageList extends PagedRequest<InterestResponse, InterestItem> {

  @Override
  public Observable<InterestResponse> fetchConfig() {
    return StringUtils2.transform(KwaiApp.getApiService().guidanceConfig());
  }
}
