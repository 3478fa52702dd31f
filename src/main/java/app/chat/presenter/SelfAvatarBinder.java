/*
 * Binds the avatar image of the self-avatar presenter and clears it on unbind.
 */
package app.chat.presenter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.chat.presenter.MsgPresenter;
import com.kuaishou.athena.image.KwaiImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class SelfAvatarBinder implements Unbinder {
  public MsgPresenter.SelfAvatarPresenter target;

  @UiThread
  public SelfAvatarBinder(MsgPresenter.SelfAvatarPresenter target, View source) {
    this.target = target;

    // Throws at construction if the avatar id is missing or the view is not a KwaiImageView.
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatarView'", KwaiImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgPresenter.SelfAvatarPresenter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the field, so a repeat call throws instead of clearing twice.
    this.target = null;

    target.avatarView = null;
  }
}
