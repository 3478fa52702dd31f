/*
 * Binds the fourteen view fields of FeedSingleEpisodePresenter to views under a source view, and
 * clears them again through Butter Knife's Unbinder contract. These cover the title, the add and
 * added views, info and duration text, an avatar and three comment avatars, a count container with
 * its count, the podcast label, and the root and card views. The constructor throws as soon as a
 * required view is missing. unbind drops the target first, so a second call throws.
 */
package app.feed.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.recommend.presenter.FeedSingleEpisodePresenter;
import com.kuaishou.athena.image.KwaiBindableImageView;
import com.kuaishou.athena.image.KwaiImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class FeedSingleEpisodePresenterUnbinder implements Unbinder {
  public FeedSingleEpisodePresenter target;

  @UiThread
  public FeedSingleEpisodePresenterUnbinder(FeedSingleEpisodePresenter target, View source) {
    this.target = target;
    // The quoted description appears only in the error raised when this view cannot be found.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.LPg, "field 'titleView'", TextView.class);
    // addedView and addView are bound as plain View, so no type is checked for them.
    target.addedView = Utils.findRequiredView(source, R.id.FCg, "field 'addedView'");
    target.addView = Utils.findRequiredView(source, R.id.ECg, "field 'addView'");
    target.testInfoView = Utils.findRequiredViewAsType(source, R.id.JPg, "field 'testInfoView'", TextView.class);
    target.durationView = Utils.findRequiredViewAsType(source, R.id.zPg, "field 'durationView'", TextView.class);
    // avatarView is checked as a KwaiImageView, but the three comment avatars are checked as
    // KwaiBindableImageView.
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.DFg, "field 'avatarView'", KwaiImageView.class);
    target.commentAvatar1View = Utils.findRequiredViewAsType(source, R.id.EFg, "field 'commentAvatar1View'", KwaiBindableImageView.class);
    target.commentAvatar2View = Utils.findRequiredViewAsType(source, R.id.FFg, "field 'commentAvatar2View'", KwaiBindableImageView.class);
    target.commentAvatar3View = Utils.findRequiredViewAsType(source, R.id.GFg, "field 'commentAvatar3View'", KwaiBindableImageView.class);
    target.countContainer = Utils.findRequiredViewAsType(source, R.id.aEg, "field 'countContainer'", FrameLayout.class);
    target.countView = Utils.findRequiredViewAsType(source, R.id.qPg, "field 'countView'", TextView.class);
    target.podcastView = Utils.findRequiredViewAsType(source, R.id.BPg, "field 'podcastView'", TextView.class);
    // This id comes from the com.athena.widget resource class, not the app's own R like the other
    // lookups.
    target.rootView = Utils.findRequiredView(source, com.athena.widget.R.id.root, "field 'rootView'");
    target.cardView = Utils.findRequiredView(source, R.id.NIg, "field 'cardView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedSingleEpisodePresenter target = this.target;
    // A null target means unbind has already run, and the call throws IllegalStateException.
    if(target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.titleView = null;
    target.addedView = null;
    target.addView = null;
    target.testInfoView = null;
    target.durationView = null;
    target.avatarView = null;
    target.commentAvatar1View = null;
    target.commentAvatar2View = null;
    target.commentAvatar3View = null;
    target.countContainer = null;
    target.countView = null;
    target.podcastView = null;
    target.rootView = null;
    target.cardView = null;
  }
}
