/*
 * Binds three TextViews and one plain View of a ChoosePodcastNextPresenter from an inflated layout
 * at construction, and nulls all four on unbind.
 */
package app.guidance.interest;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.guidance.presenter.ChoosePodcastNextPresenter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class ChoosePodcastNextPresenterBinding implements Unbinder {
  public ChoosePodcastNextPresenter target;

  @UiThread
  public ChoosePodcastNextPresenterBinding(ChoosePodcastNextPresenter target, View source) {
    this.target = target;

    target.nextView = Utils.findRequiredViewAsType(source, R.id.LOg, "field 'nextView'", TextView.class);
    target.noneView = Utils.findRequiredViewAsType(source, R.id.MOg, "field 'noneView'", TextView.class);
    target.tipsView = Utils.findRequiredViewAsType(source, R.id.NOg, "field 'tipsView'", TextView.class);
    // importView uses the untyped lookup, so any View is accepted here, while the three lookups
    // above also check for TextView.
    target.importView = Utils.findRequiredView(source, R.id.AIg, "field 'importView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoosePodcastNextPresenter target = this.target;
    // Clearing this.target before the fields makes a second unbind fail at once with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nextView = null;
    target.noneView = null;
    target.tipsView = null;
    target.importView = null;
  }
}
