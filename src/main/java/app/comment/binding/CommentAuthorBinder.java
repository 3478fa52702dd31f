/*
 * Looks up the comment author's avatar, tag and name views and stores them on a
 * CommentAuthorPresenter, then nulls those fields on unbind. The constructor must run before the
 * presenter uses the views, and unbind works only once.
 */
package app.comment.binding;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.comment.presenter.CommentAuthorPresenter;
import com.kuaishou.athena.image.KwaiImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class CommentAuthorBinder implements Unbinder {
  public CommentAuthorPresenter target;

  @UiThread
  public CommentAuthorBinder(CommentAuthorPresenter target, View source) {
    this.target = target;

    // The avatar and tag lookups are optional, so either field stays null when the layout lacks
    // that id. The name lookup is required, so a missing name view fails the bind.
    target.avatar = Utils.findOptionalViewAsType(source, R.id.avatar, "field 'avatar'", KwaiImageView.class);
    target.hostTagView = Utils.findOptionalViewAsType(source, R.id.iQg, "field 'hostTagView'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentAuthorPresenter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.hostTagView = null;
    target.name = null;
  }
}
