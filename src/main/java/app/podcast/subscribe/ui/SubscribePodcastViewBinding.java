/*
 * Binds the views of a podcast card into a SubscribePodcastPresenter's fields and clears them
 * again, as a ButterKnife Unbinder. It uses the same ids as the list-item binding, except for the
 * two subscribe buttons, which are not bound here.
 */
package app.podcast.subscribe.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.subscribe.presenter.SubscribePodcastPresenter;
import com.kuaishou.athena.image.KwaiBindableImageView;
import com.kuaishou.athena.widget.text.MultiLineEllipsizeTextView;

public class SubscribePodcastViewBinding implements Unbinder {
  public SubscribePodcastPresenter target;

  @UiThread
  public SubscribePodcastViewBinding(SubscribePodcastPresenter target, View source) {
    this.target = target;
    // Each lookup throws if its id is absent or the view has another type, so the layout must
    // contain all five ids.
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.fHg, "field 'avatarView'", KwaiBindableImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.RRg, "field 'titleView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.PRg, "field 'contentView'", MultiLineEllipsizeTextView.class);
    target.updateCountView = Utils.findRequiredViewAsType(source, R.id.TRg, "field 'updateCountView'", TextView.class);
    target.actionContainer = Utils.findRequiredViewAsType(source, R.id.AEg, "field 'actionContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribePodcastPresenter target = this.target;
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarView = null;
    target.titleView = null;
    target.contentView = null;
    target.updateCountView = null;
    target.actionContainer = null;
  }
}
