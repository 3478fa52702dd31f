/*
 * Toggles the like on the presenter's comment. It logs a FUNCTION_BUTTON task and calls the like
 * or unlike API. On success it updates the comment's liked flag and like count and posts a
 * CommentLoadResult on the default EventBus. Failures are shown through NetworkErrors and leave
 * the comment unchanged.
 */
package app.comment.binding;

import android.os.Bundle;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.business.comment.presenter.CommentLikePresenter;

import app.log3.TaskEvent;
import i.t.e.k.model.CommentEvents;
import app.util2.NetworkErrors;

import org.greenrobot.eventbus.EventBus;

public class CommentLikeRunnable implements Runnable {
  public final CommentLikeClickListener clickListener;

  public CommentLikeRunnable(CommentLikeClickListener clickListener) {
    this.clickListener = clickListener;
  }

  @Override
  public void run() {
    // The branch follows the liked flag at run time; the flag itself changes only when the server
    // responds, not when the request is sent.
    if (clickListener.presenter.comment.liked) {
      Bundle bundle = new Bundle();
      bundle.putString("item_id", clickListener.presenter.feedInfo.itemId);
      bundle.putString("click_area", "cancel_comment_like");
      bundle.putString("passbackParam", clickListener.presenter.comment.passbackParam);
      TaskEvent.sendTaskWithParams("FUNCTION_BUTTON", bundle);
      // subscribe takes a success consumer and an error consumer; an error is shown and leaves
      // liked and likeCnt as they were.
      KwaiApp.getApiService().unlikeComment(clickListener.presenter.feedInfo.itemId, clickListener.presenter.comment.cmtId, clickListener.presenter.comment.userId).subscribe(response -> {
        // Checked again on response so that overlapping requests count once: with liked true,
        // likeCnt 5 and two quick taps, the first response sets liked false and likeCnt 4, and the
        // second sees false and changes nothing.
        if (clickListener.presenter.comment.liked) {
          clickListener.presenter.comment.liked = false;
          CommentLikePresenter presenter = clickListener.presenter;
          presenter.comment.likeCnt--;
          // Posts the same comment object, so listeners see the updated flag and count.
          EventBus.getDefault().post(new CommentEvents.CommentLoadResult(clickListener.presenter.feedInfo.itemId, clickListener.presenter.comment));
        }
      }, throwable -> NetworkErrors.showError(throwable, ""));
    } else {
      Bundle bundle = new Bundle();
      bundle.putString("item_id", clickListener.presenter.feedInfo.itemId);
      bundle.putString("click_area", "comment_like");
      bundle.putString("passbackParam", clickListener.presenter.comment.passbackParam);
      TaskEvent.sendTaskWithParams("FUNCTION_BUTTON", bundle);
      KwaiApp.getApiService().likeComment(clickListener.presenter.feedInfo.itemId, clickListener.presenter.comment.cmtId, clickListener.presenter.comment.userId).subscribe(response -> {
        // Mirror of the unlike guard: liked false and likeCnt 5 become true and 6 on the first
        // response only.
        if (!clickListener.presenter.comment.liked) {
          clickListener.presenter.comment.liked = true;
          CommentLikePresenter presenter = clickListener.presenter;
          presenter.comment.likeCnt++;
          EventBus.getDefault().post(new CommentEvents.CommentLoadResult(clickListener.presenter.feedInfo.itemId, clickListener.presenter.comment));
        }
      }, throwable -> NetworkErrors.showError(throwable, ""));
    }
  }
}
