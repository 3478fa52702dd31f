/*
 * Binder for the recommended-episode row. It looks up the avatar, name, title, add button and
 * container views by id, stores them on the presenter, and clears them on unbind.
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
import com.kuaishou.athena.business.user.presenter.UserRecommendEpisodePresenter;
import com.kuaishou.athena.image.KwaiBindableImageView;

public class UserRecommendEpisodeViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null means the bindings were already cleared.
   */
  public UserRecommendEpisodePresenter target;

  @UiThread
  public UserRecommendEpisodeViewBinding(UserRecommendEpisodePresenter target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or its view is not of the
    // given class.
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.xHg, "field 'avatarView'", KwaiBindableImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.HSg, "field 'nameView'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.KSg, "field 'titleView'", TextView.class);
    target.addView = Utils.findRequiredViewAsType(source, R.id.tHg, "field 'addView'", ImageView.class);
    target.containerView = Utils.findRequiredView(source, R.id.EMg, "field 'containerView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UserRecommendEpisodePresenter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind hits the null check above and throws.
    this.target = null;

    target.avatarView = null;
    target.nameView = null;
    target.titleView = null;
    target.addView = null;
    target.containerView = null;
  }
}
