/*
 * Binder for the recently-listened row. The constructor looks up five views in the source view and
 * stores them on the presenter, and unbind clears them again.
 */
package app.user.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.user.presenter.RecentlyListenedPresenter;
import com.kuaishou.athena.image.KwaiBindableImageView;

public class RecentlyListenedViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to mark the binding as spent.
   */
  public RecentlyListenedPresenter target;

  @UiThread
  public RecentlyListenedViewBinding(RecentlyListenedPresenter target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent from source or the view has another type, so the
    // layout must contain all five views.
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.TGg, "field 'avatarView'", KwaiBindableImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.kRg, "field 'nameView'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.lRg, "field 'titleView'", TextView.class);
    target.containerView = Utils.findRequiredView(source, R.id.BMg, "field 'containerView'");
    target.divider = Utils.findRequiredView(source, R.id.mTg, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RecentlyListenedPresenter target = this.target;
    // A second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarView = null;
    target.nameView = null;
    target.titleView = null;
    target.containerView = null;
    target.divider = null;
  }
}
