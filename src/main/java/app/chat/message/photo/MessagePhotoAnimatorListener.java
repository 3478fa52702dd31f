/*
 * Drives the closing animation of the message photo preview. When the animation starts, the root
 * view turns transparent and the photo list is hidden. When it ends or is cancelled, the animated
 * image and background are hidden and the fragment is finished through finishFromFragment.
 */
package app.chat.message.photo;

import android.animation.Animator;
import android.graphics.Color;
import android.view.View;

import com.kuaishou.athena.business.chat.photo.MessagePhotoPreviewFragment;

public class MessagePhotoAnimatorListener implements Animator.AnimatorListener {
  public final MessagePhotoPreviewFragment fragment;

  public MessagePhotoAnimatorListener(MessagePhotoPreviewFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onAnimationCancel(Animator animation) {
    fragment.mVisibaleImage.setVisibility(View.GONE);
    fragment.mBackground.setVisibility(View.GONE);
    // Cancel ends the same way as a normal end, so an interrupted exit still finishes the
    // fragment.
    MessagePhotoPreviewFragment.finishFromFragment(fragment);
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    fragment.mVisibaleImage.setVisibility(View.GONE);
    fragment.mBackground.setVisibility(View.GONE);
    MessagePhotoPreviewFragment.finishFromFragment(fragment);
  }

  @Override
  public void onAnimationRepeat(Animator animation) {
    // Do nothing.
  }

  @Override
  public void onAnimationStart(Animator animation) {
    MessagePhotoPreviewFragment.getRootView(fragment).setBackgroundColor(Color.TRANSPARENT);
    fragment.mRecyclerView.setVisibility(View.GONE);
  }
}
