/*
 * Binds the six view fields of FeedPlayListItemPresenter to views found under a source view, and
 * clears them again through Butter Knife's Unbinder contract. The constructor looks up each view
 * by resource id and casts it to the field's type, and it throws if any view is missing. unbind
 * drops the stored target before it nulls the fields, so a second call throws
 * IllegalStateException instead of running twice.
 */
package app.feed.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.recommend.presenter.FeedPlayListItemPresenter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class FeedPlayListItemPresenterUnbinder implements Unbinder {
  public FeedPlayListItemPresenter target;

  @UiThread
  public FeedPlayListItemPresenterUnbinder(FeedPlayListItemPresenter target, View source) {
    this.target = target;
    // The quoted field description is used only in the error message when this lookup fails.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.TPg, "field 'titleView'", TextView.class);
    target.authorView = Utils.findRequiredViewAsType(source, R.id.QPg, "field 'authorView'", TextView.class);
    target.countView = Utils.findRequiredViewAsType(source, R.id.RPg, "field 'countView'", TextView.class);
    target.moreTextView = Utils.findRequiredViewAsType(source, R.id.SPg, "field 'moreTextView'", TextView.class);
    target.moreView = Utils.findRequiredViewAsType(source, R.id.dEg, "field 'moreView'", FrameLayout.class);
    target.episodesContainer = Utils.findRequiredViewAsType(source, R.id.VIg, "field 'episodesContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedPlayListItemPresenter target = this.target;
    // A null target means unbind has already run on this instance.
    if(target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.titleView = null;
    target.authorView = null;
    target.countView = null;
    target.moreTextView = null;
    target.moreView = null;
    target.episodesContainer = null;
  }
}
