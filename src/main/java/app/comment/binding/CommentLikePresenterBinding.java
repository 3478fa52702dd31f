/*
 * Binds the like count label, like icon, like container and animation view onto a
 * CommentLikePresenter and clears them in unbind. Each lookup also checks the view's class, so a
 * missing view or one of another class at any of these ids throws at construction. The icon and
 * the animation view are the two that CommentLikeAnimatorListener toggles.
 */
package app.comment.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.comment.presenter.CommentLikePresenter;
import com.kuaishou.athena.widget.KwaiLottieAnimationView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class CommentLikePresenterBinding implements Unbinder {
  public CommentLikePresenter target;

  @UiThread
  public CommentLikePresenterBinding(CommentLikePresenter target, View source) {
    this.target = target;

    target.likeCountView = Utils.findRequiredViewAsType(source, R.id.vIg, "field 'likeCountView'", TextView.class);
    target.likeIconView = Utils.findRequiredViewAsType(source, R.id.xIg, "field 'likeIconView'", ImageView.class);
    target.likeContainer = Utils.findRequiredViewAsType(source, R.id.wIg, "field 'likeContainer'", LinearLayout.class);
    target.animationView = Utils.findRequiredViewAsType(source, R.id.jKg, "field 'animationView'", KwaiLottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the guard throw IllegalStateException on a second unbind while the first
    // call still clears all four views.
    CommentLikePresenter target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.likeCountView = null;
    target.likeIconView = null;
    target.likeContainer = null;
    target.animationView = null;
  }
}
