/*
 * Once the bottom bar has been laid out, passes its measured height to the fragment as the bottom
 * bar offset, then unregisters itself so this happens a single time.
 */
package app.chat.message.photo;

import android.view.ViewTreeObserver;

import com.kuaishou.athena.business.chat.photo.FullscreenPickPhotoFragment;

public class BottomBarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  public final FullscreenPickPhotoFragment fragment;
  public BottomBarLayoutListener(FullscreenPickPhotoFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onGlobalLayout() {
    FullscreenPickPhotoFragment.setBottomBarOffset(fragment,
            fragment.mBottomBar.getHeight());
    this.fragment.mBottomBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
  }
}
