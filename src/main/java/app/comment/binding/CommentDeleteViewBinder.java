/*
 * Looks up the required delete TextView in the source view and stores it in a
 * CommentDeletePresenter; unbind releases it. The constructor throws if the view is missing or is
 * not a TextView.
 */
package app.comment.binding;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.comment.presenter.CommentDeletePresenter;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class CommentDeleteViewBinder implements Unbinder {
  public CommentDeletePresenter target;

  @UiThread
  public CommentDeleteViewBinder(CommentDeletePresenter target, View source) {
    this.target = target;

    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentDeletePresenter target = this.target;
    // The first unbind clears target, so unbinding twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.delete = null;
  }
}
