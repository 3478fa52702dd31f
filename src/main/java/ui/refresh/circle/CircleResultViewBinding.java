/*
 * A ButterKnife-style binder that assigns the result TextView found under a source view to the
 * target's result field, and clears that field again on unbind.
 */
package ui.refresh.circle;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.widget.refresh.circle.CircleResultView;

public class CircleResultViewBinding implements Unbinder {
  public CircleResultView target;

  @UiThread
  public CircleResultViewBinding(CircleResultView target) {
    // Uses the target itself as the root to search for the view.
    this(target, target);
  }

  @UiThread
  public CircleResultViewBinding(CircleResultView target, View source) {
    this.target = target;

    // The lookup throws when no view with this id exists under the source, or when the view is not
    // a TextView.
    target.result = Utils.findRequiredViewAsType(source, R.id.result, "field 'result'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    CircleResultView target = this.target;
    if (target == null) {
      // unbind may run only once per binding; a second call reaches this throw.
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is cleared before the field so that this binding no longer holds the target.
    this.target = null;

    target.result = null;
  }
}
