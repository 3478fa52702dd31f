/*
 * Binds a SearchUserPresenter's avatar, text, follow, unfollow and container views from a source
 * view at construction, and unbind sets them all back to null. Every lookup is required, so a
 * missing child or one of the wrong type throws during construction.
 */
package app.search.presenter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.search.presenter.SearchUserPresenter;
import com.kuaishou.athena.image.KwaiBindableImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class SearchUserPresenterUnbinder implements Unbinder {
  public SearchUserPresenter target;

  @UiThread
  public SearchUserPresenterUnbinder(SearchUserPresenter target, View source) {
    this.target = target;

    // containerView is the only field taken as a plain View; the others are cast to the type named
    // in each call.
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.pHg, "field 'avatarView'", KwaiBindableImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.MSg, "field 'titleView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.lSg, "field 'contentView'", TextView.class);
    target.followView = Utils.findRequiredViewAsType(source, R.id.wSg, "field 'followView'", TextView.class);
    target.unfollowView = Utils.findRequiredViewAsType(source, R.id.NSg, "field 'unfollowView'", TextView.class);
    target.containerView = Utils.findRequiredView(source, R.id.DMg, "field 'containerView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchUserPresenter target = this.target;
    // Clearing target first makes a repeated unbind throw rather than null the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarView = null;
    target.titleView = null;
    target.contentView = null;
    target.followView = null;
    target.unfollowView = null;
    target.containerView = null;
  }
}
