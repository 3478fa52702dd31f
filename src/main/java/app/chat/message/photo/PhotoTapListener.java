/*
 * Forwards a tap on a full-screen photo to the adapter's ItemClickListener with the holder and -1
 * in place of a position; the tap coordinates are not passed on.
 */
package app.chat.message.photo;

import android.view.View;

import com.kuaishou.athena.business.chat.photo.FullscreenPhotoViewHolder;

import app.gesture.OnViewTapListener;

public class PhotoTapListener implements OnViewTapListener {

  public final PhotoPickAdapter adapter;
  public final FullscreenPhotoViewHolder holder;

  public PhotoTapListener(PhotoPickAdapter adapter, FullscreenPhotoViewHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override
  public void onViewTap(View view, float x, float y) {
    PhotoPickAdapter.getListener(adapter).onItemClick(view, -1, holder);
  }
}
