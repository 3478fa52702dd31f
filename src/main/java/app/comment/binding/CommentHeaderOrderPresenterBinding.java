/*
 * Binds the order container and the order label TextView from a view tree onto a
 * CommentHeaderOrderPresenter and clears both in unbind. A missing id fails at construction.
 */
package app.comment.binding;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.comment.presenter.CommentHeaderOrderPresenter;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class CommentHeaderOrderPresenterBinding implements Unbinder {
  public CommentHeaderOrderPresenter target;

  @UiThread
  public CommentHeaderOrderPresenterBinding(CommentHeaderOrderPresenter target, View source) {
    this.target = target;

    target.orderContainer = Utils.findRequiredView(source, R.id.JIg, "field 'orderContainer'");
    // findRequiredViewAsType also checks the view's class, so a non-TextView at this id throws
    // with a message naming orderTextView.
    target.orderTextView = Utils.findRequiredViewAsType(source, R.id.XOg, "field 'orderTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target null and throws IllegalStateException.
    CommentHeaderOrderPresenter target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.orderContainer = null;
    target.orderTextView = null;
  }
}
