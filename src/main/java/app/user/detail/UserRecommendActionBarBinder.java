/*
 * Binds an action bar's share, comment, like and more views, and its animation view, to fields of
 * a UserRecommendActionBarPresenter. The constructor finds each view by id in the source view and
 * stores it on the presenter. unbind nulls all eight fields and drops the presenter reference, so
 * a binder can be unbound only once.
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
import com.kuaishou.athena.business.user.presenter.UserRecommendActionBarPresenter;
import com.kuaishou.athena.widget.KwaiLottieAnimationView;

public class UserRecommendActionBarBinder implements Unbinder {
  public UserRecommendActionBarPresenter target;

  @UiThread
  public UserRecommendActionBarBinder(UserRecommendActionBarPresenter target, View source) {
    this.target = target;

    // Each lookup fails when its id is missing from source or the view is not of the given class,
    // so the layout must provide all eight views.
    target.shareCountView = Utils.findRequiredViewAsType(source, R.id.ISg, "field 'shareCountView'", TextView.class);
    target.shareView = Utils.findRequiredViewAsType(source, R.id.CHg, "field 'shareView'", ImageView.class);
    target.commentCountView = Utils.findRequiredViewAsType(source, R.id.BSg, "field 'commentCountView'", TextView.class);
    target.commentView = Utils.findRequiredViewAsType(source, R.id.yHg, "field 'commentView'", ImageView.class);
    target.likeCountView = Utils.findRequiredViewAsType(source, R.id.GSg, "field 'likeCountView'", TextView.class);
    target.likeView = Utils.findRequiredViewAsType(source, R.id.AHg, "field 'likeView'", ImageView.class);
    target.moreView = Utils.findRequiredViewAsType(source, R.id.BHg, "field 'moreView'", ImageView.class);
    target.animationView = Utils.findRequiredViewAsType(source, R.id.jKg, "field 'animationView'", KwaiLottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserRecommendActionBarPresenter target = this.target;
    // The cleared target is how a second unbind call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareCountView = null;
    target.shareView = null;
    target.commentCountView = null;
    target.commentView = null;
    target.likeCountView = null;
    target.likeView = null;
    target.moreView = null;
    target.animationView = null;
  }
}
