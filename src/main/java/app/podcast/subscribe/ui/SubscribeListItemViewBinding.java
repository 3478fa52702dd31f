/*
 * Binds the views of a subscribe list item into a SubscribeListItemPresenter's fields and clears
 * them again, as a ButterKnife Unbinder. The constructor looks up each view by id in the source
 * view, requiring it to exist and have the given type. unbind nulls every bound field and the
 * target reference.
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
import com.kuaishou.athena.business.subscribe.presenter.SubscribeListItemPresenter;
import com.kuaishou.athena.image.KwaiBindableImageView;
import com.kuaishou.athena.widget.text.MultiLineEllipsizeTextView;

public class SubscribeListItemViewBinding implements Unbinder {
  public SubscribeListItemPresenter target;

  @UiThread
  public SubscribeListItemViewBinding(SubscribeListItemPresenter target, View source) {
    this.target = target;
    // findRequiredViewAsType throws if a view is missing or has another type, so the layout must
    // contain all seven ids.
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
    SubscribeListItemPresenter target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the presenter holds no references into the bound view tree.
    target.avatarView = null;
    target.titleView = null;
    target.contentView = null;
    target.subscribeView = null;
    target.unsubscribeView = null;
    target.updateCountView = null;
    target.actionContainer = null;
  }
}
