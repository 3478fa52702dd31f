/*
 * Binds the B-column presenter's title, episode container and "all" text view from an inflated
 * view, and nulls them in unbind, which may be called only once.
 */
package app.feed.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.recommend.presenter.FeedColumnBPresenter;

public class FeedColumnBPresenterBinding implements Unbinder {
  public FeedColumnBPresenter target;

  @UiThread
  public FeedColumnBPresenterBinding(FeedColumnBPresenter target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.PPg, "field 'titleView'", TextView.class);
    // This slot is a LinearLayout, where the A binding expects a FlexboxLayout. A layout using
    // another type makes this lookup throw.
    target.episodesContainer = Utils.findRequiredViewAsType(source, R.id.TIg, "field 'episodesContainer'", LinearLayout.class);
    target.allView = Utils.findRequiredViewAsType(source, R.id.OPg, "field 'allView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedColumnBPresenter target = this.target;
    // A null target means unbind has already run, so a repeated call fails with an exception
    // instead of passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.episodesContainer = null;
    target.allView = null;
  }
}
