/*
 * Scrolls the full-screen list to the photo it was opened with, once the list has children to
 * position.
 */
package app.chat.message.photo;

import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.kuaishou.athena.business.chat.photo.FullscreenPickPhotoFragment;

public class ScrollOnPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

  public final FullscreenPickPhotoFragment fragment;

  public ScrollOnPreDrawListener(FullscreenPickPhotoFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onPreDraw() {
    // wait until the list has laid out its first children before scrolling
    if (fragment.mRecyclerView.getChildCount() > 0) {
      // Removed first, so the scroll happens only once.
      this.fragment.mRecyclerView.getViewTreeObserver().removeOnPreDrawListener(this);
      LinearLayoutManager manager = FullscreenPickPhotoFragment.getLayoutManagerOf(fragment);
      manager.scrollToPosition(this.fragment.photoAdapter
                              .indexOf(FullscreenPickPhotoFragment.getInitialPhoto(fragment)));
      return true;
    }
    // Returning false cancels drawing of this frame; the listener stays registered and checks
    // again before the next one.
    return false;
  }
}
