/*
 * On a long press of a comment, logs an OPERATE_COMMENT show event and opens a bottom popup.
 * CommentOptionsDialogBinder wires the popup's content and reads this listener's presenter for the
 * comment, feed item and activity.
 */
package app.comment.binding;

import android.view.LayoutInflater;
import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.business.comment.presenter.CommentContentPresenter;

import app.helper.StringUtils2;
import app.dialog.ThemedPopupBuilder;
import app.log3.ShowLogger;

public class CommentContentLongClickListener implements View.OnLongClickListener {
  public final CommentContentPresenter presenter;

  public CommentContentLongClickListener(CommentContentPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public boolean onLongClick(View v) {
    Bundle bundle = new Bundle();
    bundle.putString("item_id", presenter.feedInfo.itemId);
    // The type is oneself when the signed-in user wrote the comment and other otherwise. The same
    // comparison later decides which options the popup shows.
    if (StringUtils2.equals(KwaiApp.ME.userId, presenter.comment.userId)) {
      bundle.putString("type", "oneself");
    } else {
      bundle.putString("type", "other");
    }
    ShowLogger.showEventWithBundle("OPERATE_COMMENT", bundle);

    Activity activity = presenter.getActivity();

    new ThemedPopupBuilder(activity)
            .setContentView(LayoutInflater.from(activity).inflate(R.layout.iVg, null), new CommentOptionsDialogBinder(this))
            .setGravity(Gravity.BOTTOM)
            .setAnimationStyle(0)
            .setCancelable(true)
            .show();

    // Returning true consumes the long press, so the view does not also treat it as a click.
    return true;
  }
}
