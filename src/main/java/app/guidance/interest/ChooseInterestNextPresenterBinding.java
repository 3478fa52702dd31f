/*
 * Wires the presenter's next and skip TextViews from an inflated view when constructed, and nulls
 * them again on unbind. The binding holds the presenter until unbind, which may run only once.
 */
package app.guidance.interest;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.guidance.presenter.ChooseInterestNextPresenter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class ChooseInterestNextPresenterBinding implements Unbinder {
  public ChooseInterestNextPresenter target;

  @UiThread
  public ChooseInterestNextPresenterBinding(ChooseInterestNextPresenter target, View source) {
    this.target = target;

    // Each ButterKnife lookup fails at construction if the id is missing or the view is not a
    // TextView, so the layout must contain both ids.
    target.nextView = Utils.findRequiredViewAsType(source, R.id.IOg, "field 'nextView'", TextView.class);
    target.skipView = Utils.findRequiredViewAsType(source, R.id.JOg, "field 'skipView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseInterestNextPresenter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nextView = null;
    target.skipView = null;
  }
}
