/*
 * Binds the video cover image of the video message presenter and clears it on unbind.
 */
package app.chat.presenter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.chat.presenter.MsgVideoPresenter;
import com.kuaishou.athena.image.KwaiImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class VideoCoverBinder implements Unbinder {
  public MsgVideoPresenter target;

  @UiThread
  public VideoCoverBinder(MsgVideoPresenter target, View source) {
    this.target = target;

    // A missing cover id, or a view that is not a KwaiImageView, throws here.
    target.vCoverView = Utils.findRequiredViewAsType(source, R.id.LCg, "field 'vCoverView'", KwaiImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgVideoPresenter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so repeated unbinds are detected and throw.
    this.target = null;

    target.vCoverView = null;
  }
}
