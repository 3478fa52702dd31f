/*
 * Loads the interest guidance list as a paged request whose single source is the guidanceConfig
 * API call, passed through StringUtils2.transform. One page is all it yields, since
 * InterestResponse.hasMore returns false.
 */
package i.t.e.c.i.page;

import com.kuaishou.athena.KwaiApp;

import i.t.e.c.i.model.InterestItem;
import i.t.e.c.i.model.InterestResponse;
import app.kayak.pager.PagedRequest;
import app.helper.StringUtils2;

import io.reactivex.Observable;

public class InterestPageList extends PagedRequest<InterestResponse, InterestItem> {

  @Override
  public Observable<InterestResponse> createDataSource() {
    return StringUtils2.transform(KwaiApp.getApiService().guidanceConfig());
  }
}
