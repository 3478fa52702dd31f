/*
 * Binds the progress bar of a VideoPreviewFragment from its layout, and clears it again on unbind.
 */
package app.video.preview;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.video.VideoPreviewFragment;

public class VideoPreviewFragment_ViewBinding implements Unbinder {
  public VideoPreviewFragment target;

  @UiThread
  public VideoPreviewFragment_ViewBinding(VideoPreviewFragment target, View source) {
    this.target = target;

    // The lookup throws if no view has the id progress or if that view is not a ProgressBar.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPreviewFragment target = this.target;
    // Unbinding twice throws, because the target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
  }
}
