/*
 * Fills in the options popup opened by CommentContentLongClickListener. Given the dialog and its
 * inflated content view, it picks which options are visible and attaches a click listener to each
 * one. Every listener gets the dialog so it can dismiss it.
 */
package app.comment.binding;

import android.content.DialogInterface;
import android.view.View;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;

import app.functional.BiCallback;
import app.util2.ViewClickUtils;
import app.helper.StringUtils2;

public class CommentOptionsDialogBinder implements BiCallback<DialogInterface, View> {
  public final CommentContentLongClickListener contentListener;

  public CommentOptionsDialogBinder(CommentContentLongClickListener contentListener) {
    this.contentListener = contentListener;
  }

  @Override
  public void accept(final DialogInterface dialog, View contentView) {
    View deleteOptionView = contentView.findViewById(R.id.HIg);
    View reportOptionView = contentView.findViewById(R.id.LIg);
    View replyOptionView = contentView.findViewById(R.id.KIg);
    // On your own comment, delete is shown and report is hidden; on anyone else's, report is shown
    // and delete is hidden. Reply is never hidden here.
    if (StringUtils2.equals(KwaiApp.ME.userId, contentListener.presenter.comment.userId)) {
      deleteOptionView.setVisibility(View.VISIBLE);
      reportOptionView.setVisibility(View.GONE);
    } else {
      deleteOptionView.setVisibility(View.GONE);
      reportOptionView.setVisibility(View.VISIBLE);
    }
    // All three listeners are attached either way, but a view set to GONE receives no taps.
    ViewClickUtils.setOnClickListener(deleteOptionView, new CommentDeleteClickListener(this, dialog));
    ViewClickUtils.setOnClickListener(replyOptionView, new CommentReplyOptionClickListener(this, dialog));
    ViewClickUtils.setOnClickListener(reportOptionView, new CommentReportClickListener(this, dialog));
  }
}
