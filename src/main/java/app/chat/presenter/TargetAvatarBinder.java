/*
 * Binds the avatar image and sender name text of the target-avatar presenter, and releases both on
 * unbind.
 */
package app.chat.presenter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.chat.presenter.MsgPresenter;
import com.kuaishou.athena.image.KwaiImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class TargetAvatarBinder implements Unbinder {
  public MsgPresenter.TargetAvatarPresenter target;

  @UiThread
  public TargetAvatarBinder(MsgPresenter.TargetAvatarPresenter target, View source) {
    this.target = target;

    // Uses the same avatar id as the self-avatar binding. Either lookup throws if its view is
    // missing or of another type.
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatarView'", KwaiImageView.class);
    target.tvSendUserName = Utils.findRequiredViewAsType(source, R.id.ZMg, "field 'tvSendUserName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgPresenter.TargetAvatarPresenter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat unbind throws IllegalStateException.
    this.target = null;

    target.avatarView = null;
    target.tvSendUserName = null;
  }
}
