/*
 * Listener for the preview's opening animation. It makes the root and zoom image backgrounds
 * transparent when the animation starts, then turns both black when it ends or is cancelled.
 * Unlike the hide listener, it never finishes the fragment.
 */
package app.chat.message.photo;

import android.animation.Animator;
import android.graphics.Color;

import com.kuaishou.athena.business.chat.photo.MessagePhotoPreviewFragment;
import com.kuaishou.athena.image.KwaiZoomImageView;

public class PreviewShowAnimListener implements Animator.AnimatorListener {

  public final MessagePhotoPreviewFragment fragment;
  public final KwaiZoomImageView view;

  public PreviewShowAnimListener(MessagePhotoPreviewFragment fragment, KwaiZoomImageView view) {
    this.fragment = fragment;
    this.view = view;
  }

  @Override
  public void onAnimationStart(Animator animation) {
    // With both backgrounds transparent, the image grows over the content below it instead of over
    // solid black.
    MessagePhotoPreviewFragment.getRootView(fragment).setBackgroundColor(Color.TRANSPARENT);
    view.setBackgroundColor(Color.TRANSPARENT);
  }

  /**
   * End and cancel both restore black, so an interrupted animation still leaves the preview
   * opaque.
   */
  @Override
  public void onAnimationEnd(Animator animation) {
    view.setBackgroundColor(Color.BLACK);
    MessagePhotoPreviewFragment.getRootView(fragment).setBackgroundColor(Color.BLACK);
  }

  @Override
  public void onAnimationCancel(Animator animation) {
    view.setBackgroundColor(Color.BLACK);
    MessagePhotoPreviewFragment.getRootView(fragment).setBackgroundColor(Color.BLACK);
  }

  @Override
  public void onAnimationRepeat(Animator animation) {
  }
}
