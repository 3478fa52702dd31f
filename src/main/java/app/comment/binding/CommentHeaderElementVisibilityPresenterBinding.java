/*
 * Looks up the four header containers in a view tree, stores them on the presenter, and clears
 * them in unbind. The constructor uses ButterKnife's findRequiredView, which throws when an id is
 * missing, so a layout without any one of the four fails at bind time.
 */
package app.comment.binding;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.comment.presenter.CommentHeaderElementVisibilityPresenter;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class CommentHeaderElementVisibilityPresenterBinding implements Unbinder {
  public CommentHeaderElementVisibilityPresenter target;

  @UiThread
  public CommentHeaderElementVisibilityPresenterBinding(CommentHeaderElementVisibilityPresenter target,
      View source) {
    this.target = target;

    target.referenceContainer = Utils.findRequiredView(source, R.id.WDg, "field 'referenceContainer'");
    target.rootCommentContainer = Utils.findRequiredView(source, R.id.nIg, "field 'rootCommentContainer'");
    target.orderContainer = Utils.findRequiredView(source, R.id.JIg, "field 'orderContainer'");
    target.countContainer = Utils.findRequiredView(source, R.id.wMg, "field 'countContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local before nulling the field lets one call both detect a repeated
    // unbind and still clear the presenter's views; a second call throws IllegalStateException.
    CommentHeaderElementVisibilityPresenter target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.referenceContainer = null;
    target.rootCommentContainer = null;
    target.orderContainer = null;
    target.countContainer = null;
  }
}
