/*
 * Defers the preview's entry animation until its photo list has laid out at least one child.
 */
package app.chat.message.photo;

import android.view.ViewTreeObserver;

import com.kuaishou.athena.business.chat.photo.MessagePhotoPreviewFragment;

public class MessagePhotoPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
  public final MessagePhotoPreviewFragment fragment;

  public MessagePhotoPreDrawListener(MessagePhotoPreviewFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onPreDraw() {
    // Returning false cancels the current frame. Once a child exists, the listener removes itself
    // so animateIn runs only once, then returns true to let this frame draw.
    if (fragment.mRecyclerView.getChildCount() > 0) {
      // Remove the listener before proceeding
      fragment.mRecyclerView.getViewTreeObserver().removeOnPreDrawListener(this);
      fragment.animateIn();
      return true;
    } else {
      return false;
    }
  }
}
