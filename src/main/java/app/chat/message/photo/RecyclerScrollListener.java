/*
 * Keeps the fragment's selection state in step with the photo nearest the center of the list. On
 * every scroll step and every scroll state change it looks up that photo and passes it to
 * updateSelectStateOf.
 */
package app.chat.message.photo;

import androidx.recyclerview.widget.RecyclerView;

import com.kuaishou.athena.business.chat.photo.FullscreenPickPhotoFragment;

public class RecyclerScrollListener extends RecyclerView.OnScrollListener {

  public final FullscreenPickPhotoFragment fragment;
  public RecyclerScrollListener(FullscreenPickPhotoFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    FullscreenPickPhotoFragment.updateSelectStateOf(fragment,
            FullscreenPickPhotoFragment.getCenterPhotoOf(fragment));
  }

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    FullscreenPickPhotoFragment.updateSelectStateOf(fragment,
            FullscreenPickPhotoFragment.getCenterPhotoOf(fragment));
  }
}
