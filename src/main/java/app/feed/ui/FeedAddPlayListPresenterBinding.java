/*
 * Binds the presenter's addView field to an ImageView found in the given source view and nulls it
 * again on unbind. The target is dropped before the field is cleared, so a second unbind throws
 * IllegalStateException.
 */
package app.feed.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.recommend.presenter.FeedAddPlayListPresenter;

public class FeedAddPlayListPresenterBinding implements Unbinder {
  public FeedAddPlayListPresenter target;

  @UiThread
  public FeedAddPlayListPresenterBinding(FeedAddPlayListPresenter target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view is not an
    // ImageView, so construction fails instead of leaving addView null.
    target.addView = Utils.findRequiredViewAsType(source, R.id.yGg, "field 'addView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedAddPlayListPresenter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addView = null;
  }
}
