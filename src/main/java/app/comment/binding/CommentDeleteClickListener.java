/*
 * Handles the delete option in the comment options popup. It logs an OPERATE_COMMENT task,
 * dismisses the popup, then asks CommentContentPresenter to confirm deletion of the long-pressed
 * comment.
 */
package app.comment.binding;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.kuaishou.athena.business.comment.presenter.CommentContentPresenter;

import app.log3.TaskEvent;

public class CommentDeleteClickListener implements View.OnClickListener {
  public final CommentOptionsDialogBinder optionsBinder;
  public final DialogInterface dialog;

  public CommentDeleteClickListener(CommentOptionsDialogBinder optionsBinder, DialogInterface dialog) {
    this.optionsBinder = optionsBinder;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    Bundle bundle = new Bundle();
    bundle.putString("item_id", optionsBinder.contentListener.presenter.feedInfo.itemId);
    // The type is fixed to oneself because CommentOptionsDialogBinder shows the delete option only
    // on the signed-in user's own comment.
    bundle.putString("type", "oneself");
    bundle.putString("click_area", "delete");
    TaskEvent.sendTaskWithParams("OPERATE_COMMENT", bundle);
    dialog.dismiss();
    CommentContentPresenter.requestDeleteConfirm(optionsBinder.contentListener.presenter);
  }
}
