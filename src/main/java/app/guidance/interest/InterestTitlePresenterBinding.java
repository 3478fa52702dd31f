/*
 * Binds the title view of an InterestTitlePresenter from an inflated layout and nulls it on
 * unbind. A second unbind throws because target is cleared first.
 */
package app.guidance.interest;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.guidance.presenter.InterestTitlePresenter;
import com.kuaishou.athena.widget.FakeBoldTextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class InterestTitlePresenterBinding implements Unbinder {
  public InterestTitlePresenter target;

  @UiThread
  public InterestTitlePresenterBinding(InterestTitlePresenter target, View source) {
    this.target = target;

    // Fails at construction if the id is missing or the view is not a FakeBoldTextView.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.jQg, "field 'titleView'", FakeBoldTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InterestTitlePresenter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
  }
}
