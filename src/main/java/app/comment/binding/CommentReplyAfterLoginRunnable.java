/*
 * Runs the reply option of the comment options popup after being handed to
 * Account.checkLoginAndRun. It logs an OPERATE_COMMENT task with click_area reply, dismisses the
 * popup, and opens a CommentInputDialog replying to the long-pressed comment.
 */
package app.comment.binding;

import android.os.Bundle;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.base.BaseActivity;

import app.log3.TaskEvent;
import app.ui.span.CommentInputDialog;
import app.helper.StringUtils2;

public class CommentReplyAfterLoginRunnable implements Runnable {
  public final CommentReplyOptionClickListener clickListener;

  public CommentReplyAfterLoginRunnable(CommentReplyOptionClickListener clickListener) {
    this.clickListener = clickListener;
  }

  @Override
  public void run() {
    Bundle bundle = new Bundle();
    bundle.putString("item_id", clickListener.optionsBinder.contentListener.presenter.feedInfo.itemId);
    // Unlike delete and report, reply is offered on every comment, so the type has to be worked
    // out from who wrote it.
    if (StringUtils2.equals(KwaiApp.ME.userId, clickListener.optionsBinder.contentListener.presenter.comment.userId)) {
      bundle.putString("type", "oneself");
    } else {
      bundle.putString("type", "other");
    }
    bundle.putString("click_area", "reply");

    TaskEvent.sendTaskWithParams("OPERATE_COMMENT", bundle);
    clickListener.dialog.dismiss();
    // The presenter's activity must be a BaseActivity, because the cast is needed to reach
    // getSupportFragmentManager. The presenter's controlSignal subject is also passed to the
    // dialog.
    CommentInputDialog.create(((BaseActivity) clickListener.optionsBinder.contentListener.presenter.getActivity())
            .getSupportFragmentManager())
            .setItem(clickListener.optionsBinder.contentListener.presenter.feedInfo)
            .setReplyTo(clickListener.optionsBinder.contentListener.presenter.comment)
            .setControlSignalSubject(clickListener.optionsBinder.contentListener.presenter.controlSignal)
            .show();
  }
}
