/*
 * View binding for an ImageMsgPresenter. The constructor finds the image container, image view and
 * progress bar under the given root and stores them on the presenter, and unbind sets all three
 * back to null.
 */
package app.chat.presenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.chat.presenter.ImageMsgPresenter;
import com.kuaishou.athena.image.KwaiImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class ImageMsgPresenterBinding implements Unbinder {
  public ImageMsgPresenter target;

  @UiThread
  public ImageMsgPresenterBinding(ImageMsgPresenter target, View source) {
    this.target = target;

    // All three lookups are required, so a missing view or a wrong type throws. The ids come from
    // two R classes: kFg and progress from the app's, image from the library's.
    target.imageWrapper = Utils.findRequiredViewAsType(source, R.id.kFg, "field 'imageWrapper'", ViewGroup.class);
    target.imageView = Utils.findRequiredViewAsType(source, com.kwai.lib.R.id.image, "field 'imageView'", KwaiImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageMsgPresenter target = this.target;
    // Unbinding twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageWrapper = null;
    target.imageView = null;
    target.progressBar = null;
  }
}
