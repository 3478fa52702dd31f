/*
 * Sets the banner presenter's imageView from an inflated view and clears it in unbind, which may
 * run only once: a second call throws.
 */
package app.feed.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.recommend.presenter.FeedBannerPresenter;
import com.kuaishou.athena.image.KwaiBindableImageView;

public class FeedBannerPresenterBinding implements Unbinder {
  public FeedBannerPresenter target;

  @UiThread
  public FeedBannerPresenterBinding(FeedBannerPresenter target, View source) {
    this.target = target;

    // Throws if source holds no view with this id, or if the view is not a KwaiBindableImageView;
    // the quoted text names the field in that error.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.QFg, "field 'imageView'", KwaiBindableImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBannerPresenter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
