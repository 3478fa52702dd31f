/*
 * ButterKnife binding for the full-screen photo holder. The constructor finds the preview and
 * download-failed views in the root view and stores them on the holder, and unbind clears them
 * again.
 */
package app.chat.message.photo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.chat.photo.FullscreenPhotoViewHolder;
import com.kuaishou.athena.image.KwaiZoomImageView;

import androidx.annotation.UiThread;

public class FullscreenPhotoViewHolderUnbinder implements Unbinder {
  public FullscreenPhotoViewHolder target;

  @UiThread
  public FullscreenPhotoViewHolderUnbinder(FullscreenPhotoViewHolder target, View source) {
    this.target = target;

    // A required lookup throws when the id is missing or the view has another type, so a layout
    // without either view fails at bind time.
    target.mPreview = Utils.findRequiredViewAsType(source, R.id.preview, "field 'mPreview'", KwaiZoomImageView.class);
    target.mTvDownloadFailed = Utils.findRequiredViewAsType(
        source, R.id.oDg, "field 'mTvDownloadFailed'", TextView.class);
  }

  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
    FullscreenPhotoViewHolder target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
    this.target = null;

    target.mPreview = null;
    target.mTvDownloadFailed = null;
  }
}
