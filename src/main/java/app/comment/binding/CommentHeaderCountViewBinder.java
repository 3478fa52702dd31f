/*
 * Binds the header's total text and its count and order containers, found in a root view, to a
 * CommentHeaderCountPresenter, and nulls them on unbind.
 */
package app.comment.binding;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.comment.presenter.CommentHeaderCountPresenter;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class CommentHeaderCountViewBinder implements Unbinder {
  public CommentHeaderCountPresenter target;

  @UiThread
  public CommentHeaderCountViewBinder(CommentHeaderCountPresenter target, View source) {
    this.target = target;

    // All three views are required. A missing id, or a totalTextView that is not a TextView,
    // throws from the constructor.
    target.totalTextView = Utils.findRequiredViewAsType(source, R.id.bPg, "field 'totalTextView'", TextView.class);
    target.countContainer = Utils.findRequiredView(source, R.id.wMg, "field 'countContainer'");
    target.orderContainer = Utils.findRequiredView(source, R.id.JIg, "field 'orderContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentHeaderCountPresenter target = this.target;
    // Clearing target first means a repeated unbind throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalTextView = null;
    target.countContainer = null;
    target.orderContainer = null;
  }
}
