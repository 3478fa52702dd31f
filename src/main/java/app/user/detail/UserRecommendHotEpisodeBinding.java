/*
 * Binds the hot-episode recommendation item's views into UserRecommendHotEpisodePresenter fields
 * and clears them again in unbind, which may run only once per binding. Lookups go through
 * ButterKnife's required-view helpers, so a layout that lacks any of these ids fails at
 * construction.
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
import com.kuaishou.athena.business.user.presenter.UserRecommendHotEpisodePresenter;
import com.kuaishou.athena.image.KwaiBindableImageView;

public class UserRecommendHotEpisodeBinding implements Unbinder {
  public UserRecommendHotEpisodePresenter target;

  @UiThread
  public UserRecommendHotEpisodeBinding(UserRecommendHotEpisodePresenter target, View source) {
    this.target = target;

    // The avatar is typed as KwaiBindableImageView, unlike the KwaiImageView in
    // UserDetailInfoBinding, so the layout must use that class here.
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.xHg, "field 'avatarView'", KwaiBindableImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.HSg, "field 'nameView'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.KSg, "field 'titleView'", TextView.class);
    target.addView = Utils.findRequiredViewAsType(source, R.id.tHg, "field 'addView'", ImageView.class);
    target.iconView = Utils.findRequiredViewAsType(source, R.id.zHg, "field 'iconView'", ImageView.class);
    target.typeView = Utils.findRequiredViewAsType(source, R.id.FSg, "field 'typeView'", TextView.class);
    target.lotteryView = Utils.findRequiredViewAsType(source, R.id.ESg, "field 'lotteryView'", TextView.class);
    // Only containerView is bound as a plain View, without a type check.
    target.containerView = Utils.findRequiredView(source, R.id.EMg, "field 'containerView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UserRecommendHotEpisodePresenter target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarView = null;
    target.nameView = null;
    target.titleView = null;
    target.addView = null;
    target.iconView = null;
    target.typeView = null;
    target.lotteryView = null;
    target.containerView = null;
  }
}
