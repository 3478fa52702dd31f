/*
 * A ButterKnife-style binder for CommonRefreshView. The constructor looks up the static loading
 * ImageView and the Lottie animation view under a source view and assigns them to the target's
 * fields. unbind nulls both fields and the target reference, and a second unbind throws.
 */
package ui.refresh.circle;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.widget.KwaiLottieAnimationView;
import com.kuaishou.athena.widget.refresh.circle.CommonRefreshView;

public class CommonRefreshViewBinding implements Unbinder {
  public CommonRefreshView target;

  @UiThread
  public CommonRefreshViewBinding(CommonRefreshView target) {
    // Searches the target's own view hierarchy.
    this(target, target);
  }

  @UiThread
  public CommonRefreshViewBinding(CommonRefreshView target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has the wrong type, so a layout lacking
    // either view fails at bind time.
    target.loadingStaticView = Utils.findRequiredViewAsType(source, R.id.loading_static_view, "field 'loadingStaticView'", ImageView.class);
    target.loadingAnimView = Utils.findRequiredViewAsType(source, R.id.loading_anim_view, "field 'loadingAnimView'", KwaiLottieAnimationView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    CommonRefreshView target = this.target;
    if (target == null) {
      // Guards against unbinding twice.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Dropping the view references lets the views be released while the target object lives on.
    target.loadingStaticView = null;
    target.loadingAnimView = null;
  }
}
