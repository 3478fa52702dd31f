/*
 * Starts deleting a comment from a click. It shows an OK/Cancel prompt; on confirm it calls the
 * delete API. Through the presenter's static accessors it keeps a LoadingDialog and the request's
 * Disposable. When the request ends it adjusts the feed's comment count and posts an event on the
 * default EventBus.
 */
package app.comment.binding;

import android.view.View;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.base.BaseActivity;
import com.kuaishou.athena.business.comment.presenter.CommentDeletePresenter;
import com.kuaishou.athena.utils.ToastUtil;

import i.t.e.k.model.CommentEvents;

import app.util.ThreadUtils;

import app.util2.DialogHelper;

import app.util2.NetworkErrors;

import app.ui.widget.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

public class DeleteClickListener implements View.OnClickListener {

  public final CommentDeletePresenter owner;

  public DeleteClickListener(CommentDeletePresenter owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    BaseActivity activity = (BaseActivity) CommentDeletePresenter.contextOf(owner);
    // The first apply follows setPositiveText and carries the delete action. The second follows
    // setNegativeText and passes null, so Cancel runs no code from this listener.
    new DialogHelper.OkCancelDialogBuilder(activity)
        .setMessage("确认删除此评论")
        .setPositiveText("确定")
        .apply(
            (dialog, which) -> {
              // A dialog that is already showing is dismissed. A LoadingDialog is created only
              // when the slot is empty, so an existing instance is reused.
              if (CommentDeletePresenter.getConfirmDialog(owner) != null && CommentDeletePresenter.getConfirmDialog(owner).isShowing()) {
                CommentDeletePresenter.getConfirmDialog(owner).dismiss();
              }
              if (CommentDeletePresenter.getConfirmDialog(owner) == null) {
                CommentDeletePresenter.setConfirmDialog(owner, LoadingDialog.create(owner.getActivity()));
              }
              CommentDeletePresenter.getConfirmDialog(owner).setCancelableMode(0);
              // Cancelling the loading dialog disposes the delete request that is still running
              // and clears the slot, so its success and error callbacks no longer fire.
              CommentDeletePresenter.getConfirmDialog(owner).setOnCancelListener(cancelledDialog -> {
                if (CommentDeletePresenter.getDeleteDisposable(owner) != null) {
                  CommentDeletePresenter.getDeleteDisposable(owner).dispose();
                  CommentDeletePresenter.setDeleteDisposable(owner, null);
                }
              });
              // Any earlier request is disposed before the new one is stored, so the presenter
              // tracks at most one delete at a time.
              if (CommentDeletePresenter.getDeleteDisposable(owner) != null) {
                CommentDeletePresenter.getDeleteDisposable(owner).dispose();
                CommentDeletePresenter.setDeleteDisposable(owner, null);
              }
              // Needs comment to be non-null at this point; without feedInfo no item id is sent.
              CommentDeletePresenter.setDeleteDisposable(owner, KwaiApp.getApiService().deleteComment(owner.feedInfo != null ? owner.feedInfo.itemId : null, owner.comment.cmtId)
                  .subscribe(result -> {
                    ToastUtil.showToast("删除成功");

                    // Success and error both clear the request slot and drop the dialog, so the
                    // next confirm builds a new LoadingDialog.
                    CommentDeletePresenter.setDeleteDisposable(owner, null);
                    if (CommentDeletePresenter.getConfirmDialog(owner) != null && CommentDeletePresenter.getConfirmDialog(owner).isShowing()) {
                      CommentDeletePresenter.getConfirmDialog(owner).dismiss();
                    }
                    CommentDeletePresenter.setConfirmDialog(owner, null);

                    // The deleted comment and its replies are subtracted, with the result floored
                    // at 0. With a count of 10 and replyCnt 3 the count becomes 6; with 2 and
                    // replyCnt 5 it reaches -4 and is reset to 0.
                    if (owner.feedInfo != null) {
                      owner.feedInfo.commentCount--;
                      if (owner.comment.replyCnt > 0) {
                        owner.feedInfo.commentCount -= owner.comment.replyCnt;
                      }
                      if (owner.feedInfo.commentCount < 0) {
                        owner.feedInfo.commentCount = 0;
                      }
                    }

                    EventBus.getDefault().post(new CommentEvents.CommentEntry(owner.comment, owner.feedInfo));
                  }, throwable -> {
                    NetworkErrors.showError(throwable, "");

                    CommentDeletePresenter.setDeleteDisposable(owner, null);
                    if (CommentDeletePresenter.getConfirmDialog(owner) != null && CommentDeletePresenter.getConfirmDialog(owner).isShowing()) {
                      CommentDeletePresenter.getConfirmDialog(owner).dismiss();
                    }
                    CommentDeletePresenter.setConfirmDialog(owner, null);
                  }));
              // After the request is subscribed, the task from getShowDialogTask is posted to the
              // main handler with a 300 ms delay.
              ThreadUtils.mainHandler.postDelayed(CommentDeletePresenter.getShowDialogTask(owner), 300L);
            }
        )
        .setNegativeText("取消")
        .apply(null)
        .show();
  }
}
