/*
 * Binds the single time text view of a recommendation time item into UserRecommendTimePresenter
 * and clears it on unbind; the constructor throws if the layout lacks that TextView.
 */
package app.user.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.user.presenter.UserRecommendTimePresenter;

public class UserRecommendTimeBinding implements Unbinder {
  public UserRecommendTimePresenter target;

  @UiThread
  public UserRecommendTimeBinding(UserRecommendTimePresenter target, View source) {
    this.target = target;

    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.JSg, "field 'timeTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserRecommendTimePresenter target = this.target;
    // A second unbind throws here because the first already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTextView = null;
  }
}
