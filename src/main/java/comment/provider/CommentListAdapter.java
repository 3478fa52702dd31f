/*
 * Loads pages of comment replies for one feed item and group through the API service, sorted by
 * the inherited orderType.
 */
package comment.provider;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.model.CommentInfo;

import app.helper.StringUtils2;

import i.t.e.k.model.CommentEvents;

import app.feed.page.CommentReplyResponse;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;

public class CommentListAdapter extends CommentListPresenter<CommentReplyResponse, CommentInfo> {

  public String feedId;
  public String groupId;

  public CommentListAdapter(String itemId, String groupId, int orderType) {
    super(orderType);
    this.feedId = itemId;
    this.groupId = groupId;
  }

  @Override
  public Observable<CommentReplyResponse> createDataSource() {
    // The first request, or one made with no current page, sends cursor "0"; later requests send
    // the current page's cursor. Each mapped response is posted on the default EventBus, wrapped
    // in a CommentErrorHolder.
    return StringUtils2.mapResponse(KwaiApp.getApiService()
        .getCommentDetailItems(
            feedId,
            groupId,
            !isInitialState() && getCurrentPage() != null ? getCurrentPage().getCursor() : "0",
            orderType))
        .doOnNext(
            response -> {
              EventBus.getDefault().post(new CommentEvents.CommentErrorHolder(response));
            });
  }
}
