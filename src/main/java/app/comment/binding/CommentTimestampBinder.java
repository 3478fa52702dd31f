/*
 * Binds the time TextView of a comment row to CommentTimestampPresenter, using the R class
 * imported from butterknife, and clears it on unbind. A second unbind throws
 * IllegalStateException.
 */
package app.comment.binding;

import android.view.View;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.business.comment.presenter.CommentTimestampPresenter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class CommentTimestampBinder implements Unbinder {

  public CommentTimestampPresenter target;

  @UiThread
  public CommentTimestampBinder(CommentTimestampPresenter target, View source) {
    this.target = target;

    // This lookup is required, so a missing view, or one that is not a TextView, fails the bind.
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentTimestampPresenter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
  }
}
