/*
 * Loads pages of top-level comments for one feed item through the API service, ordered by the
 * inherited orderType.
 */
package comment.provider;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.model.CommentInfo;

import app.helper.StringUtils2;

import i.t.e.k.model.CommentEvents;

import app.feed.page.CommentListResponse;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;

public class FeedListAdapter extends CommentListPresenter<CommentListResponse, CommentInfo> {

  public String itemId;

  public FeedListAdapter(String itemId, int orderType) {
    super(orderType);
    this.itemId = itemId;
  }

  @Override
  public Observable<CommentListResponse> createDataSource() {
    // The cursor is "0" on the first load or when there is no current page; otherwise it is the
    // current page's cursor. Each response's cmtCnt is posted with itemId on the default EventBus.
    return StringUtils2.mapResponse(KwaiApp.getApiService()
        .getCommentItems(
            itemId,
            !isInitialState() && getCurrentPage() != null ? getCurrentPage().getCursor() : "0",
            orderType))
        .doOnNext(response -> {
          EventBus.getDefault().post(
              new CommentEvents.TimestampedText(response.cmtCnt, itemId));
        });
  }
}
