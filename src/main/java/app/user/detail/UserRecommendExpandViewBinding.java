/*
 * Binder for the expand row. The constructor looks up the text, arrow and container views by id
 * and stores them on the presenter, and unbind nulls them.
 */
package app.user.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.user.presenter.UserRecommendExpandPresenter;

public class UserRecommendExpandViewBinding implements Unbinder {
  public UserRecommendExpandPresenter target;

  @UiThread
  public UserRecommendExpandViewBinding(UserRecommendExpandPresenter target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source, and the first two also require the view
    // to be of the given type.
    target.textView = Utils.findRequiredViewAsType(source, R.id.CSg, "field 'textView'", TextView.class);
    target.arrowView = Utils.findRequiredViewAsType(source, R.id.uHg, "field 'arrowView'", ImageView.class);
    target.containerView = Utils.findRequiredView(source, R.id.FMg, "field 'containerView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UserRecommendExpandPresenter target = this.target;
    // Unbind works once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.arrowView = null;
    target.containerView = null;
  }
}
