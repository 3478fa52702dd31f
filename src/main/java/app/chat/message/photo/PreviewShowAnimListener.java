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

  /**
   * Backgrounds go transparent while the image animates so the chat beneath shows through.
   */
  @Override
  public void onAnimationStart(Animator animation) {
    MessagePhotoPreviewFragment.getRootView(fragment).setBackgroundColor(Color.TRANSPARENT);
    view.setBackgroundColor(Color.TRANSPARENT);
  }

  /**
   * End and cancel both restore black and finish the fragment, so an interrupted animation still
   * closes it.
   */
  @Override
  public void onAnimationEnd(Animator animation) {
    view.setBackgroundColor(Color.BLACK);
    MessagePhotoPreviewFragment.finishFromFragment(fragment);
  }

  @Override
  public void onAnimationCancel(Animator animation) {
    view.setBackgroundColor(Color.BLACK);
    MessagePhotoPreviewFragment.finishFromFragment(fragment);
  }

  @Override
  public void onAnimationRepeat(Animator animation) {
  }
}
