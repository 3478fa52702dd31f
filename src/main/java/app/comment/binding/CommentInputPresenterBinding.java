/*
 * Binds the comment TextView and the input container onto a CommentInputPresenter and nulls them
 * in unbind. An id missing from the layout, or a non-TextView at the text id, throws during
 * construction.
 */
package app.comment.binding;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.comment.presenter.CommentInputPresenter;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class CommentInputPresenterBinding implements Unbinder {
  public CommentInputPresenter target;

  @UiThread
  public CommentInputPresenterBinding(CommentInputPresenter target, View source) {
    this.target = target;

    target.commentTextView = Utils.findRequiredViewAsType(source, R.id.xCg, "field 'commentTextView'", TextView.class);
    target.inputContainer = Utils.findRequiredView(source, R.id.oIg, "field 'inputContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Guard against a double unbind: the field is read, checked and cleared before the views are
    // released.
    CommentInputPresenter target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.commentTextView = null;
    target.inputContainer = null;
  }
}
