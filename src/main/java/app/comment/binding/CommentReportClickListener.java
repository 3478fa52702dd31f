/*
 * Handles the report option in the comment options popup by handing a CommentReportRunnable to
 * Account.checkLoginAndRun with true. The runnable reads this listener's binder and dialog.
 */
package app.comment.binding;

import android.content.DialogInterface;
import android.view.View;

import com.kuaishou.athena.account.Account;

public class CommentReportClickListener implements View.OnClickListener {
  public final CommentOptionsDialogBinder optionsBinder;
  public final DialogInterface dialog;

  public CommentReportClickListener(CommentOptionsDialogBinder optionsBinder, DialogInterface dialog) {
    this.optionsBinder = optionsBinder;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    Account.checkLoginAndRun(true, new CommentReportRunnable(this));
  }
}
