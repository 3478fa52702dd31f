/*
 * Animator listener for a preview alpha animation. When the animation ends or is cancelled, it
 * sets the fragment's root view to opaque black at full alpha and the zoom image background to
 * black. Start and repeat do nothing.
 */
package app.chat.message.photo;

import android.animation.Animator;
import android.graphics.Color;

import com.kuaishou.athena.business.chat.photo.MessagePhotoPreviewFragment;
import com.kuaishou.athena.image.KwaiZoomImageView;

public class PreviewAlphaAnimListener implements Animator.AnimatorListener {

  public final MessagePhotoPreviewFragment fragment;
  public final KwaiZoomImageView view;

  public PreviewAlphaAnimListener(MessagePhotoPreviewFragment fragment, KwaiZoomImageView view) {
    this.fragment = fragment;
    this.view = view;
  }

  @Override
  public void onAnimationStart(Animator animation) {

  }

  @Override
  public void onAnimationEnd(Animator animation) {
    MessagePhotoPreviewFragment.getRootView(fragment).setBackgroundColor(Color.BLACK);
    MessagePhotoPreviewFragment.getRootView(fragment).setAlpha(1.0F);
    view.setBackgroundColor(Color.BLACK);
  }

  @Override
  public void onAnimationCancel(Animator animation) {
    // Cancel applies the same final state as end, so an interrupted fade never leaves the root
    // partly transparent.
    MessagePhotoPreviewFragment.getRootView(fragment).setBackgroundColor(Color.BLACK);
    view.setBackgroundColor(Color.BLACK);
    MessagePhotoPreviewFragment.getRootView(fragment).setAlpha(1.0F);
  }

  @Override
  public void onAnimationRepeat(Animator animation) {
  }
}
