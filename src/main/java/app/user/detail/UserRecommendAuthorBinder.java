/*
 * Binds the views of a recommended author card to fields of a UserRecommendAuthorPresenter and
 * releases them. The constructor finds each view by id in the source view. unbind nulls the same
 * seven fields, clears the presenter reference, and throws if it is called again. The follow and
 * unfollow views bound here are the ones the follow consumers switch between visible and gone.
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
import com.kuaishou.athena.business.user.presenter.UserRecommendAuthorPresenter;
import com.kuaishou.athena.image.KwaiBindableImageView;

public class UserRecommendAuthorBinder implements Unbinder {
  public UserRecommendAuthorPresenter target;

  @UiThread
  public UserRecommendAuthorBinder(UserRecommendAuthorPresenter target, View source) {
    this.target = target;

    target.nameView = Utils.findRequiredViewAsType(source, R.id.zSg, "field 'nameView'", TextView.class);
    target.descView = Utils.findRequiredViewAsType(source, R.id.xSg, "field 'descView'", TextView.class);
    target.followView = Utils.findRequiredViewAsType(source, R.id.ySg, "field 'followView'", TextView.class);
    target.unfollowView = Utils.findRequiredViewAsType(source, R.id.ASg, "field 'unfollowView'", TextView.class);
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.vHg, "field 'avatarView'", KwaiBindableImageView.class);
    target.hostView = Utils.findRequiredViewAsType(source, R.id.wHg, "field 'hostView'", ImageView.class);
    // followContainer is looked up as a plain View, so a view of any type with this id is
    // accepted.
    target.followContainer = Utils.findRequiredView(source, R.id.EEg, "field 'followContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UserRecommendAuthorPresenter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameView = null;
    target.descView = null;
    target.followView = null;
    target.unfollowView = null;
    target.avatarView = null;
    target.hostView = null;
    target.followContainer = null;
  }
}
