/*
 * View binding for the photo preview fragment, in the ButterKnife pattern. The constructor finds
 * the recycler view, the visible image and the background frame in the given root view and writes
 * them into the fragment's fields. Unbind clears those fields, and each binding can be unbound
 * only once.
 */
package app.chat.message.photo;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.chat.photo.MessagePhotoPreviewFragment;
import com.kuaishou.athena.image.KwaiShapedImageView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class PhotoPreviewFragmentBinding implements Unbinder {
  public MessagePhotoPreviewFragment target;

  @UiThread
  public PhotoPreviewFragmentBinding(MessagePhotoPreviewFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different class, so the layout
    // must provide all three views.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mVisibaleImage = Utils.findRequiredViewAsType(source, R.id.xTg, "field 'mVisibaleImage'", KwaiShapedImageView.class);
    target.mBackground = Utils.findRequiredViewAsType(source, com.athena.widget.R.id.background, "field 'mBackground'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessagePhotoPreviewFragment target = this.target;
    // A second unbind fails here, because the target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mVisibaleImage = null;
    target.mBackground = null;
  }
}
