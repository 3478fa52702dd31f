/*
 * Wires the user detail header's views into UserDetailInfoPresenter: the constructor looks each
 * one up under the given source view and stores it in the matching presenter field, and unbind
 * later clears those fields. The two steps come as a pair with the constructor first, and a second
 * unbind throws. Each lookup uses the ButterKnife Utils helpers, which throw when a required view
 * is absent, so the layout must contain every listed id.
 */
package app.user.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.user.presenter.UserDetailInfoPresenter;
import com.kuaishou.athena.image.KwaiImageView;

public class UserDetailInfoBinding implements Unbinder {
  /**
   * This is the presenter being filled. Unbind sets it to null, which also marks the binding as
   * already unbound.
   */
  public UserDetailInfoPresenter target;

  @UiThread
  public UserDetailInfoBinding(UserDetailInfoPresenter target, View source) {
    this.target = target;

    // The quoted text only names the field in the exception message, and the class argument makes
    // the lookup fail if the view has another type.
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.qHg, "field 'avatarView'", KwaiImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.sSg, "field 'nameView'", TextView.class);
    target.arrowView = Utils.findRequiredViewAsType(source, R.id.rHg, "field 'arrowView'", ImageView.class);
    target.hostView = Utils.findRequiredViewAsType(source, R.id.sHg, "field 'hostView'", ImageView.class);
    target.summaryView = Utils.findRequiredViewAsType(source, R.id.vSg, "field 'summaryView'", TextView.class);
    target.subscribeCountView = Utils.findRequiredViewAsType(source, R.id.uSg, "field 'subscribeCountView'", TextView.class);
    target.followCountView = Utils.findRequiredViewAsType(source, R.id.nSg, "field 'followCountView'", TextView.class);
    target.fansCountView = Utils.findRequiredViewAsType(source, R.id.mSg, "field 'fansCountView'", TextView.class);
    target.hourCountView = Utils.findRequiredViewAsType(source, R.id.pSg, "field 'hourCountView'", TextView.class);
    target.hourView = Utils.findRequiredViewAsType(source, R.id.oSg, "field 'hourView'", TextView.class);
    target.minuteCountView = Utils.findRequiredViewAsType(source, R.id.rSg, "field 'minuteCountView'", TextView.class);
    target.minuteView = Utils.findRequiredViewAsType(source, R.id.qSg, "field 'minuteView'", TextView.class);
    target.pidView = Utils.findRequiredViewAsType(source, R.id.tSg, "field 'pidView'", TextView.class);
    // The four containers are bound as plain View, so any view type is accepted for them.
    target.followContainer = Utils.findRequiredView(source, R.id.XJg, "field 'followContainer'");
    target.fansContainer = Utils.findRequiredView(source, R.id.WJg, "field 'fansContainer'");
    target.subscribeContainer = Utils.findRequiredView(source, R.id.ZJg, "field 'subscribeContainer'");
    target.infoContainer = Utils.findRequiredView(source, R.id.YJg, "field 'infoContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UserDetailInfoPresenter target = this.target;
    // A null target means unbind already ran, so a repeat call fails instead of passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarView = null;
    target.nameView = null;
    target.arrowView = null;
    target.hostView = null;
    target.summaryView = null;
    target.subscribeCountView = null;
    target.followCountView = null;
    target.fansCountView = null;
    target.hourCountView = null;
    target.hourView = null;
    target.minuteCountView = null;
    target.minuteView = null;
    target.pidView = null;
    target.followContainer = null;
    target.fansContainer = null;
    target.subscribeContainer = null;
    target.infoContainer = null;
  }
}
