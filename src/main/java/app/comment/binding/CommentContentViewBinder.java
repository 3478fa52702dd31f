/*
 * Binds the comment content views inside a root view to fields of a CommentContentPresenter, and
 * nulls those fields on unbind.
 */
package app.comment.binding;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.business.comment.presenter.CommentContentPresenter;
import com.kwai.auth.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class CommentContentViewBinder implements Unbinder {
  public CommentContentPresenter target;

  @UiThread
  public CommentContentViewBinder(CommentContentPresenter target, View source) {
    this.target = target;

    // The three views are required. A missing id, or a view that is not a TextView for the typed
    // lookups, makes this constructor throw.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.recommendTagView = Utils.findRequiredViewAsType(source, com.kuaishou.athena.R.id.oRg, "field 'recommendTagView'", TextView.class);
    target.contentContainer = Utils.findRequiredView(source, com.kuaishou.athena.R.id.GIg, "field 'contentContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentContentPresenter target = this.target;
    // The target is cleared before the view fields, so a second unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.recommendTagView = null;
    target.contentContainer = null;
  }
}
