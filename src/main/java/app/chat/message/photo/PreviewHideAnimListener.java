/*
 * Listener for the preview's closing animation. At start it makes the root and image backgrounds
 * transparent. At end or cancel it sets the image background back to black and finishes the
 * preview fragment.
 */
package app.chat.message.photo;

import android.animation.Animator;
import android.graphics.Color;

import com.kuaishou.athena.business.chat.photo.MessagePhotoPreviewFragment;
import com.kuaishou.athena.image.KwaiZoomImageView;

public class PreviewHideAnimListener implements Animator.AnimatorListener {

  public final MessagePhotoPreviewFragment fragment;
  public final KwaiZoomImageView view;

  public PreviewHideAnimListener(MessagePhotoPreviewFragment fragment, KwaiZoomImageView view) {
    this.fragment = fragment;
    this.view = view;
  }

  @Override
  public void onAnimationStart(Animator animation) {
    // Clearing both backgrounds lets the shrinking image animate without a black box behind it.
    MessagePhotoPreviewFragment.getRootView(fragment).setBackgroundColor(Color.TRANSPARENT);
    view.setBackgroundColor(Color.TRANSPARENT);
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    view.setBackgroundColor(Color.BLACK);
    MessagePhotoPreviewFragment.finishFromFragment(fragment);
  }

  @Override
  public void onAnimationCancel(Animator animation) {
    view.setBackgroundColor(Color.BLACK);
    // Cancel also finishes the fragment, so an interrupted close still leaves the preview.
    MessagePhotoPreviewFragment.finishFromFragment(fragment);
  }

  @Override
  public void onAnimationRepeat(Animator animation) {
  }
}
