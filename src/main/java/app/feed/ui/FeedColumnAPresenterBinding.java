/*
 * Looks up the three views the A-column presenter draws into and stores them on it, then nulls
 * them in unbind. The binding is single-use, so a second unbind throws IllegalStateException.
 */
package app.feed.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.kuaishou.athena.R;
import com.kuaishou.athena.business.recommend.presenter.FeedColumnAPresenter;

public class FeedColumnAPresenterBinding implements Unbinder {
  public FeedColumnAPresenter target;

  @UiThread
  public FeedColumnAPresenterBinding(FeedColumnAPresenter target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or if the view has a different type, so the layout
    // must contain all three views.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.PPg, "field 'titleView'", TextView.class);
    target.allView = Utils.findRequiredViewAsType(source, R.id.OPg, "field 'allView'", TextView.class);
    target.flexboxLayout = Utils.findRequiredViewAsType(source, R.id.cEg, "field 'flexboxLayout'", FlexboxLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is kept in a local because the field is cleared before the views are nulled
    // through it.
    FeedColumnAPresenter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.allView = null;
    target.flexboxLayout = null;
  }
}
