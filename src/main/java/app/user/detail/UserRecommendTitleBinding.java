/*
 * Binds the recommendation title's text, expand control and container into
 * UserRecommendTitlePresenter, whose titleTextView ExpandClickListener later measures, and nulls
 * them on unbind.
 */
package app.user.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.user.presenter.UserRecommendTitlePresenter;

public class UserRecommendTitleBinding implements Unbinder {
  public UserRecommendTitlePresenter target;

  @UiThread
  public UserRecommendTitleBinding(UserRecommendTitlePresenter target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.KSg, "field 'titleTextView'", TextView.class);
    // expandView is checked as a TextView, so the layout element must be a TextView or a subclass
    // of it.
    target.expandView = Utils.findRequiredViewAsType(source, R.id.LSg, "field 'expandView'", TextView.class);
    // containerView accepts any View type.
    target.containerView = Utils.findRequiredView(source, R.id.aKg, "field 'containerView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UserRecommendTitlePresenter target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.expandView = null;
    target.containerView = null;
  }
}
