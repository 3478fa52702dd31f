/*
 * Binds the views of a host podcast item to fields of a HostPodcastPresenter and releases them
 * later. The constructor looks up each view by id in the source view and stores it on the
 * presenter. unbind nulls each of those seven fields and drops the presenter reference, so a
 * binder can be unbound only once.
 */
package app.user.detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.user.presenter.HostPodcastPresenter;
import com.kuaishou.athena.image.KwaiBindableImageView;
import com.kuaishou.athena.widget.text.MultiLineEllipsizeTextView;

public class HostPodcastBinder implements Unbinder {
  public HostPodcastPresenter target;

  @UiThread
  public HostPodcastBinder(HostPodcastPresenter target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when a view is missing or has another class, so the layout must
    // contain all seven ids with the types given here.
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.fHg, "field 'avatarView'", KwaiBindableImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.RRg, "field 'titleView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.PRg, "field 'contentView'", MultiLineEllipsizeTextView.class);
    target.subscribeView = Utils.findRequiredViewAsType(source, R.id.QRg, "field 'subscribeView'", TextView.class);
    target.unsubscribeView = Utils.findRequiredViewAsType(source, R.id.SRg, "field 'unsubscribeView'", TextView.class);
    target.updateCountView = Utils.findRequiredViewAsType(source, R.id.TRg, "field 'updateCountView'", TextView.class);
    target.actionContainer = Utils.findRequiredViewAsType(source, R.id.AEg, "field 'actionContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HostPodcastPresenter target = this.target;
    // A repeated unbind is caught here, because the first call cleared target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarView = null;
    target.titleView = null;
    target.contentView = null;
    target.subscribeView = null;
    target.unsubscribeView = null;
    target.updateCountView = null;
    target.actionContainer = null;
  }
}
