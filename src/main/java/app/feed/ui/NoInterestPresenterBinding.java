/*
 * Binds five views of the not-interested card to a NoInterestPresenter and clears them on unbind.
 * Unbind may run only once, because the target is nulled before the fields. choiceContainer is
 * typed as FrameLayout and cardContainer as RelativeLayout; the other three are plain Views.
 */
package app.feed.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.recommend.presenter.NoInterestPresenter;

public class NoInterestPresenterBinding implements Unbinder {
  public NoInterestPresenter target;

  @UiThread
  public NoInterestPresenterBinding(NoInterestPresenter target, View source) {
    this.target = target;

    target.choiceContainer = Utils.findRequiredViewAsType(source, R.id.kEg, "field 'choiceContainer'", FrameLayout.class);
    target.cardContainer = Utils.findRequiredViewAsType(source, R.id.NIg, "field 'cardContainer'", RelativeLayout.class);
    // rootView's id comes from a separate R class, com.athena.widget, so the layout must contain
    // that package's root id.
    target.rootView = Utils.findRequiredView(source, com.athena.widget.R.id.root, "field 'rootView'");
    // The two not-like views are checked only for presence; findRequiredView throws
    // IllegalStateException if either id is missing from source.
    target.notLikePodcastView = Utils.findRequiredView(source, R.id.DQg, "field 'notLikePodcastView'");
    target.notLikeEpisodeView = Utils.findRequiredView(source, R.id.CQg, "field 'notLikeEpisodeView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NoInterestPresenter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.choiceContainer = null;
    target.cardContainer = null;
    target.rootView = null;
    target.notLikePodcastView = null;
    target.notLikeEpisodeView = null;
  }
}
