/*
 * Handles the reply option in the comment options popup by handing Account.checkLoginAndRun, with
 * true, a CommentReplyAfterLoginRunnable. That runnable keeps this listener to reach its options
 * binder and dialog.
 */
package app.comment.binding;

import android.content.DialogInterface;
import android.view.View;

import com.kuaishou.athena.account.Account;

public class CommentReplyOptionClickListener implements View.OnClickListener {
  public final CommentOptionsDialogBinder optionsBinder;
  public final DialogInterface dialog;

  public CommentReplyOptionClickListener(CommentOptionsDialogBinder optionsBinder, DialogInterface dialog) {
    this.optionsBinder = optionsBinder;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    Account.checkLoginAndRun(true, new CommentReplyAfterLoginRunnable(this));
  }
}
