/*
 * Once the top bar has been laid out, passes its measured height to the fragment as the top bar
 * offset, then unregisters itself so this happens a single time.
 */
package app.chat.message.photo;

import android.view.ViewTreeObserver;

import com.kuaishou.athena.business.chat.photo.FullscreenPickPhotoFragment;

public class TopBarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  public final FullscreenPickPhotoFragment fragment;
  public TopBarLayoutListener(FullscreenPickPhotoFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onGlobalLayout() {
    FullscreenPickPhotoFragment.setTopBarOffset(fragment,
            fragment.mTopBar.getHeight());
    this.fragment.mTopBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
  }
}
